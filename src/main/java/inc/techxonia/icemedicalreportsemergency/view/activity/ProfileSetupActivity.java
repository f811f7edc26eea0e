/*
 * Drives a three-step wizard that creates or edits a self or member medical profile. The steps are
 * personal details, health details and documents, followed either by a PIN step or by a direct
 * save and a success page. onCreate sets the mode from the isMember and isEdit extras, loads any
 * stored profile through TagViewModel, and for a first-time self profile requests it from the
 * server. The floating button's onClick validates the current fragment, copies its inputs into the
 * shared profile field and advances through showFragment, which also updates the step header.
 * Saving goes through ProfilePresenter, using buildRequestParams and getFileParts, and the result
 * arrives in onProfileSaved.
 */
package inc.techxonia.icemedicalreportsemergency.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.api.ApiClient;

import app.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.clicks.ClickRouter;
import app.clicks.ProfileBackStackListener;

import factory.FragmentFactory;
import util.CountryCodeMap;

import base.BasePresenter;
import base.ResponseObserver;

import androidx.sqlite.db.SimpleSQLiteQuery;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.library.CircleProgressBar;
import inc.techxonia.icemedicalreportsemergency.view.fragment.SuccessPageFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.CreatePinFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.DocumentDetailsFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.EmergencyDetailsFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.ProfileDetailsFragment;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import profile.model.ProfileEntity;

import app.ui.listener.PinEntryRunnable;

import profile.ProfileController;
import profile.ProfileLoadCallback;
import profile.ProfilePresenter;
import profile.ProfileView;

import app.data.queries.ProfileQueries;

import com.google.gson.JsonObject;

import data.session.SessionUtils;

import app.util.StorageDirs;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import app.ui.listeners.ViewUtils;

import app.viewmodel.TagViewModel;

public class ProfileSetupActivity extends BaseActivity implements ProfileView, SuccessPageFragment.SuccessPageListener {

    public static final int initialValue = 0;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.fab)
    public CustomFloatingButton fab;
    @BindView(R.id.progress_bar)
    public CircleProgressBar progressBar;
    @BindView(R.id.tv_step)
    public TextView tvStep;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;

    /**
     * Shared entity that each step's fragment fills; onClick reassigns it from the fragment, and
     * buildRequestParams reads it.
     */
    public ProfileEntity profile;
    /**
     * When true, the document step saves directly, and the success page says "updated". It stays
     * false only for a new self profile with no local record.
     */
    public boolean isUpdateMode = false;
    public boolean isMember = false;
    public boolean isEdit = false;
    // 1 for self, 2 for member
    public int profileType = 1;
    /**
     * Set only by onClick on the document step, so getFileParts and onProfileSaved depend on that
     * step having run first.
     */
    public HashMap<String, String> filePaths;
    /**
     * Holds a ProfilePresenter, which other methods cast both to that class and to BasePresenter.
     */
    public ProfileView.ProfileListener profileListener;
    public TagViewModel viewModel;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_profile_setup);

        ButterKnife.bind(this, this.getWindow().getDecorView());
        setFullScreen(true);

        isMember = getIntent().getBooleanExtra("isMember", false);
        isEdit = getIntent().getBooleanExtra("isEdit", false);

        // profileType starts as 2 for a member and 1 for self; edit or a stored profile can
        // overwrite it below.
        if (isMember) {
            profileType = 2;
        } else {
            profileType = 1;
            getString(R.string.self);
        }

        viewModel = new ViewModelProvider(this).get(TagViewModel.class);
        profileListener = new ProfilePresenter(this, this.viewModel);

        // Edit mode loads the record by the passed profile id, and takes the type from its stored
        // lowercase string, upper-cased for the lookup.
        if (isEdit) {
            String id = getIntent().getStringExtra("profile_id");
            SimpleSQLiteQuery rawQuery = ProfileQueries.fetchDataWithUserIdAndProfileIdQuery(SessionUtils.getUserId(), id);
            profile = viewModel.queryTag(rawQuery);
            profileType = android.support.v4.media.TypeEnums.profileTypeValueOf(profile.getProfileType().toUpperCase());
            isUpdateMode = true;
        } else {
            if (isMember) {
                // Queries by a newly generated profile id rather than by a passed one.
                SimpleSQLiteQuery rawQuery = ProfileQueries.fetchDataWithUserIdAndProfileIdQuery(SessionUtils.getUserId(), ViewUtils.generateId());
                profile = viewModel.queryTag(rawQuery);
            } else {
                SimpleSQLiteQuery rawQuery = ProfileQueries.fetchDataWithUserIdQuery(SessionUtils.getUserId());
                profile = viewModel.queryTag(rawQuery);
            }

            // Set here for every non-edit path and cleared below only for a brand-new self
            // profile.
            isUpdateMode = true;
            if (profile == null) {
                profile = new ProfileEntity();
                // The type is stored lowercase; lines that read it back upper-case it before
                // converting.
                profile.setProfileType(android.support.v4.media.TypeEnums.profileTypeName(profileType).toLowerCase());

                // Only a self profile is fetched from the server; a member with no record simply
                // starts empty.
                if (!isMember) {
                    isUpdateMode = false;

                    // No local profile yet: load it from the server
                    ProfilePresenter presenter = (ProfilePresenter) profileListener;
                    ProfileView view = presenter.view;
                    String message = MainApplication.getAppContext().getString(R.string.fetching_profile);
                    ((ProfileSetupActivity) view).showProgress(true, message);
                    // The same timestamp feeds the signature input (user id plus timestamp) and
                    // the setId header, so both must come from this one value.
                    String timestamp = String.valueOf(System.currentTimeMillis());
                    String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + timestamp);
                    ProfileController controller = presenter.controller;
                    JsonObject params = new JsonObject();
                    params.addProperty("user_id", SessionUtils.getUserId());
                    String language = controller.getLanguage();
                    HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature",
                            requestSignature);
                    headers.put("setId", timestamp);
                    // The call is asynchronous, so the details fragment below is shown at once
                    // with the empty entity while the request runs.
                    ApiClient.getService().readProfile(SessionUtils.getAccessToken(), params, headers)
                            .enqueue(new ResponseObserver<>(new ProfileLoadCallback(controller)));
                }
            } else {
                profileType = android.support.v4.media.TypeEnums.profileTypeValueOf(profile.getProfileType().toUpperCase());
            }
        }

        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new ClickRouter(this, 0));
        }

        // Register the back stack listener on the fragment manager
        FragmentManager manager = this.fragmentManager;
        ProfileBackStackListener backStackListener = new ProfileBackStackListener(this);
        // The listener gets this activity so it can react to fragments being popped.
        manager.addOnBackStackChangedListener(backStackListener);

        // Every launch, whatever the mode, starts on the personal details step.
        showFragment(R.layout.fragment_profile_details);
    }

    @Override
    public void onResume() {
        // onPause clears the presenter's attached flag, and this hands the resume back to the
        // presenter.
        super.onResume();
        ((BasePresenter) profileListener).onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((BasePresenter) profileListener).attached = false;
    }

    /**
     * Acts only on a non-null entity; message and errorCode are ignored. The details fragment is
     * shown before the profile field is replaced.
     */
    public void onProfileFetched(ProfileEntity profileEntity, String message, int errorCode) {

        if (profileEntity != null) {
            showFragment(R.layout.fragment_profile_details);
            isUpdateMode = true;
            profile = profileEntity;
        }
    }

    /**
     * The parameter shadows the field: the type comes from the returned entity, while the session
     * id and PIN come from this.profile.
     */
    public void onProfileSaved(ProfileEntity profile, String message, int errorCode) {

        if (profile == null) {
            showError(message);
            return;
        }

        // Any exception here, such as a missing type, is printed and the flow still goes on to the
        // success page.
        try {
            profileType = android.support.v4.media.TypeEnums.profileTypeValueOf(profile.getProfileType().toUpperCase());
            Log.d("CredentialHelper", "$validPin :: $enteredText");
            Log.d("CredentialHelper", "HELLO " + android.support.v4.media.TypeEnums.profileTypeToString(profileType));

            // Only a self profile (type 1) becomes the session's current and main profile and sets
            // the session PIN.
            if (profileType == 1) {
                Log.d("CredentialHelper", "$validPin :: $enteredText1");
                SessionUtils.setProfileId(this.profile.getId());
                SessionUtils.setMainProfileId(this.profile.getId());
                SessionUtils.setProfilePin(this.profile.getPin());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (filePaths.get("audio") != null) {
            MainApplication.getSessionManager().setString("audio_path", filePaths.get("audio"));
        }

        showFragment(R.layout.fragment_success_page);

        // Marks setup done after the success page has been requested.
        MainApplication.getSessionManager().setBoolean("isProfileSetup", true);
    }

    @Override
    public void showError(String message) {
        // The snackbar is anchored on the view of the fragment from findFragment(2);
        // requireNonNull throws if no fragment is returned.
        ViewUtils.showSnackbar(message, Objects.requireNonNull(findFragment(2)).getView());
    }

    /**
     * Builds the fragment for a layout id, updates the header and the button visibility, then
     * places it. The button is made visible first, and only the PIN and success cases hide it
     * again.
     */
    public void showFragment(int layoutResId) {

        Fragment fragment = FragmentFactory.createFragment(layoutResId);
        Bundle bundle = new Bundle();

        String tag = "";
        int containerId = R.id.mainFragmentContainer;
        fab.setVisibility(View.VISIBLE);

        // The three steps go into the activity container with a tag, while the PIN and success
        // fragments stay in the main container.
        switch (layoutResId) {
            case R.layout.fragment_profile_details:
                updateStepProgress(1);
                containerId = R.id.activityFragmentContainer;
                tag = "profile";
                break;
            case R.layout.fragment_emergency_details:
                updateStepProgress(2);
                containerId = R.id.activityFragmentContainer;
                tag = "emergency";
                break;
            case R.layout.fragment_document_details:
                updateStepProgress(3);
                containerId = R.id.activityFragmentContainer;
                tag = "document";
                break;
            case R.layout.fragment_create_pin:
                fab.setVisibility(View.GONE);
                break;
            case R.layout.fragment_success_page:
                fab.setVisibility(View.GONE);
                // The title depends on isUpdateMode, so an edit shows the update message and a
                // first creation shows the create message.
                bundle.putString("title", getString(isUpdateMode ? R.string.profile_update_success : R.string.profile_create_success));
                bundle.putString("desc", getString(R.string.profile_create_success_desc));
                ((SuccessPageFragment) fragment).listener = this;
                tag = "success";
                break;
            default:
                containerId = R.id.activityFragmentContainer;
                break;
        }

        if (fragment != null) {
            fragment.setArguments(bundle);
        }

        // Profile and success replace the container's contents. Every other fragment is added, so
        // the PIN fragment, with its empty tag, is added on top of the main container.
        if (tag.equalsIgnoreCase("profile") || tag.equalsIgnoreCase("success")) {
            replaceFragment(containerId, fragment, false, true);
        } else {
            addFragment(containerId, fragment, tag, true);
        }
    }

    /**
     * Example: step 2 shows "2 of 3", the health title, "next : document info", and animates the
     * bar to 43; steps 1 and 3 use 5 and 95.
     */
    public void updateStepProgress(int current) {

        fab.applyButtonState(true);
        tvStep.setText(current + " of 3");
        tvDesc.setVisibility(View.VISIBLE);

        switch (current) {
            case 1:
                tvTitle.setText(getString(R.string.personal_info));
                tvDesc.setText(getString(R.string.next) + " : " + getString(R.string.health_info));
                progressBar.setProgressWithAnimation(5);
                break;
            case 2:
                tvTitle.setText(getString(R.string.health_info));
                tvDesc.setText(getString(R.string.next) + " : " + getString(R.string.document_info));
                progressBar.setProgressWithAnimation(43);
                break;
            case 3:
                tvTitle.setText(getString(R.string.document_info));
                // The create-pin hint appears only when not in update mode. Otherwise
                // the description is blank.
                tvDesc.setText(!isUpdateMode ? (getString(R.string.next) + " : " + getString(R.string.setup_pin)) : "");
                progressBar.setProgressWithAnimation(95);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        fab.setVisibility(View.VISIBLE);
        // On the PIN fragment, a back press at a step other than 0 resets it to 0 and posts
        // PinEntryRunnable after 20 ms, consuming the press. At step 0 the back press proceeds
        // normally.
        if (findFragment(2) instanceof CreatePinFragment) {
            fab.setVisibility(View.GONE);
            if (((CreatePinFragment) findFragment(2)).step != 0) {
                ((CreatePinFragment) findFragment(2)).step = 0;
                CreatePinFragment fragment = (CreatePinFragment) findFragment(2);
                new Handler(Looper.getMainLooper()).postDelayed(new PinEntryRunnable(fragment, 1), 20L);
                return;
            }
        }
        super.onBackPressed();
    }

    @OnClick(R.id.fab)
    public void onClick() {

        int layoutResId;
        ViewUtils.hideKeyboard(this);

        if (findFragment(2) instanceof ProfileDetailsFragment) {

            ProfileDetailsFragment fragment = (ProfileDetailsFragment) findFragment(2);
            // The trimmed copies are used only for validation; the saved values below are the raw
            // text, so "  Ann " passes and is stored with its spaces.
            String fullNameStr = fragment.inputFullName.getEditText().getText().toString().trim();
            String relationStr = fragment.inputRelation.getEditText().getText().toString().trim();
            String genderStr = fragment.inputGender.getEditText().getText().toString().trim();

            // The first failing check wins, in the order name, relation (only when
            // relationVisible), then gender; each shows a toast and marks that input's error.
            if (fullNameStr.isEmpty()) {
                ViewUtils.showToast(fragment.context.getString(R.string.enter_valid_fullname), fragment.context, 2);
                fragment.inputFullName.getControlInputLayout().setError(fragment.context.getString(R.string.enter_valid_fullname));
                return;
            } else if (fragment.relationVisible && relationStr.isEmpty()) {
                ViewUtils.showToast(fragment.context.getString(R.string.relationship_helper), fragment.context, 2);
                fragment.inputRelation.getControlInputLayout().setError(fragment.context.getString(R.string.relationship_helper));
                return;
            } else if (genderStr.isEmpty()) {
                ViewUtils.showToast(fragment.context.getString(R.string.select_gender), fragment.context, 2);
                fragment.inputGender.getControlInputLayout().setError(fragment.context.getString(R.string.select_gender));
                return;
            }

            fragment.profile.setFullName(fragment.inputFullName.getEditText().getText().toString());
            fragment.profile.setAddress(fragment.inputAddress.getEditText().getText().toString());
            fragment.profile.setCountryCode(fragment.inputCountryCode.getEditText().getText().toString());
            fragment.profile.setMobileNumber(fragment.inputPhoneNumber.getEditText().getText().toString());
            fragment.profile.setAltCountryCode(fragment.inputAltCountryCode.getEditText().getText().toString());
            fragment.profile.setAltPhone(fragment.inputAltPhoneNumber.getEditText().getText().toString());
            fragment.profile.setGender(fragment.inputGender.getEditText().getText().toString());
            fragment.profile.setDateOfBirth(fragment.inputDateOfBirth.getEditText().getText().toString());
            fragment.profile.setWebsite(fragment.inputWebsite.getEditText().getText().toString());
            fragment.profile.setCompanyDetails(fragment.inputCompany.getEditText().getText().toString());
            fragment.profile.setRelation(fragment.inputRelation.getEditText().getText().toString());

            // The fragment's entity becomes the shared profile, and its type is set from
            // profileType in lowercase.
            profile = fragment.profile;
            profile.setProfileType(android.support.v4.media.TypeEnums.profileTypeName(profileType).toLowerCase());
            layoutResId = R.layout.fragment_emergency_details;
        } else if (findFragment(2) instanceof EmergencyDetailsFragment) {

            EmergencyDetailsFragment fragment = (EmergencyDetailsFragment) findFragment(2);

            fragment.profile.setBloodGroup(fragment.inputBloodGroup.getEditText().getText().toString());
            fragment.profile.setBloodPressure(fragment.inputBloodPressure.getEditText().getText().toString());
            fragment.profile.setDiabetes(fragment.inputDiabetes.getEditText().getText().toString());
            fragment.profile.setOrganDonor(fragment.inputOrganDonor.getEditText().getText().toString());
            fragment.profile.setHeight(fragment.inputHeight.getEditText().getText().toString());
            fragment.profile.setHeightType(fragment.inputHeightType.getEditText().getText().toString());
            fragment.profile.setWeight(fragment.inputWeight.getEditText().getText().toString());
            fragment.profile.setWeightType(fragment.inputWeightType.getEditText().getText().toString());

            profile = fragment.profile;
            layoutResId = R.layout.fragment_document_details;
        } else if (findFragment(2) instanceof DocumentDetailsFragment) {

            DocumentDetailsFragment fragment = (DocumentDetailsFragment) findFragment(2);
            if (fragment.audioPlayer != null) {
                fragment.audioPlayer.stopPlay();
            }

            // A new map each time replaces any paths from an earlier pass through this step.
            HashMap<String, String> filePaths = new HashMap<>();

            if (fragment.imageType != null) {
                filePaths.put("selfie", fragment.imageType);
            }

            if (fragment.recordPath != null) {
                filePaths.put("audio", fragment.recordPath);
            }

            this.filePaths = filePaths;

            // In update mode the profile is saved here and the method returns without changing
            // fragments; the success page follows from onProfileSaved. A new profile goes to the
            // PIN step instead.
            if (isUpdateMode) {
                ((ProfilePresenter) profileListener).saveProfile(profile, buildRequestParams(), getFileParts(), isMember);
                return;
            }
            layoutResId = R.layout.fragment_create_pin;
        } else {
            // On any other fragment, such as the PIN or success page, the button does nothing.
            return;
        }
        showFragment(layoutResId);
    }

    /**
     * The selfie is added first, then the audio, both under the same form field "files". MIME
     * types are fixed at image/jpg and audio/wav whatever the file holds.
     */
    public List<MultipartBody.Part> getFileParts() {

        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        if (filePaths.get("selfie") != null) {
            File file = new File(filePaths.get("selfie"));
            RequestBody create = RequestBody.create(file, MediaType.parse("image/jpg"));
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), create);
            parts.add(part);
        }

        if (filePaths.get("audio") != null) {
            File file = new File(filePaths.get("audio"));
            RequestBody create = RequestBody.create(file, MediaType.parse("audio/wav"));
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), create);
            parts.add(part);
        }

        return parts;
    }

    /**
     * Every value passes through CountryCodeMap.wrapValue; keys are the server field names.
     */
    public Map buildRequestParams() {

        HashMap hashMap = new HashMap<>();
        hashMap.put("user_id", CountryCodeMap.wrapValue(SessionUtils.getUserId()));
        hashMap.put("_id", CountryCodeMap.wrapValue(profile.getId()));
        hashMap.put("full_name", CountryCodeMap.wrapValue(profile.getFullName()));
        hashMap.put("address", CountryCodeMap.wrapValue(profile.getAddress()));
        hashMap.put("country_code", CountryCodeMap.wrapValue(profile.getCountryCode()));
        hashMap.put("alt_country_code", CountryCodeMap.wrapValue(profile.getAltCountryCode()));
        hashMap.put("mobile_number", CountryCodeMap.wrapValue(profile.getMobileNumber()));
        hashMap.put("alt_phone", CountryCodeMap.wrapValue(profile.getAltPhone()));
        hashMap.put("date_of_birth", CountryCodeMap.wrapValue(profile.getDateOfBirth()));
        // getGender must be non-null here; the details step rejects an empty gender before this
        // point.
        hashMap.put("gender", CountryCodeMap.wrapValue(profile.getGender().toLowerCase()));
        hashMap.put("blood_group", CountryCodeMap.wrapValue(profile.getBloodGroup()));
        hashMap.put("weight", CountryCodeMap.wrapValue(profile.getWeight()));
        hashMap.put("weight_type", CountryCodeMap.wrapValue(profile.getWeightType()));
        hashMap.put("height", CountryCodeMap.wrapValue(profile.getHeight()));
        hashMap.put("height_type", CountryCodeMap.wrapValue(profile.getHeightType()));
        hashMap.put("website", CountryCodeMap.wrapValue(profile.getWebsite()));
        hashMap.put("blood_pressure", CountryCodeMap.wrapValue(profile.getBloodPressure()));
        hashMap.put("organ_donor", CountryCodeMap.wrapValue(profile.getOrganDonor()));
        hashMap.put("profile_type", CountryCodeMap.wrapValue(profile.getProfileType()));
        hashMap.put("relation", CountryCodeMap.wrapValue(profile.getRelation()));
        hashMap.put("diabetes", CountryCodeMap.wrapValue(profile.getDiabetes()));
        hashMap.put("company_details", CountryCodeMap.wrapValue(profile.getCompanyDetails()));

        // Members get a random four-digit pin
        String pin = isMember ? String.format("%04d", new SecureRandom().nextInt(10000)) : profile.getPin();
        hashMap.put("pin", CountryCodeMap.wrapValue(SessionUtils.encryptDataFromFrontendToServer(pin)));
        return hashMap;
    }

    @Override
    public void onDestroy() {
        try {
            // Deletes only the files directly inside the temp directory. Subdirectories are not
            // emptied, so deleting a non-empty one fails, and errors are printed without blocking
            // super.onDestroy.
            File dir = new File(StorageDirs.getTempDir(this));
            try {
                if (dir.isDirectory()) {
                    String[] children = dir.list();
                    if (children != null) {
                        for (String name : children) {
                            new File(dir, name).delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
