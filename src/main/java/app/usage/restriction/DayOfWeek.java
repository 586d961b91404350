/*
 * Maps the day numbers 1 to 7, Sunday first, to enum constants and back. Each constant registers
 * itself in a shared map as it is built, which fromValue and getLookup read; any other number
 * gives null.
 */
package app.usage.restriction;

import java.util.HashMap;

public enum DayOfWeek {
    Sunday(1),
    Monday(2),
    Tuesday(3),
    Wednesday(4),
    Thursday(5),
    Friday(6),
    Saturday(7);

    public int value;

    private DayOfWeek(int value) {
        this.value = value;
        getLookup().put(value, this);
    }

    /**
     * This field has no initializer on purpose: static initializers run after the constants are
     * built, so an initializer here would replace the map they already filled with an empty one.
     */
    public static HashMap<Integer, DayOfWeek> lookup;

    public static DayOfWeek fromValue(int value) {
        return getLookup().get(value);
    }

    public static HashMap<Integer, DayOfWeek> getLookup() {
        if (lookup == null) {
            synchronized (DayOfWeek.class) {
                if (lookup == null) {
                    lookup = new HashMap<Integer, DayOfWeek>();
                }
            }
        }
        return lookup;
    }
}
