/*
 * Binds CreatePinFragment's seven view fields from the inflated layout and sends taps on the back
 * arrow to onViewClicked(). Each view is looked up by id in source and cast to its field's type.
 * The back arrow has no field, so it is held only in viewIvBack until unbind() clears the fields
 * and its listener.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.profile;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.PinEdittext.CirclePinField;
import inc.techxonia.icemedicalreportsemergency.utils.library.CustomPinKeyboard;

public class CreatePinFragment_ViewBinding implements Unbinder {
  private CreatePinFragment target;

  public View viewIvBack;

  public CreatePinFragment_ViewBinding(final CreatePinFragment target, View source) {
    this.target = target;

    target.keyboard = Utils.castView(Utils.findRequiredView(source, R.id.keyboard, "field 'keyboard'"), R.id.keyboard, "field 'keyboard'", CustomPinKeyboard.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.castView(Utils.findRequiredView(source, R.id.desc, "field 'desc'"), R.id.desc, "field 'desc'", TextView.class);
    // No cast is needed here because the field is typed as plain View.
    target.blankView = Utils.findRequiredView(source, R.id.blank_view, "field 'blankView'");
    target.pinEdTxt = Utils.castView(Utils.findRequiredView(source, R.id.appPinEditText, "field 'pinEdTxt'"), R.id.appPinEditText, "field 'pinEdTxt'", CirclePinField.class);
    target.rootLayout = Utils.castView(Utils.findRequiredView(source, R.id.root_layout, "field 'rootLayout'"), R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
    target.ctPinEntryLayout = Utils.castView(Utils.findRequiredView(source, R.id.ct_pin_entry_layout, "field 'ctPinEntryLayout'"), R.id.ct_pin_entry_layout, "field 'ctPinEntryLayout'", ConstraintLayout.class);
    // A missing iv_back throws just as a missing field does, even though only its click is bound.
    View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears the bound fields and the back-arrow listener.
   */
  @Override
  public void unbind() {
    // The early return on null makes a repeated unbind() harmless, because viewIvBack is
    // dereferenced only on the first call.
    CreatePinFragment target = this.target;
    if (target == null) return;
    this.target = null;

    target.keyboard = null;
    target.title = null;
    target.desc = null;
    target.blankView = null;
    target.pinEdTxt = null;
    target.rootLayout = null;
    target.ctPinEntryLayout = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
