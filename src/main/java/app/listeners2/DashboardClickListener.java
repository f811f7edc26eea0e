/*
 * Handles taps on two dashboard controls, with the branch picked by the action code given at
 * construction. Code 0 forces a manual reload of the dashboard. Any other code opens a relation
 * bottom sheet filled from the activity's current profile. The sheet's arguments carry a default
 * icon, the profile's last update time, and an image URL. That URL is built from the session's
 * storage base URL, the user id, a folder chosen by icon type and the activity's profileImage file
 * name.
 */
package app.listeners2;

import android.os.Bundle;
import android.view.View;

import profile.model.ProfileEntity;

import inc.techxonia.icemedicalreportsemergency.view.activity.home.DashboardActivity;

import app.relation.RelationBottomSheet;

import data.session.SessionUtils;

import app.ui.listeners.IconTypeValues;
import app.ui.listeners.ViewUtils;

/**
 * One class serves several controls: the action field picks the branch in onClick, and every code
 * other than 0 opens the bottom sheet.
 */
public final class DashboardClickListener implements View.OnClickListener {
    public final int action;
    public final DashboardActivity activity;

    public DashboardClickListener(DashboardActivity dashboardActivity, int action) {
        this.action = action;
        this.activity = dashboardActivity;
    }

    @Override
    public final void onClick(View view) {
        int currentAction = this.action;
        int isEmpty = 1;
        switch (currentAction) {
            case 0: {
                DashboardActivity dashboardActivity = this.activity;
                // The flag is set before loadDashboard(false) runs, so it is already true for the
                // whole reload.
                dashboardActivity.isManualRefresh = true;
                dashboardActivity.loadDashboard(false);
                return;
            }
            default: {
                DashboardActivity dashboardActivity = this.activity;
                int defaultTabIndex = DashboardActivity.DEFAULT_TAB_INDEX;
                RelationBottomSheet relationBottomSheet = new RelationBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putInt("defaultIcon", ViewUtils.getDefaultIcon(dashboardActivity.profile));
                ProfileEntity profileEntity = dashboardActivity.profile;
                // A null profile gives 0 instead of dereferencing null.
                bundle.putLong("updatedTime", profileEntity == null ? 0L : profileEntity.getLastUpdateTime());
                String imagePath = "images/" + dashboardActivity.profileImage;
                String profileImageUrl = "";
                // isEmpty starts at 1 and drops to 0 only for a non-null, non-empty profileImage.
                // Otherwise no URL is built and "profileImage" goes into the bundle as an empty
                // string.
                if (dashboardActivity.profileImage != null && dashboardActivity.profileImage.length() != 0) {
                    isEmpty = 0;
                }
                if (isEmpty == 0) {
                    String userId = SessionUtils.getUserId();
                    String awsFullBaseURL = SessionUtils.getAWSFullBaseURL();
                    // Folder under the user's storage path for this icon type
                    switch (IconTypeValues.ICON_TYPES[0]) {
                        case 1:
                            profileImageUrl = "profile/";
                            break;
                        case 2:
                            profileImageUrl = "doctor/";
                            break;
                        case 3:
                            profileImageUrl = "hospital/";
                            break;
                        case 4:
                            profileImageUrl = "store/";
                            break;
                        case 5:
                            profileImageUrl = "contacts/";
                            break;
                        case 6:
                            profileImageUrl = "documents/";
                            break;
                        case 7:
                            profileImageUrl = "scan_qrcode/";
                            break;
                        default:
                            break;
                    }
                    // Example: base "B/", user "u1", icon type 1 and image "a.png" give
                    // "B/u1/profile/images/a.png". A type outside 1..7 keeps the folder empty,
                    // giving "B/u1/images/a.png".
                    profileImageUrl = awsFullBaseURL + userId + "/" + profileImageUrl + imagePath;
                }
                bundle.putString("profileImage", profileImageUrl);
                relationBottomSheet.setArguments(bundle);
                // The arguments are attached before show, so they are in place when the fragment
                // manager creates the sheet.
                relationBottomSheet.show(dashboardActivity.getSupportFragmentManager(), relationBottomSheet.getTag());
                return;
            }
        }
    }
}
