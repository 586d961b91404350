package app.usage.restriction;

/**
 * Represents the information of an installed application.
 * This class encapsulates details such as the application name, package name, version information
 * and whether the app has privileged access.
 */
public class AppInfo {
    /**
     * The user-visible name of the app.
     */
    public String appName = "";

    /**
     * Indicates whether the app is privileged.
     */
    public boolean privileged = false;

    /**
     * The package name of the app.
     * This is the unique identifier used by the system to distinguish the app from others.
     */
    public String packageName = "";

    /**
     * The version code of the app, represented as an integer.
     */
    public int versionCode = 0;

    /**
     * The version name of the app, represented as a string.
     */
    public String versionName = "";
}
