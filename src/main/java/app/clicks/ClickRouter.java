/*
 * Dispatches a view click to one of many screen-specific actions, chosen by the integer code given
 * at construction and applied to the object stored with it. One ClickRouter instance serves one
 * listener slot. onClick switches on action, casts target to the type that code expects, and then
 * does one of three things: calls a method on it, shows a dialog or popup, or builds an Intent
 * (mostly for GenericPageActivity) and starts it. The navigation branches share a set of extras
 * keys: fragmentLayoutId and fragmentTitle go straight on the Intent, and a Bundle carries
 * fragmentData, _id, isEdit, dataReadType and view_type. Nothing pairs a code with a target type
 * until a click arrives, and any code outside 0 to 28 falls to the insurance list branch.
 */
package app.clicks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.activity.ProfileSetupActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.DashboardActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.hospital.HospitalListActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.hospital.HospitalSetupActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.lastWish.LastWishListActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.lastWish.LastWishSetupActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.sync.FetchDataFromServerActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericBaseActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.LoginFragment;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.base.BaseActivity;
import app.account.ui.GettingStartedFragment;
import app.account.ui.ChangePasswordFragment;
import app.allergy.AllergyDetailsFragment;
import app.allergy.AllergySetupFragment;
import app.fontsettings.ui.DeleteAccountPasswordBottomSheet;
import app.doctorvisit2.DoctorVisitDetailsFragment;
import ui.binding.PhoneMetadataLoader;
import ui.binding.TabsBinding;
import ui.binding.AllergyFormBinding;
import ui.binding.GenericDetailsBinding;
import app.category.MedicalCategoryEntity;
import app.toggle.ToggleGroup;
import app.deactivate2.DeleteAccountFragment;
import app.deactivate2.StringResultListener;
import app.ui2.ContactsAdapter;
import app.visit.NorleRixDetailsFragment;
import app.visit.NorleRixListFragment;
import app.data.queries.AllergyQuery;
import app.data.queries.NorleRixQuery;
import app.data.queries.DoctorVisitQuery;
import app.data.queries.MedicalInsuranceQueries;
import app.diseases2.DiseaseSetupFragment;
import app.prefs.MedicalCardPrefs;
import app.ui.listeners.ViewUtils;
import documents.DocumentsEntity;
import app.model.recommend.RecommendEntity;
import tracking.TrackProgressEntity;
import app.allergy2.AllergyEntity;
import app.medical.entity.MedicalTestEntity;
import medication.MedicationEntity;
import app.visit2.DoctorVisitEntity;
import surgery.SurgeryEntity;
import vaccine2.VaccineEntity;
import disease.DiseasesEntity;
import app.pregnancy.PregnancyEntity;
import app.skincare.SkinCareEntity;
import app.dental.NorleRixEntity;
import insurance.entity.MedicalInsuranceEntity;
import app.contacts.model.ContactsEntity;
import app.medical.RenleZaEntity;
import model.hospital.HospitalEntity;
import app.emergency.ui.CountdownDialog;
import app.emergency.ui.SosAlertDialogFragment;
import app.pregnancy.drag.CaptureRunnable;
import app.pregnancy.drag.ConfigureWallpaperFragment;
import app.pregnancy.drag.QrPictureOptionFragment;
import app.settings.SosSettingsFragment;
import app.listeners2.DialogActionListener;
import app.fragments.SettingFragment;
import app.fragments.SettingsFragment;
import app.fragments.EmergencyFragment;
import app.insurance.form.MedicalInsuranceDetailsFragment;
import app.insurance.form.MedicalInsuranceListFragment;
import app.lockscreen.LockScreenFragment;
import app.dialogs.DialogClickListener;

import androidx.fragment.app.FragmentActivity;
import com.google.gson.JsonObject;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Holds only its two final fields, so one instance can serve repeated clicks on the same view.
 * Each click reads the target's fields as they are at that moment, not as they were when the
 * router was built.
 */
public final class ClickRouter implements View.OnClickListener {

    /**
     * Receiver of the action, typed as Object so one router class can serve activities, fragments,
     * an adapter and dialogs. Its runtime class must match the cast in the branch that action
     * selects, or the click throws ClassCastException.
     */
    public final Object target;
    /**
     * Selects the switch branch in onClick. Codes 0 to 28 each have their own case. Every other
     * value, negative ones included, runs the default branch, which expects a
     * MedicalInsuranceListFragment.
     */
    public final int action;

    /**
     * Stores both values without checking them, so a mismatched pair constructs without error and
     * only fails on its first click.
     */
    public ClickRouter(Object target, int action) {

        this.action = action;
        this.target = target;
    }

    /**
     * The view argument is never read by any branch, so the same router behaves the same whichever
     * view it is attached to. All work happens synchronously in this call, except the delayed
     * capture posted by action 22.
     */
    @Override
    public final void onClick(View view) {

        // Every case body ends in break or return, so exactly one action runs per click.
        switch (action) {

            // Hands the click to the profile setup activity's own back handling, so whatever that
            // activity does on back applies here unchanged.
            case 0:
                ((ProfileSetupActivity) target).onBackPressed();
                break;

            case 1:
                // Opens the payment page inside GenericPageActivity with a visible toolbar, then
                // changes dashboard state. startActivity only queues the launch and returns, so
                // setting tabOneSelected and calling updatePremiumBanner(false) happen within this
                // same click on the still-current dashboard.
                final DashboardActivity dc = (DashboardActivity) target;
                Intent intent = new Intent(dc, GenericPageActivity.class);
                // The target page is chosen by layout resource id rather than by class.
                // GenericPageActivity receives fragment_premium_page under fragmentLayoutId and
                // the payment string under fragmentTitle.
                intent.putExtra("fragmentLayoutId", R.layout.fragment_premium_page);
                intent.putExtra("fragmentTitle", dc.getString(R.string.payment));
                intent.putExtra("isShowToolbar", true);
                Bundle bundle = new Bundle();
                // OWN and SETTING are the same dataReadType and enter_mode values that action 25
                // sends, so both entry points open the payment page with identical extras.
                bundle.putString("dataReadType", "OWN");
                bundle.putString("enter_mode", "SETTING");
                intent.putExtras(bundle);
                dc.startActivity(intent);
                // Set after startActivity, not before; the new activity cannot read this flag from
                // the Intent, so it only affects the dashboard itself.
                dc.tabOneSelected = true;
                dc.updatePremiumBanner(false);
                break;

            case 2:
                final HospitalListActivity hm = (HospitalListActivity) target;
                // Starts the hospital setup screen with isEdit false. No _id is passed, unlike the
                // edit flows further down that forward the current record's id.
                Intent intent1 = new Intent(hm, HospitalSetupActivity.class);
                intent1.putExtra("isEdit", false);
                hm.startActivity(intent1);
                break;

            case 3:
                final LastWishListActivity lw = (LastWishListActivity) target;
                // Same pattern as action 2, aimed at the last wish setup screen and again passing
                // isEdit false with no record id.
                Intent intent2 = new Intent(lw, LastWishSetupActivity.class);
                intent2.putExtra("isEdit", false);
                lw.startActivity(intent2);
                break;

            case 4:
                // This click only shows a confirmation dialog. What follows depends on which of
                // its two buttons the user presses, each wired to its own listener object.
                final FetchDataFromServerActivity fs = (FetchDataFromServerActivity) target;
                // The dialog's parameter fields are all filled in before builder.show() is called as
                // the last step.
                AlertDialog.Builder builder = new MaterialAlertDialogBuilder(fs, R.style.CustomMaterialDialog);
                // Title and message both come from string resources of the activity, so they
                // follow the app's current language.
                builder.setTitle(fs.getString(R.string.skip_sync_data));

                builder.setMessage(fs.getString(R.string.skip_sync_data_info));
                // Uppercasing with Locale.ROOT keeps the button label independent of the device
                // locale's casing rules, such as the dotted and dotless i in Turkish.
                String mString = fs.getString(R.string.ok).toUpperCase(Locale.ROOT);
                // Both button handlers receive the same activity. The positive one is a
                // DialogActionListener with code 2 and the negative one a DialogClickListener with
                // code 0, each built with a target and a code, in the same style as this router.
                DialogActionListener listener = new DialogActionListener(fs, 2);
                builder.setPositiveButton(mString, listener);
                String mString1 = fs.getString(R.string.continue_sync).toUpperCase(Locale.ROOT);
                DialogClickListener mListener = new DialogClickListener(fs, 0);
                builder.setNegativeButton(mString1, mListener);
                builder.show();
                break;

            case 5:
                // Forwards to the adapter's listener. When no listener has been set, the click is
                // dropped without an error.
                final ContactsAdapter main = (ContactsAdapter) target;
                if (main.listener != null) {
                    main.listener.onAddClick();
                }
                break;

            case 6:
                // Like actions 0 and 8, this delegates to back handling. The three cases differ
                // only in the class the target is cast to: ProfileSetupActivity, BaseActivity or
                // GenericBaseActivity.
                final BaseActivity mActivity = (BaseActivity) target;
                mActivity.onBackPressed();
                break;

            case 7:
                // Closes the bottom sheet held as target. No result or callback is sent from here.
                final BottomSheetDialog dialog = (BottomSheetDialog) target;
                dialog.dismiss();
                break;

            case 8:
                // A target that is a GenericBaseActivity but not a BaseActivity needs this
                // separate code, because action 6 would fail its cast.
                final GenericBaseActivity ga = (GenericBaseActivity) target;
                ga.onBackPressed();
                break;

            case 9:
                final GettingStartedFragment start = (GettingStartedFragment) target;
                // The agreement event is logged through the fragment's firebaseAnalytics field
                // before the activity is finished, so logging happens while the screen is still
                // running.
                ViewUtils.logEvent(ViewUtils.newBundle(), start.firebaseAnalytics, "accept_signup_agreement");
                Intent data = new Intent();
                // -1 is Activity.RESULT_OK. The result has to be set before finish() so the
                // calling screen receives it, here with an empty Intent as data.
                start.requireActivity().setResult(-1, data);
                start.requireActivity().finish();
                break;

            case 10:
                final ChangePasswordFragment password = (ChangePasswordFragment) target;
                // The binding fields are used as they stand: cacheByRegion is read as the old
                // password, shortNumbersPath as the new one and cacheByCode as the confirmation.
                // Each read is preceded by checkNotNull, so a null binding throws before any text
                // is taken.
                PhoneMetadataLoader phoneMetadataLoader = password.binding;
                Intrinsics.checkNotNull(phoneMetadataLoader);
                // String.valueOf copies the current field contents into a String, so later typing
                // does not change the values compared below.
                String oldPass = String.valueOf(((CustomMaterialInput) phoneMetadataLoader.cacheByRegion).getEditText().getText());
                PhoneMetadataLoader phoneMetadataLoader2 = password.binding;
                Intrinsics.checkNotNull(phoneMetadataLoader2);
                String newPassword = String.valueOf(((CustomMaterialInput) phoneMetadataLoader2.shortNumbersPath).getEditText().getText());
                PhoneMetadataLoader phoneMetadataLoader3 = password.binding;
                Intrinsics.checkNotNull(phoneMetadataLoader3);
                String confirmPassword = String.valueOf(((CustomMaterialInput) phoneMetadataLoader3.cacheByCode).getEditText().getText());
                // Nothing happens when the old or new password is empty: no error is shown and the
                // listener is not called. A blank confirmation with a non-empty new password
                // passes this check and goes to the mismatch branch below.
                if (!(((oldPass.length() == 0)) || ((newPassword.length() == 0)))) {
                    // The comparison is case-sensitive because ignoreCase is false. A new password
                    // "Secret1" with confirmation "secret1" counts as a mismatch and marks the
                    // confirmation field in error.
                    if (StringsKt.equals(confirmPassword, newPassword, false)) {
                        ChangePasswordFragment.ChangePasswordListener changePasswordListener = password.listener;
                        Intrinsics.checkNotNull(changePasswordListener);
                        // Reached only when both passwords are non-empty and the confirmation
                        // matches exactly. A null listener makes checkNotNull throw here instead
                        // of skipping the call.
                        changePasswordListener.onPasswordChanged(oldPass, newPassword);
                    } else {
                        PhoneMetadataLoader phoneMetadataLoader4 = password.binding;
                        Intrinsics.checkNotNull(phoneMetadataLoader4);
                        ((CustomMaterialInput) phoneMetadataLoader4.cacheByCode).getControlInputLayout().setError(password.getSafeContext().getString(R.string.password_not_match));
                        ToggleGroup toggleGroup = password.validator;
                        Intrinsics.checkNotNull(toggleGroup);
                        // Also sets the validator group's entry for input_password_confirm to
                        // false, so the group holds the failure alongside the visible error text.
                        toggleGroup.setToggleState(R.id.input_password_confirm, false);
                    }
                }
                break;

            case 11:
                // Fills in the demo account credentials.
                final LoginFragment login = (LoginFragment) target;
                // Only the two input fields are filled. No login request is sent from this click.
                login.inputEmail.getEditText().setText("demo@demo.example");
                login.inputPassword.getEditText().setText("YOUR_DEMO_PASSWORD");
                break;

            case 12:
                // Opens the allergy setup page in edit mode for the record on screen. It reuses
                // this fragment's category, argument _id and dataReadType, and picks the section
                // of the form from the pager's current tab.
                final AllergyDetailsFragment dt = (AllergyDetailsFragment) target;
                FragmentActivity ft = dt.requireActivity();
                Intent intent3 = new Intent(ft, GenericPageActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putParcelable("fragmentData", dt.category);
                Bundle bun = dt.getArguments();
                // A fragment with no arguments sends a null _id rather than failing.
                mBundle.putString("_id", bun != null ? bun.getString("_id") : null);
                mBundle.putString("dataReadType", dt.dataReadType);
                mBundle.putBoolean("isEdit", true);
                intent3.putExtra("fragmentLayoutId", R.layout.fragment_allergy_setup);
                TabsBinding fragmentMedicationDetailsBinding = dt.binding;
                // Kotlin's lateinit access check: the intrinsic throws
                // UninitializedPropertyAccessException naming binding. The throw null after it is
                // never reached and only tells the Java compiler that control stops there.
                if (fragmentMedicationDetailsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int tabId = fragmentMedicationDetailsBinding.pager.getCurrentItem();
                String tempTitle;
                // Tab 0 maps to BASIC with the edit_allergy title, tab 1 to SYMPTOM with
                // edit_symptom, and tab 2 to PREVENTION with edit_prevention. Any other index,
                // such as 3, adds neither view_type nor fragmentTitle, yet the page is still
                // started.
                if (tabId != 0) {
                    if (tabId != 1) {
                        if (tabId == 2) {
                            mBundle.putString("view_type", AllergyQuery.ViewType.PREVENTION.name());
                            tempTitle = dt.getSafeContext().getString(R.string.edit_prevention);
                            intent3.putExtra("fragmentTitle", tempTitle);
                        }
                    } else {
                        mBundle.putString("view_type", AllergyQuery.ViewType.SYMPTOM.name());
                        tempTitle = dt.getSafeContext().getString(R.string.edit_symptom);
                        intent3.putExtra("fragmentTitle", tempTitle);
                    }
                } else {
                    mBundle.putString("view_type", AllergyQuery.ViewType.BASIC.name());
                    tempTitle = dt.getSafeContext().getString(R.string.edit_allergy);
                    intent3.putExtra("fragmentTitle", tempTitle);
                }

                // putExtras copies every Bundle entry into the Intent, next to the
                // fragmentLayoutId and fragmentTitle extras already set on it directly.
                intent3.putExtras(mBundle);
                dt.startActivity(intent3);
                break;

            case 13:
                // requireContext is called three times below. Each call throws
                // IllegalStateException if the fragment is no longer attached when the click
                // arrives.
                final AllergySetupFragment setup = (AllergySetupFragment) target;
                AllergyFormBinding allergyFormBinding = setup.binding;
                Intrinsics.checkNotNull(allergyFormBinding);
                // The popup is anchored on the form's public info icon. A null binding makes
                // checkNotNull throw NullPointerException.
                ViewUtils.showInfoPopup(allergyFormBinding.ivPublicInfo,
                        setup.requireContext().getString(R.string.visible_to_public),
                        setup.requireContext().getString(R.string.visible_to_public_desc),
                        80, setup.requireContext());
                break;

            case 14:
                final DeleteAccountFragment delete = (DeleteAccountFragment) target;
                // Deactivation only goes ahead once every record list is empty.
                if (delete.hasReport) {
                    List<DocumentsEntity> list = delete.documents;
                    // Each list is checked the same way. A null list makes checkNotNull throw
                    // before size() is read, and the first non-empty list ends the chain, so lists
                    // further down are never read. Example: documents empty and recommends holding
                    // 2 items sets hasRecords to 1, and trackProgress is not touched.
                    Intrinsics.checkNotNull(list != null ? list.size() : null);
                    // Used as a flag: it becomes 1 once any checked list has an entry and stays 0
                    // only when every list in this branch is empty.
                    int hasRecords = 0;
                    if (list.size() > 0) {
                        hasRecords = 1;
                    } else {
                        List<RecommendEntity> listTwo = delete.recommends;
                        Intrinsics.checkNotNull(listTwo != null ? listTwo.size() : null);
                        if (listTwo.size() > 0) {
                            hasRecords = 1;
                        } else {
                            List<TrackProgressEntity> listThree = delete.trackProgress;
                            Intrinsics.checkNotNull(listThree != null ? listThree.size() : null);
                            if (listThree.size() > 0) {
                                hasRecords = 1;
                            } else {
                                List<AllergyEntity> listFour = delete.allergies;
                                Intrinsics.checkNotNull(listFour != null ? listFour.size() : null);
                                if (listFour.size() > 0) {
                                    hasRecords = 1;
                                } else {
                                    List<MedicalTestEntity> listFive = delete.medicalTests;
                                    Intrinsics.checkNotNull(listFive != null ? listFive.size() : null);
                                    if (listFive.size() > 0) {
                                        hasRecords = 1;
                                    } else {
                                        List<MedicationEntity> listSix = delete.medications;
                                        Intrinsics.checkNotNull(listSix != null ? listSix.size() : null);
                                        if (listSix.size() > 0) {
                                            hasRecords = 1;
                                        } else {
                                            List<DoctorVisitEntity> listSeven = delete.doctorVisits;
                                            Intrinsics.checkNotNull(listSeven != null ? listSeven.size() : null);
                                            if (listSeven.size() > 0) {
                                                hasRecords = 1;
                                            } else {
                                                List<SurgeryEntity> listEight = delete.surgeries;
                                                Intrinsics.checkNotNull(listEight != null ? listEight.size() : null);
                                                if (listEight.size() > 0) {
                                                    hasRecords = 1;
                                                } else {
                                                    List<VaccineEntity> listNine = delete.vaccines;
                                                    Intrinsics.checkNotNull(listNine != null ? listNine.size() : null);
                                                    if (listNine.size() > 0) {
                                                        hasRecords = 1;
                                                    } else {
                                                        List<DiseasesEntity> listTen = delete.diseases;
                                                        Intrinsics.checkNotNull(listTen != null ? listTen.size() : null);
                                                        if (listTen.size() > 0) {
                                                            hasRecords = 1;
                                                        } else {
                                                            List<PregnancyEntity> listEleven = delete.pregnancies;
                                                            Intrinsics.checkNotNull(listEleven != null ? listEleven.size() : null);
                                                            if (listEleven.size() > 0) {
                                                                hasRecords = 1;
                                                            } else {
                                                                List<SkinCareEntity> listTwelve = delete.skinCare;
                                                                Intrinsics.checkNotNull(listTwelve != null ? listTwelve.size() : null);
                                                                if (listTwelve.size() > 0) {
                                                                    hasRecords = 1;
                                                                } else {
                                                                    List<NorleRixEntity> listThirteen = delete.norleRix;
                                                                    Intrinsics.checkNotNull(listThirteen != null ? listThirteen.size() : null);
                                                                    if (listThirteen.size() > 0) {
                                                                        hasRecords = 1;
                                                                    } else {
                                                                        List<MedicalInsuranceEntity> listFourteen = delete.insurances;
                                                                        Intrinsics.checkNotNull(listFourteen != null ? listFourteen.size() : null);
                                                                        if (listFourteen.size() > 0) {
                                                                            hasRecords = 1;
                                                                        } else {
                                                                            // The last of the 14 report-branch lists. Reaching
                                                                            // here means documents through insurances were all
                                                                            // non-null and empty.
                                                                            hasRecords = 0;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // With all 14 lists empty, the record id is wrapped as an _id property in a
                    // JsonObject and handed to reportListener. The method then returns and skips
                    // the snackbar. If reportListener is null, the object is built and nothing
                    // else happens.
                    if (hasRecords == 0) {
                        JsonObject requestParams = new JsonObject();
                        requestParams.addProperty("_id", delete.recordId);
                        if (delete.reportListener != null) {
                            delete.reportListener.onItemSelected(requestParams);
                        }
                        return;
                    }
                } else {
                    // The account branch checks the same 14 lists in the same order, then
                    // otherRecords, contacts, additionalRecords, extraRecords, vitals and
                    // hospitals: 20 lists in all, under the same null and stop-at-first-entry
                    // rules.
                    List<DocumentsEntity> listOne = delete.documents;
                    Intrinsics.checkNotNull(listOne != null ? listOne.size() : null);
                    int hasRecords = 0;
                    if (listOne.size() > 0) {
                        hasRecords = 1;
                    } else {
                        List<RecommendEntity> listTwo = delete.recommends;
                        Intrinsics.checkNotNull(listTwo != null ? listTwo.size() : null);
                        if (listTwo.size() > 0) {
                            hasRecords = 1;
                        } else {
                            List<TrackProgressEntity> listThree = delete.trackProgress;
                            Intrinsics.checkNotNull(listThree != null ? listThree.size() : null);
                            if (listThree.size() > 0) {
                                hasRecords = 1;
                            } else {
                                List<AllergyEntity> listFour = delete.allergies;
                                Intrinsics.checkNotNull(listFour != null ? listFour.size() : null);
                                if (listFour.size() > 0) {
                                    hasRecords = 1;
                                } else {
                                    List<MedicalTestEntity> listFive = delete.medicalTests;
                                    Intrinsics.checkNotNull(listFive != null ? listFive.size() : null);
                                    if (listFive.size() > 0) {
                                        hasRecords = 1;
                                    } else {
                                        List<MedicationEntity> listSix = delete.medications;
                                        Intrinsics.checkNotNull(listSix != null ? listSix.size() : null);
                                        if (listSix.size() > 0) {
                                            hasRecords = 1;
                                        } else {
                                            List<DoctorVisitEntity> listSeven = delete.doctorVisits;
                                            Intrinsics.checkNotNull(listSeven != null ? listSeven.size() : null);
                                            if (listSeven.size() > 0) {
                                                hasRecords = 1;
                                            } else {
                                                List<SurgeryEntity> listEight = delete.surgeries;
                                                Intrinsics.checkNotNull(listEight != null ? listEight.size() : null);
                                                if (listEight.size() > 0) {
                                                    hasRecords = 1;
                                                } else {
                                                    List<VaccineEntity> listNine = delete.vaccines;
                                                    Intrinsics.checkNotNull(listNine != null ? listNine.size() : null);
                                                    if (listNine.size() > 0) {
                                                        hasRecords = 1;
                                                    } else {
                                                        List<DiseasesEntity> listTen = delete.diseases;
                                                        Intrinsics.checkNotNull(listTen != null ? listTen.size() : null);
                                                        if (listTen.size() > 0) {
                                                            hasRecords = 1;
                                                        } else {
                                                            List<PregnancyEntity> listEleven = delete.pregnancies;
                                                            Intrinsics.checkNotNull(listEleven != null ? listEleven.size() : null);
                                                            if (listEleven.size() > 0) {
                                                                hasRecords = 1;
                                                            } else {
                                                                List<SkinCareEntity> listTwelve = delete.skinCare;
                                                                Intrinsics.checkNotNull(listTwelve != null ? listTwelve.size() : null);
                                                                if (listTwelve.size() > 0) {
                                                                    hasRecords = 1;
                                                                } else {
                                                                    List<NorleRixEntity> listThirteen = delete.norleRix;
                                                                    Intrinsics.checkNotNull(listThirteen != null ? listThirteen.size() : null);
                                                                    if (listThirteen.size() > 0) {
                                                                        hasRecords = 1;
                                                                    } else {
                                                                        List<MedicalInsuranceEntity> listFourteen = delete.insurances;
                                                                        Intrinsics.checkNotNull(listFourteen != null ? listFourteen.size() : null);
                                                                        if (listFourteen.size() > 0) {
                                                                            hasRecords = 1;
                                                                        } else {
                                                                            // otherRecords, additionalRecords and extraRecords
                                                                            // are raw Lists. Only their sizes are read, so their
                                                                            // element type does not matter here.
                                                                            List otherRecordList = delete.otherRecords;
                                                                            Intrinsics.checkNotNull(otherRecordList != null ? otherRecordList.size() : null);
                                                                            if (otherRecordList.size() > 0) {
                                                                                hasRecords = 1;
                                                                            } else {
                                                                                List<ContactsEntity> listFifteen = delete.contacts;
                                                                                Intrinsics.checkNotNull(listFifteen != null ? listFifteen.size() : null);
                                                                                if (listFifteen.size() > 0) {
                                                                                    hasRecords = 1;
                                                                                } else {
                                                                                    List additionalRecordList = delete.additionalRecords;
                                                                                    Intrinsics.checkNotNull(additionalRecordList != null ? additionalRecordList.size() : null);
                                                                                    if (additionalRecordList.size() > 0) {
                                                                                        hasRecords = 1;
                                                                                    } else {
                                                                                        List extraRecordList = delete.extraRecords;
                                                                                        Intrinsics.checkNotNull(extraRecordList != null ? extraRecordList.size() : null);
                                                                                        if (extraRecordList.size() > 0) {
                                                                                            hasRecords = 1;
                                                                                        } else {
                                                                                            List<RenleZaEntity> listSixeen = delete.vitals;
                                                                                            Intrinsics.checkNotNull(listSixeen != null ? listSixeen.size() : null);
                                                                                            if (listSixeen.size() > 0) {
                                                                                                hasRecords = 1;
                                                                                            } else {
                                                                                                List<HospitalEntity> listHospital = delete.hospitals;
                                                                                                Intrinsics.checkNotNull(listHospital != null ? listHospital.size() : null);
                                                                                                if (listHospital.size() > 0) {
                                                                                                    hasRecords = 1;
                                                                                                } else {
                                                                                                    // Reached only after all 20 account-branch lists
                                                                                                    // were found non-null and empty.
                                                                                                    hasRecords = 0;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Only an account with all 20 lists empty reaches the password sheet. It is
                    // shown in the fragment's child fragment manager under the
                    // delete_account_fragment tag.
                    if (hasRecords == 0) {
                        DeleteAccountPasswordBottomSheet bottomSheet = new DeleteAccountPasswordBottomSheet();
                        bottomSheet.show(delete.getChildFragmentManager(), "delete_account_fragment");
                        // show() commits its fragment transaction without running it at once, so
                        // setting the StringResultListener right after still happens before the
                        // sheet is on screen.
                        bottomSheet.callback = new StringResultListener(delete);
                        return;
                    }
                }
                // Reached from either branch only when some list had entries, because both
                // all-empty paths return first. getView is passed on as it is, even when the
                // fragment has no view.
                ViewUtils.showSnackbar(delete.getSafeContext().getString(R.string.delete_all_data_before_deactivate), delete.getView());
                break;

            case 15:
                // Edit launch for the NorleRix record on screen, using the
                // fragment_dental_care_setup layout with this fragment's medicalCategory, argument
                // _id and dataReadType. Unlike the allergy action, it has only two outcomes chosen
                // by the tab.
                final NorleRixDetailsFragment fc = (NorleRixDetailsFragment) target;
                TabsBinding tabsBinding = fc.binding;
                if (tabsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String mTitle;
                // Tab 0 opens the BASIC view titled edit_dental_care, and every other tab index
                // opens the SYMPTOM view titled edit_treatment. The index comes from the binding's
                // viewPager, not pager.
                if (tabsBinding.viewPager.getCurrentItem() == 0) {
                    FragmentActivity ft2 = fc.requireActivity();
                    Intent intentDental = new Intent(ft2, GenericPageActivity.class);
                    Bundle mBundleDental = new Bundle();
                    mBundleDental.putParcelable("fragmentData", fc.medicalCategory);
                    Bundle mBun = fc.getArguments();
                    mBundleDental.putString("_id", mBun != null ? mBun.getString("_id") : null);
                    mBundleDental.putBoolean("isEdit", true);
                    mBundleDental.putString("dataReadType", fc.dataReadType);
                    mBundleDental.putString("view_type", NorleRixQuery.ViewType.BASIC.name());
                    intentDental.putExtra("fragmentLayoutId", R.layout.fragment_dental_care_setup);
                    mTitle = fc.getSafeContext().getString(R.string.edit_dental_care);
                    intentDental.putExtra("fragmentTitle", mTitle);
                    intentDental.putExtras(mBundleDental);
                    fc.startActivity(intentDental);
                } else {
                    // This branch repeats the tab-0 bundle field for field, and only view_type and
                    // the title differ. A change to the shared extras has to be made in both
                    // branches.
                    FragmentActivity ft3 = fc.requireActivity();
                    Intent intentDental = new Intent(ft3, GenericPageActivity.class);
                    Bundle mBundleDental = new Bundle();
                    mBundleDental.putParcelable("fragmentData", fc.medicalCategory);
                    Bundle mBun = fc.getArguments();
                    mBundleDental.putString("_id", mBun != null ? mBun.getString("_id") : null);
                    mBundleDental.putBoolean("isEdit", true);
                    mBundleDental.putString("dataReadType", fc.dataReadType);
                    mBundleDental.putString("view_type", NorleRixQuery.ViewType.SYMPTOM.name());
                    intentDental.putExtra("fragmentLayoutId", R.layout.fragment_dental_care_setup);
                    mTitle = fc.getSafeContext().getString(R.string.edit_treatment);
                    intentDental.putExtra("fragmentTitle", mTitle);
                    intentDental.putExtras(mBundleDental);
                    fc.startActivity(intentDental);
                }
                break;

            case 16:
                // Opens the same setup layout to add a record. No _id or isEdit is sent, and the
                // view always starts at BASIC with the add_dental_care title.
                final NorleRixListFragment gm = (NorleRixListFragment) target;
                FragmentActivity gh = gm.requireActivity();
                Intent intentNorleRix = new Intent(gh, GenericPageActivity.class);
                Bundle bundleBun = new Bundle();
                MedicalCategoryEntity medicalCategoryEntity = gm.medicalCategory;
                // medicalCategory must already be set. When it is null the click throws
                // UninitializedPropertyAccessException naming medicalCategoryEntity, and no page
                // opens.
                if (medicalCategoryEntity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("medicalCategoryEntity");
                    throw null;
                }
                bundleBun.putParcelable("fragmentData", medicalCategoryEntity);
                bundleBun.putString("dataReadType", gm.dataReadType);
                intentNorleRix.putExtra("fragmentLayoutId", R.layout.fragment_dental_care_setup);
                bundleBun.putString("view_type", NorleRixQuery.ViewType.BASIC.name());
                intentNorleRix.putExtra("fragmentTitle", gm.getSafeContext().getString(R.string.add_dental_care));
                intentNorleRix.putExtras(bundleBun);
                gm.startActivity(intentNorleRix);
                break;

            case 17:
                // Uses an AllergyFormBinding for its form as action 13 does, and checkNotNull
                // likewise throws before the popup when the binding is null.
                final DiseaseSetupFragment setupFragment = (DiseaseSetupFragment) target;
                AllergyFormBinding allergyFormBinding2 = setupFragment.binding;
                Intrinsics.checkNotNull(allergyFormBinding2);
                // Same popup and strings as action 13, anchored on this fragment's public info icon.
                ViewUtils.showInfoPopup(allergyFormBinding2.ivPublicInfo, setupFragment.requireContext().getString(R.string.visible_to_public),
                        setupFragment.requireContext().getString(R.string.visible_to_public_desc),
                        80, setupFragment.requireContext());
                break;

            case 18:
                // Doctor visit edit launch on fragment_doctor_visit_setup, with the same two-way
                // tab split as action 15 and the same argument _id, isEdit and dataReadType
                // extras.
                final DoctorVisitDetailsFragment df = (DoctorVisitDetailsFragment) target;
                TabsBinding binding = df.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String mDoctor;
                // Tab 0 gives BASIC with the edit_doctor_visit title. Any other tab gives SYMPTOM
                // with edit_symptom, the same title string the allergy action uses for its symptom
                // tab.
                if (binding.viewPager.getCurrentItem() == 0) {
                    FragmentActivity f2 = df.requireActivity();
                    Intent intentDoctor = new Intent(f2, GenericPageActivity.class);
                    Bundle mBundleDoctor = new Bundle();
                    mBundleDoctor.putParcelable("fragmentData", df.medicalCategory);
                    Bundle mBun = df.getArguments();
                    mBundleDoctor.putString("_id", mBun != null ? mBun.getString("_id") : null);
                    mBundleDoctor.putBoolean("isEdit", true);
                    mBundleDoctor.putString("dataReadType", df.dataReadType);
                    mBundleDoctor.putString("view_type", DoctorVisitQuery.ViewType.BASIC.name());
                    intentDoctor.putExtra("fragmentLayoutId", R.layout.fragment_doctor_visit_setup);
                    mDoctor = df.getSafeContext().getString(R.string.edit_doctor_visit);
                    intentDoctor.putExtra("fragmentTitle", mDoctor);
                    intentDoctor.putExtras(mBundleDoctor);
                    df.startActivity(intentDoctor);
                } else {
                    // Mirrors the tab-0 branch except for view_type and the title, so shared
                    // extras must be kept in step across both.
                    FragmentActivity f3 = df.requireActivity();
                    Intent intentDoctor = new Intent(f3, GenericPageActivity.class);
                    Bundle mBundleDoctor = new Bundle();
                    mBundleDoctor.putParcelable("fragmentData", df.medicalCategory);
                    Bundle mBun = df.getArguments();
                    mBundleDoctor.putString("_id", mBun != null ? mBun.getString("_id") : null);
                    mBundleDoctor.putBoolean("isEdit", true);
                    mBundleDoctor.putString("dataReadType", df.dataReadType);
                    mBundleDoctor.putString("view_type", DoctorVisitQuery.ViewType.SYMPTOM.name());
                    intentDoctor.putExtra("fragmentLayoutId", R.layout.fragment_doctor_visit_setup);
                    mDoctor = df.getSafeContext().getString(R.string.edit_symptom);
                    intentDoctor.putExtra("fragmentTitle", mDoctor);
                    intentDoctor.putExtras(mBundleDoctor);
                    df.startActivity(intentDoctor);
                }
                break;

            case 19:
                // Three steps, in this order: cancel the countdown, notify the listener with
                // onCancel if one is set, then dismiss the dialog. getDialog returns null when the
                // fragment has no dialog, and then nothing is dismissed.
                final CountdownDialog zero = (CountdownDialog) target;
                zero.countdownTimer.cancel();
                if (zero.listener != null) {
                    zero.listener.onCancel();
                }
                Dialog dialog3 = zero.getDialog();
                if (dialog3 != null) {
                    dialog3.dismiss();
                }
                break;

            case 20:
                final SosAlertDialogFragment sosAlertDialogFragment = (SosAlertDialogFragment) target;
                // Same three steps as action 19, but the listener is sent onTimeout rather than
                // onCancel, so this button reaches the listener through its timeout callback.
                sosAlertDialogFragment.countDownTimer.cancel();
                if (sosAlertDialogFragment.listener != null) {
                    sosAlertDialogFragment.listener.onTimeout();
                }
                Dialog sosDialog = sosAlertDialogFragment.getDialog();
                if (sosDialog != null) {
                    sosDialog.dismiss();
                }
                break;

            case 21:
                // Opens the floating widget page with dataReadType fixed to OWN. Neither
                // fragmentData nor _id is sent, so the page gets nothing tied to a record.
                final LockScreenFragment fragment = (LockScreenFragment) target;
                FragmentActivity lock = fragment.requireActivity();
                Intent intentLock = new Intent(lock, GenericPageActivity.class);
                Bundle mBundleLock = new Bundle();
                mBundleLock.putString("dataReadType", "OWN");
                intentLock.putExtra("fragmentLayoutId", R.layout.fragment_lock_screen_widget);
                String mLock = fragment.getSafeContext().getString(R.string.floating_widget);
                intentLock.putExtra("fragmentTitle", mLock);
                intentLock.putExtras(mBundleLock);
                fragment.startActivity(intentLock);
                break;

            case 22:
                // Hides the floating button, then runs a CaptureRunnable with code 0 on the
                // current thread's Looper after 50 ms. Posting it later instead of running it now
                // lets the GONE change go through a layout and draw pass first.
                final ConfigureWallpaperFragment configureWallpaperFragment = (ConfigureWallpaperFragment) target;
                GenericDetailsBinding genericDetailsBinding = configureWallpaperFragment.binding;
                Intrinsics.checkNotNull(genericDetailsBinding);
                ((CustomFloatingButton) genericDetailsBinding.fab).setVisibility(View.GONE);
                // Looper.myLooper returns null on a thread without a looper. Click callbacks
                // arrive on the main thread, which has one, and checkNotNull would throw
                // otherwise.
                Looper myLooper = Looper.myLooper();
                Intrinsics.checkNotNull(myLooper);
                new Handler(myLooper).postDelayed(new CaptureRunnable(configureWallpaperFragment, 0), 50L);
                break;

            case 23:
                final QrPictureOptionFragment optionFragment = (QrPictureOptionFragment) target;
                // pendingAction is stored before the permission request, so it is already set when
                // requestCameraPermission and anything it starts run. The value 222 is used as it
                // stands.
                optionFragment.pendingAction = 222;
                optionFragment.requestCameraPermission();
                break;

            case 24:
                final SosSettingsFragment sosSettingsFragment = (SosSettingsFragment) target;
                // Launches the SOS message editor through messageLauncher rather than
                // startActivity, so the page's outcome is delivered back to that launcher's
                // registered callback.
                FragmentActivity activity = sosSettingsFragment.requireActivity();
                Intent intentEmergency = new Intent(activity, GenericPageActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("dataReadType", "OWN");
                // Both lookups use the session manager from MainApplication: one for the profile
                // name and one for any saved SOS message.
                MedicalCardPrefs preferences = MainApplication.getSessionManager();
                // Builds the fallback message by formatting sos_default_message with the stored
                // PROFILE_NAME, or with an empty string when no name is stored. String.format here
                // uses the default locale.
                String text = sosSettingsFragment.getSafeContext().getString(R.string.sos_default_message);
                Object[] anon = new Object[1];
                anon[0] = MainApplication.getSessionManager().getString("PROFILE_NAME", "");
                // Arrays.copyOf copies the one-element argument array before it is passed as
                // varargs, so the result equals formatting with anon directly.
                String result = String.format(text, Arrays.copyOf(anon, anon.length));
                // A saved SOS_MESSAGE takes precedence over the formatted default. The default is
                // still computed on every click, even when it goes unused.
                bundle1.putString("defaultMessage", preferences.getString("SOS_MESSAGE", result));
                bundle1.putString("hintText", sosSettingsFragment.getSafeContext().getString(R.string.sos_message));
                bundle1.putString("helperText", sosSettingsFragment.getSafeContext().getString(R.string.sos_message_helper));
                intentEmergency.putExtras(bundle1);
                // Extras are added in the opposite order from most cases, with the Bundle first,
                // which is harmless because every key here differs.
                intentEmergency.putExtra("fragmentLayoutId", R.layout.fragment_customize_sos);
                String text1 = sosSettingsFragment.getSafeContext().getString(R.string.customize_sos_message);
                intentEmergency.putExtra("fragmentTitle", text1);
                sosSettingsFragment.messageLauncher.launch(intentEmergency, null);
                break;

            case 25:
                final SettingFragment settingFragment = (SettingFragment) target;
                Context context = settingFragment.getSafeContext();
                // Same payment page and extras as action 1, started from the settings fragment.
                // Unlike action 1, it changes no state on the caller afterwards.
                Intent intentSetting = new Intent(context, GenericPageActivity.class);
                intentSetting.putExtra("fragmentLayoutId", R.layout.fragment_premium_page);
                intentSetting.putExtra("fragmentTitle", settingFragment.getString(R.string.payment));
                intentSetting.putExtra("isShowToolbar", true);
                Bundle bundleSetting = new Bundle();
                bundleSetting.putString("dataReadType", "OWN");
                bundleSetting.putString("enter_mode", "SETTING");
                intentSetting.putExtras(bundleSetting);
                settingFragment.startActivity(intentSetting);
                break;

            case 26:
                final EmergencyFragment emergencyFragment = (EmergencyFragment) target;
                // Delegates fully to the fragment. No state is read or changed here.
                emergencyFragment.showAlertDialog();
                break;

            case 27:
                final SettingsFragment dialogFragment = (SettingsFragment) target;
                // Passes a new empty Bundle, so showMedicalFolderFragment receives no arguments
                // from this click.
                dialogFragment.showMedicalFolderFragment(new Bundle());
                break;

            case 28:
                // Only tab 0 does anything: it opens the insurance setup in edit mode with the
                // BASIC mode and the edit_medical_insurance title. On any other tab the click
                // returns without effect.
                final MedicalInsuranceDetailsFragment detailsFragment = (MedicalInsuranceDetailsFragment) target;
                TabsBinding medicationDetailsBinding = detailsFragment.binding;
                // Same lateinit check as the other detail screens: a null binding throws
                // UninitializedPropertyAccessException before the tab is read.
                if (medicationDetailsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (medicationDetailsBinding.pager.getCurrentItem() == 0) {
                    FragmentActivity h = detailsFragment.requireActivity();
                    Intent intent4 = new Intent(h, GenericPageActivity.class);
                    Bundle mBundle3 = new Bundle();
                    mBundle3.putParcelable("fragmentData", detailsFragment.medicalCategory);
                    Bundle mBun = detailsFragment.getArguments();
                    mBundle3.putString("_id", mBun != null ? mBun.getString("_id") : null);
                    mBundle3.putBoolean("isEdit", true);
                    mBundle3.putString("dataReadType", detailsFragment.dataReadType);
                    mBundle3.putString("view_type", MedicalInsuranceQueries.MedicalInsuranceMode.BASIC.name());
                    intent4.putExtra("fragmentLayoutId", R.layout.fragment_medical_insurance_setup);
                    intent4.putExtra("fragmentTitle", detailsFragment.getSafeContext().getString(R.string.edit_medical_insurance));
                    intent4.putExtras(mBundle3);
                    detailsFragment.startActivity(intent4);
                }
                break;

            default:
                // Handles every code not listed above. It opens the insurance setup to add a
                // record, with BASIC mode, the add_medical_insurance title and no _id or isEdit. A
                // null medicalCategory throws UninitializedPropertyAccessException before anything
                // is started.
                final MedicalInsuranceListFragment fragment1 = (MedicalInsuranceListFragment) target;
                FragmentActivity h = fragment1.requireActivity();
                Intent intentOne = new Intent(h, GenericPageActivity.class);
                Bundle mBundle2 = new Bundle();
                MedicalCategoryEntity categoryEntity = fragment1.medicalCategory;
                if (categoryEntity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("medicalCategoryEntity");
                    throw null;
                }
                mBundle2.putParcelable("fragmentData", categoryEntity);
                mBundle2.putString("dataReadType", fragment1.dataReadType);
                intentOne.putExtra("fragmentLayoutId", R.layout.fragment_medical_insurance_setup);
                // The mode name comes from MedicalInsuranceQueries.MedicalInsuranceMode rather
                // than a ViewType enum, but it is sent under the same view_type key as the other
                // setup pages.
                mBundle2.putString("view_type", MedicalInsuranceQueries.MedicalInsuranceMode.BASIC.name());
                String value = fragment1.getSafeContext().getString(R.string.add_medical_insurance);
                intentOne.putExtra("fragmentTitle", value);
                intentOne.putExtras(mBundle2);
                fragment1.startActivity(intentOne);
                break;

        }

    }

}
