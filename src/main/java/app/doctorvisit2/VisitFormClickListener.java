/*
 * Handles clicks on the doctor-visit setup form, chosen by the action code given at construction.
 * Action 0 saves: it copies the form fields and several fragment fields into the fragment's visit
 * entity, then passes it to the presenter. The presenter creates a new visit, or updates an
 * existing one when isEdit is set. Action 1 shows the member-access tooltip, action 2 launches the
 * currency search screen, 3 opens the weight unit sheet, and any other code opens the blood sugar
 * unit sheet. Every branch acts on the fragment's shared state: its binding, visit, visitDate,
 * visitTime, flags and presenter.
 */
package app.doctorvisit2;

import android.content.Intent;
import android.view.View;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericSearchActivity;

import java.util.ArrayList;

import app.visit2.DoctorVisitEntity;
import app.doctorvisit.DoctorVisitView;
import app.ui.listeners.ViewUtils;
import data.session.SessionUtils;
import ui.binding.FragmentDoctorVisitSetupBinding;
import kotlin.jvm.internal.Intrinsics;

public final class VisitFormClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Any value other than 0 to 3 falls through to the blood sugar
     * unit sheet.
     */
    public final int action;
    public final DoctorVisitSetupFragment fragment;

    public VisitFormClickListener(DoctorVisitSetupFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DoctorVisitSetupFragment setupFragment = this.fragment;
                int initialPosition = DoctorVisitSetupFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(setupFragment, "this$0");
                // Hides the soft keyboard before the fields are read.
                ViewUtils.hideKeyboard(setupFragment.requireActivity());
                DoctorVisitEntity visit = setupFragment.visit;
                // Saving needs an existing visit entity on the fragment. This check throws if it
                // is null, so the fragment must create or load one before the button is used.
                Intrinsics.checkNotNull(visit);
                // The user and profile ids are taken from the session at save time, replacing any
                // ids the entity held before.
                visit.setUserId(data.session.SessionUtils.getUserId());
                DoctorVisitEntity visit2 = setupFragment.visit;
                Intrinsics.checkNotNull(visit2);
                visit2.setProfileId(data.session.SessionUtils.getProfileId());
                DoctorVisitEntity visit3 = setupFragment.visit;
                Intrinsics.checkNotNull(visit3);
                FragmentDoctorVisitSetupBinding binding = setupFragment.binding;
                // The binding is read again for each field and checked each time. If it is null,
                // the save throws at the first read.
                Intrinsics.checkNotNull(binding);
                // The title, doctor name, visit type, note and symptom are copied as plain Strings
                // on every save, so clearing one of them stores an empty string.
                visit3.setVisitTitle(String.valueOf(binding.titleInput.getEditText().getText()));
                DoctorVisitEntity visit4 = setupFragment.visit;
                Intrinsics.checkNotNull(visit4);
                FragmentDoctorVisitSetupBinding binding2 = setupFragment.binding;
                Intrinsics.checkNotNull(binding2);
                visit4.setDoctorName(String.valueOf(binding2.doctorNameInput.getEditText().getText()));
                DoctorVisitEntity visit5 = setupFragment.visit;
                Intrinsics.checkNotNull(visit5);
                FragmentDoctorVisitSetupBinding binding3 = setupFragment.binding;
                Intrinsics.checkNotNull(binding3);
                visit5.setVisitType(String.valueOf(binding3.visitTypeInput.getEditText().getText()));
                DoctorVisitEntity visit6 = setupFragment.visit;
                Intrinsics.checkNotNull(visit6);
                FragmentDoctorVisitSetupBinding binding4 = setupFragment.binding;
                Intrinsics.checkNotNull(binding4);
                visit6.setVisitNote(String.valueOf(binding4.visitNoteInput.getEditText().getText()));
                DoctorVisitEntity visit7 = setupFragment.visit;
                Intrinsics.checkNotNull(visit7);
                FragmentDoctorVisitSetupBinding binding5 = setupFragment.binding;
                Intrinsics.checkNotNull(binding5);
                visit7.setSymptom(String.valueOf(binding5.symptomInput.getEditText().getText()));
                FragmentDoctorVisitSetupBinding binding6 = setupFragment.binding;
                Intrinsics.checkNotNull(binding6);
                // Measurement values are copied only when their field is non-empty. An empty field
                // leaves the entity's current value untouched, so when editing, clearing a reading
                // does not erase it from the saved visit.
                if (String.valueOf(binding6.oxygenLevelInput.getEditText().getText()).length() > 0) {
                    DoctorVisitEntity visit8 = setupFragment.visit;
                    Intrinsics.checkNotNull(visit8);
                    FragmentDoctorVisitSetupBinding binding7 = setupFragment.binding;
                    Intrinsics.checkNotNull(binding7);
                    visit8.setOxygenLevel(String.valueOf(binding7.oxygenLevelInput.getEditText().getText()));
                }
                FragmentDoctorVisitSetupBinding binding8 = setupFragment.binding;
                Intrinsics.checkNotNull(binding8);
                if (String.valueOf(binding8.sugarInput.getEditText().getText()).length() > 0) {
                    DoctorVisitEntity visit9 = setupFragment.visit;
                    Intrinsics.checkNotNull(visit9);
                    FragmentDoctorVisitSetupBinding binding9 = setupFragment.binding;
                    Intrinsics.checkNotNull(binding9);
                    visit9.setBloodSugarLevel(String.valueOf(binding9.sugarInput.getEditText().getText()));
                }
                DoctorVisitEntity visit10 = setupFragment.visit;
                Intrinsics.checkNotNull(visit10);
                FragmentDoctorVisitSetupBinding binding10 = setupFragment.binding;
                Intrinsics.checkNotNull(binding10);
                // Unit fields, unlike the values, are written unconditionally, so an empty unit
                // input stores an empty string.
                visit10.setBloodSugarLevelUnit(String.valueOf(binding10.sugarTypeInput.getEditText().getText()));
                FragmentDoctorVisitSetupBinding binding11 = setupFragment.binding;
                Intrinsics.checkNotNull(binding11);
                if (String.valueOf(binding11.bodyTemperatureInput.getEditText().getText()).length() > 0) {
                    DoctorVisitEntity visit11 = setupFragment.visit;
                    Intrinsics.checkNotNull(visit11);
                    FragmentDoctorVisitSetupBinding binding12 = setupFragment.binding;
                    Intrinsics.checkNotNull(binding12);
                    visit11.setBodyTemperature(String.valueOf(binding12.bodyTemperatureInput.getEditText().getText()));
                }
                DoctorVisitEntity visit12 = setupFragment.visit;
                Intrinsics.checkNotNull(visit12);
                FragmentDoctorVisitSetupBinding binding13 = setupFragment.binding;
                Intrinsics.checkNotNull(binding13);
                // For example, a body temperature of "98.6" with unit "F" stores both. An empty
                // temperature with unit "F" writes only the unit and keeps the earlier
                // temperature.
                visit12.setBodyTemperatureUnit(String.valueOf(binding13.bodyTemperatureTypeInput.getEditText().getText()));
                FragmentDoctorVisitSetupBinding binding14 = setupFragment.binding;
                Intrinsics.checkNotNull(binding14);
                if (String.valueOf(binding14.weightInput.getEditText().getText()).length() > 0) {
                    DoctorVisitEntity visit13 = setupFragment.visit;
                    Intrinsics.checkNotNull(visit13);
                    FragmentDoctorVisitSetupBinding binding15 = setupFragment.binding;
                    Intrinsics.checkNotNull(binding15);
                    visit13.setWeight(String.valueOf(binding15.weightInput.getEditText().getText()));
                }
                DoctorVisitEntity visit14 = setupFragment.visit;
                Intrinsics.checkNotNull(visit14);
                FragmentDoctorVisitSetupBinding binding16 = setupFragment.binding;
                Intrinsics.checkNotNull(binding16);
                visit14.setWeightUnit(String.valueOf(binding16.weightTypeInput.getEditText().getText()));
                FragmentDoctorVisitSetupBinding binding17 = setupFragment.binding;
                Intrinsics.checkNotNull(binding17);
                if (String.valueOf(binding17.bloodPressureInput.getEditText().getText()).length() > 0) {
                    DoctorVisitEntity visit15 = setupFragment.visit;
                    Intrinsics.checkNotNull(visit15);
                    FragmentDoctorVisitSetupBinding binding18 = setupFragment.binding;
                    Intrinsics.checkNotNull(binding18);
                    visit15.setBloodPressure(String.valueOf(binding18.bloodPressureInput.getEditText().getText()));
                }
                DoctorVisitEntity visit16 = setupFragment.visit;
                Intrinsics.checkNotNull(visit16);
                // visitDate is the epoch-millisecond value last stored on the fragment, for
                // example by DateSelectionListener when a date is confirmed. visitTime is also
                // read from the fragment, so whatever was last set there is what gets saved.
                visit16.setVisitDate(setupFragment.visitDate);
                DoctorVisitEntity visit17 = setupFragment.visit;
                Intrinsics.checkNotNull(visit17);
                visit17.setVisitTime(setupFragment.visitTime);
                FragmentDoctorVisitSetupBinding binding19 = setupFragment.binding;
                Intrinsics.checkNotNull(binding19);
                // Fee is the only numeric conversion here. "250" becomes 250, but text such as
                // "12.5" or a value above 2147483647 makes Integer.parseInt throw
                // NumberFormatException, and the save stops with an error shown on the fee input.
                String fee = String.valueOf(binding19.costInput.getEditText().getText());
                // An empty fee leaves the entity's fee as it was. On a parse failure, the return
                // skips the currency, the flags and the presenter call. The fields already copied
                // above stay on the visit object.
                if (fee.length() > 0) {
                    DoctorVisitEntity visit18 = setupFragment.visit;
                    Intrinsics.checkNotNull(visit18);
                    try {
                        visit18.setFee(Integer.parseInt(fee));
                    } catch (NumberFormatException e) {
                        binding19.costInput.getEditText().setError("Enter a whole number");
                        return;
                    }
                }
                DoctorVisitEntity visit19 = setupFragment.visit;
                Intrinsics.checkNotNull(visit19);
                FragmentDoctorVisitSetupBinding binding20 = setupFragment.binding;
                Intrinsics.checkNotNull(binding20);
                visit19.setCurrency(String.valueOf(binding20.currencyInput.getEditText().getText()));
                DoctorVisitEntity visit20 = setupFragment.visit;
                Intrinsics.checkNotNull(visit20);
                // The remaining values come from fragment fields rather than inputs: the
                // member-access flag, the priority (saved as the position) and the emergency flag.
                visit20.setMemberAccess(setupFragment.isMemberAccess);
                DoctorVisitEntity visit21 = setupFragment.visit;
                Intrinsics.checkNotNull(visit21);
                visit21.setPosition(setupFragment.priority);
                DoctorVisitEntity visit22 = setupFragment.visit;
                Intrinsics.checkNotNull(visit22);
                visit22.setEmergency(setupFragment.isEmergency);
                // isEdit decides between updating and creating. If no presenter is attached, the
                // click ends in either case without saving anything.
                if (setupFragment.isEdit) {
                    DoctorVisitView.VisitPresenter presenter = setupFragment.presenter;
                    if (presenter != null) {
                        presenter.updateVisit(setupFragment.visit);
                        return;
                    }
                    return;
                }
                DoctorVisitView.VisitPresenter presenter2 = setupFragment.presenter;
                if (presenter2 != null) {
                    // A new visit goes through createVisit. The entity handed over is the same
                    // instance the fragment holds, filled in place above.
                    presenter2.createVisit(setupFragment.visit);
                    return;
                }
                return;
            case 1:
                DoctorVisitSetupFragment setupFragment2 = this.fragment;
                int initialPosition2 = DoctorVisitSetupFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(setupFragment2, "this$0");
                FragmentDoctorVisitSetupBinding binding21 = setupFragment2.binding;
                Intrinsics.checkNotNull(binding21);
                // Shows the member-access tooltip on memberAccessInfoIcon. It only informs and
                // does not toggle isMemberAccess.
                ViewUtils.showTooltip(binding21.memberAccessInfoIcon, setupFragment2.requireContext().getString(R.string.is_member_access), setupFragment2.requireContext().getString(R.string.visible_to_member_desc), 80, setupFragment2.requireContext());
                return;
            case 2:
                DoctorVisitSetupFragment setupFragment3 = this.fragment;
                int initialPosition3 = DoctorVisitSetupFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(setupFragment3, "this$0");
                ViewUtils.hideKeyboard(setupFragment3.requireActivity());
                Intent intent = new Intent(setupFragment3.getSafeContext(), GenericSearchActivity.class);
                // The currency list is passed as a parcelable ArrayList under genericModels, with
                // the screen title and search hint under title and searchText.
                intent.putParcelableArrayListExtra("genericModels", (ArrayList) ViewUtils.getCurrencies());
                // The title and search hint are read from string resources at click time, so they
                // follow the current locale.
                intent.putExtra("title", setupFragment3.getString(R.string.currency));
                intent.putExtra("searchText", setupFragment3.getString(R.string.search_currency));
                // Launching through currencyLauncher sends the picked result to the callback that
                // launcher was registered with, rather than returning it here.
                setupFragment3.currencyLauncher.launch(intent, null);
                return;
            case 3:
                DoctorVisitSetupFragment setupFragment4 = this.fragment;
                int initialPosition4 = DoctorVisitSetupFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(setupFragment4, "this$0");
                ViewUtils.hideKeyboard(setupFragment4.requireActivity());
                FragmentDoctorVisitSetupBinding binding22 = setupFragment4.binding;
                Intrinsics.checkNotNull(binding22);
                CustomMaterialInput weightTypeInput = binding22.weightTypeInput;
                Intrinsics.checkNotNullExpressionValue(weightTypeInput, "binding.weightTypeInput");
                String weightTitle = setupFragment4.getSafeContext().getString(R.string.type);
                Intrinsics.checkNotNullExpressionValue(weightTitle, "requireContext.getString(R.string.type)");
                String[] weightOptions = setupFragment4.getSafeContext().getResources().getStringArray(R.array.weight_template);
                Intrinsics.checkNotNullExpressionValue(weightOptions, "requireContext.resources\u2026(R.array.weight_template)");
                // Reuses the option-sheet helper with the weight_template array. The picked unit
                // lands in weightTypeInput and is saved as the weight unit.
                setupFragment4.showOptionSheet(weightTypeInput, weightTitle, weightOptions);
                return;
            default:
                DoctorVisitSetupFragment setupFragment5 = this.fragment;
                int initialPosition5 = DoctorVisitSetupFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(setupFragment5, "this$0");
                ViewUtils.hideKeyboard(setupFragment5.requireActivity());
                FragmentDoctorVisitSetupBinding binding23 = setupFragment5.binding;
                Intrinsics.checkNotNull(binding23);
                CustomMaterialInput sugarTypeInput = binding23.sugarTypeInput;
                Intrinsics.checkNotNullExpressionValue(sugarTypeInput, "binding.sugarTypeInput");
                String sugarTitle = setupFragment5.getSafeContext().getString(R.string.type);
                Intrinsics.checkNotNullExpressionValue(sugarTitle, "requireContext.getString(R.string.type)");
                String[] sugarOptions = setupFragment5.getSafeContext().getResources().getStringArray(R.array.sugar_template);
                Intrinsics.checkNotNullExpressionValue(sugarOptions, "requireContext.resources\u2026y(R.array.sugar_template)");
                // Works like the weight sheet but with sugar_template, feeding sugarTypeInput and,
                // on save, the blood sugar unit.
                setupFragment5.showOptionSheet(sugarTypeInput, sugarTitle, sugarOptions);
                return;
        }
    }
}
