/*
 * A clickable text span that, when tapped, closes the new-device bottom sheet and starts a
 * password reset through the hosting EmailSetupActivity's presenter, and draws itself in red with
 * the semi-bold asset font instead of the default link style.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.EmailSetupActivity;

public class ResetPasswordSpan extends ClickableSpan {
    public final NewDeviceDetectBottomSheet sheet;

    public ResetPasswordSpan(NewDeviceDetectBottomSheet newDeviceDetectBottomSheet) {
        this.sheet = newDeviceDetectBottomSheet;
    }

    @Override
    public void onClick(View widget) {
        sheet.getDialog().dismiss();
        // The sheet's listener must be an EmailSetupActivity; any other listener makes this cast
        // throw ClassCastException.
        EmailSetupActivity mainActivity = (EmailSetupActivity) sheet.listener;
        mainActivity.flowType = "reset";
        mainActivity.presenter.sendReset(mainActivity.userId, "");
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(sheet.context.getResources().getColor(R.color.red_500));
        Typeface font =
                Typeface.createFromAsset(sheet.context.getAssets(), "fonts/hk_grotesk_semi_bold.ttf");
        ds.setTypeface(font);
        ds.setUnderlineText(false);
    }
}
