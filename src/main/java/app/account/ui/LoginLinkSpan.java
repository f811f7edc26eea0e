/*
 * Tappable link text on the sign-up screen that switches the host activity to the login layout. It
 * is drawn in the same red, semi-bold, non-underlined style as ContentPageSpan.
 */
package app.account.ui;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.fragment.SignUpFragment;

public class LoginLinkSpan extends ClickableSpan {

    public final SignUpFragment fragment;

    public LoginLinkSpan(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // No intent is started; the host activity swaps its own fragment, so the sign-up
        // fragment's result launcher is not involved.
        fragment.activity.showFragment(R.layout.fragment_login);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(fragment.getContext().getResources().getColor(R.color.red_500));
        ds.setTypeface(Typeface.createFromAsset(fragment.context.getAssets(), "fonts/hk_grotesk_semi_bold.ttf"));
        ds.setUnderlineText(false);
    }

}
