/*
 * Saves the chosen language code in the app's default SharedPreferences and builds a Context whose
 * configuration uses that locale. applyLanguage saves the code first, then either returns a new
 * configuration context on API 24 and up or updates the shared Resources in place on older
 * versions. Both paths also change the JVM default Locale. wrapWithSavedLocale reapplies the saved
 * choice, falling back to the device language.
 */
package sdei.merchant.xCash.utilsG;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.Locale;

public class LocaleHelper {
    public static String getSavedLanguage(Context context) {
        return readSavedLanguage(context, java.util.Locale.getDefault().getLanguage());
    }

    private static String readSavedLanguage(Context context, String defaultLanguage) {
        return PreferenceManager.getDefaultSharedPreferences(context).
                getString("Locale.Helper.Selected.Language", defaultLanguage);
    }

    public static Context wrapWithSavedLocale(Context context) {
        // Reapplying also writes the value back, so the first call saves the device language as
        // the choice.
        return applyLanguage(context, readSavedLanguage(context,
                java.util.Locale.getDefault().getLanguage()));
    }
    private static void saveLanguage(Context context, String language) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Locale.Helper.Selected.Language", language);
        editor.apply();
    }

    public static Context applyLanguage(Context context, String language) {
        saveLanguage(context, language);
        // On API 24 and up the caller must use the returned context; the legacy path returns the
        // same context, changed in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return updateConfigurationApi24(context, language);
        else return updateConfigurationLegacy(context, language);
    }
    @TargetApi(24)
    private static Context updateConfigurationApi24(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }

    @SuppressWarnings("deprecation")
    private static Context updateConfigurationLegacy(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        // Layout direction is set only from API 17, where setLayoutDirection exists; it lets
        // right-to-left locales mirror layouts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
