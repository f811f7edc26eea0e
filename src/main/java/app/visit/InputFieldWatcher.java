/*
 * Re-checks the form's title input each time its text changes and records the result in the
 * fragment's ToggleGroup. The fragment is that group's AllToggledListener, so each title edit can
 * change the state of the fragment's save button.
 */
package app.visit;

import android.text.Editable;
import android.text.TextWatcher;

import app.toggle.ToggleGroup;
import validation.InputValidator;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.FragmentNorleRixSetupBinding;

public final class InputFieldWatcher implements TextWatcher {
  /**
   * Toggle id this watcher reports under; only R.id.input_title does any work, and any other id
   * makes every callback a no-op.
   */
  public final int inputId;
  public final NorleRixSetupFragment fragment;

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    Intrinsics.checkNotNullParameter(s, "s");

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    Intrinsics.checkNotNullParameter(s, "s");
    // The fragment's validator and binding must already exist when text changes; checkNotNull
    // throws otherwise, so the fragment creates the ToggleGroup before attaching this watcher.
    if (this.inputId == R.id.input_title) {
        ToggleGroup toggleGroup = fragment.validator;
        Intrinsics.checkNotNull(toggleGroup);
       FragmentNorleRixSetupBinding binding = this.fragment.binding;
      Intrinsics.checkNotNull(binding);
        CustomMaterialInput titleInput = binding.inputVisitTitle;
        String message = this.fragment.getSafeContext().getString(R.string.enter_title);
        this.fragment.getSafeContext();
        // The title's validity, checked with the enter_title message, becomes the on/off state of
        // the input_title toggle.
        toggleGroup.setToggleState(R.id.input_title,
          InputValidator.validateInput(titleInput, message));
        return;
      }

  }

  @Override
  public void afterTextChanged(Editable s) {
    Intrinsics.checkNotNullParameter(s, "s");


  }

  public InputFieldWatcher(int inputId, NorleRixSetupFragment fragment) {
    this.inputId = inputId;
    this.fragment = fragment;
  }

}
