/*
 * Handles a click on several different dialogs with one listener. The constructor stores the
 * owning screen and an integer kind, and onClick casts the stored screen to the class that kind
 * selects and runs that screen's action. Kind 0 swaps a sync screen's layouts and starts fetching,
 * and kinds 1 to 3 forward to one fragment method each. Kind 4 routes out of the premium screen by
 * its enter mode, and any other kind sends a relation-password screen to the sync screen in
 * member-profile mode. Target and kind must agree, or the cast throws ClassCastException.
 */
package app.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.TagViewModel;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.view.activity.LanguageSelectActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.ProfileSetupActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.DashboardActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.sync.FetchDataFromServerActivity;

import app.data.queries.ProfileQueries;

import kotlin.jvm.internal.Intrinsics;

import app.premium.PremiumFragment;

import ui.binding.OnboardingBinding;

import app.password.ui.RelationPasswordFragment;

import app.camera.ReadTypeMapper;

import app.lockscreen.LockScreenWidgetFragment;

import app.pregnancy.drag.ConfigureWallpaperFragment;
import app.pregnancy.drag.QrEmergencyCardFragment;

import profile.model.ProfileEntity;

import data.session.SessionUtils;

public final class DialogClickListener implements DialogInterface.OnClickListener{
    /**
     * Selects the branch in onClick: 0 to 4 pick specific screens, and every other value,
     * negatives included, falls to the branch that expects a RelationPasswordFragment.
     */
    public final int kind;
    /**
     * The screen the dialog belongs to; each branch casts it unchecked, so its runtime class must
     * match the kind.
     */
    public final Object target;

    public DialogClickListener(final Object share, final int kind) {
        this.kind = kind;
        this.target = share;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        int type = this.kind;
        ProfileEntity profileEntity = null;
        switch (type) {
            case 0: {
                // The binding is read twice, and both reads must be non-null before the layouts
                // change; a null binding throws the uninitialized-property exception instead of
                // fetching.
                FetchDataFromServerActivity activity = (FetchDataFromServerActivity) this.target;
                int defaultValue = FetchDataFromServerActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                OnboardingBinding onboardingBinding = activity.binding;
                if (onboardingBinding != null) {
                    // The layouts are switched before fetchData is called, and the dialog is
                    // dismissed only on this path.
                    onboardingBinding.contentLayout.setVisibility(View.GONE);
                    OnboardingBinding currentBinding = activity.binding;
                    if (currentBinding != null) {
                        ((android.view.View) currentBinding.innerLayout).setVisibility(View.VISIBLE);
                        activity.fetchData();
                        dialog.dismiss();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 1: {
                LockScreenWidgetFragment fragment = (LockScreenWidgetFragment) this.target;
                int requestCode = LockScreenWidgetFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.openAccessibilitySettings();
                return;
            }
            case 2: {
                ConfigureWallpaperFragment fragment = (ConfigureWallpaperFragment) this.target;
                int defaultValue = ConfigureWallpaperFragment.COMPANION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.navigateBack();
                return;
            }
            case 3: {
                QrEmergencyCardFragment fragment = (QrEmergencyCardFragment) this.target;
                int defaultValue = QrEmergencyCardFragment.COMPANION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.navigateBack();
                return;
            }
            case 4: {
                PremiumFragment fragment = (PremiumFragment) this.target;
                int defaultValue = PremiumFragment.defaultMode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The enter mode is reduced to an ordinal: 0 leaves for the dashboard or the
                // language choice and clears the task, 1 finishes the host activity, 2 depends on
                // the password argument, and any other value does nothing.
                int mode = ReadTypeMapper.ordinal(fragment.enterMode);
                Activity activity;
                if (mode == 0) {
                    Intent startIntent;
                    // A stored isProfileSetup flag, false when missing, picks the target; when it
                    // is set, the authenticated user id becomes the current user id before the
                    // dashboard opens.
                    if (MainApplication.getSessionManager().getBoolean("isProfileSetup", false)) {
                        SessionUtils.setUserId(SessionUtils.getAuthUserId());
                        startIntent = new Intent(fragment.getSafeContext(), DashboardActivity.class);
                    } else {
                        startIntent = new Intent(fragment.getSafeContext(),
                          LanguageSelectActivity.class);
                    }
                    fragment.startActivity(startIntent);
                    // finishAffinity closes the host and the activities below it in the same task;
                    // a detached fragment simply skips it.
                    Activity hostActivity = fragment.getActivity();
                    if (hostActivity != null) {
                        hostActivity.finishAffinity();
                        return;
                    }
                    return;
                } else if (mode == 1) {
                    // Mode 1 reaches the shared finish call at the end of this case; a null host
                    // returns without finishing.
                    activity = fragment.getActivity();
                    if (activity == null) {
                        return;
                    }
                } else if (mode != 2) {
                    return;
                } else {
                    // With is_password_default false (true when absent), the user moves on: to
                    // profile setup if it is incomplete, otherwise to the dashboard or the sync
                    // screen depending on a local profile; with it true, the host returns a result
                    // and finishes.
                    if (!fragment.requireArguments().getBoolean("is_password_default", true)) {
                        Intent nextIntent;
                        if (!SessionUtils.isProfileSetupComplete()) {
                            nextIntent = new Intent(fragment.getSafeContext(),
                              ProfileSetupActivity.class);
                        } else {
                            // The view model is scoped to this fragment and queried for the
                            // current user's profile; a null result means no local profile exists
                            // yet.
                            TagViewModel tagViewModel = new ViewModelProvider(fragment).get(TagViewModel.class);
                            if (tagViewModel != null) {
                                String userId = SessionUtils.getUserId();
                                Intrinsics.checkNotNullExpressionValue(userId, "getUserId()");
                                profileEntity = tagViewModel.queryTag(ProfileQueries.
                                  fetchDataWithUserIdQuery(userId));
                            }
                            if (profileEntity == null) {
                                // Without a local profile, the sync screen is opened in place of
                                // the dashboard and tagged with the DASHBOARD enter mode.
                                nextIntent = new Intent(fragment.getSafeContext(),
                                  FetchDataFromServerActivity.class);
                                nextIntent.putExtra("enter_mode", "DASHBOARD");
                            } else{
                                nextIntent = new Intent(fragment.getSafeContext(),
                                  DashboardActivity.class);
                            }
                        }
                        fragment.startActivity(nextIntent);
                        Activity hostActivity = fragment.getActivity();
                        if (hostActivity != null) {
                            hostActivity.finishAffinity();
                            return;
                        }
                        return;
                    } else {
                        Intent intent = new Intent();
                        // -1 is Activity.RESULT_OK; the empty intent carries no extras back to the
                        // caller.
                        fragment.requireActivity().setResult(-1, intent);
                        activity = fragment.requireActivity();
                    }
                }
                activity.finish();
                return;
            }
            default: {
                RelationPasswordFragment fragment = (RelationPasswordFragment) this.target;
                int defaultValue = RelationPasswordFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent = new Intent(fragment.requireActivity(),
                  FetchDataFromServerActivity.class);
                // The sync screen is opened flagged as a member profile, and the host is then
                // closed with plain finish, not finishAffinity.
                intent.putExtra("enter_mode", "DASHBOARD");
                intent.putExtra("isMemberProfile", true);
                fragment.startActivity(intent);
                fragment.requireActivity().finish();
                return;
            }
        }
    }
}
