/*
 * Moves a tab indicator between two titles, easing each edge with its own sine curve so it
 * stretches mid-move and settles on the target tab. A direction check decides which edge leads.
 */
package tabindicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import animation.AnimationMath;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public class SineIndicatorAnimator extends TabIndicatorInterpolator {

  @Override
  public void updateIndicatorForOffset(TabLayout tabs, View startTitle, View endTitle, float positionOffset, Drawable indicator) {
    RectF startIndicator = TabIndicatorInterpolator.a(tabs, startTitle);
    RectF endIndicator = TabIndicatorInterpolator.a(tabs, endTitle);

    // The leading edge eases out while the trailing edge eases in, stretching the indicator.
    float left;
    float right;
    // When moving right (start left of end), the right edge leads with sin; when moving left, the
    // left edge does. At offset 0.5 the leading fraction is about 0.707 and the trailing one about
    // 0.293. Both are 0 at offset 0 and 1 at offset 1.
    if (startIndicator.left < endIndicator.left) {
      left = easeInSine(positionOffset);
      right = (float) Math.sin((positionOffset * Math.PI) / 2);
    } else {
      left = (float) Math.sin((positionOffset * Math.PI) / 2);
      right = easeInSine(positionOffset);
    }

    indicator.setBounds(
      AnimationMath.lerp((int) startIndicator.left, (int) endIndicator.left, left),
      indicator.getBounds().top,
      AnimationMath.lerp((int) startIndicator.right, (int) endIndicator.right, right),
      indicator.getBounds().bottom
    );
  }

  /**
   * Maps 0 to 1 onto 0 to 1, starting slowly: 0 gives 0, 0.5 gives about 0.293, and 1 gives 1.
   */
  public static float easeInSine(float x) {
    return (float) (1 - Math.cos((x * Math.PI) / 2));
  }
}
