/*
 * Drives account deletion end to end against the test server. A signed-in account gets one allergy
 * record posted straight to the server, and the More tab's delete row then leads, through a data
 * fetch, to the delete page. The test exports that record and deletes it from the page's list. It
 * then submits a wrong password and afterwards the right one on the bottom sheet, checking the
 * server's records and the session after each step. The order matters: the record must exist
 * before the page loads, and the wrong password must leave the device record in place.
 */
package app.deactivate2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.api.StandIn;
import app.fragments.AppStart;
import app.fontsettings.ui.DeleteAccountPasswordBottomSheet;
import com.google.gson.JsonParser;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.activity.SplashScreenActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.HealthServer;
import settings.model.SettingsItemFactory.SettingKey;

/**
 * Issue 12, job 6: the More tab's delete row on the main device first fetches the account's data, then the delete
 * page lists the record types that hold records: they are exported and deleted; the account itself is deleted
 * only with its password on the sheet, and the app goes back to its start.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountDeletionScreenJobTest {
    @Rule
    public final AppStart app = new AppStart();

    @Test
    public void exportsRecordsAndDeletesTheAccountWithItsPassword() throws Exception {
        // Starts the shared server or reuses it, and points the client at it before sign-in uses
        // the client.
        HealthServer server = StandIn.server();
        app.signIn("delete");
        // Posted over plain HTTP rather than through the app's screens, so the delete page has
        // exactly one record type with data.
        post(server, "allergy/registerAllergy", "{\"allergy_title\":\"Peanuts\",\"user_id\":\"" + app.userId + "\"}");

        AppStart.clickMoreRow(app.startApp(), 0, SettingKey.DELETE);
        // The first page started is the fetch page; the delete page is only started after the
        // fetch.
        app.follow(); // the data is fetched from the server first
        GenericPageActivity page = (GenericPageActivity) app.follow();
        DeleteAccountFragment delete = (DeleteAccountFragment) page.fragment;
        RecyclerView rows = page.findViewById(R.id.rv_deactivate_records);
        // One row, since allergy is the only type holding records. The list fills asynchronously,
        // hence the wait.
        AppStart.await(() -> delete.items.size() == 1);

        AppStart.clickRow(rows, 0, R.id.iv_download);
        // The download writes the type's records as JSON named after the type, allergy.json, in
        // the app's external export folder.
        String exported = Files.readString(new File(page.getExternalFilesDir("export"), "allergy.json").toPath());
        assertTrue(exported.contains("Peanuts"));
        AppStart.clickRow(rows, 0, R.id.iv_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row goes away only after the confirm dialog's positive button, and the server's
        // allergy records are gone with it.
        AppStart.await(() -> delete.items.isEmpty());
        assertTrue(server.records("allergy", app.userId).isEmpty());

        submitPassword(delete, "Wrong#000");
        AppStart.await(() -> "The password is wrong".equals(snackbar(page)));
        // A refused password shows its message in a snackbar and leaves the account's device
        // record on the server.
        assertFalse(server.records("device", app.userId).isEmpty());

        submitPassword(delete, "Secret#123");
        // The right password ends on the splash screen, with the message carried as an extra.
        Intent start = AppStart.next();
        assertEquals(SplashScreenActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("Account deleted", start.getStringExtra("message"));
        assertTrue(server.records("device", app.userId).isEmpty());
        // isProfileSetup read as false from the session manager stands for the signed-out state.
        assertFalse(MainApplication.getSessionManager().getBoolean("isProfileSetup", false)); // signed out
    }

    /** The delete button's password sheet, filled in and sent. */
    private static void submitPassword(DeleteAccountFragment delete, String password) {
        // Idling after the press lets the sheet's fragment be added before it is looked up by its
        // tag.
        AppStart.press(delete.getView().findViewById(R.id.bt_delete_account));
        AppStart.idle();
        DeleteAccountPasswordBottomSheet sheet = (DeleteAccountPasswordBottomSheet)
                delete.getChildFragmentManager().findFragmentByTag("delete_account_fragment");
        ((CustomMaterialInput) sheet.binding.materialInput).getEditText().setText(password);
        AppStart.press((View) sheet.binding.fab);
        AppStart.idle();
    }

    /**
     * The snackbar's text view has no id in the app's R, so the id is looked up by name at run
     * time; null means no snackbar is showing.
     */
    private static String snackbar(Activity page) {
        TextView text = page.getWindow().getDecorView().findViewById(
                page.getResources().getIdentifier("snackbar_text", "id", page.getPackageName()));
        return text == null ? null : text.getText().toString();
    }

    private static void post(HealthServer server, String path, String json) throws Exception {
        // Authorized with the access token kept by sign-in. The server replies with a JSON body
        // whose code field must be 201 when the record is created.
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "application/json").header("Authorization", SessionUtils.getAccessToken())
                .POST(HttpRequest.BodyPublishers.ofString(json)).build();
        String reply = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
        assertEquals(201, JsonParser.parseString(reply).getAsJsonObject().get("code").getAsInt());
    }
}
