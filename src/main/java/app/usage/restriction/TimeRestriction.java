package app.usage.restriction;

/**
 * Represents a time restriction for an application.
 * This class holds the total time restriction and the time used by the app.
 */
public class TimeRestriction {

    /**
     * The total time restriction allowed for the app.
     */
    public long totalRestrictionTime;

    /**
     * The time used by the app so far.
     */
    public long timeUsed;
}
