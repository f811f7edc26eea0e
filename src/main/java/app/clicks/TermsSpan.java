/*
 * Clickable span for the terms text on the language screen. A tap opens the terms address through
 * the screen's custom-tab helper. It is drawn exactly like the privacy span: red_500, semi-bold
 * asset font, no underline.
 */
package app.clicks;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.LanguageSelectActivity;

public class TermsSpan extends ClickableSpan {

    public final LanguageSelectActivity activity;

    public TermsSpan(LanguageSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        LanguageSelectActivity.openUrlInCustomTab(activity, "https://docs.example/terms");
    }

    @Override
    public void updateDrawState(@androidx.annotation.NonNull TextPaint textPaint) {
        // Must run first, because it sets the link colour and underline that the following lines
        // overwrite.
        super.updateDrawState(textPaint);

        textPaint.setColor(activity.getResources().getColor(R.color.red_500));

        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/hk_grotesk_semi_bold.ttf");
        textPaint.setTypeface(typeface);

        textPaint.setUnderlineText(false);
    }
}
