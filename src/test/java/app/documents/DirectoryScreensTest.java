/*
 * Runs the directory and document features through their real screens under Robolectric, against
 * the shared test server, with a fresh account signed up before each test. Tests open pages
 * through AppStart and drive views by clicking and pressing. Activity results are handed back by
 * hand through the shadow activity, and StandIn.await waits until list counts or server records
 * reach the expected values. The helpers at the end form the chains the tests share: More row to
 * list page, list to form, the first row's more sheet and confirm dialog, folders tab to a
 * record's details page, and picture pick plus crop.
 */
package app.documents;

import static app.fragments.AppStart.idle;
import static app.fragments.AppStart.press;
import static app.records.RecordScreens.layout;
import static app.records.RecordScreens.pickTime;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.api.ApiClient;
import app.api.StandIn;
import app.ui.attached.AttachedDocumentDetailsFragment;
import app.ui.attached.MedicalCategoryFragment;
import com.google.android.material.tabs.TabLayout;
import inc.techxonia.icemedicalreportsemergency.view.activity.sync.FetchDataFromServerActivity;
import java.util.HashMap;
import java.util.Map;
import okhttp3.RequestBody;
import util.CountryCodeMap;
import app.fragments.AppStart;
import app.records.RecordScreens;
import app.model.delete.ImageEntity;
import adapters.IconAdapter;
import app.doctorvisit2.DoctorVisitDetailsFragment;
import app.doctorvisit2.DoctorVisitListFragment;
import app.doctorvisit2.DoctorVisitSetupFragment;
import app.fragments.SettingsFragment;
import app.trackprogress.dialog.AddMedicalFolderBottomSheet;
import app.recommend.RecommendFragment;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericSearchActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.DocumentBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.PictureOptionBottomSheetFragment;
import medication.ui.MedicationDetailsFragment;
import medication.ui.MedicationListFragment;
import medication.ui.MedicationSetupFragment;
import ui.binding.ListScreenBinding;
import ui.genericlist.GenericListAdapter;
import app.store.fragment.HospitalSetupFragment;
import app.ui.listeners.ViewUtils;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCropActivity;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.activity.doctor.DoctorListActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.doctor.DoctorSetupActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.DashboardActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.hospital.HospitalListActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.hospital.HospitalSetupActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.lastWish.LastWishListActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.lastWish.LastWishSetupActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.store.StoreListActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.store.StoreSetupActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.PhotoFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.CallOptionsBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.UpdateDeleteBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.doctor.DoctorFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.store.StoreFragment;
import app.wish.fragment.LastWishSetupFragment;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import server.HealthServer;
import settings.model.SettingsItemFactory.SettingKey;

/**
 * The directory jobs through their screens, the server stand-in and Room, each from the More tab's row that opens
 * it: doctors (from the phone's contacts, with photo, call), hospitals (opening hours, two phones), pharmacies and last
 * wishes: add (a form with its required field empty is refused), list, edit, delete. Then, on a record's details page:
 * documents (camera, gallery and file picker; by type; open, share, delete) and recommendations of a doctor, a pharmacy
 * and a record (add, call or open, remove).
 */
@RunWith(RobolectricTestRunner.class)
public class DirectoryScreensTest {
    /**
     * The shared server; records(type, userId) reads what the app stored there for this account.
     */
    HealthServer server;
    /**
     * Each test makes a new account from a random e-mail and device id, so one test's records are
     * kept apart from another's.
     */
    String userId;
    /** The pages a test opened, closed after it. */
    @Rule
    public final AppStart app = new AppStart();

    @Before
    public void signIn() throws Exception {
        server = StandIn.server();
        // signUp confirms the OTP from the server's outbox and stores the session tokens, so later
        // calls are authorized.
        userId = StandIn.signUp("screens-" + UUID.randomUUID() + "@example.org", UUID.randomUUID().toString()).getUserId();
        SessionUtils.setAuthUserId(userId);
        SessionUtils.setProfileId(userId);
        SessionUtils.setMainProfileId(userId);
    }

    /** Doctor: an empty name is refused; added from a contact (name, phone) with a cropped photo, called, edited, deleted. */
    @Test
    public void doctorIsAddedCalledEditedAndDeleted() throws Exception {
        // Opens the dashboard, clicks the More row for ADD_DOCTOR, and builds the activity that
        // row started.
        DoctorListActivity list = (DoctorListActivity) fromMore(SettingKey.ADD_DOCTOR);
        press(list.binding.fab);
        DoctorSetupActivity setup = (DoctorSetupActivity) follow(list, DoctorSetupActivity.class);
        DoctorFragment form = setup.fragment;
        // Pressing save with the name empty fails validation: the error shows on the name's layout
        // and nothing is sent.
        form.fab.performClick();
        assertEquals(form.getString(R.string.enter_doctor_full_name), String.valueOf(form.inputFullName.getControlInputLayout().getError()));
        assertTrue(server.records("doctor", userId).isEmpty());

        // from the phone's contacts: the name's icon lists the contacts' numbers, the picked one fills name, phone and e-mail
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        form.inputFullName.getControlInputLayout().findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        // The search page is started for a result, possibly after main-looper work, so the test
        // waits until it shows as the next started activity.
        StandIn.await(() -> GenericSearchActivity.class.getName().equals(
                shadowOf(setup).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        ShadowActivity.IntentForResult pick = shadowOf(setup).getNextStartedActivityForResult();
        GenericSearchActivity contacts = (GenericSearchActivity) app.open(pick.intent);
        // Tapping the first contact row sets the search page's result and finishes it.
        row(contacts.recyclerView).performClick();
        // Robolectric does not pass the result between the two activities, so it is handed back
        // here with the search page's code and intent.
        shadowOf(setup).receiveResult(pick.intent, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        assertEquals("Dr. Rao", form.inputFullName.getEditText().getText().toString());
        // The contact's 555-0100 arrives with its dash dropped, as 5550100.
        assertEquals("5550100", form.inputPhoneNumber.getEditText().getText().toString());
        assertEquals("rao@clinic.example", form.inputEmail.getEditText().getText().toString());
        // Picks a gallery picture and crops it, so the doctor is saved with a photo.
        pickPhoto(setup, form.photoFragment);
        press(form.fab);
        StandIn.await(() -> list.doctorListAdapter.getItemCount() == 1);
        JsonObject stored = server.records("doctor", userId).get(0);
        assertEquals("Dr. Rao", stored.get("full_name").getAsString());
        assertEquals("5550100", stored.get("mobile_number").getAsString());
        // The stored country code is +1, although the contact's number held none.
        assertEquals("+1", stored.get("country_code").getAsString());
        assertNotNull(stored.get("doctor_image"));

        row(list.binding.recyclerView).findViewById(R.id.tv_call).performClick();
        Intent dial = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial number joins the country code and the number with a dash: +1 and 5550100 give
        // tel:+1-5550100.
        assertEquals("tel:+1-5550100", dial.getDataString());

        // Edit from the first row's more sheet opens the same setup form, already filled with the
        // saved doctor.
        moreSheet(list, list.binding.recyclerView).getView().findViewById(R.id.tv_edit).performClick();
        form = ((DoctorSetupActivity) follow(list, DoctorSetupActivity.class)).fragment;
        assertEquals("Dr. Rao", form.inputFullName.getEditText().getText().toString());
        form.inputFullName.getEditText().setText("Dr. A. Rao");
        press(form.fab);
        // The list reloads after the save completes, so the test waits for the adapter's first
        // item to carry the new name.
        StandIn.await(() -> "Dr. A. Rao".equals(list.doctorListAdapter.items.get(0).getFullName()));
        assertEquals("Dr. A. Rao", server.records("doctor", userId).get(0).get("full_name").getAsString());

        // Delete goes through the more sheet and the confirm dialog; both the list and the server
        // must then be empty.
        delete(list, list.binding.recyclerView);
        StandIn.await(() -> list.doctorListAdapter.getItemCount() == 0);
        assertTrue(server.records("doctor", userId).isEmpty());
    }

    /** Doctor: the family-practitioner switch is sent with the doctor and kept when the doctor is edited. */
    @Test
    public void doctorFamilyPractitionerIsSavedAndKeptOnEdit() throws Exception {
        DoctorListActivity list = (DoctorListActivity) fromMore(SettingKey.ADD_DOCTOR);
        press(list.binding.fab);
        DoctorFragment form = ((DoctorSetupActivity) follow(list, DoctorSetupActivity.class)).fragment;
        form.inputFullName.getEditText().setText("Dr. Rao");
        // The switch is set before the first save, and the edit below never touches it.
        form.sbFamilyPractitioner.setChecked(true);
        press(form.fab);
        StandIn.await(() -> list.doctorListAdapter.getItemCount() == 1);
        // Both flags are stored as the string "true". Member access is on even though the test
        // never set it.
        assertEquals("true", server.records("doctor", userId).get(0).get("is_family_practitioner").getAsString());
        assertEquals("true", server.records("doctor", userId).get(0).get("is_member_access").getAsString());

        moreSheet(list, list.binding.recyclerView).getView().findViewById(R.id.tv_edit).performClick();
        form = ((DoctorSetupActivity) follow(list, DoctorSetupActivity.class)).fragment;
        form.inputFullName.getEditText().setText("Dr. A. Rao");
        press(form.fab);
        StandIn.await(() -> "Dr. A. Rao".equals(list.doctorListAdapter.items.get(0).getFullName()));
        // Saving the edited name alone keeps the switch's value on the server.
        assertEquals("true", server.records("doctor", userId).get(0).get("is_family_practitioner").getAsString());
    }

    /** Doctor's photo: the bytes kept for the upload are those of the saved file whose size was checked. */
    @Test
    public void doctorPhotoKeepsTheBytesOfTheCheckedFile() throws Exception {
        DoctorListActivity list = (DoctorListActivity) fromMore(SettingKey.ADD_DOCTOR);
        press(list.binding.fab);
        DoctorSetupActivity setup = (DoctorSetupActivity) follow(list, DoctorSetupActivity.class);
        PhotoFragment photo = setup.fragment.photoFragment;
        pickPhoto(setup, photo);
        // imageUrl is the path of the cropped file. The bytes kept for upload must equal that
        // file's bytes, not those of the original gallery picture.
        org.junit.Assert.assertArrayEquals(java.nio.file.Files.readAllBytes(new File(photo.imageUrl).toPath()), photo.imageBytes);
    }

    /** Emergency contact from a phone contact with an e-mail: the picked contact's e-mail fills the form's e-mail. */
    @Test
    public void emergencyContactFillsEmail() throws Exception {
        // Opened directly from its intent rather than from a More row.
        inc.techxonia.icemedicalreportsemergency.view.activity.nearestContact.NearestContactSetupActivity setup =
                (inc.techxonia.icemedicalreportsemergency.view.activity.nearestContact.NearestContactSetupActivity) app.open(
                        new Intent(RuntimeEnvironment.getApplication(),
                                inc.techxonia.icemedicalreportsemergency.view.activity.nearestContact.NearestContactSetupActivity.class));
        // Same contacts provider and permission as the doctor form; the single contact also has an
        // e-mail row.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        setup.fragment.inputFullName.getControlInputLayout().findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        // The peek gives null until the search is started, so it is checked before the class name
        // is compared.
        StandIn.await(() -> shadowOf(setup).peekNextStartedActivityForResult() != null && GenericSearchActivity.class.getName().equals(
                shadowOf(setup).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        ShadowActivity.IntentForResult pick = shadowOf(setup).getNextStartedActivityForResult();
        GenericSearchActivity contacts = (GenericSearchActivity) app.open(pick.intent);
        row(contacts.recyclerView).performClick();
        shadowOf(setup).receiveResult(pick.intent, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        // The picked contact's e-mail row fills the e-mail field.
        assertEquals("rao@clinic.example", setup.fragment.inputEmail.getEditText().getText().toString());
    }

    /** Hospital: an empty name is refused; added with opening hours and two phones (the call offers both), edited, deleted. */
    @Test
    public void hospitalIsAddedCalledEditedAndDeleted() throws Exception {
        HospitalListActivity list = (HospitalListActivity) fromMore(SettingKey.ADD_HOSPITAL);
        press(list.binding.fab);
        HospitalSetupFragment form = ((HospitalSetupActivity) follow(list, HospitalSetupActivity.class)).fragment;
        // Save with every field empty shows the hospital-name error, and nothing reaches the
        // server.
        form.binding.fab.performClick();
        assertEquals(form.getString(R.string.enter_hospital_name),
                String.valueOf(((CustomMaterialInput) form.binding.inputHospitalName).getControlInputLayout().getError()));
        assertTrue(server.records("hospital", userId).isEmpty());

        ((CustomMaterialInput) form.binding.inputHospitalName).getEditText().setText("City Hospital");
        ((CustomMaterialInput) form.binding.inputPhoneNumber).getEditText().setText("5550111");
        form.binding.inputAltPhoneNumber.getEditText().setText("5550112");
        // pickTime chooses the given hour on the form's time dialog: 8 for opening, 20 for
        // closing.
        pickTime(form, (CustomMaterialInput) form.binding.inputOpeningTime, 8);
        pickTime(form, form.binding.inputClosingTime, 20);
        press(form.binding.fab);
        StandIn.await(() -> list.adapter.getItemCount() == 1);
        // The row shows the two time texts joined by " - ", exactly as the form displays them.
        assertEquals(((CustomMaterialInput) form.binding.inputOpeningTime).getEditText().getText() + " - "
                + form.binding.inputClosingTime.getEditText().getText(), hours(list.binding.recyclerView));
        JsonObject stored = server.records("hospital", userId).get(0);
        assertEquals("5550112", stored.get("alt_phone").getAsString());
        // closing_time is stored as milliseconds in a string; formatted as HH:mm it gives back the
        // 20:00 that was picked.
        assertEquals("20:00", ViewUtils.formatDate(Long.parseLong(stored.get("closing_time").getAsString()), "HH:mm"));

        row(list.binding.recyclerView).findViewById(R.id.tv_call).performClick();
        idle();
        CallOptionsBottomSheetFragment call = find(list, CallOptionsBottomSheetFragment.class);
        // The call sheet lists one option per number, the phone and the alternate phone.
        assertEquals(2, call.adapter.getItemCount());
        call.dismiss();

        moreSheet(list, list.binding.recyclerView).getView().findViewById(R.id.tv_edit).performClick();
        form = ((HospitalSetupActivity) follow(list, HospitalSetupActivity.class)).fragment;
        ((CustomMaterialInput) form.binding.inputHospitalName).getEditText().setText("City General");
        press(form.binding.fab);
        StandIn.await(() -> "City General".equals(list.adapter.items.get(0).getHospitalName()));
        assertEquals("City General", server.records("hospital", userId).get(0).get("hospital_name").getAsString());
        // Renaming the hospital keeps the stored opening time unchanged.
        assertEquals(stored.get("opening_time"), server.records("hospital", userId).get(0).get("opening_time"));

        delete(list, list.binding.recyclerView);
        StandIn.await(() -> list.adapter.getItemCount() == 0);
        assertTrue(server.records("hospital", userId).isEmpty());
    }

    /** Last wish: an empty message is refused, a written one is listed, edited and deleted. */
    @Test
    public void lastWishIsAddedEditedAndDeleted() throws Exception {
        LastWishListActivity list = (LastWishListActivity) fromMore(SettingKey.LAST_WISH_MESSAGE);
        press(list.binding.fab);
        LastWishSetupFragment form = ((LastWishSetupActivity) follow(list, LastWishSetupActivity.class)).fragment;

        form.binding.fab.performClick();
        // An empty message shows the helper string as the input's error.
        assertEquals(form.getString(R.string.last_wish_message_helper), String.valueOf(form.binding.input.getControlInputLayout().getError()));
        assertTrue(server.records("wishmessages", userId).isEmpty());

        form.binding.input.getEditText().setText("Donate my books");
        press(form.binding.fab);
        StandIn.await(() -> list.adapter.getItemCount() == 1);
        assertEquals("Donate my books", server.records("wishmessages", userId).get(0).get("wish_messages").getAsString());

        moreSheet(list, list.binding.recyclerView).getView().findViewById(R.id.tv_edit).performClick();
        form = ((LastWishSetupActivity) follow(list, LastWishSetupActivity.class)).fragment;
        assertEquals("Donate my books", form.binding.input.getEditText().getText().toString());
        form.binding.input.getEditText().setText("Donate my books to the school");
        press(form.binding.fab);
        // This adapter keeps its items in wishes rather than items.
        StandIn.await(() -> "Donate my books to the school".equals(list.adapter.wishes.get(0).getWishMessage()));
        assertEquals("Donate my books to the school", server.records("wishmessages", userId).get(0).get("wish_messages").getAsString());

        delete(list, list.binding.recyclerView);
        StandIn.await(() -> list.adapter.getItemCount() == 0);
        assertTrue(server.records("wishmessages", userId).isEmpty());
    }

    /** Pharmacy: added with its opening hours picked from the clock, listed, edited and deleted. */
    @Test
    public void pharmacyIsAddedEditedAndDeleted() throws Exception {
        StoreListActivity list = (StoreListActivity) fromMore(SettingKey.ADD_STORE);
        // This list's add button is floatingButton, not fab.
        press(list.binding.floatingButton);
        StoreFragment form = ((StoreSetupActivity) follow(list, StoreSetupActivity.class)).fragment;
        form.inputStoreName.getEditText().setText("Corner Pharmacy");
        pickTime(form, form.inputOpeningTime, 9);
        pickTime(form, form.inputClosingTime, 21);
        // Hour 21 is shown in the app's time format, the same text formatTime gives for 9:00 pm.
        assertEquals(ViewUtils.formatTime(ViewUtils.parseTime("9:00 pm")), form.inputClosingTime.getEditText().getText().toString());
        press(form.fab);
        StandIn.await(() -> list.storeAdapter.getItemCount() == 1);
        assertEquals(form.inputOpeningTime.getEditText().getText() + " - " + form.inputClosingTime.getEditText().getText(),
                hours(list.binding.recyclerView));
        String closing = server.records("store", userId).get(0).get("closing_time").getAsString();
        assertEquals("21:00", ViewUtils.formatDate(Long.parseLong(closing), "HH:mm"));

        // The rows are laid out before onItemClick is called directly; on this list a row tap
        // opens the edit form, not a more sheet.
        layout(list.binding.recyclerView);
        list.onItemClick(list.storeAdapter.items.get(0));
        form = ((StoreSetupActivity) follow(list, StoreSetupActivity.class)).fragment;
        form.inputStoreName.getEditText().setText("Night Pharmacy");
        press(form.fab);
        StandIn.await(() -> "Night Pharmacy".equals(list.storeAdapter.items.get(0).getStoreName()));
        assertEquals("Night Pharmacy", server.records("store", userId).get(0).get("store_name").getAsString());
        // Renaming the pharmacy keeps its stored closing time.
        assertEquals(closing, server.records("store", userId).get(0).get("closing_time").getAsString());

        delete(list, list.binding.recyclerView);
        StandIn.await(() -> list.storeAdapter.getItemCount() == 0);
        assertTrue(server.records("store", userId).isEmpty());
    }

    /**
     * Documents on a record (a medication's details page, as its row in a folder opens it): a bill from the gallery
     * (cropped), a report from the camera (cropped) and another file from the file picker, each listed under its
     * type; the report opened and shared through the server's URL; the file deleted. Then the account's
     * attached-documents folder (the server's, brought down by the More page's sync) lists the record's folder, whose
     * pages list its documents by type; the report opened, the bill deleted.
     */
    @Test
    public void documentsAreAddedListedByTypeOpenedSharedAndDeleted() throws Exception {
        // Registers the main profile and syncs first, so the server gives the account the
        // attached-documents folder used at the end of the test.
        mainProfileSynced();
        MedicationDetailsFragment details = medicationDetails();
        Activity page = details.requireActivity();
        // The picture sheet's camera and gallery need these permissions.
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);

        // Tabs 6, 7 and 8 are the bill, report and other-documents pages, as the stored file types
        // checked below confirm.
        GenericDocumentsFragment bills = documentsTab(details, 6);
        pictureOption(bills, R.id.tv_gallery);
        ShadowActivity.IntentForResult gallery = shadowOf(page).getNextStartedActivityForResult();
        // The gallery answers with a file uri of a fresh PNG; the page then starts the crop
        // screen.
        shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image(page))));
        crop(page);
        StandIn.await(() -> bills.adapter.getItemCount() == 1);

        GenericDocumentsFragment reports = documentsTab(details, 7);
        // Remembers the next pending started-for-result, so the test can show that a cancelled
        // camera adds none.
        ShadowActivity.IntentForResult started = shadowOf(page).peekNextStartedActivityForResult();
        pictureOption(reports, R.id.tv_camera);
        // A cancelled camera hands back no data.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        idle();
        assertSame("a cancelled camera starts no crop", started, shadowOf(page).peekNextStartedActivityForResult());
        pictureOption(reports, R.id.tv_camera);
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        // The camera is started with an EXTRA_OUTPUT uri where it is to write the picture.
        assertNotNull(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // Writes the picture to the path the fragment keeps in cameraImagePath, as a camera would,
        // before reporting success.
        java.nio.file.Files.copy(image(page).toPath(), new File(Uri.parse(reports.cameraImagePath).getPath()).toPath());
        // An OK result with no data: the page reads the file it named itself, then starts the
        // crop.
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, null);
        crop(page);
        StandIn.await(() -> reports.adapter.getItemCount() == 1);

        GenericDocumentsFragment others = documentsTab(details, 8);
        press(others.binding.fab);
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        // With no extension, the name gives no file type, yet the page must still store the file
        // under OTHER.
        File pdf = new File(page.getCacheDir(), "scan"); // a name without an extension
        java.nio.file.Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        // A content uri from the app's FileProvider, the form a picker returns.
        Uri picked = androidx.core.content.FileProvider.getUriForFile(page, "inc.techxonia.icemedicalreportsemergency.provider", pdf);
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked)); // as the picker gives it
        StandIn.await(() -> others.adapter.getItemCount() == 1);
        List<String> types = new ArrayList<>();
        server.records("documents", userId).forEach(d -> types.add(d.get("file_type").getAsString()));
        // Stored in the order they were added: bill, report, other.
        assertEquals(List.of("BILL", "REPORT", "OTHER"), types);
        for (int tab = 6; tab <= 8; tab++) { // each page lists its own type only
            GenericDocumentsFragment shown = documentsTab(details, tab);
            // Each tab's page must show exactly one document, its own type's.
            StandIn.await(() -> shown.adapter.getItemCount() == 1);
        }

        GenericDocumentsFragment report = documentsTab(details, 7);
        StandIn.await(() -> report.adapter.getItemCount() == 1);
        // Tapping the document's image and Open starts the viewer with the document as an
        // ImageEntity list.
        documentOption(report, R.id.tv_open);
        Intent viewer = shadowOf(page).getNextStartedActivity();
        String image = ((ImageEntity) viewer.getParcelableArrayListExtra("imageEntities").get(0)).getImage();
        // The image field is a server URL, and it must give back a non-empty body.
        assertTrue(read(image).length > 0);
        documentOption(report, R.id.tv_share);
        StandIn.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Share sends the document as EXTRA_TEXT, whose URL serves the same bytes as the one
        // opened above.
        assertTrue(java.util.Arrays.equals(read(image), read(share.getStringExtra(Intent.EXTRA_TEXT))));

        GenericDocumentsFragment other = documentsTab(details, 8);
        StandIn.await(() -> other.adapter.getItemCount() == 1);
        documentOption(other, R.id.tv_open);
        // Opening the other file starts an activity whose data serves the bytes written above.
        assertEquals("%PDF-1.4", new String(read(shadowOf(page).getNextStartedActivity().getDataString())));
        documentOption(other, R.id.tv_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> other.adapter.getItemCount() == 0);
        // Deleting the other file leaves the bill and the report on the server.
        assertEquals(2, server.records("documents", userId).size());

        // the attached-documents folder from the folders tab: the record's folder, its documents by file type
        DashboardActivity start = (DashboardActivity) app.open(new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        GenericPageActivity attached = openFolderRow(start, foldersTab(start), "ATTACHDOCUMENT");
        MedicalCategoryFragment grid = (MedicalCategoryFragment) attached.fragment;
        StandIn.await(() -> grid.adapter.getItemCount() == 2); // itself and the medication folder
        // The grid's order is not fixed, so the medication folder's position is taken from its
        // tag.
        RecordScreens.clickItem((RecyclerView) grid.binding.recyclerView, "MEDICATION".equals(grid.adapter.items.get(0).getTag()) ? 0 : 1);
        AttachedDocumentDetailsFragment folder = (AttachedDocumentDetailsFragment) ((GenericPageActivity) follow(attached, GenericPageActivity.class)).fragment;
        int[] listed = {1, 0, 1}; // report, other (deleted above), bill
        for (int tab = 0; tab < 3; tab++) {
            ((TabLayout) folder.binding.i).getTabAt(tab).select();
            idle();
            // ViewPager2's fragment adapter tags each page fragment "f" plus its position.
            DocumentsFragment shown = (DocumentsFragment) folder.getChildFragmentManager().findFragmentByTag("f" + tab);
            // Copied into a local so the lambda can capture it.
            int count = listed[tab];
            StandIn.await(() -> shown.adapter.getItemCount() == count);
        }
        DocumentsFragment reportPage = (DocumentsFragment) folder.getChildFragmentManager().findFragmentByTag("f0");
        // This page keeps its rows in rvDocument, so the helper is given the list explicitly.
        documentOption(reportPage, (RecyclerView) reportPage.binding.rvDocument, R.id.tv_open);
        viewer = shadowOf(folder.requireActivity()).getNextStartedActivity();
        // The folder's report serves the same bytes as the one opened on the details page.
        assertTrue(java.util.Arrays.equals(read(image), read(((ImageEntity) viewer.getParcelableArrayListExtra("imageEntities").get(0)).getImage())));
        ((TabLayout) folder.binding.i).getTabAt(2).select();
        idle();
        DocumentsFragment billPage = (DocumentsFragment) folder.getChildFragmentManager().findFragmentByTag("f2");
        documentOption(billPage, (RecyclerView) billPage.binding.rvDocument, R.id.tv_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> billPage.adapter.getItemCount() == 0);
        // Only the report is left once the bill is deleted here and the other file above.
        assertEquals(1, server.records("documents", userId).size());
        assertEquals("REPORT", server.records("documents", userId).get(0).get("file_type").getAsString());
    }

    /**
     * Recommendations on a record: a doctor (its call dials) and a pharmacy picked from their lists, and a medication
     * picked from its folder's list (it opens its details page), each listed on the record and removed.
     */
    @Test
    public void doctorAndRecordAreRecommendedOnARecordAndRemoved() throws Exception {
        // A doctor with only a name and a phone, so the picker below has one row.
        DoctorListActivity doctors = (DoctorListActivity) fromMore(SettingKey.ADD_DOCTOR);
        press(doctors.binding.fab);
        DoctorFragment form = ((DoctorSetupActivity) follow(doctors, DoctorSetupActivity.class)).fragment;
        form.inputFullName.getEditText().setText("Dr. Rao");
        form.inputPhoneNumber.getEditText().setText("5550100");
        press(form.fab);
        StandIn.await(() -> doctors.doctorListAdapter.getItemCount() == 1);

        MedicationDetailsFragment details = medicationDetails();
        Activity page = details.requireActivity();
        // Tab 4 of the medication details is its recommended doctors.
        details.binding.tabLayout.getTabAt(4).select();
        idle();
        RecommendFragment recommended = (RecommendFragment) details.getChildFragmentManager().findFragmentByTag("f4");
        press(recommended.getBinding().fab);
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        DoctorListActivity picker = (DoctorListActivity) app.open(pick.intent);
        // When the doctor list is opened for picking, its add button is hidden.
        assertEquals(View.GONE, picker.binding.fab.getVisibility());
        StandIn.await(() -> picker.doctorListAdapter.getItemCount() == 1);
        row(picker.binding.recyclerView).findViewById(R.id.cl_basic_details).performClick();
        // A tap on the row picks the doctor and finishes the picker with a result.
        assertTrue(picker.isFinishing());
        shadowOf(page).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        RecyclerView rows = recommended.getBinding().rvDetails;
        // The recommend page's list may not have an adapter until data arrives, so both are
        // checked.
        StandIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        JsonObject stored = server.records("recommend", userId).get(0);
        // The recommendation stores the doctor's id and the tag DOCTOR.
        assertEquals(doctors.doctorListAdapter.items.get(0).getId(), stored.get("recommend_id").getAsString());
        assertEquals("DOCTOR", stored.get("recommend_tag").getAsString());

        row(rows).findViewById(R.id.tv_call).performClick();
        // The recommended row dials the bare number, 5550100, with no country code.
        assertEquals("tel:5550100", shadowOf(page).getNextStartedActivity().getDataString());

        // On a recommend row the more icon goes straight to a remove confirm, with no edit sheet.
        row(rows).findViewById(R.id.ic_more).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> rows.getAdapter().getItemCount() == 0);
        assertTrue(server.records("recommend", userId).isEmpty());

        // a pharmacy on the same record, from its own tab: picked from the pharmacies' list, removed
        StoreListActivity stores = (StoreListActivity) fromMore(SettingKey.ADD_STORE);
        press(stores.binding.floatingButton);
        StoreFragment storeForm = ((StoreSetupActivity) follow(stores, StoreSetupActivity.class)).fragment;
        storeForm.inputStoreName.getEditText().setText("Corner Pharmacy");
        press(storeForm.fab);
        StandIn.await(() -> stores.storeAdapter.getItemCount() == 1);
        assertEquals("N/A - N/A", hours(stores.binding.recyclerView)); // no opening hours picked
        // Tab 5 of the medication details is its recommended pharmacies.
        details.binding.tabLayout.getTabAt(5).select();
        idle();
        RecommendFragment pharmacies = (RecommendFragment) details.getChildFragmentManager().findFragmentByTag("f5");
        press(pharmacies.getBinding().fab);
        ShadowActivity.IntentForResult pickStore = shadowOf(page).getNextStartedActivityForResult();
        StoreListActivity storePicker = (StoreListActivity) app.open(pickStore.intent);
        StandIn.await(() -> storePicker.storeAdapter.getItemCount() == 1);
        // A pharmacy row is picked by its container view.
        row(storePicker.binding.recyclerView).findViewById(R.id.container).performClick();
        shadowOf(page).receiveResult(pickStore.intent, shadowOf(storePicker).getResultCode(), shadowOf(storePicker).getResultIntent());
        RecyclerView storeRows = pharmacies.getBinding().rvDetails;
        StandIn.await(() -> storeRows.getAdapter() != null && storeRows.getAdapter().getItemCount() == 1);
        // The pharmacy's id is stored as the recommendation's id.
        assertEquals(stores.storeAdapter.items.get(0).getId(), server.records("recommend", userId).get(0).get("recommend_id").getAsString());
        row(storeRows).findViewById(R.id.ic_more).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> storeRows.getAdapter().getItemCount() == 0);
        assertTrue(server.records("recommend", userId).isEmpty());

        // a record on a record: the medication recommended on a doctor visit, opened from there, removed
        String medicationId = details.getArguments().getString("_id");
        // A doctor visit in its own folder, built the same way as the medication.
        DoctorVisitDetailsFragment visit = doctorVisitDetails();
        Activity visitPage = visit.requireActivity();
        // On the doctor-visit details, tab 5 lists recommended medications.
        visit.binding.tabLayout.getTabAt(5).select();
        idle();
        RecommendFragment drugs = (RecommendFragment) visit.getChildFragmentManager().findFragmentByTag("f5");
        press(drugs.getBinding().fab);
        ShadowActivity.IntentForResult pickDrug = shadowOf(visitPage).getNextStartedActivityForResult();
        // The medication picker is a list fragment hosted in a GenericPageActivity, so its result
        // is read from that activity.
        MedicationListFragment drugPicker = (MedicationListFragment) ((GenericPageActivity) app.open(pickDrug.intent)).fragment;
        StandIn.await(() -> drugPicker.adapter.getItemCount() == 1);
        row(drugPicker.binding.recyclerView).findViewById(R.id.view_container).performClick();
        shadowOf(visitPage).receiveResult(pickDrug.intent, shadowOf(drugPicker.requireActivity()).getResultCode(),
                shadowOf(drugPicker.requireActivity()).getResultIntent());
        RecyclerView drugRows = drugs.getBinding().rvDetails;
        StandIn.await(() -> drugRows.getAdapter() != null && drugRows.getAdapter().getItemCount() == 1);
        stored = server.records("recommend", userId).get(0);
        assertEquals(medicationId, stored.get("recommend_id").getAsString());
        // The recommendation stores the medication's record id and the tag MEDICATION.
        assertEquals("MEDICATION", stored.get("recommend_tag").getAsString());

        row(drugRows).findViewById(R.id.view_container).performClick();
        // Tapping the recommended medication opens its own details page, with the same _id.
        MedicationDetailsFragment opened = (MedicationDetailsFragment) ((GenericPageActivity) follow(visitPage, GenericPageActivity.class)).fragment;
        assertEquals(medicationId, opened.getArguments().getString("_id"));

        // This row removes with iv_remove rather than a more icon.
        row(drugRows).findViewById(R.id.iv_remove).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> drugRows.getAdapter().getItemCount() == 0);
        assertTrue(server.records("recommend", userId).isEmpty());
    }

    // ------------------------------------------------------------------ steps

    /** The phone's contacts (the provider's data rows): one contact with a name and a phone number. */
    /** The same contact with an e-mail row as well. */
    public static class Contacts extends android.content.ContentProvider {
        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever its uri or selection, gets the same three data rows of contact
            // 7: its name, a phone of type 2 (mobile) and an e-mail. Values are added by column
            // name, so columns the caller did not ask for are dropped.
            android.database.MatrixCursor rows = new android.database.MatrixCursor(projection);
            rows.newRow().add(ContactsContract.Data.CONTACT_ID, 7).add(ContactsContract.Data.DISPLAY_NAME, "Dr. Rao")
                    .add(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                    .add(ContactsContract.Data.DATA1, "Dr. Rao");
            rows.newRow().add(ContactsContract.Data.CONTACT_ID, 7).add(ContactsContract.Data.DISPLAY_NAME, "Dr. Rao")
                    .add(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .add(ContactsContract.Data.DATA1, "555-0100").add(ContactsContract.Data.DATA2, "2");
            rows.newRow().add(ContactsContract.Data.CONTACT_ID, 7).add(ContactsContract.Data.DISPLAY_NAME, "Dr. Rao")
                    .add(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                    .add(ContactsContract.Data.DATA1, "rao@clinic.example");
            return rows;
        }

        @Override
        public boolean onCreate() {
            // Reports the provider as loaded; the provider is read-only, so the write methods
            // below change nothing.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The account's main profile, registered as profile setup registers it and kept as it leaves it (the server then
     * gives the account its attached-documents folder), and the More page's sync, which brings the folders down.
     */
    void mainProfileSynced() {
        // The profile is sent as multipart form parts, each value wrapped as a RequestBody.
        Map<String, RequestBody> form = new HashMap<>();
        form.put("user_id", CountryCodeMap.toRequestBody(userId));
        form.put("full_name", CountryCodeMap.toRequestBody("Asha Rao"));
        form.put("profile_type", CountryCodeMap.toRequestBody("main"));
        // The reply carries the new profile's id.
        String profileId = StandIn.send(ApiClient.createService().registerProfileForm(SessionUtils.getAccessToken(), form,
                StandIn.headers())).body.getData().getId();
        // The session then uses the real profile instead of the user id set in signIn.
        SessionUtils.setProfileId(profileId);
        SessionUtils.setMainProfileId(profileId);
        DashboardActivity dashboard = (DashboardActivity) app.open(new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        // Row 1 is passed here, where the tests' other More rows pass 0.
        AppStart.clickMoreRow(dashboard, 1, SettingKey.SYNC_DATA);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirm's positive button starts the sync page on the main looper.
        idle();
        Activity sync = follow(dashboard, FetchDataFromServerActivity.class);
        // The sync ends by starting the dashboard; until then there is no next activity.
        StandIn.await(() -> shadowOf(sync).peekNextStartedActivity() != null);
        assertEquals(DashboardActivity.class.getName(), shadowOf(sync).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A medication in a medication folder, added through its list page's form as the folders tab opens it; gives
     * the details page that its row opens.
     */
    MedicationDetailsFragment medicationDetails() {
        // Makes a medication folder and opens its list page.
        GenericPageActivity list = folder("MEDICATION");
        ListScreenBinding rows = ((MedicationListFragment) list.fragment).binding;
        press(rows.floatingButton);
        MedicationSetupFragment form = (MedicationSetupFragment) ((GenericPageActivity) follow(list, GenericPageActivity.class)).fragment;
        // Only the medicine name is filled, and saving with it succeeds.
        form.getBinding().inputMedicineName.getEditText().setText("Ibuprofen");
        press(form.getBinding().fab);
        // Waits for the save to reach the list before the row is tapped.
        StandIn.await(() -> rows.recyclerView.getAdapter().getItemCount() == 1);
        row(rows.recyclerView).findViewById(R.id.view_container).performClick();
        idle();
        return (MedicationDetailsFragment) ((GenericPageActivity) follow(list, GenericPageActivity.class)).fragment;
    }

    /** A folder of the type made in the sheet of the dashboard's folders tab; gives the list page its row opens. */
    GenericPageActivity folder(String tag) {
        DashboardActivity start = (DashboardActivity) app.open(new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        SettingsFragment folders = foldersTab(start);
        AddMedicalFolderBottomSheet sheet = RecordScreens.openFolderSheet(folders);
        RecyclerView types = sheet.binding.rvMedicalTag;
        // Finds the sheet icon whose category type name equals the tag. A tag with no icon runs
        // past the end and throws IndexOutOfBoundsException.
        int type = 0;
        while (!((IconAdapter) types.getAdapter()).items.get(type).getCategoryType().name().equals(tag)) {
            type++;
        }
        RecordScreens.clickItem(types, type);
        // The folder title is "My " plus the tag in lower case, for example "My medication".
        sheet.binding.inputMedicalTitle.getEditText().setText("My " + tag.toLowerCase());
        press(sheet.binding.fab);
        return openFolderRow(start, folders, tag);
    }

    /** The dashboard's folders tab, its folders read. */
    static SettingsFragment foldersTab(DashboardActivity start) {
        start.findViewById(R.id.tab_four_view).performClick();
        idle();
        // The tab's fragment and its adapter are created asynchronously, so both are waited for.
        StandIn.await(() -> start.pagerAdapter.listFragment != null && start.pagerAdapter.listFragment.adapter != null);
        return start.pagerAdapter.listFragment;
    }

    /** The folders tab's row of the folder of the type; gives the page it opens. */
    GenericPageActivity openFolderRow(DashboardActivity start, SettingsFragment folders, String tag) {
        // Folders arrive asynchronously; the wait guarantees the loop below finds a match.
        StandIn.await(() -> folders.adapter.items.stream().anyMatch(f -> tag.equals(f.getTag())));
        RecyclerView rows = folders.getView().findViewById(R.id.rv_medical_category);
        // Lays out the rows so the view holder at the matching position exists when it is clicked.
        layout(rows);
        for (int i = 0; ; i++) {
            if (tag.equals(folders.adapter.items.get(i).getTag())) {
                rows.findViewHolderForAdapterPosition(i).itemView.performClick();
                idle();
                return (GenericPageActivity) follow(start, GenericPageActivity.class);
            }
        }
    }

    /** A doctor visit added through its list page's form in a doctor-visit folder; gives the details page its row opens. */
    DoctorVisitDetailsFragment doctorVisitDetails() {
        GenericPageActivity list = folder("DOCTORVISIT");
        ListScreenBinding rows = ((DoctorVisitListFragment) list.fragment).binding;
        // This list's add button is fab, unlike the medication list's floatingButton.
        press(rows.fab);
        DoctorVisitSetupFragment form = (DoctorVisitSetupFragment) ((GenericPageActivity) follow(list, GenericPageActivity.class)).fragment;
        form.binding.titleInput.getEditText().setText("Check-up");
        press(form.binding.fab);
        StandIn.await(() -> rows.recyclerView.getAdapter().getItemCount() == 1);
        row(rows.recyclerView).findViewById(R.id.view_container).performClick();
        idle();
        return (DoctorVisitDetailsFragment) ((GenericPageActivity) follow(list, GenericPageActivity.class)).fragment;
    }

    /** Selects the details page's tab at the position; gives its documents page. */
    static GenericDocumentsFragment documentsTab(MedicationDetailsFragment details, int position) {
        details.binding.tabLayout.getTabAt(position).select();
        idle();
        // Details pages are ViewPager2 pages, tagged "f" plus the tab position.
        return (GenericDocumentsFragment) details.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    /** The documents page's add button, then the given option of the picture sheet. */
    static void pictureOption(GenericDocumentsFragment documents, int option) {
        press(documents.binding.fab);
        idle();
        // The sheet is added to the activity's fragments, so it is found by searching all of them.
        find(documents.requireActivity(), PictureOptionBottomSheetFragment.class).requireView().findViewById(option).performClick();
        idle();
    }

    /** Taps the page's first document and the given option of its sheet. */
    static void documentOption(GenericDocumentsFragment documents, int option) {
        documentOption(documents, documents.binding.recyclerView, option);
    }

    static void documentOption(Fragment documents, RecyclerView rows, int option) {
        View document = row(rows);
        // A row with an image view is tapped on the image, otherwise on the row itself, to open
        // the document sheet.
        View image = document.findViewById(com.yalantis.ucrop.R.id.image);
        (image != null ? image : document).performClick();
        idle();
        find(documents.requireActivity(), DocumentBottomSheetFragment.class).requireView().findViewById(option).performClick();
        idle();
    }

    /** The crop screen the page started, its result handed back. */
    static void crop(Activity page) {
        idle();
        ShadowActivity.IntentForResult crop = shadowOf(page).getNextStartedActivityForResult();
        // Builds the crop activity from the started intent and runs it, then hands its result code
        // and intent back to the page.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(page).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        idle();
    }

    static byte[] read(String url) throws Exception {
        // Reads the whole body at a URL string, such as the server's document URLs.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The dashboard's More tab, then the row of the given key; gives the page that row opens. */
    Activity fromMore(SettingKey key) {
        DashboardActivity dashboard = (DashboardActivity) app.open(new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        AppStart.clickMoreRow(dashboard, 0, key);
        // The More row must have started a page; the assertion fails otherwise.
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertNotNull(next);
        return app.open(next);
    }

    /** The page the given page started last, built as the app starts it. */
    Activity follow(Activity from, Class<? extends Activity> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        // Fails unless the last started page is of the expected class; the page is then built
        // through AppStart so it is closed after the test.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return app.open(next);
    }

    static View row(RecyclerView rows) {
        // Lays out the list first, otherwise the holder at position 0 is null.
        layout(rows);
        return rows.findViewHolderForAdapterPosition(0).itemView;
    }

    /** The opening hours that a hospital's or pharmacy's row shows (the last of its details). */
    static String hours(RecyclerView rows) {
        RecyclerView details = row(rows).findViewById(R.id.rv_details);
        // Item 3 of the row's detail list holds the hours, so that list needs at least four items.
        return ((GenericListAdapter) details.getAdapter()).items.get(3).getDesc();
    }

    /** The first row's more icon; gives the edit/delete sheet it opens. */
    static UpdateDeleteBottomSheetFragment moreSheet(FragmentActivity list, RecyclerView rows) {
        View more = row(rows).findViewById(R.id.ic_more);
        (more != null ? more : row(rows).findViewById(R.id.iv_more)).performClick();
        idle();
        return find(list, UpdateDeleteBottomSheetFragment.class);
    }

    /** Deletes the first row through its more sheet and the confirm dialog. */
    static void delete(FragmentActivity list, RecyclerView rows) {
        moreSheet(list, rows).getView().findViewById(R.id.tv_delete).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the deletion start before the caller waits on the list.
        idle();
    }

    /** The first fragment of the type anywhere in the page's fragments. */
    static <T extends Fragment> T find(FragmentActivity page, Class<T> type) {
        // Breadth first: each fragment's children are appended to the list while it is walked, so
        // sheets nested in child managers are found too. Throws AssertionError when none matches.
        List<Fragment> all = new ArrayList<>(page.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (type.isInstance(all.get(i))) {
                return type.cast(all.get(i));
            }
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Gallery pick, then the crop screen; the cropped copy becomes the photo. */
    static void pickPhoto(Activity page, PhotoFragment photo) throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        idle(); // the form's earlier click re-enables ButterKnife's clicks on the main looper
        photo.tvPhotoUpload.performClick();
        idle();
        // The picture-option sheet is the photo fragment's first child fragment.
        photo.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.tv_gallery).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image(page))));
        crop(page);
    }

    /** A small picture file as a gallery or camera leaves it. */
    static File image(Activity page) throws Exception {
        // A random name keeps each picture file separate in the cache, and a 40 by 30 PNG is
        // enough for the crop.
        File photo = new File(page.getCacheDir(), UUID.randomUUID() + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }
}
