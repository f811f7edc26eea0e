/*
 * Routes the positive button of several confirmation dialogs back to the screen that opened them,
 * casting owner to the type its action code implies. Codes 0 and 1 close a member or sub-profile
 * activity. Code 2 dismisses the dialog and starts a server fetch. Code 3 opens the store's
 * subscription management page, and code 4 launches a generic page that hosts the premium layout.
 * Code 5 opens the member profile and closes the current activity, and any other code turns custom
 * font settings on. If the owner and code don't match, the cast throws ClassCastException.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.kyleduo.switchbutton.SwitchButton;

import ui.binding.FontCustomizeBinding;

import app.fontsettings.ui.FontCustomizeFragment;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.MemberProfileActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.SubProfileActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.sync.FetchDataFromServerActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;

import app.password.ui.RelationPasswordFragment;

import app.prefs.MedicalCardPrefs;

import app.premium.PremiumFragment;

import app.ui.listener.SubProfileFragment;

import java.util.Objects;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int action;
    /**
     * Typed as Object because each action has a different owner type, so callers must pair every
     * code with the matching screen or fragment.
     */
    public final Object owner;

    public DialogActionListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0: {
                MemberProfileActivity memberProfileActivity = (MemberProfileActivity) this.owner;
                int defaultTab = MemberProfileActivity.defaultTab;
                memberProfileActivity.finish();
                return;
            }
            case 1: {
                SubProfileActivity subProfileActivity = (SubProfileActivity) this.owner;
                int defaultTab = SubProfileActivity.DEFAULT_TAB;
                subProfileActivity.finish();
                return;
            }
            case 2: {
                FetchDataFromServerActivity fetchDataFromServerActivity = (FetchDataFromServerActivity) this.owner;
                int requestCode = FetchDataFromServerActivity.REQUEST_CODE;
                // The dialog is dismissed before fetchData starts, so it is closed before the
                // fetch begins.
                dialogInterface.dismiss();
                fetchDataFromServerActivity.fetchData();
                return;
            }
            case 3: {
                PremiumFragment premiumFragment = (PremiumFragment) this.owner;
                int defaultMode = PremiumFragment.defaultMode;
                premiumFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions")));
                return;
            }
            case 4: {
                SubProfileFragment subProfileFragment = (SubProfileFragment) this.owner;
                Intent intent = new Intent(subProfileFragment.getSafeContext(), GenericPageActivity.class);
                // The layout id, the title and the toolbar flag travel as extras to
                // GenericPageActivity. The nested bundle adds read type "OWN" and entry mode
                // "SPLASH".
                intent.putExtra("fragmentLayoutId", R.layout.fragment_premium_page);
                intent.putExtra("fragmentTitle", subProfileFragment.getString(R.string.payment));
                intent.putExtra("isShowToolbar", true);
                Bundle bundle = new Bundle();
                bundle.putString("dataReadType", "OWN");
                bundle.putString("enter_mode", "SPLASH");
                intent.putExtras(bundle);
                subProfileFragment.startActivity(intent);
                return;
            }
            case 5: {
                RelationPasswordFragment relationPasswordFragment = (RelationPasswordFragment) this.owner;
                int defaultValue = RelationPasswordFragment.DEFAULT_VALUE;
                // The member profile screen is started with isMemberProfile true, and then the
                // host activity is finished so Back doesn't return to it.
                relationPasswordFragment.startActivity(new Intent(relationPasswordFragment.getSafeContext(), MemberProfileActivity.class).putExtra("isMemberProfile", true));
                relationPasswordFragment.requireActivity().finish();
                return;
            }
            default: {
                FontCustomizeFragment fontCustomizeFragment = (FontCustomizeFragment) this.owner;
                int defaultSelection = FontCustomizeFragment.DEFAULT_SELECTION;
                FontCustomizeBinding fontCustomizeBinding = fontCustomizeFragment.binding;
                // Each requireNonNull throws NullPointerException before anything changes if the
                // binding or the preferences are missing.
                Objects.requireNonNull(fontCustomizeBinding);
                ((SwitchButton) fontCustomizeBinding.fontSettingSwitch).setChecked(true);
                MedicalCardPrefs medicalCardPrefs = fontCustomizeFragment.preferences;
                Objects.requireNonNull(medicalCardPrefs);
                // The switch and the stored preference are both set to true here, so the visible
                // state and the saved setting match.
                medicalCardPrefs.setBoolean("is_font_setting_enable", true);
                return;
            }
        }
    }
}
