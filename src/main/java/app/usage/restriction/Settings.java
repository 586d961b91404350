/*
 * Holds one shared preferences file and one editor for the whole process, created on the first
 * getInstance call that passes a context. Reads and writes of boolean flags go through that single
 * instance under its lock.
 */
package app.usage.restriction;

import android.content.Context;
import android.content.SharedPreferences;

public class Settings {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public static Settings instance;

    public static Settings getInstance(Context context) {
        synchronized (Settings.class) {
            synchronized (Settings.class) {
                // When no instance exists yet and context is null, nothing is created and null is
                // returned; any later call with a context builds it.
                if (instance == null && context != null) {
                    instance = new Settings();

                    // Shared preference file holding the app's settings.
                    instance.preferences = context.getSharedPreferences("NAUKRI_SETTINGS_PREF_FILE", Context.MODE_PRIVATE);
                    instance.editor = instance.preferences.edit();
                }

                return instance;
            }
        }
    }

    public synchronized boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public synchronized void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        // commit writes synchronously, so a read made right after this returns sees the new value.
        editor.commit();
    }
}
