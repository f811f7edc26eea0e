/*
 * Animates a tab indicator by placing it on one tab and fading it, instead of sliding it across.
 * Below offset 0.5 it sits on the start title, and from 0.5 on it sits on the end title, so the
 * jump happens midway through the fade.
 */
package tabindicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import animation.AnimationMath;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public class FadeIndicatorAnimator extends TabIndicatorInterpolator {

  @Override
  public void updateIndicatorForOffset(TabLayout tabs, View startTitle, View endTitle, float positionOffset, Drawable indicator) {
    RectF indicatorRect = TabIndicatorInterpolator.a(tabs, positionOffset < 0.5f ? startTitle : endTitle);

    // Fades out over the first half of the offset and back in over the second half.
    float endFraction = positionOffset < 0.5f
            ? AnimationMath.lerpRange(1f, 0f, 0f, 0.5f, positionOffset)
            : AnimationMath.lerpRange(0f, 1f, 0.5f, 1f, positionOffset);

    // Only the horizontal span changes: top and bottom keep the drawable's current bounds, and the
    // float edges are truncated to ints.
    indicator.setBounds(
      (int) indicatorRect.left,
      indicator.getBounds().top,
      (int) indicatorRect.right,
      indicator.getBounds().bottom
    );
    // Scales the 0 to 1 fraction to the 0 to 255 alpha range with truncation; for example, 0.5
    // gives 127.
    indicator.setAlpha((int) (255 * endFraction));
  }
}
