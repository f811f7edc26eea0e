/*
 * Clickable span that only restyles its text. Drawing paints it red_500 without an underline and
 * keeps the default typeface.
 */
package app.clicks;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.LanguageSelectActivity;

public class StyledTextSpan extends ClickableSpan {

    public final LanguageSelectActivity activity;

    public StyledTextSpan(LanguageSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View view) {

    }

    @Override
    public void updateDrawState(@NonNull TextPaint textPaint) {
        // super sets the link colour and an underline, and the two lines below replace both.
        super.updateDrawState(textPaint);

        textPaint.setColor(activity.getResources().getColor(R.color.red_500));

        textPaint.setUnderlineText(false);
    }
}
