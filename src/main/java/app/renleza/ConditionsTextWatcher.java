/*
 * Revalidates the conditions field on every text change and reports the result to the ToggleGroup
 * that RenleZaSetupFragment registered itself on as listener. Only onTextChanged does any work;
 * the other two callbacks are empty.
 */
package app.renleza;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import app.toggle.ToggleGroup;
import validation.InputValidator;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import ui.binding.FragmentVitalMedicalSetupBinding;

public final class ConditionsTextWatcher implements TextWatcher {
   public final int viewId;
   public final RenleZaSetupFragment fragment;

   public ConditionsTextWatcher (int viewId, RenleZaSetupFragment f){
      this.viewId = viewId;
      this.fragment = f;
   }

   @Override
   public void afterTextChanged (Editable s){
   }

   @Override
   public void beforeTextChanged (CharSequence s, int start, int count, int after){
   }

   @Override
   public void onTextChanged (CharSequence s, int start, int before, int count){
      RenleZaSetupFragment f = this.fragment;
      // The stored view id is compared with the conditions input id, so the watcher acts only for
      // that field and any other id makes the callback a no-op.
      if (this.viewId == R.id.input_conditions) {
         ToggleGroup toggleGroup = f.helper;
         FragmentVitalMedicalSetupBinding binding = f.binding;
         CustomMaterialInput input = (CustomMaterialInput) binding.inputConditions;
         String expected = f.appContext.getString(R.string.vital_conditions_helper);
         Context context = f.appContext;
         // The validator's result, checked against the helper string, sets the toggle kept under
         // the conditions input id.
         toggleGroup.setToggleState(R.id.input_conditions, InputValidator.validate(input, expected));
      }
   }
}
