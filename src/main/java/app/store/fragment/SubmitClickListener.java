/*
 * Handles taps on HospitalSetupFragment controls according to the mode chosen at construction.
 * Mode 0 shows the member-access tooltip, 1 validates and submits the form, 2 opens the country
 * search, 3 opens the contact picker for the alternate phone, and any other value opens the
 * closing-time picker. Submitting reads each input from the fragment's binding. It copies those
 * values into the fragment's shared hospitalData entity together with the times, flags and photo
 * bytes held on the fragment, then hands the entity to presenterListener. The saved times are the
 * millis values that TimePickerClickListener wrote into the fragment.
 */
package app.store.fragment;

import android.view.Gravity;
import android.view.View;

import hospital.ReportView;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.fragment.PhotoFragment;

import app.ui.listeners.ViewUtils;

import data.session.SessionUtils;

import model.hospital.HospitalEntity;

import ui.binding.AllergyFormBinding;

public final class SubmitClickListener implements View.OnClickListener {
    public final int mode;
    public final HospitalSetupFragment fragment;

    public SubmitClickListener(HospitalSetupFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        final HospitalSetupFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                AllergyFormBinding binding = fragment.binding;
                ViewUtils.showTooltip(binding.ivMemberAccessInfo, fragment.requireContext().getString(R.string.is_member_access), fragment.requireContext().getString(R.string.visible_to_member_desc), Gravity.BOTTOM, fragment.requireContext());
                break;
            }
            case 1: {
                ViewUtils.hideKeyboard(fragment.requireActivity());
                final String email;
                AllergyFormBinding binding = fragment.binding;

                // Validation stops at the first failure: with an empty name, only the name error
                // is set and the email is not checked. ErrorClearingTextWatcher clears that error
                // once the user types.
                if (String.valueOf(((CustomMaterialInput) binding.inputHospitalName).getEditText().getText()).length() == 0) {
                    binding = fragment.binding;
                    ((CustomMaterialInput) binding.inputHospitalName).getControlInputLayout().setError(fragment.getSafeContext().getString(R.string.enter_hospital_name));
                } else {
                    binding = fragment.binding;
                    email = String.valueOf(binding.inputEmail.getEditText().getText());

                    if (email.length() > 0 && !email.matches("^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$")) {
                        AllergyFormBinding binding1 = fragment.binding;
                        binding1.inputEmail.getControlInputLayout().setError(fragment.appContext.getString(R.string.enter_email));
                    } else {
                        // hospitalData is written only once both checks pass. Each setter
                        // overwrites the entity's previous value, and the user id comes from the
                        // current session.
                        HospitalEntity hospitalEntity = fragment.hospitalData;
                        hospitalEntity.setUserId(SessionUtils.getUserId());

                        HospitalEntity hospital = fragment.hospitalData;
                        binding = fragment.binding;
                        hospital.setHospitalName(String.valueOf(((CustomMaterialInput) binding.inputHospitalName).getEditText().getText()));

                        hospital = fragment.hospitalData;
                        binding = fragment.binding;
                        hospital.setAddress(String.valueOf(binding.inputAddress.getEditText().getText()));

                        hospital = fragment.hospitalData;
                        binding = fragment.binding;
                        hospital.setCountryCode(String.valueOf(binding.inputCountryCode.getEditText().getText()));

                        hospital = fragment.hospitalData;
                        binding = fragment.binding;
                        hospital.setMobileNumber(String.valueOf(((CustomMaterialInput) binding.inputPhoneNumber).getEditText().getText()));

                        hospital = fragment.hospitalData;
                        binding = fragment.binding;
                        hospital.setAltCountryCode(String.valueOf(binding.inputAltCountryCode.getEditText().getText()));

                        hospital = fragment.hospitalData;
                        binding = fragment.binding;
                        hospital.setAltPhone(String.valueOf(binding.inputAltPhoneNumber.getEditText().getText()));

                        hospital = fragment.hospitalData;
                        // Opening and closing times are saved as the decimal string of the millis
                        // value, so 3600000 is saved as "3600000", not as the displayed h:mm text.
                        hospital.setOpeningTime(String.valueOf(fragment.openingTimeMillis));

                        hospital = fragment.hospitalData;
                        hospital.setClosingTime(String.valueOf(fragment.closingTimeMillis));

                        hospital = fragment.hospitalData;
                        binding = fragment.binding;
                        hospital.setEmail(String.valueOf(binding.inputEmail.getEditText().getText()));

                        hospital = fragment.hospitalData;
                        hospital.setMemberAccess(fragment.isMemberAccess);

                        hospital = fragment.hospitalData;
                        hospital.setEmergency(fragment.isEmergency);

                        PhotoFragment photoFragment = fragment.photoFragment;

                        // Without new photo bytes, setImage is skipped and the entity keeps
                        // whatever image it already held.
                        if (photoFragment.imageBytes != null) {
                            HospitalEntity hospitalEntity1 = fragment.hospitalData;
                            PhotoFragment photoFragment1 = fragment.photoFragment;
                            hospitalEntity1.setImage(photoFragment1.imageBytes);
                        }

                        // A new hospital goes to onRecordsLoaded and an edited one to
                        // onCachedRecordsLoaded. Both receive the same entity, request fields,
                        // image part and false. If no presenterListener is set, the data stays on
                        // hospitalData and nothing is passed on.
                        if (!fragment.isEdit) {
                            ReportView.RecordCallbacks presenterListener = fragment.presenterListener;
                            if (presenterListener != null) {
                                presenterListener.onRecordsLoaded(fragment.hospitalData, fragment.buildRequestFields(), fragment.buildImagePart(), false);
                            }
                        } else {
                            ReportView.RecordCallbacks presenterListener = fragment.presenterListener;
                            if (presenterListener != null) {
                                presenterListener.onCachedRecordsLoaded(fragment.hospitalData, fragment.buildRequestFields(), fragment.buildImagePart(), false);
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                ViewUtils.hideKeyboard(fragment.requireActivity());
                // Passes 2222, where FormButtonClickListener's country button passes 1111.
                fragment.openCountrySearch(2222);
                break;
            }
            case 3: {
                ViewUtils.hideKeyboard(fragment.requireActivity());
                // The callback writes the chosen contact into the alternate phone and alternate
                // country code inputs.
                fragment.requestContacts(new AltPhoneNumberSelectionCallback(fragment));
                break;
            }
            default: {
                ViewUtils.hideKeyboard(fragment.requireActivity());
                AllergyFormBinding binding = fragment.binding;
                // TimePickerClickListener stores any type other than "open" as the closing time.
                fragment.showTimePicker("close", binding.inputClosingTime, fragment.getSafeContext().getString(R.string.select_closing_time));
            }
        }
    }
}
