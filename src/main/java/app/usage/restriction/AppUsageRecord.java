package app.usage.restriction;

import java.util.Locale;

/**
 * Represents a record of application usage.
 * This class contains the app's name, package name, time values, type, count
 * and whether it is a system app.
 */
public class AppUsageRecord {
    /**
     * The name of the application.
     */
    public String appName;

    /**
     * The package name of the application.
     * This is used to uniquely identify the app on the device.
     */
    public String packageName;

    /**
     * Kept as a plain long and copied as-is by copy(); its unit is not fixed by this class.
     */
    public long time;

    public long total;

    public int type;

    /**
     * Indicates whether the application is a system app.
     * True if the app is a system app, otherwise false.
     */
    public boolean system;

    public int count;

    /**
     * Creates a copy of the current AppUsageRecord object.
     *
     * @return A new AppUsageRecord object with the same values as the original.
     */
    public AppUsageRecord copy() {
        // Shallow copy: every field is a String or primitive, so the copy shares no mutable state
        // with the original.
        AppUsageRecord copy = new AppUsageRecord();
        copy.appName = this.appName;
        copy.packageName = this.packageName;
        copy.time = this.time;
        copy.total = this.total;
        copy.type = this.type;
        copy.system = this.system;
        copy.count = this.count;
        return copy;
    }

    /**
     * Returns a string representation of the AppUsageRecord.
     * This includes the app's name, package name, time, total, type, system status
     * and count.
     *
     * @return A formatted string representing the record.
     */
    @Override
    public String toString() {
        // Uses the default locale, so digit grouping and format may vary by device locale.
        return String.format(Locale.getDefault(),
                "name:%s package_name:%s time:%d total:%d type:%d system:%b count:%d",
                appName, packageName, time, total, type, system, count);
    }
}
