package factory;

import app.base.BaseFragment;

import app.account.ui.EmailPasswordFragment;
import app.account.ui.GettingStartedFragment;
import app.allergy.AllergyDetailsFragment;
import app.allergy.AllergyListFragment;
import app.allergy.AllergySetupFragment;
import app.applock.AppLockSettingsFragment;
import app.applock.ChangePasswordFragment;
import app.applock.PinResetFragment;
import app.applock.QuestionAnswerFragment;
import app.battery.BatteryOptimizationFragment;
import app.diseases2.DiseaseDetailsFragment;
import app.diseases2.DiseaseListFragment;
import app.diseases2.DiseaseSetupFragment;
import app.doctorvisit2.DoctorVisitDetailsFragment;
import app.doctorvisit2.DoctorVisitListFragment;
import app.doctorvisit2.DoctorVisitSetupFragment;
import app.emergency.ui.SosMessageFragment;
import app.fontsettings.ui.FontCustomizeFragment;
import app.fragments.NearestContactFragment;
import app.fragments.SettingFragment;
import app.insurance.form.MedicalInsuranceDetailsFragment;
import app.insurance.form.MedicalInsuranceFragment;
import app.insurance.form.MedicalInsuranceListFragment;
import app.lockscreen.LockScreenIconSettingsFragment;
import app.lockscreen.LockScreenFragment;
import app.lockscreen.LockScreenWidgetFragment;
import app.medical.ui.MedicalTestDetailsFragment;
import app.medical.ui.MedicalTestListFragment;
import app.medical.ui.MedicalTestSetupFragment;
import app.password.ui.RelationPasswordFragment;
import app.pregnancy.drag.QrSettingsFragment;
import app.premium.PremiumFragment;
import app.renleza.RenleZaListFragment;
import app.renleza.RenleZaSetupFragment;
import app.settings.SmsFeatureFragment;
import app.settings.SosSettingsFragment;
import app.skincare2.SkinCareDetailsFragment;
import app.skincare2.SkinCareListFragment;
import app.skincare2.SkinCareSetupFragment;
import app.surgery.SurgeryDetailsFragment;
import app.surgery.SurgeryListFragment;
import app.surgery.SurgerySetupFragment;
import app.trackprogress.TrackProgressSetupFragment;
import app.ui.attached.AttachedDocumentDetailsFragment;
import app.ui.attached.MedicalCategoryFragment;
import app.vaccine.VaccineDetailsFragment;
import app.vaccine.VaccineListFragment;
import app.vaccine.VaccineSetupFragment;
import app.visit.NorleRixDetailsFragment;
import app.visit.NorleRixListFragment;
import app.visit.NorleRixSetupFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.LoginFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.OTPFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.ResetPasswordFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.SignUpFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.SuccessPageFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.CreatePinFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.DocumentDetailsFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.EmergencyDetailsFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.ProfileDetailsFragment;
import medication.ui.MedicationDetailsFragment;
import medication.ui.MedicationListFragment;
import medication.ui.MedicationSetupFragment;
import notification2.NotificationFragment;
import pregnancy.PregnancyDetailsFragment;
import pregnancy.PregnancyListFragment;
import pregnancy.PregnancySetupFragment;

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
            return new LoginFragment();
        } else if (layoutId == R.layout.fragment_sign_up) {
            return new SignUpFragment();
        } else if (layoutId == R.layout.fragment_otp) {
            return new OTPFragment();
        } else if (layoutId == R.layout.fragment_reset_password) {
            return new ResetPasswordFragment();
        } else if (layoutId == R.layout.fragment_login_change_password) {
            return new EmailPasswordFragment();
        } else if (layoutId == R.layout.fragment_before_starting) {
            return new GettingStartedFragment();
        } else if (layoutId == R.layout.fragment_profile_details) {
            return new ProfileDetailsFragment();
        } else if (layoutId == R.layout.fragment_emergency_details) {
            return new EmergencyDetailsFragment();
        } else if (layoutId == R.layout.fragment_document_details) {
            return new DocumentDetailsFragment();
        } else if (layoutId == R.layout.fragment_create_pin) {
            return new CreatePinFragment();
        } else if (layoutId == R.layout.fragment_success_page) {
            return new SuccessPageFragment();
        } else if (layoutId == R.layout.fragment_premium_page) {
            return new PremiumFragment();
        } else if (layoutId == R.layout.fragment_notification) {
            return new NotificationFragment();
        } else if (layoutId == R.layout.fragment_basic) {
            return new SettingFragment();
        } else if (layoutId == R.layout.fragment_change_password) {
            return new ChangePasswordFragment();
        } else if (layoutId == R.layout.fragment_pin_reset) {
            return new PinResetFragment();
        } else if (layoutId == R.layout.fragment_app_lock_settings) {
            return new AppLockSettingsFragment();
        } else if (layoutId == R.layout.fragment_question_answer) {
            return new QuestionAnswerFragment();
        } else if (layoutId == R.layout.fragment_font_customize) {
            return new FontCustomizeFragment();
        } else if (layoutId == R.layout.fragment_relation_password) {
            return new RelationPasswordFragment();
        } else if (layoutId == R.layout.fragment_lock_screen) {
            return new LockScreenFragment();
        } else if (layoutId == R.layout.fragment_lock_screen_widget) {
            return new LockScreenWidgetFragment();
        } else if (layoutId == R.layout.fragment_floating_widget_settings) {
            return new LockScreenIconSettingsFragment();
        } else if (layoutId == R.layout.fragment_battery_optimization) {
            return new BatteryOptimizationFragment();
        } else if (layoutId == R.layout.fragment_qr_settings) {
            return new QrSettingsFragment();
        } else if (layoutId == R.layout.fragment_sos_settings) {
            return new SosSettingsFragment();
        } else if (layoutId == R.layout.fragment_sms_feature) {
            return new SmsFeatureFragment();
        } else if (layoutId == R.layout.fragment_customize_sos) {
            return new SosMessageFragment();
        } else if (layoutId == R.layout.fragment_closest_contact) {
            return new NearestContactFragment();
        } else if (layoutId == R.layout.fragment_allergy_list) {
            return new AllergyListFragment();
        } else if (layoutId == R.layout.fragment_allergy_setup) {
            return new AllergySetupFragment();
        } else if (layoutId == R.layout.fragment_allergy_details) {
            return new AllergyDetailsFragment();
        } else if (layoutId == R.layout.fragment_vaccine_list) {
            return new VaccineListFragment();
        } else if (layoutId == R.layout.fragment_vaccine_setup) {
            return new VaccineSetupFragment();
        } else if (layoutId == R.layout.fragment_vaccine_details) {
            return new VaccineDetailsFragment();
        } else if (layoutId == R.layout.fragment_medication_list) {
            return new MedicationListFragment();
        } else if (layoutId == R.layout.fragment_medication_setup) {
            return new MedicationSetupFragment();
        } else if (layoutId == R.layout.fragment_medication_details) {
            return new MedicationDetailsFragment();
        } else if (layoutId == R.layout.fragment_diseases_list) {
            return new DiseaseListFragment();
        } else if (layoutId == R.layout.fragment_diseases_setup) {
            return new DiseaseSetupFragment();
        } else if (layoutId == R.layout.fragment_diseases_details) {
            return new DiseaseDetailsFragment();
        } else if (layoutId == R.layout.fragment_surgery_list) {
            return new SurgeryListFragment();
        } else if (layoutId == R.layout.fragment_surgery_setup) {
            return new SurgerySetupFragment();
        } else if (layoutId == R.layout.fragment_surgery_details) {
            return new SurgeryDetailsFragment();
        } else if (layoutId == R.layout.fragment_doctor_visit_list) {
            return new DoctorVisitListFragment();
        } else if (layoutId == R.layout.fragment_doctor_visit_setup) {
            return new DoctorVisitSetupFragment();
        } else if (layoutId == R.layout.fragment_doctor_visit_details) {
            return new DoctorVisitDetailsFragment();
        } else if (layoutId == R.layout.fragment_medical_test_list) {
            return new MedicalTestListFragment();
        } else if (layoutId == R.layout.fragment_medical_test_setup) {
            return new MedicalTestSetupFragment();
        } else if (layoutId == R.layout.fragment_medical_test_details) {
            return new MedicalTestDetailsFragment();
        } else if (layoutId == R.layout.fragment_pregnancy_list) {
            return new PregnancyListFragment();
        } else if (layoutId == R.layout.fragment_pregnancy_setup) {
            return new PregnancySetupFragment();
        } else if (layoutId == R.layout.fragment_pregnancy_details) {
            return new PregnancyDetailsFragment();
        } else if (layoutId == R.layout.fragment_skin_care_list) {
            return new SkinCareListFragment();
        } else if (layoutId == R.layout.fragment_skin_care_setup) {
            return new SkinCareSetupFragment();
        } else if (layoutId == R.layout.fragment_skin_care_details) {
            return new SkinCareDetailsFragment();
        } else if (layoutId == R.layout.fragment_dental_care_list) {
            return new NorleRixListFragment();
        } else if (layoutId == R.layout.fragment_dental_care_setup) {
            return new NorleRixSetupFragment();
        } else if (layoutId == R.layout.fragment_dental_care_details) {
            return new NorleRixDetailsFragment();
        } else if (layoutId == R.layout.fragment_medical_insurance_list) {
            return new MedicalInsuranceListFragment();
        } else if (layoutId == R.layout.fragment_medical_insurance_setup) {
            return new MedicalInsuranceFragment();
        } else if (layoutId == R.layout.fragment_medical_insurance_details) {
            return new MedicalInsuranceDetailsFragment();
        } else if (layoutId == R.layout.fragment_vital_medical_list) {
            return new RenleZaListFragment();
        } else if (layoutId == R.layout.fragment_vital_medical_setup) {
            return new RenleZaSetupFragment();
        } else if (layoutId == R.layout.fragment_track_progress_setup) {
            return new TrackProgressSetupFragment();
        } else if (layoutId == R.layout.fragment_attached_document) {
            return new MedicalCategoryFragment();
        } else if (layoutId == R.layout.fragment_attached_document_details) {
            return new AttachedDocumentDetailsFragment();
        }
        return null;
    }
}
