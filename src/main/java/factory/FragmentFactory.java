package factory;

import app.base.BaseFragment;

import inc.techxonia.icemedicalreportsemergency.R;

/**
 * The one layout to page mapping: GenericPageActivity, EmailSetupActivity, ProfileSetupActivity,
 * NotificationPinSetActivity and ResetPinActivity show the page whose layout they are given. A
 * layout that names no page gives null.
 */
public final class FragmentFactory {

    private FragmentFactory() {
    }

    public static BaseFragment createFragment(int layoutId) {
        if (layoutId == R.layout.fragment_login) {
            return create("inc.techxonia.icemedicalreportsemergency.view.fragment.LoginFragment");
        } else if (layoutId == R.layout.fragment_sign_up) {
            return create("inc.techxonia.icemedicalreportsemergency.view.fragment.SignUpFragment");
        } else if (layoutId == R.layout.fragment_otp) {
            return create("inc.techxonia.icemedicalreportsemergency.view.fragment.OTPFragment");
        } else if (layoutId == R.layout.fragment_reset_password) {
            return create("inc.techxonia.icemedicalreportsemergency.view.fragment.ResetPasswordFragment");
        } else if (layoutId == R.layout.fragment_login_change_password) {
            return create("app.account.ui.EmailPasswordFragment");
        } else if (layoutId == R.layout.fragment_before_starting) {
            return create("app.account.ui.GettingStartedFragment");
        } else if (layoutId == R.layout.fragment_profile_details) {
            return create("inc.techxonia.icemedicalreportsemergency.view.fragment.profile.ProfileDetailsFragment");
        } else if (layoutId == R.layout.fragment_emergency_details) {
            return create("inc.techxonia.icemedicalreportsemergency.view.fragment.profile.EmergencyDetailsFragment");
        } else if (layoutId == R.layout.fragment_document_details) {
            return create("inc.techxonia.icemedicalreportsemergency.view.fragment.profile.DocumentDetailsFragment");
        } else if (layoutId == R.layout.fragment_create_pin) {
            return create("inc.techxonia.icemedicalreportsemergency.view.fragment.profile.CreatePinFragment");
        } else if (layoutId == R.layout.fragment_success_page) {
            return create("inc.techxonia.icemedicalreportsemergency.view.fragment.SuccessPageFragment");
        } else if (layoutId == R.layout.fragment_premium_page) {
            return create("app.premium.PremiumFragment");
        } else if (layoutId == R.layout.fragment_deactivate_account) {
            return create("app.deactivate2.DeleteAccountFragment");
        } else if (layoutId == R.layout.fragment_notification) {
            return create("notification2.NotificationFragment");
        } else if (layoutId == R.layout.fragment_basic) {
            return create("app.fragments.SettingFragment");
        } else if (layoutId == R.layout.fragment_change_password) {
            return create("app.applock.ChangePasswordFragment");
        } else if (layoutId == R.layout.fragment_pin_reset) {
            return create("app.applock.PinResetFragment");
        } else if (layoutId == R.layout.fragment_app_lock_settings) {
            return create("app.applock.AppLockSettingsFragment");
        } else if (layoutId == R.layout.fragment_question_answer) {
            return create("app.applock.QuestionAnswerFragment");
        } else if (layoutId == R.layout.fragment_font_customize) {
            return create("app.fontsettings.ui.FontCustomizeFragment");
        } else if (layoutId == R.layout.fragment_personal_customize) {
            return create("app.fontsettings.ui.CountrySelectFragment");
        } else if (layoutId == R.layout.fragment_relation_password) {
            return create("app.password.ui.RelationPasswordFragment");
        } else if (layoutId == R.layout.fragment_relation_settings) {
            return create("app.password.ui.ProfileTabsFragment");
        } else if (layoutId == R.layout.fragment_lock_screen) {
            return create("app.lockscreen.LockScreenFragment");
        } else if (layoutId == R.layout.fragment_lock_screen_widget) {
            return create("app.lockscreen.LockScreenWidgetFragment");
        } else if (layoutId == R.layout.fragment_floating_widget_settings) {
            return create("app.lockscreen.LockScreenIconSettingsFragment");
        } else if (layoutId == R.layout.fragment_battery_optimization) {
            return create("app.battery.BatteryOptimizationFragment");
        } else if (layoutId == R.layout.fragment_qr_settings) {
            return create("app.pregnancy.drag.QrSettingsFragment");
        } else if (layoutId == R.layout.fragment_sos_settings) {
            return create("app.settings.SosSettingsFragment");
        } else if (layoutId == R.layout.fragment_sms_feature) {
            return create("app.settings.SmsFeatureFragment");
        } else if (layoutId == R.layout.fragment_customize_sos) {
            return create("app.emergency.ui.SosMessageFragment");
        } else if (layoutId == R.layout.fragment_closest_contact) {
            return create("app.fragments.NearestContactFragment");
        } else if (layoutId == R.layout.fragment_allergy_list) {
            return create("app.allergy.AllergyListFragment");
        } else if (layoutId == R.layout.fragment_allergy_setup) {
            return create("app.allergy.AllergySetupFragment");
        } else if (layoutId == R.layout.fragment_allergy_details) {
            return create("app.allergy.AllergyDetailsFragment");
        } else if (layoutId == R.layout.fragment_vaccine_list) {
            return create("app.vaccine.VaccineListFragment");
        } else if (layoutId == R.layout.fragment_vaccine_setup) {
            return create("app.vaccine.VaccineSetupFragment");
        } else if (layoutId == R.layout.fragment_vaccine_details) {
            return create("app.vaccine.VaccineDetailsFragment");
        } else if (layoutId == R.layout.fragment_medication_list) {
            return create("medication.ui.MedicationListFragment");
        } else if (layoutId == R.layout.fragment_medication_setup) {
            return create("medication.ui.MedicationSetupFragment");
        } else if (layoutId == R.layout.fragment_medication_details) {
            return create("medication.ui.MedicationDetailsFragment");
        } else if (layoutId == R.layout.fragment_diseases_list) {
            return create("app.diseases2.DiseaseListFragment");
        } else if (layoutId == R.layout.fragment_diseases_setup) {
            return create("app.diseases2.DiseaseSetupFragment");
        } else if (layoutId == R.layout.fragment_diseases_details) {
            return create("app.diseases2.DiseaseDetailsFragment");
        } else if (layoutId == R.layout.fragment_surgery_list) {
            return create("app.surgery.SurgeryListFragment");
        } else if (layoutId == R.layout.fragment_surgery_setup) {
            return create("app.surgery.SurgerySetupFragment");
        } else if (layoutId == R.layout.fragment_surgery_details) {
            return create("app.surgery.SurgeryDetailsFragment");
        } else if (layoutId == R.layout.fragment_doctor_visit_list) {
            return create("app.doctorvisit2.DoctorVisitListFragment");
        } else if (layoutId == R.layout.fragment_doctor_visit_setup) {
            return create("app.doctorvisit2.DoctorVisitSetupFragment");
        } else if (layoutId == R.layout.fragment_doctor_visit_details) {
            return create("app.doctorvisit2.DoctorVisitDetailsFragment");
        } else if (layoutId == R.layout.fragment_medical_test_list) {
            return create("app.medical.ui.MedicalTestListFragment");
        } else if (layoutId == R.layout.fragment_medical_test_setup) {
            return create("app.medical.ui.MedicalTestSetupFragment");
        } else if (layoutId == R.layout.fragment_medical_test_details) {
            return create("app.medical.ui.MedicalTestDetailsFragment");
        } else if (layoutId == R.layout.fragment_pregnancy_list) {
            return create("pregnancy.PregnancyListFragment");
        } else if (layoutId == R.layout.fragment_pregnancy_setup) {
            return create("pregnancy.PregnancySetupFragment");
        } else if (layoutId == R.layout.fragment_pregnancy_details) {
            return create("pregnancy.PregnancyDetailsFragment");
        } else if (layoutId == R.layout.fragment_skin_care_list) {
            return create("app.skincare2.SkinCareListFragment");
        } else if (layoutId == R.layout.fragment_skin_care_setup) {
            return create("app.skincare2.SkinCareSetupFragment");
        } else if (layoutId == R.layout.fragment_skin_care_details) {
            return create("app.skincare2.SkinCareDetailsFragment");
        } else if (layoutId == R.layout.fragment_dental_care_list) {
            return create("app.visit.NorleRixListFragment");
        } else if (layoutId == R.layout.fragment_dental_care_setup) {
            return create("app.visit.NorleRixSetupFragment");
        } else if (layoutId == R.layout.fragment_dental_care_details) {
            return create("app.visit.NorleRixDetailsFragment");
        } else if (layoutId == R.layout.fragment_medical_insurance_list) {
            return create("app.insurance.form.MedicalInsuranceListFragment");
        } else if (layoutId == R.layout.fragment_medical_insurance_setup) {
            return create("app.insurance.form.MedicalInsuranceFragment");
        } else if (layoutId == R.layout.fragment_medical_insurance_details) {
            return create("app.insurance.form.MedicalInsuranceDetailsFragment");
        } else if (layoutId == R.layout.fragment_vital_medical_list) {
            return create("app.renleza.RenleZaListFragment");
        } else if (layoutId == R.layout.fragment_vital_medical_setup) {
            return create("app.renleza.RenleZaSetupFragment");
        } else if (layoutId == R.layout.fragment_track_progress_setup) {
            return create("app.trackprogress.TrackProgressSetupFragment");
        } else if (layoutId == R.layout.fragment_attached_document) {
            return create("app.ui.attached.MedicalCategoryFragment");
        } else if (layoutId == R.layout.fragment_attached_document_details) {
            return create("app.ui.attached.AttachedDocumentDetailsFragment");
        }
        return null;
    }

    /**
     * Pages are named by class, so the mapping holds every page while some page classes are not
     * built yet; a page whose class is missing gives null, as a layout that names no page does.
     */
    private static BaseFragment create(String className) {
        try {
            return (BaseFragment) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
