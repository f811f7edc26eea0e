/*
 * Sets up process-wide state at start-up. The constructor publishes the object in a static field,
 * and the Providers accessors hand that field out as the application Context. onCreate then loads
 * the preferences singleton and, unless the user has chosen a language, stores the device
 * language. It applies the stored language to the app resources, then the theme, then the
 * lock-screen notification. onConfigurationChanged reapplies the stored language so that a system
 * configuration change does not replace it.
 */
package inc.techxonia.icemedicalreportsemergency;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;

import app.events.LocaleHelper;
import app.fontsettings.ui.FontSettingsResultHandler;
import app.prefs.MedicalCardPrefs;
import inc.techxonia.icemedicalreportsemergency.receiver.BootReceiver;
import data.session.SessionUtils;

import kotlin.text.StringsKt;

import java.util.Locale;

public final class MainApplication extends Application {

    /**
     * Assigned in onCreate and null before it, so applyLocale and onConfigurationChanged rely on
     * onCreate having run first.
     */
    public static MedicalCardPrefs sessionManager;
    /**
     * Set in the constructor, which runs before onCreate, so Providers.getApplicationContext
     * already returns a non-null value inside onCreate.
     */
    public static MainApplication instance;

    /**
     * Device language code read once in onCreate, for example "en" on an English device, and not
     * refreshed afterwards.
     */
    public String language;

    public MainApplication() {
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before the override check and applyLocale below, because both read this static
        // field.
        sessionManager = Providers.createSessionManager();

        language = Locale.getDefault().getLanguage();
        // A user-chosen language is kept as stored. Otherwise both switch arms store the device
        // code the same way, so an unlisted code such as "ja" is stored just like "fr".
        if(!sessionManager.isLangOverride()){
            switch (language != null ? language : "") {
                case "en":
                case "es":
                case "fr":
                case "it":
                case "de":
                case "nl":
                case "ru":
                case "pt":
                case "pl":
                    sessionManager.setLanguage(language, true);
                    break;
                default:
                    sessionManager.setLanguage(language, true);
                    break;
            }
        }

        // An empty stored language makes applyLocale return without touching the resources.
        applyLocale(sessionManager.getLanguage());
        // The stored theme too, as its page applies it when picked.
        FontSettingsResultHandler.applyTheme(this);
        // The lock-screen notification, when on, is posted as after a restart.
        new BootReceiver().onReceive(this, new Intent(Intent.ACTION_BOOT_COMPLETED));
    }

    /**
     * Static accessors that depend on the instance field, so none may be used before the
     * constructor has run.
     */
    public static final class Providers {
        @NonNull
        public static Resources getLocalizedResources() {
            // Wraps the context with the stored language, so looked-up strings follow the user's
            // choice rather than the device locale.
            final Context context = LocaleHelper.wrap(getApplicationContext(),
                    MedicalCardPrefs.getInstance(getApplicationContext()).getLanguage());
            return context.getResources();
        }

        @NonNull
        public static Context getApplicationContext() {
            return instance;
        }

        @NonNull
        public static Purchases createPurchases() {
            //Enabling Debug logs on the dev flavor
            if (StringsKt.equals("prod", "dev", true)) {
                Purchases.Companion.setDebugLogsEnabled(true);
            }

            // A null or empty id configures purchases anonymously; otherwise the id is passed as
            // appUserID. Every call builds a new configuration and calls configure again.
            final String ud = SessionUtils.getAuthUserId();
            boolean isNull = ud == null || ud.length() == 0;
            Purchases.Companion companion = Purchases.Companion;
            PurchasesConfiguration.Builder purchasesConfigBuilder;
            if(isNull) {
                purchasesConfigBuilder = new PurchasesConfiguration
                        .Builder(getApplicationContext(),
                        SessionUtils.getRevenuePublicApiKey());
            } else {
                purchasesConfigBuilder = new PurchasesConfiguration
                        .Builder(getApplicationContext(),
                        SessionUtils.getRevenuePublicApiKey())
                        .appUserID(SessionUtils.getAuthUserId());
            } // End of if else

            final PurchasesConfiguration purchasesConfig = purchasesConfigBuilder.build();
            return companion.configure(purchasesConfig);
        }

        @NonNull
        public static MedicalCardPrefs createSessionManager() {
            return MedicalCardPrefs.getInstance(getApplicationContext());
        }
    } // End of Providers


    public static Resources getAppResources() {
        return Providers.getLocalizedResources();
    }

    public static Context getAppContext() {
        return Providers.getApplicationContext();
    }

    public static Purchases getPurchases() {
        return Providers.createPurchases();
    }


    public static MedicalCardPrefs getSessionManager() {
        return Providers.createSessionManager();
    }

    /**
     * An empty code, compared case-insensitively, is ignored. Otherwise the code, such as "de",
     * becomes a Locale that is written into the resources of a context wrapped with the stored
     * language. The wrap uses the stored value while the Locale uses the parameter; in every call
     * shown the two are the same.
     */
    public final void applyLocale(@NonNull final String language) {
        if (StringsKt.equals(language, "", true)) {
            return;
        } // End of if


        Resources res = LocaleHelper
                .wrap(this, sessionManager.getLanguage())
                .getResources();

        Configuration conf = res.getConfiguration();
        Locale locale = new Locale(language);
        conf.setLocale(locale);
        conf.setLocale(locale);

        res.updateConfiguration(conf, res.getDisplayMetrics());
    }


    /**
     * Runs after super so the stored language overrides the new system locale. For example, if the
     * device switches to French while "de" is stored, German stays.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyLocale(sessionManager.getLanguage());
    }

}
