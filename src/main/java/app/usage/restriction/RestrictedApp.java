package app.usage.restriction;

import java.util.List;

/**
 * Represents a restricted app with specific usage limitations.
 * This class extends the {@link AppInfo} class and provides additional information
 * related to the restriction, such as the total restriction time, custom message,
 * and the days of the week when the restriction applies.
 */
public class RestrictedApp extends AppInfo {

    /**
     * The total restriction time of the app.
     */
    public int totalRestrictionTime;

    /**
     * A custom message related to the app's restriction.
     */
    public String message;

    /**
     * A list of days of the week when the restriction applies.
     */
    public List<DayOfWeek> weekDays;
}
