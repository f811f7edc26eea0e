/*
 * Builds the two lists of rows for a settings screen. Each row is a SettingItem with a localized
 * header, an icon resolved from a numeric code through IconMapper.DEFAULT_RESOLVER, a title, a
 * description and a SettingKey tag. Both static methods read their strings from the given Context
 * and build a new list on each call, so the text follows the locale and session state at the
 * moment of the call. Rows that share a header are added one after another, which keeps each group
 * together in list order. A few rows depend on SessionUtils flags, and the sync row's description
 * depends on the stored last sync time.
 */
package settings.model;

import android.content.Context;

import inc.techxonia.icemedicalreportsemergency.R;

import java.util.ArrayList;
import java.util.List;

import app.prefs.MedicalCardPrefs;
import app.ui.listeners.IconMapper;
import app.ui.listeners.ViewUtils;
import data.session.SessionUtils;
import subscription.ui.SettingItem;

public class SettingsItemFactory
{
    /**
     * Returns nine rows in preference, security and sync order, or ten when this is not the main
     * device. The security-question row is always present, but its wording depends on whether
     * security is set.
     */
    public static List<SettingItem> buildPreferenceAndSecurityItems(Context context)
    {
        List<SettingItem> settingItems = new ArrayList<>();

        // Every row in both lists passes true, false, false for the trailing flags: it is marked
        // as an SVG icon, it has no switch, and the switch is off.
        settingItems.add(new SettingItem(
                context.getString(R.string.preference),
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(19),
                context.getString(R.string.languages),
                context.getString(R.string.languages_desc),
                SettingKey.LANGUAGE,
                true,
                false,
                false
        ));

        settingItems.add(new SettingItem(
                context.getString(R.string.preference),
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(121),
                context.getString(R.string.font_size),
                context.getString(R.string.font_size_desc),
                SettingKey.FONT,
                true,
                false,
                false
        ));

        settingItems.add(new SettingItem(
                context.getString(R.string.preference),
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(13),
                context.getString(R.string.personal_customize),
                "Customize ",
                SettingKey.PERSONAL_CUSTOMIZE,
                true,
                false,
                false
        ));

        // Icon code 14 is also used by the reset-main-device row further down.
        settingItems.add(new SettingItem(
                 context.getString(R.string.security),
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(14),
                 context.getString(R.string.register_device),
                 context.getString(R.string.register_device_desc),
                SettingKey.REGISTER_DEVICE,
                true,
                false,
                false
        ));

        settingItems.add(new SettingItem(
                context.getString(R.string.security),
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(128),
                context.getString(R.string.application_lock),
                context.getString(R.string.application_lock_desc),
                SettingKey.APP_LOCK,
                true,
                false,
                false
        ));

        settingItems.add(new SettingItem(
                context.getString(R.string.security),
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(120),
                context.getString(R.string.reset_pin),
                context.getString(R.string.reset_pin_desc),
                SettingKey.RESET_PIN,
                true,
                false,
                false
        ));

        settingItems.add(new SettingItem(
                context.getString(R.string.security),
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(15),
                context.getString(R.string.change_password),
                context.getString(R.string.change_password_desc),
                SettingKey.CHANGE_PASSWORD,
                true,
                false,
                false
        ));

        // Both branches add a row with the same tag and icon, so the row is
        // SECURITY_QUESTION_ANSWER either way; only the title and description change between the
        // set wording and the change wording.
        if (!SessionUtils.isSecuritySet())
        {
            settingItems.add(new SettingItem(
                    context.getString(R.string.security),
                    IconMapper.DEFAULT_RESOLVER.resolveDrawable(16),
                    context.getString(R.string.set_security_question_answer),
                    context.getString(R.string.set_security_question_answer_desc),
                    SettingKey.SECURITY_QUESTION_ANSWER,
                    true,
                    false,
                    false
            ));
        } else
        {
            settingItems.add(new SettingItem(
                    context.getString(R.string.security),
                    IconMapper.DEFAULT_RESOLVER.resolveDrawable(16),
                    context.getString(R.string.change_security_question_answer),
                    context.getString(R.string.change_security_question_answer_desc),
                    SettingKey.SECURITY_QUESTION_ANSWER,
                    true,
                    false,
                    false
            ));
        }

        // This row appears only on a non-main device, the opposite of the condition on the
        // deactivate row in buildBasicAndSupportItems, so with an unchanged session flag exactly
        // one of the two appears across both lists.
        if (!SessionUtils.isMainDevice())
        {
            settingItems.add(new SettingItem(
                    context.getString(R.string.security),
                    IconMapper.DEFAULT_RESOLVER.resolveDrawable(14),
                    context.getString(R.string.reset_main_device),
                    context.getString(R.string.reset_main_device_desc),
                    SettingKey.RESET_MAIN_DEVICE,
                    true,
                    false,
                    false
            ));
        }

        // Default description, kept when no sync time is stored.
        String s = context.getString(R.string.not_sync_yet);

        // Reads the stored sync time with 0 as the fallback, so a missing key is treated the same
        // as an account that has never synced.
        long lastSyncDate = MedicalCardPrefs.getInstance(context).getLong("last_sync_date", 0L);

        // 0 means no sync has happened yet
        if (lastSyncDate != 0L){
            // The formatted time fills the placeholder in the last_sync_date string; the pattern
            // gives a short weekday, short month, day, four-digit year and 12-hour time with an
            // AM/PM marker.
            s = String.format(context.getString(R.string.last_sync_date), ViewUtils.formatDate(lastSyncDate, "EEE, MMM d, yyyy h:mm a"));
        }

        // Added last and unconditionally, so the sync row always ends this list.
        settingItems.add(new SettingItem(
                context.getString(R.string.sync),
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(42),
                context.getString(R.string.sync_data),
                s,
                SettingKey.SYNC_DATA,
                true,
                false,
                false
        ));

        // The list is built fresh for this call, so the caller may reorder or change it without
        // affecting later calls.
        return settingItems;
    }

    /**
     * Returns seventeen rows, or eighteen on the main device. They are grouped as basic, profile
     * management, support, tutorial, legal documents and, last, delete.
     */
    public static List<SettingItem> buildBasicAndSupportItems(Context context)
    {
        List<SettingItem> items = new ArrayList<>();

        items.add(new SettingItem(
                context.getString(R.string.basic),
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(8),
                context.getString(R.string.last_wish_message),
                context.getString(R.string.last_wish_message_desc),
                SettingKey.LAST_WISH_MESSAGE,
                true,
                false,
                false
        ));

        // This tag is the SettingKey constant VITAL_MEDICAL, a separate type from the FeatureKey
        // constant of the same name.
        items.add(new SettingItem(
                context.getString(R.string.basic),
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(7),
                context.getString(R.string.vital_conditions),
                context.getString(R.string.vital_conditions_desc),
                SettingKey.VITAL_MEDICAL,
                true,
                false,
                false
        ));

        items.add(new SettingItem(
                context.getString(R.string.basic),
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(9),
                context.getString(R.string.add_doctor),
                context.getString(R.string.add_doctor_desc),
                SettingKey.ADD_DOCTOR,
                true,
                false,
                false
        ));

        items.add(new SettingItem(
                context.getString(R.string.basic),
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(10),
                context.getString(R.string.add_store),
                context.getString(R.string.add_store_desc),
                SettingKey.ADD_STORE,
                true,
                false,
                false
        ));

        items.add(new SettingItem(
                context.getString(R.string.basic),
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(11),
                context.getString(R.string.add_hospital),
                context.getString(R.string.add_hospital_desc),
                SettingKey.ADD_HOSPITAL,
                true,
                false,
                false
        ));

        // The only row under the profile-management header.
        items.add(new SettingItem(
                context.getString(R.string.profile_manage),
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(12),
                context.getString(R.string.manage_profile_sharing),
                context.getString(R.string.manage_profile_sharing_desc),
                SettingKey.MANAGE_PROFILE_SHARING,
                true,
                false,
                false
        ));

        // An empty description is passed here and on every tutorial, legal-document and delete
        // row.
        items.add(new SettingItem(
                context.getString(R.string.support),
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(137),
                context.getString(R.string.about_us),
                "",
                SettingKey.ABOUT_US,
                true,
                false,
                false
        ));

        items.add(new SettingItem(
                context.getString(R.string.support),
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(132),
                context.getString(R.string.rate_us),
                context.getString(R.string.rate_us_desc),
                SettingKey.RATE_US,
                true,
                false,
                false
        ));

        items.add(new SettingItem(
                context.getString(R.string.support),
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(133),
                context.getString(R.string.share_app),
                context.getString(R.string.share_app_desc),
                SettingKey.SHARE_APP,
                true,
                false,
                false
        ));

        // The title comes from the general string, and the FAQ string is used as the description.
        items.add(new SettingItem(
                context.getString(R.string.support),
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(134),
                context.getString(R.string.general),
                context.getString(R.string.faqs),
                SettingKey.FAQ,
                true,
                false,
                false
        ));

        items.add(new SettingItem(
                context.getString(R.string.support),
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(135),
                context.getString(R.string.send_feedback),
                context.getString(R.string.send_feedback_desc),
                SettingKey.FEEDBACK,
                true,
                false,
                false
        ));

        // The only row under the tutorial header.
        items.add(new SettingItem(
                context.getString(R.string.tutorial),
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(136),
                context.getString(R.string.youtube),
                "",
                SettingKey.YOUTUBE,
                true,
                false,
                false
        ));

        // Five legal-document rows follow, each with its own tag.
        items.add(new SettingItem(
                context.getString(R.string.legal_document),
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(138),
                context.getString(R.string.privacy_policy),
                "",
                SettingKey.PRIVACY_POLICY,
                true,
                false,
                false
        ));

        items.add(new SettingItem(
                context.getString(R.string.legal_document),
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(139),
                context.getString(R.string.terms_conditions),
                "",
                SettingKey.TERMS_CONDITION,
                true,
                false,
                false
        ));

        items.add(new SettingItem(
                context.getString(R.string.legal_document),
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(141),
                context.getString(R.string.disclaimer),
                "",
                SettingKey.DISCLAIMER,
                true,
                false,
                false
        ));

        // This legal row reuses the security title string but carries its own SECURITY tag,
        // distinct from the tags on the security-header rows in the other list.
        items.add(new SettingItem(
                context.getString(R.string.legal_document),
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(140),
                context.getString(R.string.security),
                "",
                SettingKey.SECURITY,
                true,
                false,
                false
        ));

        // Shares icon code 139 with the terms row.
        items.add(new SettingItem(
                context.getString(R.string.legal_document),
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(139),
                context.getString(R.string.subscription_policy_text),
                "",
                SettingKey.SUBSCRIPTION,
                true,
                false,
                false
        ));

        // Deactivation is offered only on the main device and, being added last, always ends the
        // list when present.
        if (SessionUtils.isMainDevice())
        {
            items.add(new SettingItem(
                    context.getString(R.string.delete),
                    IconMapper.DEFAULT_RESOLVER.resolveDrawable(112),
                    context.getString(R.string.deactivate_account),
                    "",
                    SettingKey.DELETE,
                    true,
                    false,
                    false
            ));
        }

        return items;
    }

    /**
     * Identifies each row independently of its localized title. Across the two lists every
     * constant tags exactly one kind of row, and SECURITY_QUESTION_ANSWER is the only one with two
     * possible wordings.
     */
    public enum SettingKey
    {
        LAST_WISH_MESSAGE,
        VITAL_MEDICAL,
        ADD_DOCTOR,
        ADD_STORE,
        ADD_HOSPITAL,
        REGISTER_DEVICE,
        CHANGE_PASSWORD,
        MANAGE_PROFILE_SHARING,
        SYNC_DATA,
        RESET_PIN,
        LANGUAGE,
        FONT,
        APP_LOCK,
        RESET_MAIN_DEVICE,
        SECURITY_QUESTION_ANSWER,
        PERSONAL_CUSTOMIZE,
        ABOUT_US,
        RATE_US,
        SHARE_APP,
        FAQ,
        FEEDBACK,
        YOUTUBE,
        PRIVACY_POLICY,
        TERMS_CONDITION,
        DISCLAIMER,
        SECURITY,
        SUBSCRIPTION,
        DELETE
    }
}
