/*
 * Binds two unrelated layouts. The first constructor binds the bottom tab bar and stores each tab
 * container under two names, one set for each group of reading screens. The second binds
 * fragment_basic by first running the tab bar constructor with nulls and then filling the settings
 * fields. In a fragment_basic binding every tab field is null, and in a tab bar binding every
 * fragment_basic field is null.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;

/**
 * The bottom tab bar of the tabbed home screens (notifications, sub profile, member profile):
 * four tabs, each an icon over a label, and a fifth slot. Tab one opens page 0, tab two page 1,
 * tab three page 2, tab four page 3.
 */
public final class BottomBarBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Icons numbered 1 to 5 in tab order, each paired with the tabTextView of the same number.
   */
  @NonNull
  public final ImageView tabImageView1;
  @NonNull
  public final ImageView tabImageView2;
  @NonNull
  public final ImageView tabImageView3;
  @NonNull
  public final ImageView tabImageView4;
  @NonNull
  public final ImageView tabImageView5;

  @NonNull
  public final TextView tabTextView1;
  @NonNull
  public final TextView tabTextView2;
  @NonNull
  public final TextView tabTextView3;
  @NonNull
  public final TextView tabTextView4;
  @NonNull
  public final TextView tabTextView5;

  // The tab containers under the names the member profile screen reads.
  @NonNull
  public final ConstraintLayout tabOneContainer;
  /**
   * These names do not follow tab order: actionContainer holds tabTwoView, tabTwoContainer holds
   * tabThreeView, extraButton holds tabFourView and topDivider holds tabFiveView.
   */
  @NonNull
  public final ConstraintLayout actionContainer;
  @NonNull
  public final ConstraintLayout tabTwoContainer;
  @NonNull
  public final ConstraintLayout extraButton;
  @NonNull
  public final ConstraintLayout topDivider;

  // The same containers under the names the notification and sub profile screens read.
  @NonNull
  public final ConstraintLayout tabContainer1;
  /**
   * tabContainer5 holds tabTwoView, tabContainer2 holds tabThreeView, tabContainer6 holds
   * tabFourView and btBottomNavigationContainer holds tabFiveView; the numbers in these names do
   * not track the tabs.
   */
  @NonNull
  public final ConstraintLayout tabContainer5;
  @NonNull
  public final ConstraintLayout tabContainer2;
  @NonNull
  public final ConstraintLayout tabContainer6;
  @NonNull
  public final ConstraintLayout btBottomNavigationContainer;

  /**
   * Parameters are in alphabetical order of their names, not tab order: tabFiveView and
   * tabFourView come second and third, and tabOneView ninth. Callers must match arguments by name,
   * not by position.
   */
  public BottomBarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout tabFiveView,
      @NonNull ConstraintLayout tabFourView, @NonNull ImageView tabImageView1,
      @NonNull ImageView tabImageView2, @NonNull ImageView tabImageView3,
      @NonNull ImageView tabImageView4, @NonNull ImageView tabImageView5,
      @NonNull ConstraintLayout tabOneView, @NonNull TextView tabTextView1,
      @NonNull TextView tabTextView2, @NonNull TextView tabTextView3,
      @NonNull TextView tabTextView4, @NonNull TextView tabTextView5,
      @NonNull ConstraintLayout tabThreeView, @NonNull ConstraintLayout tabTwoView) {
    this.rootView = rootView;
    this.tabImageView1 = tabImageView1;
    this.tabImageView2 = tabImageView2;
    this.tabImageView3 = tabImageView3;
    this.tabImageView4 = tabImageView4;
    this.tabImageView5 = tabImageView5;
    this.tabTextView1 = tabTextView1;
    this.tabTextView2 = tabTextView2;
    this.tabTextView3 = tabTextView3;
    this.tabTextView4 = tabTextView4;
    this.tabTextView5 = tabTextView5;
    // Each container is stored twice, so both names of a tab read the same view, and a change made
    // through one shows through the other.
    this.tabOneContainer = tabOneView;
    this.actionContainer = tabTwoView;
    this.tabTwoContainer = tabThreeView;
    this.extraButton = tabFourView;
    this.topDivider = tabFiveView;
    this.tabContainer1 = tabOneView;
    this.tabContainer5 = tabTwoView;
    this.tabContainer2 = tabThreeView;
    this.tabContainer6 = tabFourView;
    this.btBottomNavigationContainer = tabFiveView;
  }

  // fragment_basic (SettingFragment, the "More" list): the settings list, the app version and the
  // subscription card, whose text CompositeCallback fills; rootView is null in this variant.
  public NestedScrollView basicRoot;
  public ConstraintLayout paymentInfoLayout;
  public ConstraintLayout clPaymentContainer;
  public ConstraintLayout constraintLayout2;
  public ImageView icIcon;
  public ImageView imageView2;
  public RecyclerView rvSetting;
  public TextView textView10;
  public TextView textView11;
  public MediumTextView tvPaymentInfo;
  public SemiBoldTextView tvHeader;
  public SemiBoldTextView tvTitle;
  public TextView tvVersion;
  public View viewHeader;
  public View viewHeaderTop;
  /** The subscription card: a tap opens the payment page. */
  public View clickArea;

  public BottomBarBinding(NestedScrollView root, ConstraintLayout clPayment, ConstraintLayout clPaymentContainer,
      ConstraintLayout constraintLayout2, ImageView icIcon, ImageView imageView2, RecyclerView rvSetting,
      NestedScrollView scrollView, TextView textView10, TextView textView11, MediumTextView tvDescPayment,
      SemiBoldTextView tvHeader, SemiBoldTextView tvTitle, TextView tvVersion, View viewHeader,
      View viewHeaderTop) {
    // The cast picks the tab bar constructor among the overloads. Passing null into its @NonNull
    // parameters leaves every tab field null, since that annotation is not checked at run time.
    this((ConstraintLayout) null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null);
    this.basicRoot = root;
    this.paymentInfoLayout = clPayment;
    this.clPaymentContainer = clPaymentContainer;
    this.constraintLayout2 = constraintLayout2;
    this.icIcon = icIcon;
    this.imageView2 = imageView2;
    this.rvSetting = rvSetting;
    this.textView10 = textView10;
    this.textView11 = textView11;
    // Receives the tvDescPayment parameter, the subscription card's text view.
    this.tvPaymentInfo = tvDescPayment;
    this.tvHeader = tvHeader;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
    this.viewHeader = viewHeader;
    this.viewHeaderTop = viewHeaderTop;
    // clickArea and clPaymentContainer are one view, so a listener set through either name applies
    // to the card.
    this.clickArea = clPaymentContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Null in a fragment_basic binding; those screens read basicRoot instead.
    return rootView;
  }
}
