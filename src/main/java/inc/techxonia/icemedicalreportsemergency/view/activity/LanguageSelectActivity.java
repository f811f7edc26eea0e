/*
 * Lets the user pick an app language, shows the localized privacy and terms text, and moves on
 * once the choice is confirmed. selectLanguage marks one LocaleOption, stores it through
 * languageManager and calls setupLegalText, which rebuilds localizedResources for that language
 * and redraws the texts. The floating button either asks SettingsPresenter to save the language,
 * when the screen was opened from settings, or continues to onboarding or sign-in once the privacy
 * box is accepted. onRequestResult ends the settings path, or restores previousLanguage on
 * failure.
 */
package inc.techxonia.icemedicalreportsemergency.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.base.BaseActivity;
import app.clicks.LanguageCheckListener;
import app.clicks.PrivacyPolicySpan;
import app.clicks.StyledTextSpan;
import app.clicks.TermsSpan;
import app.events.LocaleHelper;
import app.locale.LocaleOption;
import app.model.delete.ApiResponse;
import app.prefs.MedicalCardPrefs;
import data.session.SessionUtils;
import app.settings2.SettingsPresenter;
import app.settings2.SettingsView;
import app.ui.listeners.ViewUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.checkbox.MaterialCheckBox;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.DashboardActivity;
import inc.techxonia.icemedicalreportsemergency.view.adapter.LanguageAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class LanguageSelectActivity extends BaseActivity
        implements LanguageAdapter.OnLanguageClickListener, SettingsView {

    // region Bindings
    @BindView(R.id.tv_pick_your_text)
    public TextView tvPickYourText;
    @BindView(R.id.container)
    public ConstraintLayout container;
    @BindView(R.id.ic_close)
    public ImageView icClose;
    @BindView(R.id.rv_language_list)
    public RecyclerView rvLanguageList;
    @BindView(R.id.fab)
    public CustomFloatingButton fab;
    @BindView(R.id.tv_language_select)
    public TextView tvLanguageSelect;
    @BindView(R.id.tv_privacy_policy)
    public TextView tvPrivacyPolicy;
    @BindView(R.id.cb_privacy_policy)
    public MaterialCheckBox cbPrivacyPolicy;
    // endregion

    // region Data
    public LanguageAdapter languageAdapter;
    public SettingsView.SettingsActions presenter = null;
    public Resources localizedResources;
    /**
     * Nine choices, all unselected at start; selectLanguage sets the flag on the one matching its
     * code, clears the rest, and copies the list into the adapter.
     */
    public List<LocaleOption> languages = new ArrayList<>(
            Arrays.asList(
                    new LocaleOption("English", "en", false),
                    new LocaleOption("Italiano", "it", false),
                    new LocaleOption("Nederlands", "nl", false),
                    new LocaleOption("Deutsch", "de", false),
                    new LocaleOption("Français", "fr", false),
                    new LocaleOption("Polish", "pl", false),
                    new LocaleOption("Russian", "ru", false),
                    new LocaleOption("Portuguese", "pt", false),
                    new LocaleOption("Español", "es", false)
            )
    );
    /**
     * Lets a failed save restore the language that was active when the screen opened.
     */
    public String previousLanguage;
    /**
     * Set from the "isFromSetting" extra; it hides the privacy controls and makes the button save
     * through the presenter instead of navigating.
     */
    public boolean isFromSettings = false;
    /**
     * Must be true before the button leaves for onboarding or sign-in; the checkbox listener
     * registered in onCreate receives this activity.
     */
    public boolean isPrivacyAccepted = false;

    // endregion

    /**
     * Opens the given URL in a Custom Tab tinted with the window background colour.
     */
    public static void openUrlInCustomTab(LanguageSelectActivity activity, String url) {
        Objects.requireNonNull(activity);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        // ORing with 0xff000000 sets the alpha byte to fully opaque, whatever alpha the colour
        // resource has.
        Integer toolbarColor = ContextCompat.getColor(activity, R.color.windowBackground) | 0xff000000;
        Bundle colorBundle = new Bundle();
        if (toolbarColor != null) {
            colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        // Adds the session extra with a null binder when the intent has none.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle sessionBundle = new Bundle();
            BundleCompat.putBinder(sessionBundle, "android.support.customtabs.extra.SESSION", null);
            intent.putExtras(sessionBundle);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        intent.putExtras(new Bundle());
        intent.putExtras(colorBundle);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        intent.setFlags(1073741824);
        intent.addFlags(67108864);
        intent.setData(Uri.parse(url));
        intent.setData(Uri.parse(url));
        ContextCompat.startActivity(activity, intent, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_select);
        // Read before anything on this screen changes the language, so onRequestResult can revert
        // to it.
        previousLanguage = MainApplication.getSessionManager().getLanguage();
        ButterKnife.bind(this, getWindow().getDecorView());

        setFullScreen(true);
        isFromSettings = getIntent().getBooleanExtra("isFromSetting", false);

        // Fills the texts and localizedResources up front; the else branch below never calls
        // selectLanguage, so it relies on this call.
        setupLegalText();

        // A user whose profile is set up, and who did not come from settings, goes straight to the
        // dashboard with the auth user id as the current user. onCreate does not return here, so
        // the list and presenter are still built.
        if (MainApplication.getSessionManager().getBoolean("isProfileSetup", false) && !isFromSettings) {
            // Profile already set up: go straight to the dashboard
            SessionUtils.setUserId(SessionUtils.getAuthUserId());
            startActivity(new Intent(this, DashboardActivity.class));
            finishAffinity();
        }

        // Starts empty and is filled either by selectLanguage or by the else branch below.
        languageAdapter = new LanguageAdapter(new ArrayList<>(), this);
        // Three columns, scrolling vertically.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rvLanguageList.setLayoutManager(gridLayoutManager);
        rvLanguageList.setAdapter(languageAdapter);
        languageAdapter.listener = this;

        String currentLanguage = languageManager.getLanguage();
        // A stored language is selected again, which marks it, stores it once more and enables the
        // button; with none stored, all nine options appear unselected.
        if (currentLanguage != null && !currentLanguage.isEmpty()) {
            selectLanguage(currentLanguage);
        } else {
            languageAdapter.items.clear();
            languageAdapter.items.addAll(languages);
            languageAdapter.notifyDataSetChanged();
        }

        // Created after the selection above, which never uses the presenter.
        presenter = new SettingsPresenter(this);

        cbPrivacyPolicy.setOnCheckedChangeListener(new LanguageCheckListener(this));
    }

    /**
     * Selects the language and saves it in the session
     */
    public final void selectLanguage(final String lang) {
        // Marks only the option whose code equals lang; an unknown code leaves every option
        // unselected.
        for (LocaleOption localeOption : languages) {
            localeOption.setIsSelected(localeOption.getLocale().equals(lang));
        }
        languageAdapter.items.clear();
        languageAdapter.items.addAll(languages);
        languageAdapter.notifyDataSetChanged();
        // Stored before setupLegalText so the rebuilt resources read the new language.
        languageManager.setLanguage(lang, true);
        setupLegalText();
        // Falls back to "English" when no option matches. Example: lang "nl" finds "Nederlands",
        // which fills the placeholder of language_select, read in the new language.
        String selectedLanguage = "English";
        for (LocaleOption localeOption : languages) {
            if (localeOption.getLocale().equals(lang)) {
                selectedLanguage = localeOption.getLanguage();
            }
        }
        tvLanguageSelect.setText(String.format(localizedResources.getString(R.string.language_select), selectedLanguage));
        // A language is now chosen, so the button is switched on.
        fab.applyButtonState(true);
    }

    /**
     * Setup legal text
     */
    public void setupLegalText() {
        // Wrapping this context with the stored language gives resources in that language without
        // restarting the activity; every string below is read from them.
        Context updateContext = LocaleHelper.wrap(this, languageManager.getLanguage());
        localizedResources = updateContext.getResources();
        SpannableString pickText = new SpannableString(localizedResources.getString(R.string.pick_your_text) + " \n");
        String original = localizedResources.getString(R.string.language_text);
        SpannableString spannableString = new SpannableString(original);
        StyledTextSpan styledTextSpan = new StyledTextSpan(this);
        // StyledTextSpan covers all of language_text, which is appended after the pick text and a
        // line break.
        spannableString.setSpan(styledTextSpan, 0, original.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        CharSequence text = TextUtils.concat(pickText, spannableString);
        tvPickYourText.setText(text);
        // Required so taps on the clickable spans reach them.
        tvPickYourText.setMovementMethod(LinkMovementMethod.getInstance());

        // INVISIBLE hides the privacy line and checkbox in the settings case but keeps their space
        // in the layout.
        if (isFromSettings) {
            tvPrivacyPolicy.setVisibility(View.INVISIBLE);
            cbPrivacyPolicy.setVisibility(View.INVISIBLE);
        } else {
            tvPrivacyPolicy.setVisibility(View.VISIBLE);
            cbPrivacyPolicy.setVisibility(View.VISIBLE);
        }


        // The terms sentence joins five parts in order. Only the privacy and terms parts carry
        // click spans, each covering its trailing space, and the last part ends with the app name.
        SpannableString part1 = new SpannableString(localizedResources.getString(R.string.term_one) + " ");
        SpannableString privacyPolicy = new SpannableString(localizedResources.getString(R.string.term_two) + " ");
        SpannableString and = new SpannableString(" " + localizedResources.getString(R.string.ampersand) + " ");
        SpannableString termsCond = new SpannableString(localizedResources.getString(R.string.term_three) + " ");
        SpannableString part2 = new SpannableString(localizedResources.getString(R.string.term_four) + " " + localizedResources.getString(R.string.app_name));

        PrivacyPolicySpan privacyPolicySpan = new PrivacyPolicySpan(this);
        TermsSpan termsSpan = new TermsSpan(this);

        privacyPolicy.setSpan(privacyPolicySpan, 0, privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsCond.setSpan(termsSpan, 0, termsCond.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        CharSequence privacyPolicyTxt = TextUtils.concat(part1, privacyPolicy, and, termsCond, part2);
        tvPrivacyPolicy.setText(privacyPolicyTxt);
        tvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.ic_close, R.id.fab})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ic_close:
                onBackPressed();
                break;
            case R.id.fab:
                // From settings, the current language goes to the presenter and the answer comes
                // back in onRequestResult. Otherwise, with the privacy box accepted, the user goes
                // to onboarding until the "on_borading" flag is set, and to EmailSetupActivity
                // after that; this activity is not finished, so Back returns here. Without
                // acceptance a snackbar asks for it, and its button only dismisses the snackbar.
                if (isFromSettings) {
                    presenter.updateLanguage(languageManager.getLanguage());
                } else if (isPrivacyAccepted){
                    Intent intent;
                    if (!MedicalCardPrefs.getInstance(MainApplication.getAppContext()).getBoolean("on_borading", false)) {
                        intent = new Intent(this, OnBoardingActivity.class);
                    } else {
                        intent = new Intent(this, EmailSetupActivity.class);
                    }
                    startActivity(intent);
                } else {
                    ViewUtils.showActionSnackbar(getString(R.string.ok),
                            getString(R.string.check_the_term),
                            container,
                            snackbar -> snackbar.dismiss());
                }
                break;
        }
    }

    @Override
    public void onRequestResult(ApiResponse<?> response, String message, int responseCode) {
        // A non-null response means the save succeeded: the task is cleared and the dashboard
        // opens. Otherwise the message is shown and selectLanguage restores previousLanguage and
        // stores it again.
        if (response != null) {
            Intent intent = new Intent(this, DashboardActivity.class);
            startActivity(intent);
            finishAffinity();
        } else {
            ViewUtils.showSnackbar(message, container);
            selectLanguage(previousLanguage);
        }
    }

    @Override
    public void onRequestError(ApiResponse<?> response, String message, int responseCode) {
    }

    @Override
    public void showError(String message) {
        // Anchored to the root layout bound as container.
        ViewUtils.showSnackbar(message, container);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the presenter in step with the activity lifecycle.
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

}
