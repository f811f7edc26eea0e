/*
 * Lists the signed-in account's member profiles from a database query observed for the view's
 * lifetime. It also acts as the adapter's action listener. Edit opens the member's profile screen
 * with "profile_id" and then tells dismissListener, if one is set. Delete asks for confirmation,
 * with the positive button handled by AccountDeactivateDialogListener for this fragment and
 * profile. deleteProfile sends the signed delete request, and only on code 200 removes the local
 * row on a background task; the list itself is never edited here.
 */
package app.ui.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

import app.api.ApiClient;
import app.base.BaseFragment;
import app.data.queries.ProfileQueries;
import app.profile.SubProfileAdapter;
import app.ui.listeners.ViewUtils;
import app.viewmodel.TagViewModel;
import asynctask.AsyncTask;
import base.ResponseObserver;
import data.session.SessionUtils;
import app.model.delete.ApiResponse;
import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.SubProfileActivity;
import pregnancy.CallbackDispatcher;
import profile.model.ProfileEntity;
import ui.binding.FragmentSubProfileBinding;

/**
 * The account's member profiles (first page of the profile sheet): a row opens the member's
 * profile screen, its delete button asks and then deletes the profile on the server
 * and on this device.
 */
public final class SubProfileFragment extends BaseFragment implements SubProfileAdapter.OnProfileActionListener {

    public static final int DEFAULT_POSITION = 0;

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public FragmentSubProfileBinding binding;
    public SubProfileAdapter adapter;
    /** Told when a row leaves the sheet for another screen, so the sheet can close. */
    public ProfileListener dismissListener;
    /** Told when a profile is handed to the deactivation page. */
    public ProfileDeletedListener listener;

    public interface ProfileListener {
        void onDismissRequested(ProfileEntity profile);
    }

    public interface ProfileDeletedListener {
        void onProfileDeactivated(ProfileEntity profile);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        binding = FragmentSubProfileBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts empty; rows arrive through the observer registered below.
        adapter = new SubProfileAdapter(new ArrayList<>(), getSafeContext());
        // Edit and delete taps on rows come back to onEditProfile and onDeleteProfile here.
        adapter.listener = this;
        binding.rvSubProfile.setAdapter(adapter);
        // Member profiles of the signed-in account, newest first; the list follows the database.
        new ViewModelProvider(requireActivity()).get(TagViewModel.class).repository.dao
                .getAllDataWithLiveData(ProfileQueries.fetchDataWithUserIdAndProfileTypeQuery(SessionUtils.getUserId(), "member"))
                .observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 2));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed view is not retained; deleteProfile reaches the view through
        // getView, not the binding.
        binding = null;
    }

    @Override
    public void onEditProfile(ProfileEntity profile) {
        // The member's own profile screen; its edit button opens the member's edit.
        Intent intent = new Intent(getSafeContext(), SubProfileActivity.class);
        // The profile screen is told which member to show through the "profile_id" extra.
        intent.putExtra("profile_id", profile.getId());
        startActivity(intent);
        // Without a dismissListener the sheet simply stays open behind the new screen.
        if (dismissListener != null) {
            dismissListener.onDismissRequested(profile);
        }
    }

    @Override
    public void onDeleteProfile(ProfileEntity profile) {
        // The confirmation names the profile by its full name; Cancel has no listener, so it only
        // dismisses the dialog.
        new MaterialAlertDialogBuilder(getSafeContext())
                .setTitle(getString(R.string.delete_profile))
                .setMessage(getString(R.string.delete_profile_message, profile.getFullName()))
                .setPositiveButton(getString(R.string.delete), new AccountDeactivateDialogListener(this, profile, 1))
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    /**
     * Deletes the member profile on the server (signed with the user id and a timestamp, which
     * also goes out as "setId"), then its row here; a refusal or a failure is shown instead.
     */
    public static void deleteProfile(SubProfileFragment fragment, ProfileEntity profile) {
        // Shown before the request; each outcome hides it again: onSuccess on any code, onError,
        // and onFailure through onError.
        fragment.showProgressBar(true, fragment.getString(R.string.deleting_profile));
        JsonObject params = new JsonObject();
        params.addProperty("user_id", SessionUtils.getUserId());
        params.addProperty("_id", profile.getId());
        // Read once, so the signed text and the "setId" header carry the same value. For example,
        // user id "u1" with timestamp "123" signs "u1123" and sends setId "123".
        String timestamp = String.valueOf(System.currentTimeMillis());
        HashMap<String, String> headers = new HashMap<>();
        headers.put("language", MainApplication.getSessionManager().getLanguage());
        headers.put("signature", SessionUtils.getRequestSignature(SessionUtils.getUserId() + timestamp));
        headers.put("setId", timestamp);
        // Fetched before the request is enqueued so the background task below can use its
        // repository.
        TagViewModel viewModel = new ViewModelProvider(fragment.requireActivity()).get(TagViewModel.class);
        ApiClient.createService().deleteProfile(SessionUtils.getAccessToken(), params, headers)
                .enqueue(new ResponseObserver<>(new ResponseObserver.ApiResponseListener<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse body) {
                        fragment.showProgressBar(false, "");
                        // Any code other than 200 shows the server's message and keeps the local
                        // row; showSnackbar does nothing when the fragment's view is already gone.
                        if (body.getCode() != 200) {
                            ViewUtils.showSnackbar(body.getMessage(), fragment.getView());
                            return;
                        }
                        // The local delete runs on AsyncTask's background thread; its row count is
                        // returned but not used.
                        new AsyncTask<ProfileEntity, Void, Integer>() {
                            @Override
                            public Integer doInBackground(ProfileEntity entity) {
                                return viewModel.repository.dao.delete(entity);
                            }
                        }.execute(profile);
                    }

                    @Override
                    public void onError(String message) {
                        fragment.showProgressBar(false, "");
                        ViewUtils.showSnackbar(message, fragment.getView());
                    }

                    @Override
                    public void onFailure(String message) {
                        // A transport failure is reported exactly like an API error: progress
                        // hidden, message shown.
                        onError(message);
                    }
                }));
    }
}
