/*
 * Handles clicks on the pregnancy visit form, with one class serving several buttons. The action
 * code chosen at construction selects what each click does: 0 shows the member-access info popup,
 * 1 copies the form into the fragment's pregnancy record and hands it on for saving, 2 opens a
 * currency search screen, and any other code opens a weight-unit picker. All state lives in the
 * fragment, including its binding, record, date and time fields, flags and launchers, which the
 * listener reads and writes directly.
 */
package pregnancy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericSearchActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.OptionBottomSheetFragment;

import java.util.ArrayList;

import app.pregnancy.PregnancyEntity;
import app.pregnancy.sync.PregnancyView;
import app.ui.contact.MaterialInputOptionListener;
import app.ui.listeners.ViewUtils;
import data.session.SessionUtils;
import ui.binding.FragmentPregnancySetupBinding;
import kotlin.jvm.internal.Intrinsics;

public final class VisitFormClickListener implements View.OnClickListener {
    /**
     * Fixed for each instance. Any value other than 0, 1 or 2 falls through to the weight-unit
     * picker in the default branch.
     */
    public final int action;
    /**
     * Every branch reads this fragment's binding, context or activity, and requireContext and
     * requireActivity throw IllegalStateException when the fragment is not attached.
     */
    public final PregnancySetupFragment fragment;

    public VisitFormClickListener(PregnancySetupFragment pregnancySetupFragment, int i) {
        this.action = i;
        this.fragment = pregnancySetupFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PregnancySetupFragment pregnancySetupFragment = this.fragment;
                int noPosition = PregnancySetupFragment.NO_POSITION;
                // checkNotNullParameter throws if the fragment reference is null, and each branch
                // opens with the same check.
                Intrinsics.checkNotNullParameter(pregnancySetupFragment, "this$0");
                FragmentPregnancySetupBinding fragmentPregnancySetupBinding = pregnancySetupFragment.binding;
                Intrinsics.checkNotNull(fragmentPregnancySetupBinding);
                // Anchors the popup on the member-access info icon, with its title and description
                // read from string resources. The 80 is passed through to showInfoPopup as it
                // stands.
                ViewUtils.showInfoPopup(fragmentPregnancySetupBinding.ivMemberAccessInfo, pregnancySetupFragment.requireContext().getString(R.string.is_member_access), pregnancySetupFragment.requireContext().getString(R.string.visible_to_member_desc), 80, pregnancySetupFragment.requireContext());
                return;
            case 1:
                PregnancySetupFragment pregnancySetupFragment2 = this.fragment;
                int noPosition2 = PregnancySetupFragment.NO_POSITION;
                Intrinsics.checkNotNullParameter(pregnancySetupFragment2, "this$0");
                // Hides the soft keyboard first, before any input is read into the record.
                ViewUtils.hideKeyboard(pregnancySetupFragment2.requireActivity());
                PregnancyEntity pregnancyEntity = pregnancySetupFragment2.pregnancyRecord;
                Intrinsics.checkNotNull(pregnancyEntity);
                // User and profile ids come from the current session on every save and overwrite
                // what the record held, in edit mode too.
                pregnancyEntity.setUserId(SessionUtils.getUserId());
                PregnancyEntity pregnancyEntity2 = pregnancySetupFragment2.pregnancyRecord;
                Intrinsics.checkNotNull(pregnancyEntity2);
                pregnancyEntity2.setProfileId(SessionUtils.getProfileId());
                PregnancyEntity pregnancyEntity3 = pregnancySetupFragment2.pregnancyRecord;
                Intrinsics.checkNotNull(pregnancyEntity3);
                FragmentPregnancySetupBinding fragmentPregnancySetupBinding2 = pregnancySetupFragment2.binding;
                Intrinsics.checkNotNull(fragmentPregnancySetupBinding2);
                // Title, obstetrician, visit type, history, complications and treatment are copied
                // without any check. An empty input therefore stores an empty string and replaces
                // any earlier value.
                pregnancyEntity3.setVisitTitle(String.valueOf(fragmentPregnancySetupBinding2.inputVisitTitle.getEditText().getText()));
                PregnancyEntity pregnancyEntity4 = pregnancySetupFragment2.pregnancyRecord;
                Intrinsics.checkNotNull(pregnancyEntity4);
                FragmentPregnancySetupBinding fragmentPregnancySetupBinding3 = pregnancySetupFragment2.binding;
                Intrinsics.checkNotNull(fragmentPregnancySetupBinding3);
                pregnancyEntity4.setObstetricianName(String.valueOf(fragmentPregnancySetupBinding3.inputObstetricianName.getEditText().getText()));
                PregnancyEntity pregnancyEntity5 = pregnancySetupFragment2.pregnancyRecord;
                Intrinsics.checkNotNull(pregnancyEntity5);
                FragmentPregnancySetupBinding fragmentPregnancySetupBinding4 = pregnancySetupFragment2.binding;
                Intrinsics.checkNotNull(fragmentPregnancySetupBinding4);
                pregnancyEntity5.setVisitType(String.valueOf(fragmentPregnancySetupBinding4.inputVisitType.getEditText().getText()));
                PregnancyEntity pregnancyEntity6 = pregnancySetupFragment2.pregnancyRecord;
                Intrinsics.checkNotNull(pregnancyEntity6);
                FragmentPregnancySetupBinding fragmentPregnancySetupBinding5 = pregnancySetupFragment2.binding;
                Intrinsics.checkNotNull(fragmentPregnancySetupBinding5);
                pregnancyEntity6.setHistory(String.valueOf(fragmentPregnancySetupBinding5.inputHistory.getEditText().getText()));
                PregnancyEntity pregnancyEntity7 = pregnancySetupFragment2.pregnancyRecord;
                Intrinsics.checkNotNull(pregnancyEntity7);
                FragmentPregnancySetupBinding fragmentPregnancySetupBinding6 = pregnancySetupFragment2.binding;
                Intrinsics.checkNotNull(fragmentPregnancySetupBinding6);
                pregnancyEntity7.setComplications(String.valueOf(fragmentPregnancySetupBinding6.inputComplications.getEditText().getText()));
                PregnancyEntity pregnancyEntity8 = pregnancySetupFragment2.pregnancyRecord;
                Intrinsics.checkNotNull(pregnancyEntity8);
                FragmentPregnancySetupBinding fragmentPregnancySetupBinding7 = pregnancySetupFragment2.binding;
                Intrinsics.checkNotNull(fragmentPregnancySetupBinding7);
                pregnancyEntity8.setTreatment(String.valueOf(fragmentPregnancySetupBinding7.inputTreatment.getEditText().getText()));
                FragmentPregnancySetupBinding fragmentPregnancySetupBinding8 = pregnancySetupFragment2.binding;
                Intrinsics.checkNotNull(fragmentPregnancySetupBinding8);
                // Pregnancy count, last-period date, weight and blood pressure are copied only
                // when their input has text. In edit mode, an emptied input keeps the record's
                // earlier value instead of clearing it.
                if (String.valueOf(fragmentPregnancySetupBinding8.inputPregnancyTimes.getEditText().getText()).length() > 0) {
                    PregnancyEntity pregnancyEntity9 = pregnancySetupFragment2.pregnancyRecord;
                    Intrinsics.checkNotNull(pregnancyEntity9);
                    FragmentPregnancySetupBinding fragmentPregnancySetupBinding9 = pregnancySetupFragment2.binding;
                    Intrinsics.checkNotNull(fragmentPregnancySetupBinding9);
                    pregnancyEntity9.setPregnancyTimes(String.valueOf(fragmentPregnancySetupBinding9.inputPregnancyTimes.getEditText().getText()));
                }
                FragmentPregnancySetupBinding fragmentPregnancySetupBinding10 = pregnancySetupFragment2.binding;
                Intrinsics.checkNotNull(fragmentPregnancySetupBinding10);
                if (String.valueOf(fragmentPregnancySetupBinding10.inputFirstDayLastPeriod.getEditText().getText()).length() > 0) {
                    PregnancyEntity pregnancyEntity10 = pregnancySetupFragment2.pregnancyRecord;
                    Intrinsics.checkNotNull(pregnancyEntity10);
                    FragmentPregnancySetupBinding fragmentPregnancySetupBinding11 = pregnancySetupFragment2.binding;
                    Intrinsics.checkNotNull(fragmentPregnancySetupBinding11);
                    pregnancyEntity10.setFirstDayLastPeriod(String.valueOf(fragmentPregnancySetupBinding11.inputFirstDayLastPeriod.getEditText().getText()));
                }
                FragmentPregnancySetupBinding fragmentPregnancySetupBinding12 = pregnancySetupFragment2.binding;
                Intrinsics.checkNotNull(fragmentPregnancySetupBinding12);
                if (String.valueOf(fragmentPregnancySetupBinding12.inputWeight.getEditText().getText()).length() > 0) {
                    PregnancyEntity pregnancyEntity11 = pregnancySetupFragment2.pregnancyRecord;
                    Intrinsics.checkNotNull(pregnancyEntity11);
                    FragmentPregnancySetupBinding fragmentPregnancySetupBinding13 = pregnancySetupFragment2.binding;
                    Intrinsics.checkNotNull(fragmentPregnancySetupBinding13);
                    pregnancyEntity11.setWeight(String.valueOf(fragmentPregnancySetupBinding13.inputWeight.getEditText().getText()));
                }
                PregnancyEntity pregnancyEntity12 = pregnancySetupFragment2.pregnancyRecord;
                Intrinsics.checkNotNull(pregnancyEntity12);
                FragmentPregnancySetupBinding fragmentPregnancySetupBinding14 = pregnancySetupFragment2.binding;
                Intrinsics.checkNotNull(fragmentPregnancySetupBinding14);
                // The weight unit is copied even when the weight input was left empty and the
                // weight was not copied.
                pregnancyEntity12.setWeightUnit(String.valueOf(fragmentPregnancySetupBinding14.inputWeightType.getEditText().getText()));
                FragmentPregnancySetupBinding fragmentPregnancySetupBinding15 = pregnancySetupFragment2.binding;
                Intrinsics.checkNotNull(fragmentPregnancySetupBinding15);
                if (String.valueOf(fragmentPregnancySetupBinding15.inputBloodPressure.getEditText().getText()).length() > 0) {
                    PregnancyEntity pregnancyEntity13 = pregnancySetupFragment2.pregnancyRecord;
                    Intrinsics.checkNotNull(pregnancyEntity13);
                    FragmentPregnancySetupBinding fragmentPregnancySetupBinding16 = pregnancySetupFragment2.binding;
                    Intrinsics.checkNotNull(fragmentPregnancySetupBinding16);
                    pregnancyEntity13.setBloodPressure(String.valueOf(fragmentPregnancySetupBinding16.inputBloodPressure.getEditText().getText()));
                }
                PregnancyEntity pregnancyEntity14 = pregnancySetupFragment2.pregnancyRecord;
                Intrinsics.checkNotNull(pregnancyEntity14);
                // Visit date, visit time and due date come from the fragment's fields rather than
                // from text inputs, so whatever values the fragment last stored are saved.
                pregnancyEntity14.setVisitDate(pregnancySetupFragment2.visitDate);
                PregnancyEntity pregnancyEntity15 = pregnancySetupFragment2.pregnancyRecord;
                Intrinsics.checkNotNull(pregnancyEntity15);
                pregnancyEntity15.setVisitTime(pregnancySetupFragment2.visitTime);
                PregnancyEntity pregnancyEntity16 = pregnancySetupFragment2.pregnancyRecord;
                Intrinsics.checkNotNull(pregnancyEntity16);
                pregnancyEntity16.setPregnancyDueDate(pregnancySetupFragment2.pregnancyDueDate);
                FragmentPregnancySetupBinding fragmentPregnancySetupBinding17 = pregnancySetupFragment2.binding;
                Intrinsics.checkNotNull(fragmentPregnancySetupBinding17);
                // The cost text is read once and reused for both the length check and parsing.
                // Empty text leaves the record's fee untouched, and text "250" sets the fee to
                // 250.
                String valueOf = String.valueOf(fragmentPregnancySetupBinding17.inputCost.getEditText().getText());
                if (valueOf.length() > 0) {
                    PregnancyEntity pregnancyEntity17 = pregnancySetupFragment2.pregnancyRecord;
                    Intrinsics.checkNotNull(pregnancyEntity17);
                    // Integer.parseInt accepts only an optional sign and digits within int range.
                    // Text such as "12.5" or "3,000" stops the save with an error on the fee
                    // input.
                    try {
                        pregnancyEntity17.setFee(Integer.parseInt(valueOf));
                    } catch (NumberFormatException e) {
                        fragmentPregnancySetupBinding17.inputCost.getEditText().setError("Enter a whole number");
                        // Returning here leaves the record with every field above already
                        // overwritten. Currency, member access, position and emergency are not yet
                        // set, and neither update nor create is called.
                        return;
                    }
                }
                PregnancyEntity pregnancyEntity18 = pregnancySetupFragment2.pregnancyRecord;
                Intrinsics.checkNotNull(pregnancyEntity18);
                FragmentPregnancySetupBinding fragmentPregnancySetupBinding18 = pregnancySetupFragment2.binding;
                Intrinsics.checkNotNull(fragmentPregnancySetupBinding18);
                // The currency is copied exactly as the input shows it, and this input is the one
                // VisitFormResultListener fills from a returned key.
                pregnancyEntity18.setCurrency(String.valueOf(fragmentPregnancySetupBinding18.inputCurrency.getEditText().getText()));
                PregnancyEntity pregnancyEntity19 = pregnancySetupFragment2.pregnancyRecord;
                Intrinsics.checkNotNull(pregnancyEntity19);
                pregnancyEntity19.setMemberAccess(pregnancySetupFragment2.memberAccess);
                PregnancyEntity pregnancyEntity20 = pregnancySetupFragment2.pregnancyRecord;
                Intrinsics.checkNotNull(pregnancyEntity20);
                // Position, member access and emergency are taken from fragment fields; position
                // comes from the fragment's priority field.
                pregnancyEntity20.setPosition(pregnancySetupFragment2.priority);
                PregnancyEntity pregnancyEntity21 = pregnancySetupFragment2.pregnancyRecord;
                Intrinsics.checkNotNull(pregnancyEntity21);
                pregnancyEntity21.setEmergency(pregnancySetupFragment2.emergency);
                // editMode chooses the listener call: update in edit mode, create otherwise. Both
                // calls receive the same record object the fragment holds.
                if (pregnancySetupFragment2.editMode) {
                    PregnancyView.PregnancyActions pregnancyActions = pregnancySetupFragment2.lifecycleListener;
                    // With no lifecycleListener, the filled record stays on the fragment and no
                    // update or create call is made.
                    if (pregnancyActions != null) {
                        pregnancyActions.update(pregnancySetupFragment2.pregnancyRecord);
                        return;
                    }
                    return;
                }
                PregnancyView.PregnancyActions pregnancyActions2 = pregnancySetupFragment2.lifecycleListener;
                if (pregnancyActions2 != null) {
                    pregnancyActions2.create(pregnancySetupFragment2.pregnancyRecord);
                    return;
                }
                return;
            case 2:
                PregnancySetupFragment pregnancySetupFragment3 = this.fragment;
                int noPosition3 = PregnancySetupFragment.NO_POSITION;
                Intrinsics.checkNotNullParameter(pregnancySetupFragment3, "this$0");
                ViewUtils.hideKeyboard(pregnancySetupFragment3.requireActivity());
                // Builds an intent for the generic search screen that carries the currency list
                // plus a localized title and search hint under the keys genericModels, title and
                // searchText.
                Intent intent = new Intent(pregnancySetupFragment3.getSafeContext(), GenericSearchActivity.class);
                intent.putParcelableArrayListExtra("genericModels", (ArrayList) ViewUtils.getCurrencies());
                intent.putExtra("title", pregnancySetupFragment3.getString(R.string.currency));
                intent.putExtra("searchText", pregnancySetupFragment3.getString(R.string.search_currency));
                // Starts the screen through the fragment's currencyLauncher with null options, so
                // the result is delivered to that launcher's registered callback.
                pregnancySetupFragment3.currencyLauncher.launch(intent, null);
                return;
            default:
                PregnancySetupFragment pregnancySetupFragment4 = this.fragment;
                int noPosition4 = PregnancySetupFragment.NO_POSITION;
                Intrinsics.checkNotNullParameter(pregnancySetupFragment4, "this$0");
                FragmentPregnancySetupBinding fragmentPregnancySetupBinding19 = pregnancySetupFragment4.binding;
                Intrinsics.checkNotNull(fragmentPregnancySetupBinding19);
                // Resolved before the sheet is built, so the same input object is later handed to
                // MaterialInputOptionListener.
                CustomMaterialInput customMaterialInput = fragmentPregnancySetupBinding19.inputWeightType;
                Intrinsics.checkNotNullExpressionValue(customMaterialInput, "binding.inputWeightType");
                String string = pregnancySetupFragment4.getSafeContext().getString(R.string.type);
                Intrinsics.checkNotNullExpressionValue(string, "requireContext.getString(R.string.type)");
                // The choices come from the weight_template string array, converted into generic
                // models for the sheet's genericModels argument.
                String[] stringArray = pregnancySetupFragment4.getSafeContext().getResources().getStringArray(R.array.weight_template);
                Intrinsics.checkNotNullExpressionValue(stringArray, "requireContext.resources…(R.array.weight_template)");
                ViewUtils.hideKeyboard(pregnancySetupFragment4.requireActivity());
                OptionBottomSheetFragment optionBottomSheetFragment = new OptionBottomSheetFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("genericModels", (ArrayList) ViewUtils.toArrayList(ViewUtils.toGenericModels(stringArray)));
                bundle.putString("title", string);
                // Arguments are attached before show(), so the sheet already has them when it is
                // created.
                optionBottomSheetFragment.setArguments(bundle);
                optionBottomSheetFragment.show(pregnancySetupFragment4.getChildFragmentManager(), optionBottomSheetFragment.getTag());
                // show() commits its fragment transaction asynchronously, so assigning the
                // listener right after it still comes before any pick in the sheet. The 1 is
                // passed to MaterialInputOptionListener as it stands.
                optionBottomSheetFragment.listener = new MaterialInputOptionListener(customMaterialInput, 1);
                return;
        }
    }
}
