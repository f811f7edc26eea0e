/*
 * Handles the two buttons of the RenleZa setup form by reading and writing RenleZaSetupFragment's
 * public fields directly, keeping no state of its own beyond the action id. On the save path it
 * checks that the conditions input is not empty, copies the session user id, the text and the two
 * switch flags into the fragment's entity, and hands that entity with the JSON from
 * buildRecordParams to the presenter, choosing update or create by isEdit. On the other path it
 * shows a tooltip on the member-access info icon.
 */
package app.renleza;

import android.view.View;
import android.widget.EditText;

import app.medical.RenleZaEntity;
import app.ui.listeners.ViewUtils;
import app.vitals.VitalView;

import data.session.SessionUtils;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import ui.binding.FragmentVitalMedicalSetupBinding;

public final class ActionClickListener implements View.OnClickListener {
   // 0 saves the record, any other value shows the member access info
   public final int actionId;
   public final RenleZaSetupFragment fragment;

   /**
    * The fragment must already have run onViewCreated, since the click reads its binding, entity
    * and presenter.
    */
   public ActionClickListener(RenleZaSetupFragment fragment, int actionId) {
      this.actionId = actionId;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      RenleZaSetupFragment setupFragment = this.fragment;
      VitalView.VitalActions presenter;
      switch (this.actionId) {
         case 0: {
            int defaultIndex = RenleZaSetupFragment.DEFAULT_INDEX;
            // The keyboard is hidden first, on both the empty-input path and the save path.
            ViewUtils.hideKeyboard(setupFragment.requireActivity());
            FragmentVitalMedicalSetupBinding formBinding = setupFragment.binding;
            EditText editText = ((CustomMaterialInput) formBinding.inputConditions).getEditText();
            // Empty text (length 0) sets the conditions helper string as the field error and stops
            // here, so nothing is saved; text made only of spaces has a length above zero and
            // passes.
            if (String.valueOf(editText.getText()).length() == 0) {
               formBinding = setupFragment.binding;
               ((CustomMaterialInput) formBinding.inputConditions).getControlInputLayout().setError(setupFragment.appContext.getString(R.string.vital_conditions_helper));
            } else {
               RenleZaEntity entity = setupFragment.entity;
               // The user id is taken from the current session at save time, not from the loaded
               // record, so an edited record is stamped with whoever is signed in now.
               entity.setUserId(SessionUtils.getUserId());
               entity = setupFragment.entity;
               FragmentVitalMedicalSetupBinding binding = setupFragment.binding;
               editText = ((CustomMaterialInput) binding.inputConditions).getEditText();
               entity.setCondition(String.valueOf(editText.getText()));
               entity = setupFragment.entity;
               // Both flags come from the fragment's fields rather than being read off the
               // switches at this point.
               entity.setMemberAccess(setupFragment.memberAccess);
               entity = setupFragment.entity;
               entity.setEmergency(setupFragment.isEmergency);
               // Either presenter call receives the same entity plus the JSON built from it, so
               // every entity field must be set before this branch; a null presenter makes the
               // click do nothing.
               if (setupFragment.isEdit) {
                  presenter = setupFragment.presenter;
                  if (presenter != null) {
                     presenter.updateVital(setupFragment.entity, setupFragment.buildRecordParams(), false);
                  }
               } else {
                  presenter = setupFragment.presenter;
                  if (presenter != null) {
                     presenter.createVital(setupFragment.entity, setupFragment.buildRecordParams(), false);
                  }
               }
            }
            return;
         }
         default: {
            int defaultIndex = RenleZaSetupFragment.DEFAULT_INDEX;
            FragmentVitalMedicalSetupBinding formBinding = setupFragment.binding;
            String string = setupFragment.requireContext().getString(R.string.is_member_access);
            String string_1 = setupFragment.requireContext().getString(R.string.visible_to_member_desc);
            // The title and description strings from the current context are shown as a tooltip
            // anchored on the member-access info icon.
            ViewUtils.showTooltip(formBinding.ivMemberAccessInfo, string, string_1, 80, setupFragment.requireContext());
            return;
         }
      }
   }
}
