package app.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import app.api.ServerAddress;
import app.fragments.SettingsFragment;
import app.trackprogress.dialog.AddMedicalFolderBottomSheet;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.DashboardActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.UpdateDeleteBottomSheetFragment;
import server.HealthServer;

/**
 * The medical-record jobs, each from the dashboard's folders tab through the real screens, the
 * server stand-in and the local database.
 */
@RunWith(RobolectricTestRunner.class)
public class FolderAndRecordJobsTest {
    private static HealthServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = HealthServer.start(0);
        System.setProperty(ServerAddress.BASE_URL_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Job 1: a folder of a type is created (a type must be picked first), renamed and deleted. */
    @Test
    public void createsRenamesAndDeletesFolder() throws Exception {
        SettingsFragment folders = openFolders();
        AddMedicalFolderBottomSheet sheet = openFolderSheet(folders);
        sheet.binding.inputMedicalTitle.getEditText().setText("My allergies");
        sheet.binding.fab.performClick();
        assertEquals(folders.getString(R.string.select_category), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.records("medical-category", SessionUtils.getUserId()).size());

        clickItem(sheet.binding.rvMedicalTag, 7); // the allergy type
        sheet.binding.inputMedicalTitle.getEditText().setText("My allergies");
        sheet.binding.fab.performClick();
        await(() -> folders.adapter.getItemCount() == 1);
        List<JsonObject> stored = server.records("medical-category", SessionUtils.getUserId());
        assertEquals("ALLERGY", stored.get(0).get("tag").getAsString());

        UpdateDeleteBottomSheetFragment options = openMore(folders);
        options.listener.onEdit();
        idle();
        AddMedicalFolderBottomSheet edit = (AddMedicalFolderBottomSheet)
                folders.getChildFragmentManager().findFragmentByTag("medical_folder_fragment");
        edit.binding.inputMedicalTitle.getEditText().setText("Allergies");
        edit.binding.fab.performClick();
        await(() -> "Allergies".equals(folders.adapter.items.get(0).getTitle()));
        assertEquals("Allergies", server.records("medical-category", SessionUtils.getUserId()).get(0).get("title").getAsString());

        openMore(folders).listener.onDelete();
        idle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> folders.adapter.getItemCount() == 0);
        assertEquals(0, server.records("medical-category", SessionUtils.getUserId()).size());
    }

    // ------------------------------------------------------------------ steps

    private static SettingsFragment openFolders() throws Exception {
        signIn();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.tab_four_view).performClick();
        idle();
        await(() -> dashboard.pagerAdapter.listFragment != null && dashboard.pagerAdapter.listFragment.adapter != null);
        return dashboard.pagerAdapter.listFragment;
    }

    private static AddMedicalFolderBottomSheet openFolderSheet(SettingsFragment folders) {
        folders.getView().findViewById(R.id.fab_add).performClick();
        idle();
        Fragment sheet = folders.getChildFragmentManager().findFragmentByTag("medical_folder_fragment");
        assertNotNull(sheet);
        return (AddMedicalFolderBottomSheet) sheet;
    }

    private static UpdateDeleteBottomSheetFragment openMore(SettingsFragment folders) {
        RecyclerView list = folders.getView().findViewById(R.id.rv_medical_category);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_more).performClick();
        idle();
        for (Fragment f : folders.getChildFragmentManager().getFragments()) {
            if (f instanceof UpdateDeleteBottomSheetFragment) {
                return (UpdateDeleteBottomSheetFragment) f;
            }
        }
        throw new AssertionError("no update/delete sheet");
    }

    private static void clickItem(RecyclerView list, int position) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.scrollToPosition(position);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** A verified account of its own for each test, made through the server's sign-up and OTP. */
    private static void signIn() throws Exception {
        String email = "records-" + UUID.randomUUID() + "@example.org";
        JsonObject signUp = post("auth/register", "{\"email\":\"" + SessionUtils.encryptDataFromFrontendToServer(email)
                + "\",\"password\":\"" + SessionUtils.encryptDataFromFrontendToServer("Secret#123") + "\"}");
        String userId = signUp.getAsJsonObject("data").get("id").getAsString();
        JsonObject login = post("otp/validateAuthOTP", "{\"user_id\":\"" + userId + "\",\"generated_otp\":\""
                + SessionUtils.encryptDataFromFrontendToServer(server.latestOtp(email)) + "\"}");
        SessionUtils.setUserId(userId);
        SessionUtils.setAuthUserId(userId);
        SessionUtils.setProfileId(userId);
        SessionUtils.setMainProfileId(userId);
        SessionUtils.setAccessToken(login.getAsJsonObject("data").get("access_token").getAsString());
    }

    private static JsonObject post(String path, String body) throws Exception {
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(body)).build(),
                HttpResponse.BodyHandlers.ofString());
        return JsonParser.parseString(response.body()).getAsJsonObject();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
