/*
 * Stand-in for MultiLanguages' com.hjq.language.MultiLanguages (com.hjq MultiLanguages is served
 * by JitPack only). Called members only. The chosen language is kept in the shared preferences
 * "language_setting"; without one the app follows the system language. Contexts and resources
 * are switched to the app language.
 */
package com.hjq.language;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.Locale;

public final class MultiLanguages {

    private static final String PREF_NAME = "language_setting";
    private static final String KEY_LANGUAGE = "key_language";
    private static final String KEY_COUNTRY = "key_country";

    private static Application sApplication;

    private MultiLanguages() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    /** The context to attach in attachBaseContext, carrying the app language. */
    public static Context attach(Context context) {
        Locale locale = getAppLanguage(context);
        if (locale.equals(getLocale(context))) {
            return context;
        }
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(config);
    }

    public static Locale getAppLanguage(Context context) {
        SharedPreferences sp = prefs(context);
        String language = sp.getString(KEY_LANGUAGE, "");
        if (TextUtils.isEmpty(language)) {
            return getSystemLanguage();
        }
        return new Locale(language, sp.getString(KEY_COUNTRY, ""));
    }

    /** Saves and applies the locale; true when the language changed (screens must be rebuilt). */
    public static boolean setAppLanguage(Context context, Locale locale) {
        prefs(context).edit().putString(KEY_LANGUAGE, locale.getLanguage())
                .putString(KEY_COUNTRY, locale.getCountry()).apply();
        if (locale.equals(getLocale(context))) {
            return false;
        }
        updateLanguages(context.getResources(), locale);
        if (context != context.getApplicationContext()) {
            updateLanguages(context.getApplicationContext().getResources(), locale);
        }
        return true;
    }

    /** Goes back to the system language; true when the language changed. */
    public static boolean clearAppLanguage(Context context) {
        prefs(context).edit().remove(KEY_LANGUAGE).remove(KEY_COUNTRY).apply();
        Locale system = getSystemLanguage();
        if (system.equals(getLocale(context))) {
            return false;
        }
        updateLanguages(context.getResources(), system);
        if (context != context.getApplicationContext()) {
            updateLanguages(context.getApplicationContext().getResources(), system);
        }
        return true;
    }

    /** Puts the app language back into the context's resources when they drifted from it. */
    public static void updateAppLanguage(Context context) {
        Locale locale = getAppLanguage(context);
        if (!locale.equals(getLocale(context))) {
            updateLanguages(context.getResources(), locale);
        }
    }

    private static Locale getSystemLanguage() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    private static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    @SuppressWarnings("deprecation")
    private static void updateLanguages(Resources resources, Locale locale) {
        Configuration config = resources.getConfiguration();
        config.setLocales(new LocaleList(locale));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    private static SharedPreferences prefs(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext()
                : sApplication != null ? sApplication : context;
        return app.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
