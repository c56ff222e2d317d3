package sdei.merchant.xCash.utilsG;

import android.content.Context;

/**
 * The two languages the app offers, each under the code LocaleHelper saves.
 */
public enum Language {
    ENGLISH("en"), THAI("th");

    private final String code;

    Language(String code) {
        this.code = code;
    }

    /**
     * Saves this language and applies it to the context's resources.
     */
    public void apply(Context context) {
        LocaleHelper.applyLanguage(context, code);
    }
}
