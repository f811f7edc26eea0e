/*
 * Keeps the views of one of two layouts in shared Object fields, and the constructor chosen sets
 * layoutType to 0 or 1. Layout 0 stores an image, a progress spinner, two inner layouts and four
 * text views. Layout 1 stores a no-data panel, a floating button, a page indicator, a pager, its
 * container, a list and a heading. Readers must check layoutType before casting any Object field.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.ybq.android.spinkit.SpinKitView;

import inc.techxonia.icemedicalreportsemergency.utils.custom.BoldTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;

import me.relex.circleindicator.CircleIndicator;

import ui.binding.NoDataLayoutBinding;

public final class OnboardingBinding {
  // Which layout this instance binds; set by the constructor used.
  public final int layoutType;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Object imageView;

  @NonNull
  public final Object progressView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Object innerLayout;

  @NonNull
  public final Object contentText;

  @NonNull
  public final Object titleText;

  @NonNull
  public final Object subtitleText;

  @NonNull
  public final Object headerText;

  public OnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull SpinKitView progressView, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout innerLayout, @NonNull MediumTextView contentText,
      @NonNull SemiBoldTextView titleText, @NonNull SemiBoldTextView subtitleText,
      @NonNull TextView headerText) {
    // Under layout 0 each field holds the kind of view its name suggests: the text fields hold
    // text views and progressView holds a SpinKitView.
    this.layoutType = 0;
    this.rootView = rootView;
    this.imageView = imageView;
    this.progressView = progressView;
    this.contentLayout = contentLayout;
    this.innerLayout = innerLayout;
    this.contentText = contentText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerText = headerText;
  }

  public OnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull NoDataLayoutBinding panel,
      @NonNull ConstraintLayout contentLayout, @NonNull CustomFloatingButton floatingButton,
      @NonNull CircleIndicator indicator, @NonNull ViewPager pager,
      @NonNull RelativeLayout pagerLayout, @NonNull RecyclerView recyclerView,
      @NonNull BoldTextView heading) {
    // Layout 1 reuses the fields for unrelated views. imageView gets the floating button,
    // progressView the indicator, contentText the ViewPager, titleText the pager's RelativeLayout,
    // subtitleText the list, headerText the heading and innerLayout the panel binding. Casting
    // contentText to TextView here would throw ClassCastException.
    this.layoutType = 1;
    this.rootView = rootView;
    this.innerLayout = panel;
    this.contentLayout = contentLayout;
    this.imageView = floatingButton;
    this.progressView = indicator;
    this.contentText = pager;
    this.titleText = pagerLayout;
    this.subtitleText = recyclerView;
    this.headerText = heading;
  }
}
