package app.events;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Gives a context whose resources resolve in a chosen language. BaseActivity wraps its base
 * context with it, MainApplication its localized resources and LanguageSelectActivity the legal
 * text of the language just picked.
 */
public final class LocaleHelper {

    private LocaleHelper() {
    }

    /**
     * A null or empty language leaves the context as it is. Otherwise the language also becomes
     * the default locale, so formatting follows the same choice.
     */
    public static Context wrap(Context context, String language) {
        if (language == null || language.isEmpty()) {
            return context;
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
