/*
 * Binds the gender picker's views to SelectGenderFragment fields and routes taps on the male,
 * female, others and cancel views to the fragment's onViewClicked handlers. The constructor does
 * all lookups and listener wiring in one pass, keeping the four clickable views so unbind can
 * later detach their listeners.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import inc.techxonia.icemedicalreportsemergency.R;

public class SelectGenderFragment_ViewBinding implements Unbinder {
  /**
   * The four clickable roots are held only so unbind can clear their listeners.
   */
  public View maleView;

  public View femaleView;

  public View othersView;

  public View cancelView;

  /**
   * Each findRequiredView throws if the id is absent from source, and castView throws if the view
   * is not of the named class, so the layout must contain every one of these ids with matching
   * types.
   */
  public SelectGenderFragment_ViewBinding(SelectGenderFragment target, View source) {
    View view;
    target.ivMaleInactive = Utils.castView(Utils.findRequiredView(source, R.id.iv_male_inactive, "field 'ivMaleInactive'"), R.id.iv_male_inactive, "field 'ivMaleInactive'", ImageView.class);
    target.tvMale = Utils.castView(Utils.findRequiredView(source, R.id.tv_male, "field 'tvMale'"), R.id.tv_male, "field 'tvMale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_male, "field 'llMale' and method 'onViewClicked'");
    target.llMale = Utils.castView(view, R.id.ll_male, "field 'llMale'", RelativeLayout.class);
    maleView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all its instances and
    // resets it with a posted runnable, so a second tap on any of these views before that runnable
    // runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivFemaleInactive = Utils.castView(Utils.findRequiredView(source, R.id.iv_female_inactive, "field 'ivFemaleInactive'"), R.id.iv_female_inactive, "field 'ivFemaleInactive'", ImageView.class);
    target.tvFemale = Utils.castView(Utils.findRequiredView(source, R.id.tv_female, "field 'tvFemale'"), R.id.tv_female, "field 'tvFemale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_female, "field 'llFemale' and method 'onViewClicked'");
    target.llFemale = Utils.castView(view, R.id.ll_female, "field 'llFemale'", RelativeLayout.class);
    femaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivOthersInactive = Utils.castView(Utils.findRequiredView(source, R.id.iv_others_inactive, "field 'ivOthersInactive'"), R.id.iv_others_inactive, "field 'ivOthersInactive'", ImageView.class);
    target.tvOthers = Utils.castView(Utils.findRequiredView(source, R.id.tv_others, "field 'tvOthers'"), R.id.tv_others, "field 'tvOthers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_others, "field 'llOthers' and method 'onViewClicked'");
    target.llOthers = Utils.castView(view, R.id.ll_others, "field 'llOthers'", RelativeLayout.class);
    othersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.desc = Utils.castView(Utils.findRequiredView(source, R.id.desc, "field 'desc'"), R.id.desc, "field 'desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Cancel calls the no-argument onViewClicked overload, while the three gender options pass
        // the clicked view.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Detaches every listener set in the constructor and drops the stored views; the fields are
    // null afterwards, so this is meant to run once.
    maleView.setOnClickListener(null);
    maleView = null;
    femaleView.setOnClickListener(null);
    femaleView = null;
    othersView.setOnClickListener(null);
    othersView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
