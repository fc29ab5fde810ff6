// Stand-in for the localization-activity library's LocalizationApplicationDelegate (com.akexorcist):
// keeps the chosen language in SharedPreferences and hands out contexts whose configuration carries
// that locale. The static helpers are what the app's LocalizationActivity uses to save and apply it.
package com.akexorcist.localizationactivity.core;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocalizationApplicationDelegate {
    /** SharedPreferences file and key that hold the chosen language code ("en", "ur_PK", "ar", ...). */
    public static final String PREFS_NAME = "localization";
    public static final String KEY_LANGUAGE = "language";

    private final Application application;

    public LocalizationApplicationDelegate(Application application) {
        this.application = application;
    }

    public Context attachBaseContext(Context context) {
        return applyLocalizationContext(context);
    }

    /** A configuration change brings the system locale back; put the chosen one on again. */
    public void onConfigurationChanged(Context context) {
        String code = getLanguage(context);
        if (code == null) {
            return;
        }
        Locale locale = toLocale(code);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public Context getApplicationContext(Context applicationContext) {
        return applyLocalizationContext(applicationContext);
    }

    /** Saves the language code; contexts wrapped from now on carry its locale. */
    public static void setLanguage(Context context, String code) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString(KEY_LANGUAGE, code).commit();
    }

    /** The saved language code, or null when none was chosen. */
    public static String getLanguage(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(KEY_LANGUAGE, null);
    }

    /**
     * Returns a context whose configuration carries the saved locale, or the context itself when
     * no language was saved.
     */
    public static Context applyLocalizationContext(Context context) {
        String code = getLanguage(context);
        if (code == null) {
            return context;
        }
        Locale locale = toLocale(code);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }

    /** "ur_PK" (or "ur-PK") is language ur, country PK; "ar" is a bare language. */
    public static Locale toLocale(String code) {
        String[] parts = code.split("[_-]", 2);
        if (parts.length == 2) {
            return new Locale(parts[0], parts[1]);
        }
        return new Locale(parts[0]);
    }
}
