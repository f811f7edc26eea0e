package inc.techxonia.icemedicalreportsemergency.profiles;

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
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCropActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.UUID;

import app.api.StandIn;
import app.model.delete.ApiResponse;
import app.model2.RelationEntity;
import app.password.ui.RelationPasswordFragment;
import app.viewmodel.ImageViewModel;
import auth2.LoginData;
import app.data.queries.ProfileQueries;
import app.ui.listener.SubProfileFragment;
import app.viewmodel.TagViewModel;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.ProfileSetupActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.sync.FetchDataFromServerActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.relation.FollowingFragment;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.DashboardActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.MemberProfileActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.SubProfileActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.SuccessPageFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.CreatePinFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.DocumentDetailsFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.EmergencyDetailsFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.ProfileDetailsFragment;
import profile.model.ProfileEntity;
import relation.RelationManager;
import relation.RelationView;
import server.HealthServer;
import ui.binding.BottomBarBinding;

/**
 * The profile jobs through the real screens against the server stand-in and the local database,
 * for an account signed in the way login leaves it (the start tests cover login and the second
 * start). Where a screen opens the next, the test follows the intent it starts; the member's
 * profile screen, which no screen starts yet, is started with the member's id.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    private static HealthServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.server();
    }

    /** Job 1: own profile with photo, health details and PIN; success opens the dashboard. */
    @Test
    public void setsUpOwnProfile() throws Exception {
        StandIn.signUp(uniqueEmail(), "dev-own");
        ProfileSetupActivity setup = Robolectric.buildActivity(ProfileSetupActivity.class).setup().get();
        idle();

        details(setup, "Ann Example", null);
        health(setup);
        DocumentDetailsFragment documents = (DocumentDetailsFragment) setup.findFragment(2);
        pickPhoto(setup, documents);
        assertNotNull("the cropped photo is kept", documents.imageType);
        setup.fab.performClick();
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
        assertTrue(MainApplication.getSessionManager().getBoolean("isProfileSetup", false));

        ((SuccessPageFragment) setup.findFragment(1)).fab.performClick();
        assertEquals(DashboardActivity.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 2: a member profile is added from the dashboard, edited and deleted from the member list; the owner's profile and session stay as they were. */
    @Test
    public void addsEditsAndDeletesMemberProfile() throws Exception {
        StandIn.signUp(uniqueEmail(), "dev-member");
        String ownId = ownProfile();

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        idle();
        dashboard.findViewById(R.id.fab_create_sub_profile).performClick();
        ProfileSetupActivity member = Robolectric.buildActivity(ProfileSetupActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        idle();
        assertTrue("a new member starts empty", ((ProfileDetailsFragment) member.findFragment(2))
                .inputFullName.getEditText().getText().toString().isEmpty());
        details(member, "Tom Example", "Son");
        health(member);
        member.fab.performClick();
        awaitSuccess(member);

        List<JsonObject> stored = server.records("profile", SessionUtils.getUserId());
        assertEquals(2, stored.size());
        JsonObject tom = byName(stored, "Tom Example");
        assertEquals("member", tom.get("profile_type").getAsString());
        assertNotNull("the owner's profile is kept", byName(stored, "Ann Example"));
        assertEquals(ownId, SessionUtils.getMainProfileId());
        assertEquals("1234", SessionUtils.getProfilePin());

        // The member list (first page of the profile sheet): a row opens its edit, the row's delete button then
        // the dialog's delete remove it.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        SubProfileFragment members = new SubProfileFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, members).commitNow();
        idle();
        assertEquals(1, members.adapter.getItemCount());
        RecyclerView list = members.binding.rvSubProfile;
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performClick();
        ProfileSetupActivity edit = Robolectric.buildActivity(ProfileSetupActivity.class,
                shadowOf(host.get()).getNextStartedActivity()).setup().get();
        idle();
        ProfileDetailsFragment form = (ProfileDetailsFragment) edit.findFragment(2);
        assertEquals("Tom Example", form.inputFullName.getEditText().getText().toString());
        details(edit, "Tom Junior", "Son");
        edit.fab.performClick();
        idle();
        edit.fab.performClick();
        awaitSuccess(edit);

        stored = server.records("profile", SessionUtils.getUserId());
        assertEquals(2, stored.size());
        assertEquals(tom.get("id").getAsString(), byName(stored, "Tom Junior").get("id").getAsString());
        assertEquals(ownId, SessionUtils.getMainProfileId());

        idle();
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> members.adapter.getItemCount() == 0);
        stored = server.records("profile", SessionUtils.getUserId());
        assertEquals(1, stored.size());
        assertEquals(ownId, stored.get(0).get("id").getAsString());
    }

    /** Job 3: a member's profile opens on its own tabs; a profile shared with the user opens read-only. */
    @Test
    public void browsesMemberAndSharedProfiles() throws Exception {
        StandIn.signUp(uniqueEmail(), "dev-browse");
        ownProfile();
        ProfileSetupActivity member = Robolectric.buildActivity(ProfileSetupActivity.class,
                new Intent().putExtra("isMember", true)).setup().get();
        idle();
        details(member, "Tom Example", "Son");
        member.fab.performClick();
        idle();
        member.fab.performClick();
        awaitSuccess(member);
        String tomId = byName(server.records("profile", SessionUtils.getUserId()), "Tom Example").get("id").getAsString();

        SubProfileActivity sub = Robolectric.buildActivity(SubProfileActivity.class,
                new Intent().putExtra("profile_id", tomId)).setup().get();
        idle();
        assertEquals(tomId, SessionUtils.getProfileId());
        assertFalse(sub.pagerAdapter.profileFragment.isRestricted);
        sub.binding.btBottomBar.tabContainer6.performClick();
        idle();
        assertEquals(3, sub.binding.viewPager.getCurrentItem());
        assertEquals(sub.getString(R.string.tab_medical), sub.binding.searchBinding.btDashboardTitle.getText().toString());

        MemberProfileActivity shared = Robolectric.buildActivity(MemberProfileActivity.class).setup().get();
        idle();
        assertTrue("a shared profile is read-only", shared.pagerAdapter.profileFragment.isRestricted);
        ((BottomBarBinding) shared.binding.tabBar).actionContainer.performClick();
        idle();
        assertEquals(1, shared.binding.viewPager.getCurrentItem());
    }

    /**
     * Job 4, the screens' side (the relation presenter's own steps: relation.RelationManagerTest): the accepted
     * relation's row opens the password page; a wrong password is refused, the right one opens the shared profile.
     */
    @Test
    public void opensSharedProfileAfterItsPassword() throws Exception {
        LoginData ben = StandIn.signUp(uniqueEmail(), "dev-ben");
        LoginData anna = StandIn.signUp(uniqueEmail(), "dev-anna");
        ImageViewModel relations = new ImageViewModel(RuntimeEnvironment.getApplication());
        relate(() -> new RelationManager(relationScreen, relations).addRelation(ben.getUsername().replace("ICE", ""), "Brother"));
        signIn(ben);
        relate(() -> new RelationManager(relationScreen, relations).fetchRelations());
        relate(() -> new RelationManager(relationScreen, relations)
                .editRelation(anna.getUsername().replace("ICE", ""), "Sister", "received", "246810"));
        signIn(anna);
        relate(() -> new RelationManager(relationScreen, relations).fetchRelations());

        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        FollowingFragment following = new FollowingFragment();
        Bundle flags = new Bundle();
        flags.putBoolean("isReadOnly", true);
        flags.putBoolean("isProfileRead", true);
        following.setArguments(flags);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, following).commitNow();
        idle();
        RecyclerView list = following.rvRelationFollowings;
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rootContainer).performClick();
        GenericPageActivity page = Robolectric.buildActivity(GenericPageActivity.class,
                shadowOf(host.get()).getNextStartedActivity()).setup().get();
        idle();
        RelationPasswordFragment password = (RelationPasswordFragment) page.fragment;

        password.binding.inputPassword.getEditText().setText("135790");
        password.binding.fab.performClick();
        StandIn.await(() -> password.binding.inputPassword.getEditText().length() == 0);
        assertNull("a wrong password is refused", shadowOf(page).getNextStartedActivity());
        assertEquals(anna.getUserId(), SessionUtils.getUserId());

        password.binding.inputPassword.getEditText().setText("246810");
        password.binding.fab.performClick();
        StandIn.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent shared = shadowOf(page).getNextStartedActivity();
        assertEquals(FetchDataFromServerActivity.class.getName(), shared.getComponent().getClassName());
        assertTrue(shared.getBooleanExtra("isMemberProfile", false));
        assertEquals("the session reads the shared account", ben.getUserId(), SessionUtils.getUserId());
    }

    // ------------------------------------------------------------------ steps

    /** The owner's profile through the set-up screens (no photo); gives its id. */
    private static String ownProfile() {
        ProfileSetupActivity own = Robolectric.buildActivity(ProfileSetupActivity.class).setup().get();
        idle();
        details(own, "Ann Example", null);
        health(own);
        own.fab.performClick();
        idle();
        enterPin(own, "1234");
        return SessionUtils.getMainProfileId();
    }

    private static void details(ProfileSetupActivity setup, String name, String relation) {
        ProfileDetailsFragment details = (ProfileDetailsFragment) setup.findFragment(2);
        details.inputFullName.getEditText().setText(name);
        if (relation != null) {
            details.inputRelation.getEditText().setText(relation);
        }
        details.inputGender.getEditText().setText("Female");
        setup.fab.performClick();
        idle();
    }

    private static void health(ProfileSetupActivity setup) {
        EmergencyDetailsFragment health = (EmergencyDetailsFragment) setup.findFragment(2);
        health.inputBloodGroup.getEditText().setText("A+");
        health.inputWeight.getEditText().setText("61");
        setup.fab.performClick();
        idle();
    }

    /** The PIN twice on the create-PIN step; the save then shows the success page. */
    private static void enterPin(ProfileSetupActivity setup, String pin) {
        StandIn.await(() -> setup.findFragment(1) instanceof CreatePinFragment);
        CreatePinFragment step = (CreatePinFragment) setup.findFragment(1);
        step.pinEdTxt.setText(pin);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        step.pinEdTxt.setText(pin);
        awaitSuccess(setup);
    }

    private static void awaitSuccess(ProfileSetupActivity setup) {
        StandIn.await(() -> setup.findFragment(1) instanceof SuccessPageFragment);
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
    }

    // ------------------------------------------------------------------ helpers

    /** The relation steps' results; each step waits for its answer. */
    private static final class RelationScreen implements RelationView {
        volatile boolean answered;

        @Override
        public void showProgress(boolean show, String message) {
        }

        @Override
        public void showError(String message) {
            answered = true;
        }

        @Override
        public void showRelationResult(RelationEntity relation, String message, int code) {
            answered = true;
        }

        @Override
        public void showPasswordResult(ApiResponse<RelationEntity> response, String message, int code) {
            answered = true;
        }
    }

    private static final RelationScreen relationScreen = new RelationScreen();

    private static void relate(Runnable step) {
        relationScreen.answered = false;
        step.run();
        StandIn.await(() -> relationScreen.answered);
    }

    private static void signIn(LoginData user) {
        SessionUtils.setUserId(user.getUserId());
        SessionUtils.setUserName(user.getUsername());
        SessionUtils.setAccessToken(user.getAccessToken());
    }

    private static JsonObject byName(List<JsonObject> profiles, String name) {
        for (JsonObject profile : profiles) {
            if (name.equals(profile.get("full_name").getAsString())) {
                return profile;
            }
        }
        throw new AssertionError("no profile named " + name);
    }

    private static String uniqueEmail() {
        return "user" + UUID.randomUUID().toString().substring(0, 8) + "@mail.example";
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
