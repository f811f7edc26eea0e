/*
 * Styles a tappable run of text on the login screen. When tapped, it opens a generic page activity
 * that hosts a fixed layout titled with the app name. The launch goes through the login fragment's
 * own result launcher, so any result comes back to that fragment.
 */
package app.account.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.LoginFragment;

public class ContentPageSpan extends ClickableSpan {

    public final LoginFragment fragment;

    public ContentPageSpan(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull View widget) {
        Intent intent = new Intent(fragment.getSafeContext(), GenericPageActivity.class);
        intent.putExtra("fragmentLayoutId", R.layout.fragment_before_starting);
        intent.putExtra("fragmentTitle", fragment.getString(R.string.app_name));
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowToolbar", true);
        bundle.putString("dataReadType", "OWN");
        intent.putExtras(bundle);
        // The second argument is the launch options; null means none are applied.
        fragment.resultLauncher.launch(intent, null);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The base call first applies the default link colour and underline, so the three settings
        // below must come after it to override them.
        super.updateDrawState(ds);
        ds.setColor(fragment.getContext().getResources().getColor(R.color.red_500));
        ds.setTypeface(Typeface.createFromAsset(fragment.context.getAssets(), "fonts/hk_grotesk_semi_bold.ttf"));
        ds.setUnderlineText(false);
    }

}
