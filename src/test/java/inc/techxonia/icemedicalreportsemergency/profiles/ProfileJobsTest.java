package inc.techxonia.icemedicalreportsemergency.profiles;

import static app.fragments.AppStart.await;
import static app.fragments.AppStart.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCropActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.UUID;

import app.api.ApiClient;
import app.api.StandIn;
import app.data.queries.ProfileQueries;
import app.fragments.AppStart;
import app.fragments.MoreFragment;
import app.fragments.SettingFragment;
import app.password.ui.ProfileTabsFragment;
import app.password.ui.RelationPasswordFragment;
import app.relation.RelationBottomSheet;
import app.ui.listener.SubProfileFragment;
import app.viewmodel.TagViewModel;
import auth2.LoginData;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.ProfileSetupActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.DashboardActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.MemberProfileActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.SubProfileActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.sync.FetchDataFromServerActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.SuccessPageFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.CreatePinFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.DocumentDetailsFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.EmergencyDetailsFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.ProfileDetailsFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.relation.FollowersFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.relation.FollowingFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.relation.bottomSheet.AddRelationDetectBottomSheet;
import payment.ChannelInfo;
import profile.model.ProfileEntity;
import server.HealthServer;
import ui.binding.BottomBarBinding;
import ui.binding.SearchBarBinding;

/**
 * The profile jobs of issue 9 through the app's screens, the server stand-in and the local database: each account
 * is new on a fresh install, signed in as login leaves it, and reaches its screens from the launcher (splash,
 * language, dashboard) the way the app opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    private static HealthServer server;
    @Rule
    public final AppStart app = new AppStart();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.server();
    }

    /** Job 1: own profile with photo, health details and PIN after the first login; then each start opens the dashboard. */
    @Test
    public void setsUpOwnProfileThenStartsOnDashboard() throws Exception {
        signIn("ann");
        // login opens the set-up for an account without a profile
        ProfileSetupActivity setup = (ProfileSetupActivity) open(new Intent(RuntimeEnvironment.getApplication(), ProfileSetupActivity.class));
        details(setup, "Ann Example", null);
        health(setup);
        DocumentDetailsFragment documents = (DocumentDetailsFragment) setup.findFragment(2);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        documents.requireView().findViewById(R.id.tv_selfie_upload).performClick();
        idle();
        documents.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.tv_camera).performClick();
        File large = new File(setup.getCacheDir(), "large.jpg");
        java.nio.file.Files.write(large.toPath(), new byte[800 * 1024]);
        shadowOf(setup).receiveResult(shadowOf(setup).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("photo_path", large.getPath()));
        idle();
        assertNull("a camera photo over 0.7 MB is not kept", documents.imageType);
        pickPhoto(setup, documents);
        assertNotNull("the cropped photo is kept", documents.imageType);
        AppStart.press(setup.fab);
        idle();
        enterPin(setup, "1234");

        List<JsonObject> stored = server.records("profile", SessionUtils.getUserId());
        assertEquals(1, stored.size());
        assertEquals("Ann Example", stored.get(0).get("full_name").getAsString());
        assertTrue("the photo reached the server", stored.get(0).has("profile_image"));
        ProfileEntity local = new ViewModelProvider(setup).get(TagViewModel.class)
                .queryTag(ProfileQueries.fetchDataWithUserIdQuery(SessionUtils.getUserId()));
        assertEquals(stored.get(0).get("id").getAsString(), local.getId());
        assertEquals(local.getId(), SessionUtils.getMainProfileId());
        assertEquals("1234", SessionUtils.getProfilePin());

        AppStart.press(((SuccessPageFragment) setup.findFragment(1)).fab);
        assertEquals("Ann Example", ((DashboardActivity) open(next())).tvProfileName.getText().toString());
        app.close();
        assertEquals("a second start goes straight to the dashboard", "Ann Example", startApp().tvProfileName.getText().toString());
    }

    /**
     * Jobs 2 and 3 (member side): a member is added from the dashboard; its row on the dashboard's profile sheet opens
     * the member's own profile tabs (not restricted), whose "switch to main profile" goes back to the dashboard with the
     * main profile again, and whose edit button edits the member; the row's delete button deletes it.
     */
    @Test
    public void addsEditsAndDeletesMemberProfile() throws Exception {
        signIn("member");
        String ownId = ownProfile("Ann Example");
        DashboardActivity dashboard = startApp();
        String tomId = addMember(dashboard, "Tom Example");

        List<JsonObject> stored = server.records("profile", SessionUtils.getUserId());
        assertEquals(2, stored.size());
        assertEquals("member", byName(stored, "Tom Example").get("profile_type").getAsString());
        assertEquals(ownId, SessionUtils.getMainProfileId());
        assertEquals("1234", SessionUtils.getProfilePin());

        // the sheet's first page lists the members: a row opens the member's profile over the dashboard
        SubProfileFragment members = (SubProfileFragment) sheetPage(dashboard, 0);
        assertEquals(1, members.adapter.getItemCount());
        SubProfileActivity sub = openMember(dashboard, members);
        assertEquals(tomId, SessionUtils.getProfileId());
        assertFalse(sub.pagerAdapter.profileFragment.isRestricted);
        sub.binding.btBottomBar.tabContainer6.performClick();
        idle();
        assertEquals(sub.getString(R.string.tab_medical), sub.binding.searchBinding.btDashboardTitle.getText().toString());
        sub.binding.searchBinding.btToolbarDrawerIcon.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(sub.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        closeOver(dashboard);
        assertEquals("the dashboard takes the main profile again", ownId, SessionUtils.getProfileId());

        // the member's edit button
        openMember(dashboard, (SubProfileFragment) sheetPage(dashboard, 0)).binding.btAddButton.performClick();
        ProfileSetupActivity edit = (ProfileSetupActivity) open(next());
        ProfileDetailsFragment form = (ProfileDetailsFragment) edit.findFragment(2);
        assertEquals("Tom Example", form.inputFullName.getEditText().getText().toString());
        details(edit, "Tom Junior", "Son");
        AppStart.press(edit.fab);
        idle();
        AppStart.press(edit.fab);
        awaitSuccess(edit);
        stored = server.records("profile", SessionUtils.getUserId());
        assertEquals(2, stored.size());
        assertEquals(tomId, byName(stored, "Tom Junior").get("id").getAsString());
        assertEquals(ownId, SessionUtils.getMainProfileId());
        app.back();
        closeOver(dashboard);

        // the row's delete button, then the dialog's delete
        SubProfileFragment again = (SubProfileFragment) sheetPage(dashboard, 0);
        clickRow(again.binding.rvSubProfile, 0, R.id.iv_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> again.adapter.getItemCount() == 0);
        stored = server.records("profile", SessionUtils.getUserId());
        assertEquals(1, stored.size());
        assertEquals(ownId, stored.get(0).get("id").getAsString());
    }

    /** No member profiles yet: the profile sheet's members page shows its empty state with the member illustration. */
    @Test
    public void membersPageWithoutMembersShowsTheIllustration() throws Exception {
        signIn("nomember");
        ownProfile("Ann Example");
        SubProfileFragment members = (SubProfileFragment) sheetPage(startApp(), 0);
        await(() -> members.binding.noDataLayout.container.getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.VISIBLE, members.binding.noDataLayout.icon.getVisibility());
        assertNotNull(members.binding.noDataLayout.icon.getDrawable());
    }

    /**
     * Jobs 4 and 3 (shared side): Anna asks for Ben's profile on "Manage profile sharing" (More tab), Ben accepts with
     * an access password, Anna edits the relation, opens Ben's profile from the dashboard's profile sheet (a wrong
     * password is refused; the right one opens it read-only, over the dashboard, which takes Anna's own profile again
     * after "switch to main profile") and then removes the relation.
     */
    @Test
    public void sharesProfileWithAccessPassword() throws Exception {
        LoginData ben = signIn("ben");
        ownProfile("Ben Example");
        LoginData anna = signIn("anna");
        String annaId = ownProfile("Anna Example");
        String benNumber = ben.getUsername().replace("ICE", "");

        FollowingFragment asked = (FollowingFragment) sharingPage(startApp(), 0);
        AppStart.press(asked.fabAdd);
        idle();
        relationSheet(asked.getChildFragmentManager(), benNumber, "Brother", null);
        await(() -> asked.adapter.getItemCount() == 1);
        assertFalse(asked.adapter.relations.get(0).isApproved());

        switchTo(ben);
        FollowersFragment requests = (FollowersFragment) sharingPage(startApp(), 1);
        await(() -> requests.adapter.getItemCount() == 1);
        clickRow(requests.rvRelationFollowers, 0, R.id.ll_positive);
        relationSheet(requests.getChildFragmentManager(), null, null, "Share#2468");
        await(() -> requests.adapter.getItemCount() == 1 && requests.adapter.relations.get(0).isApproved());

        switchTo(anna);
        FollowingFragment following = (FollowingFragment) sharingPage(startApp(), 0);
        await(() -> following.adapter.getItemCount() == 1 && following.adapter.relations.get(0).isApproved());
        clickRow(following.rvRelationFollowings, 0, R.id.ll_positive);
        relationSheet(following.getChildFragmentManager(), null, "Big brother", null);
        await(() -> "Big brother".equals(server.records("relation", anna.getUserId()).get(0).get("relation_type").getAsString()));

        // the profile sheet's "following" page opens a shared profile after its password
        DashboardActivity home = startApp();
        FollowingFragment shared = (FollowingFragment) sheetPage(home, 1);
        await(() -> shared.adapter.getItemCount() == 1);
        clickRow(shared.rvRelationFollowings, 0, R.id.rootContainer);
        app.cover(home, true);
        GenericPageActivity page = (GenericPageActivity) open(next());
        RelationPasswordFragment password = (RelationPasswordFragment) page.fragment;
        password.binding.inputPassword.getEditText().setText("Wrong#1357");
        AppStart.press(password.binding.fab);
        await(() -> password.binding.inputPassword.getEditText().length() == 0);
        assertNull("a wrong password is refused", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(anna.getUserId(), SessionUtils.getUserId());
        password.binding.inputPassword.getEditText().setText("Share#2468");
        AppStart.press(password.binding.fab);
        await(() -> ben.getUserId().equals(SessionUtils.getUserId()));
        // Ben's set-up ran on this device, so his profile is here already: the dialog's "continue"
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent sync = next();
        assertEquals(FetchDataFromServerActivity.class.getName(), sync.getComponent().getClassName());
        open(sync);
        MemberProfileActivity member = (MemberProfileActivity) open(next());
        assertTrue("a shared profile is read-only", member.pagerAdapter.profileFragment.isRestricted);
        ((BottomBarBinding) member.binding.tabBar).actionContainer.performClick();
        idle();
        assertEquals(1, member.binding.viewPager.getCurrentItem());
        ((SearchBarBinding) member.binding.toolbarBinding).reorderIcon.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(member.isFinishing());
        closeOver(home);
        assertEquals(anna.getUserId(), SessionUtils.getUserId());
        assertEquals(annaId, SessionUtils.getProfileId());

        app.close();
        switchTo(anna);
        FollowingFragment ending = (FollowingFragment) sharingPage(startApp(), 0);
        await(() -> ending.adapter.getItemCount() == 1);
        clickRow(ending.rvRelationFollowings, 0, R.id.ll_negative);
        await(() -> ending.adapter.getItemCount() == 0);
        assertTrue(server.records("relation", anna.getUserId()).isEmpty());
    }

    // ------------------------------------------------------------------ steps

    /** A fresh install and a new account with the free trial that sign-up enrols, signed in as login leaves it. */
    private static LoginData signIn(String name) throws Exception {
        AppStart.freshInstall();
        LoginData user = StandIn.signUp(name + UUID.randomUUID().toString().substring(0, 8) + "@mail.example", "dev-" + name);
        StandIn.send(ApiClient.createService().registerPayment(SessionUtils.getAccessToken(), new ChannelInfo(user.getUserId(), "FREE",
                "SINGLE", SessionUtils.encryptDataFromFrontendToServer("ice_medical_reports_free_trial")), StandIn.headers()));
        return user;
    }

    /** Back to an account signed in on this device before. */
    private void switchTo(LoginData user) {
        app.close();
        SessionUtils.setUserId(user.getUserId());
        SessionUtils.setAuthUserId(user.getUserId());
        SessionUtils.setUserName(user.getUsername());
        SessionUtils.setAccessToken(user.getAccessToken());
    }

    /** The launcher (which restores the subscription), the language screen it moves on to and the dashboard. */
    private DashboardActivity startApp() {
        DashboardActivity home = app.startApp();
        idle();
        return home;
    }

    /** The owner's profile through the set-up screens (no photo); gives its id. */
    private String ownProfile(String name) {
        ProfileSetupActivity own = (ProfileSetupActivity) open(new Intent(RuntimeEnvironment.getApplication(), ProfileSetupActivity.class));
        details(own, name, null);
        health(own);
        AppStart.press(own.fab);
        idle();
        enterPin(own, "1234");
        app.close();
        return SessionUtils.getMainProfileId();
    }

    /** A member through the dashboard's add button and the set-up screens; gives its id. */
    private String addMember(DashboardActivity dashboard, String name) {
        AppStart.press(dashboard.findViewById(R.id.fab_create_sub_profile));
        ProfileSetupActivity member = (ProfileSetupActivity) open(next());
        assertTrue("a new member starts empty", ((ProfileDetailsFragment) member.findFragment(2))
                .inputFullName.getEditText().getText().toString().isEmpty());
        details(member, name, "Son");
        health(member);
        AppStart.press(member.fab);
        awaitSuccess(member);
        return byName(server.records("profile", SessionUtils.getUserId()), name).get("id").getAsString();
    }

    /** The member row of the sheet's first page opens the member's profile; the dashboard goes to the background. */
    private SubProfileActivity openMember(DashboardActivity dashboard, SubProfileFragment members) {
        clickRow(members.binding.rvSubProfile, 0, R.id.container);
        app.cover(dashboard, true);
        return (SubProfileActivity) open(next());
    }

    /** The page opened last closes, and the dashboard below it shows again. */
    private void closeOver(DashboardActivity dashboard) {
        app.back();
        app.cover(dashboard, false);
    }

    /** A page of the profile sheet that the dashboard's profile image opens (0 members, 1 profiles shared with the user). */
    private static Fragment sheetPage(DashboardActivity dashboard, int position) {
        dashboard.ivProfileImage.performClick();
        idle();
        RelationBottomSheet sheet = null;
        for (Fragment fragment : dashboard.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RelationBottomSheet) {
                sheet = (RelationBottomSheet) fragment;
            }
        }
        sheet.binding.tabs.getTabAt(position).select();
        return page(sheet.getChildFragmentManager(), position);
    }

    /** A page of "Manage profile sharing" as the More tab's row opens it (0 following, 1 followers). */
    private Fragment sharingPage(DashboardActivity dashboard, int position) {
        dashboard.findViewById(R.id.tab_five_view).performClick();
        idle();
        MoreFragment more = (MoreFragment) dashboard.getSupportFragmentManager().findFragmentByTag("f4");
        await(() -> more.getChildFragmentManager().findFragmentByTag("f0") != null);
        SettingFragment basic = (SettingFragment) more.getChildFragmentManager().findFragmentByTag("f0");
        clickRow((RecyclerView) basic.binding.rvSetting, 5, R.id.ll_container);
        ProfileTabsFragment sharing = (ProfileTabsFragment) ((GenericPageActivity) open(next())).fragment;
        ((com.google.android.material.tabs.TabLayout) sharing.binding.contentView).getTabAt(position).select();
        return page(sharing.getChildFragmentManager(), position);
    }

    private static Fragment page(FragmentManager pages, int position) {
        await(() -> pages.findFragmentByTag("f" + position) != null && pages.findFragmentByTag("f" + position).isResumed());
        return pages.findFragmentByTag("f" + position);
    }

    /** Fills the add/edit relation sheet (null leaves a field as it is) and sends it. */
    private static void relationSheet(FragmentManager host, String number, String relation, String password) {
        await(() -> host.findFragmentByTag("relation_added_fragment") != null);
        AddRelationDetectBottomSheet sheet = (AddRelationDetectBottomSheet) host.findFragmentByTag("relation_added_fragment");
        if (number != null) {
            sheet.inputUserName.getEditText().setText(number);
        }
        if (relation != null) {
            sheet.inputRelation.getEditText().setText(relation);
        }
        if (password != null) {
            sheet.inputPassword.getEditText().setText(password);
        }
        AppStart.press(sheet.fab);
        idle();
    }

    private static void details(ProfileSetupActivity setup, String name, String relation) {
        ProfileDetailsFragment details = (ProfileDetailsFragment) setup.findFragment(2);
        details.inputFullName.getEditText().setText(name);
        if (relation != null) {
            details.inputRelation.getEditText().setText(relation);
        }
        details.inputGender.getEditText().setText("Female");
        AppStart.press(setup.fab);
        idle();
    }

    private static void health(ProfileSetupActivity setup) {
        EmergencyDetailsFragment health = (EmergencyDetailsFragment) setup.findFragment(2);
        health.inputBloodGroup.getEditText().setText("A+");
        health.inputWeight.getEditText().setText("61");
        AppStart.press(setup.fab);
        idle();
    }

    /** The PIN twice on the create-PIN step; the save then shows the success page. */
    private static void enterPin(ProfileSetupActivity setup, String pin) {
        await(() -> setup.findFragment(1) instanceof CreatePinFragment);
        CreatePinFragment step = (CreatePinFragment) setup.findFragment(1);
        step.pinEdTxt.setText(pin);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        step.pinEdTxt.setText(pin);
        awaitSuccess(setup);
    }

    private static void awaitSuccess(ProfileSetupActivity setup) {
        await(() -> setup.findFragment(1) instanceof SuccessPageFragment);
    }

    /** Gallery pick, then the crop screen; the cropped copy becomes the profile photo. */
    private static void pickPhoto(ProfileSetupActivity setup, DocumentDetailsFragment documents) throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        documents.requireView().findViewById(R.id.tv_selfie_upload).performClick();
        idle();
        Fragment sheet = documents.getChildFragmentManager().getFragments().get(0);
        sheet.requireView().findViewById(R.id.tv_gallery).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(setup).getNextStartedActivityForResult();
        File photo = new File(setup.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(setup).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        ShadowActivity.IntentForResult crop = shadowOf(setup).getNextStartedActivityForResult();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(setup).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        idle();
        // the gallery and crop pages stay on the record of started pages
        while (shadowOf(setup).getNextStartedActivity() != null) {
        }
    }

    // ------------------------------------------------------------------ helpers

    /** Builds the page the intent starts, as the system would, and lets its requests reach the server. */
    private Activity open(Intent intent) {
        Activity page = app.open(intent);
        idle();
        return page;
    }

    /** Clicks a view of the row at the position of a list laid out on a tall screen; its requests reach the server. */
    private static void clickRow(RecyclerView rows, int position, int viewId) {
        AppStart.clickRow(rows, position, viewId);
        idle();
    }

    private static JsonObject byName(List<JsonObject> profiles, String name) {
        for (JsonObject profile : profiles) {
            if (name.equals(profile.get("full_name").getAsString())) {
                return profile;
            }
        }
        throw new AssertionError("no profile named " + name);
    }

    /** Lets requests reach the server and their answers reach the screen. */
    private static void idle() {
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
