/*
 * Translates integer icon codes into drawable resource ids through the nested IconResolver, with
 * DEFAULT_RESOLVER as a ready-made shared instance. resolveDrawable is a single switch in which
 * every code from 1 to 161 has a label. Most codes map to their own drawable, while a few groups
 * of codes share one. The method reads no state, so within one build of the app the same code
 * always yields the same id.
 */
package app.ui.listeners;

import kotlin.NoWhenBranchMatchedException;

import inc.techxonia.icemedicalreportsemergency.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IconMapper {
    /**
     * The resolver has no fields, so this one instance can be handed to every caller instead of
     * building new ones.
     */
    public static final IconResolver DEFAULT_RESOLVER = new IconResolver(null);

    public static final class IconResolver {
        /**
         * The marker argument is never read; DEFAULT_RESOLVER passes null, and other callers may
         * do the same.
         */
        public IconResolver(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Maps an icon code from 1 to 161 to a drawable resource id. Any other value, including 0
         * and negatives, throws NoWhenBranchMatchedException; there is no fallback icon.
         */
        public final int resolveDrawable(int iconType) {
            // Matching is by value, not by position, so cases can be reordered freely, and each
            // body returns, so no label runs into another group. Callers should store the code
            // rather than the returned id, because generated R.drawable ids can change between
            // builds.
            switch (iconType) {
                // Codes 1 to 4 cover contact details; ic_website here (code 3) and ic_web (code
                // 37) are separate drawables, so choose the code for the one wanted.
                case 1: {
                    return R.drawable.ic_address;
                }
                case 2: {
                    return R.drawable.ic_phone;
                }
                case 3: {
                    return R.drawable.ic_website;
                }
                case 4: {
                    return R.drawable.ic_company;
                }
                case 5: {
                    return R.drawable.ic_blood_pressure;
                }
                case 6: {
                    return R.drawable.ic_diabetes;
                }
                case 7: {
                    return R.drawable.ic_medical_reports;
                }
                case 8: {
                    // Code 8 is the plain wish-message icon; its illustration counterpart is code
                    // 87.
                    return R.drawable.ic_wish_message;
                }
                case 9: {
                    return R.drawable.ic_add_doctor;
                }
                // Two labels share this body: resolveDrawable(10) and resolveDrawable(65) both
                // return ic_nearby_store, so replacing this drawable changes both, and code 65 has
                // no case of its own further down.
                case 10:
                case 65: {
                    return R.drawable.ic_nearby_store;
                }
                case 11: {
                    return R.drawable.ic_hospital;
                }
                case 12: {
                    // Code 12 (ic_profile_sharing), code 47 (ic_share_my_profile) and code 133
                    // (ic_share) are three distinct drawables.
                    return R.drawable.ic_profile_sharing;
                }
                case 13: {
                    return R.drawable.ic_personal_customize;
                }
                case 14: {
                    return R.drawable.ic_device;
                }
                case 15: {
                    return R.drawable.ic_change_password;
                }
                // Codes 16 and 140 share ic_security_question, which is why the cases near the end
                // go from 139 straight to 141.
                case 16:
                case 140: {
                    return R.drawable.ic_security_question;
                }
                case 17: {
                    return R.drawable.ic_relationship;
                }
                case 18: {
                    return R.drawable.ic_email;
                }
                case 19: {
                    return R.drawable.ic_language;
                }
                case 20: {
                    return R.drawable.ic_work_experience;
                }
                case 21: {
                    return R.drawable.ic_appointment;
                }
                case 22: {
                    return R.drawable.ic_illness;
                }
                case 23: {
                    // ic_documents here is not ic_docs at 114 or ic_document_folder at 129.
                    return R.drawable.ic_documents;
                }
                case 24: {
                    return R.drawable.ic_medication;
                }
                case 25: {
                    // Code 25 is the plain insurance icon; codes 75 to 78 use ic_insurance_number
                    // and code 101 the illustration.
                    return R.drawable.ic_medical_insurance;
                }
                case 26: {
                    return R.drawable.ic_medical_history;
                }
                case 27: {
                    return R.drawable.ic_surgery;
                }
                case 28: {
                    // Code 28 (ic_vaccine) and code 72 (ic_vaccine_type) are different drawables.
                    return R.drawable.ic_vaccine;
                }
                case 29: {
                    return R.drawable.ic_allergy;
                }
                case 30: {
                    return R.drawable.ic_dental_care;
                }
                // Codes 31 and 32 return the category variants; the plain ic_skin_care is code 154
                // and the pregnancy illustration is code 90.
                case 31: {
                    return R.drawable.ic_skin_care_category;
                }
                case 32: {
                    return R.drawable.ic_pregnancy_category;
                }
                case 33: {
                    return R.drawable.ic_logout;
                }
                case 34: {
                    return R.drawable.ic_notification;
                }
                case 35: {
                    // Codes 35 to 37 are the three platform icons.
                    return R.drawable.ic_ios;
                }
                case 36: {
                    return R.drawable.ic_android;
                }
                case 37: {
                    return R.drawable.ic_web;
                }
                case 38: {
                    return R.drawable.ic_organ;
                }
                case 39: {
                    return R.drawable.ic_search;
                }
                case 40: {
                    return R.drawable.ic_close_button;
                }
                case 41: {
                    return R.drawable.ic_clock;
                }
                case 42: {
                    return R.drawable.ic_sync;
                }
                case 43: {
                    return R.drawable.ic_date;
                }
                case 44: {
                    return R.drawable.ic_visit_type;
                }
                case 45: {
                    return R.drawable.ic_note;
                }
                case 46: {
                    // ic_member_profile (46) and ic_main_profile (127) are distinct drawables.
                    return R.drawable.ic_member_profile;
                }
                case 47: {
                    return R.drawable.ic_share_my_profile;
                }
                case 48: {
                    return R.drawable.ic_details;
                }
                case 49: {
                    return R.drawable.ic_symptoms;
                }
                case 50: {
                    return R.drawable.ic_recommended_test;
                }
                case 51: {
                    return R.drawable.ic_prescribe_drugs;
                }
                case 52: {
                    return R.drawable.ic_report;
                }
                case 53: {
                    return R.drawable.ic_cloud_file;
                }
                case 54: {
                    return R.drawable.ic_bill;
                }
                case 55: {
                    return R.drawable.ic_cost;
                }
                // Codes 56 to 60 return the five ic_tab drawables.
                case 56: {
                    return R.drawable.ic_tab_profile;
                }
                case 57: {
                    return R.drawable.ic_tab_contact;
                }
                case 58: {
                    return R.drawable.ic_tab_alert;
                }
                case 59: {
                    return R.drawable.ic_tab_reports;
                }
                case 60: {
                    return R.drawable.ic_tab_setting;
                }
                case 61: {
                    return R.drawable.ic_description;
                }
                case 62: {
                    return R.drawable.ic_cause;
                }
                case 63: {
                    return R.drawable.ic_composition;
                }
                case 64: {
                    return R.drawable.ic_side_effect;
                }
                // The sequence skips 65 here because that code is handled together with 10 above.
                case 66: {
                    return R.drawable.ic_instruction;
                }
                case 67: {
                    return R.drawable.ic_dosage;
                }
                // Three non-adjacent codes share ic_purpose: resolveDrawable(71) matches this
                // label set just as 68 and 74 do, while 69, 70, 72 and 73 between them keep their
                // own drawables.
                case 68:
                case 71:
                case 74: {
                    return R.drawable.ic_purpose;
                }
                case 69: {
                    return R.drawable.ic_result;
                }
                case 70: {
                    return R.drawable.ic_after_care;
                }
                case 72: {
                    return R.drawable.ic_vaccine_type;
                }
                case 73: {
                    return R.drawable.ic_body_part;
                }
                // Four consecutive codes, 75 to 78, all return ic_insurance_number.
                case 75:
                case 76:
                case 77:
                case 78: {
                    return R.drawable.ic_insurance_number;
                }
                case 79: {
                    return R.drawable.ic_no_category;
                }
                // Codes 80 to 111 form one run of 32 illustration drawables; the remaining
                // illustrations sit at 155 to 161, so the illustration codes are not one block.
                case 80: {
                    return R.drawable.ic_illustration_doctor;
                }
                case 81: {
                    return R.drawable.ic_illustration_hospital;
                }
                case 82: {
                    return R.drawable.ic_illustration_nearbystore;
                }
                case 83: {
                    return R.drawable.ic_illustration_medical_test;
                }
                case 84: {
                    return R.drawable.ic_illustration_doctor_visit;
                }
                case 85: {
                    return R.drawable.ic_illustration_notification;
                }
                case 86: {
                    return R.drawable.ic_illustration_error;
                }
                case 87: {
                    return R.drawable.ic_illustration_last_wish_message;
                }
                case 88: {
                    return R.drawable.ic_illustration_vital_medical_conditions;
                }
                case 89: {
                    return R.drawable.ic_illustration_dental_care;
                }
                case 90: {
                    return R.drawable.ic_illustration_pregnancy;
                }
                case 91: {
                    return R.drawable.ic_illustration_skin_care;
                }
                case 92: {
                    return R.drawable.ic_illustration_treatment;
                }
                case 93: {
                    return R.drawable.ic_illustration_nearest_contact;
                }
                case 94: {
                    return R.drawable.ic_illustration_prescription;
                }
                case 95: {
                    return R.drawable.ic_illustration_medicine;
                }
                case 96: {
                    return R.drawable.ic_illustration_allergy;
                }
                case 97: {
                    return R.drawable.ic_illustration_diseases;
                }
                case 98: {
                    return R.drawable.ic_illustration_symptoms;
                }
                case 99: {
                    return R.drawable.ic_illustration_surgery;
                }
                case 100: {
                    return R.drawable.ic_illustration_vaccine;
                }
                case 101: {
                    return R.drawable.ic_illustration_medical_insurance;
                }
                case 102: {
                    return R.drawable.ic_illustration_prevention;
                }
                // ic_illustration_result (103) is not ic_result (69); likewise 102 pairs with
                // ic_prevention at 131, and 110 with ic_track_progress at 146.
                case 103: {
                    return R.drawable.ic_illustration_result;
                }
                case 104: {
                    return R.drawable.ic_illustration_side_effect;
                }
                case 105: {
                    return R.drawable.ic_illustration_file;
                }
                case 106: {
                    return R.drawable.ic_illustration_bill;
                }
                case 107: {
                    return R.drawable.ic_illustration_report;
                }
                case 108: {
                    return R.drawable.ic_illustration_mobile;
                }
                // This is the QR illustration; the plain QR icon is code 124.
                case 109: {
                    return R.drawable.ic_illustration_qr;
                }
                case 110: {
                    return R.drawable.ic_illustration_track_progress;
                }
                case 111: {
                    return R.drawable.ic_illustration_sub_profile;
                }
                // From 112 on, the drawables are plain icons again up to 154.
                case 112: {
                    return R.drawable.ic_delete;
                }
                case 113: {
                    return R.drawable.ic_more;
                }
                case 114: {
                    return R.drawable.ic_docs;
                }
                // Codes 114 to 119 are file-type icons, one for each format named in the drawable.
                case 115: {
                    return R.drawable.ic_excel;
                }
                case 116: {
                    return R.drawable.ic_generic_file;
                }
                case 117: {
                    return R.drawable.ic_pdf;
                }
                case 118: {
                    return R.drawable.ic_rtf;
                }
                case 119: {
                    return R.drawable.ic_text;
                }
                case 120: {
                    return R.drawable.ic_reset_pin;
                }
                case 121: {
                    return R.drawable.ic_font;
                }
                // ic_sms (122) and ic_illustration_sms (155) are separate drawables.
                case 122: {
                    return R.drawable.ic_sms;
                }
                case 123: {
                    return R.drawable.ic_lock_screen;
                }
                case 124: {
                    return R.drawable.ic_qr_code;
                }
                case 125: {
                    return R.drawable.ic_config_sos;
                }
                case 126: {
                    return R.drawable.ic_info;
                }
                case 127: {
                    return R.drawable.ic_main_profile;
                }
                // ic_lock (128) is distinct from ic_lock_screen (123).
                case 128: {
                    return R.drawable.ic_lock;
                }
                case 129: {
                    return R.drawable.ic_document_folder;
                }
                case 130: {
                    return R.drawable.ic_own_device;
                }
                case 131: {
                    return R.drawable.ic_prevention;
                }
                case 132: {
                    return R.drawable.ic_rate_us;
                }
                case 133: {
                    return R.drawable.ic_share;
                }
                case 134: {
                    return R.drawable.ic_faq;
                }
                case 135: {
                    return R.drawable.ic_contact_us;
                }
                case 136: {
                    return R.drawable.ic_youtube;
                }
                case 137: {
                    return R.drawable.ic_about_us;
                }
                case 138: {
                    return R.drawable.ic_privacy_policy;
                }
                case 139: {
                    return R.drawable.ic_terms_condition;
                }
                // 141 follows 139 directly because 140 shares its case with 16.
                case 141: {
                    return R.drawable.ic_disclaimer;
                }
                // Codes 142 to 145 are the measurement icons: weight, temperature, sugar and
                // oxygen.
                case 142: {
                    return R.drawable.ic_weight;
                }
                case 143: {
                    return R.drawable.ic_temperature;
                }
                case 144: {
                    return R.drawable.ic_sugar;
                }
                case 145: {
                    return R.drawable.ic_oxygen;
                }
                case 146: {
                    return R.drawable.ic_track_progress;
                }
                case 147: {
                    return R.drawable.ic_complication;
                }
                case 148: {
                    return R.drawable.ic_examination;
                }
                case 149: {
                    return R.drawable.ic_treatment;
                }
                case 150: {
                    return R.drawable.ic_history;
                }
                case 151: {
                    return R.drawable.ic_last_period;
                }
                case 152: {
                    return R.drawable.ic_number;
                }
                case 153: {
                    return R.drawable.ic_products;
                }
                case 154: {
                    return R.drawable.ic_skin_care;
                }
                // Codes 155 to 161 are the last seven illustrations, placed after the plain icons.
                case 155: {
                    return R.drawable.ic_illustration_sms;
                }
                case 156: {
                    return R.drawable.ic_illustration_camera;
                }
                case 157: {
                    return R.drawable.ic_illustration_contacts;
                }
                case 158: {
                    return R.drawable.ic_illustration_file_media;
                }
                case 159: {
                    return R.drawable.ic_illustration_location;
                }
                case 160: {
                    return R.drawable.ic_illustration_phone_call;
                }
                // 161 is the highest code; any new code needs its own case here, or it reaches the
                // default throw.
                case 161: {
                    return R.drawable.ic_illustration_microphone;
                }
                // This is reached by every value without a case above, so callers must catch
                // NoWhenBranchMatchedException or pass only listed codes.
                default: {
                    throw new NoWhenBranchMatchedException();
                }
            }
        }
    }
}
