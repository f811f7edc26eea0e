/*
 * Clickable span for the privacy policy text on the language screen. A tap opens the policy
 * address through the screen's custom-tab helper. Drawing paints it in red_500 with the semi-bold
 * asset font and no underline.
 */
package app.clicks;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.LanguageSelectActivity;

public class PrivacyPolicySpan extends ClickableSpan {

    public final LanguageSelectActivity activity;

    public PrivacyPolicySpan(LanguageSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        LanguageSelectActivity.openUrlInCustomTab(activity, "https://docs.example/privacy");
    }

    @Override
    public void updateDrawState(@NonNull TextPaint textPaint) {
        // The super call applies the default link colour and underline first, so the lines below
        // must come after it to override both.
        super.updateDrawState(textPaint);

        textPaint.setColor(activity.getResources().getColor(R.color.red_500));

        // The font is read from assets on each draw pass, using the activity's asset manager.
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/hk_grotesk_semi_bold.ttf");
        textPaint.setTypeface(typeface);

        textPaint.setUnderlineText(false);
    }
}
