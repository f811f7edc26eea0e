package app.records;

import static app.fragments.AppStart.idle;
import static app.fragments.AppStart.press;
import static app.records.RecordScreens.await;
import static app.records.RecordScreens.clickItem;
import static app.records.RecordScreens.deleteAll;
import static app.records.RecordScreens.folder;
import static app.records.RecordScreens.more;
import static app.records.RecordScreens.layout;
import static app.records.RecordScreens.open;
import static app.records.RecordScreens.openFolderSheet;
import static app.records.RecordScreens.openFolders;
import static app.records.RecordScreens.page;
import static app.records.RecordScreens.recordJob;
import static app.records.RecordScreens.signIn;
import static app.records.RecordScreens.tab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import app.allergy.AllergySetupFragment;
import app.diseases2.DiseaseSetupFragment;
import app.fragments.AppStart;
import app.fragments.SettingsFragment;
import app.recommend.RecommendFragment;
import app.trackprogress.dialog.AddMedicalFolderBottomSheet;
import app.vaccine.VaccineSetupFragment;
import com.google.gson.JsonObject;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.doctor.DoctorListActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.doctor.DoctorSetupActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.DashboardActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.doctor.DoctorFragment;
import java.util.List;
import medication.ui.MedicationSetupFragment;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import server.HealthServer;
import settings.model.SettingsItemFactory.SettingKey;

/**
 * The medical-record jobs through the real screens, the server stand-in and the local database, from the launcher: the
 * folders from the dashboard's folders tab, each record type from its list page in a folder, as that tab opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class FolderAndRecordJobsTest {
    private static HealthServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = RecordScreens.server();
    }

    @After
    public void closePages() {
        RecordScreens.closePages();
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
        press(sheet.binding.fab);
        await(() -> folders.adapter.getItemCount() == 1);
        List<JsonObject> stored = server.records("medical-category", SessionUtils.getUserId());
        assertEquals("ALLERGY", stored.get(0).get("tag").getAsString());

        RecyclerView rows = folders.getView().findViewById(R.id.rv_medical_category);
        more(folders, rows).getView().findViewById(R.id.tv_edit).performClick();
        idle();
        AddMedicalFolderBottomSheet edit = (AddMedicalFolderBottomSheet)
                folders.getChildFragmentManager().findFragmentByTag("medical_folder_fragment");
        edit.binding.inputMedicalTitle.getEditText().setText("Allergies");
        press(edit.binding.fab);
        await(() -> "Allergies".equals(folders.adapter.items.get(0).getTitle()));
        assertEquals("Allergies", server.records("medical-category", SessionUtils.getUserId()).get(0).get("title").getAsString());

        deleteAll(folders, rows);
        assertEquals(0, folders.adapter.getItemCount());
        assertEquals(0, server.records("medical-category", SessionUtils.getUserId()).size());
    }

    /**
     * Job 2: allergies are added (not without a title), searched, opened (the details page's tabs walked through and
     * back, then edited from there), edited and deleted.
     */
    @Test
    public void addsSearchesOpensEditsAndDeletesAllergies() throws Exception {
        recordJob("ALLERGY", R.layout.fragment_allergy_list, R.layout.fragment_allergy_details, "allergy", "allergy_title",
                f -> ((AllergySetupFragment) f).binding.inputTitle, f -> ((AllergySetupFragment) f).binding.fab, details -> { });
    }

    /** Job 3: the same for vaccines; after the tabs, a doctor is recommended from its list on the doctor tab. */
    @Test
    public void addsSearchesOpensEditsAndDeletesVaccines() throws Exception {
        recordJob("VACCINE", R.layout.fragment_vaccine_list, R.layout.fragment_vaccine_details, "vaccine", "vaccine_title",
                f -> ((VaccineSetupFragment) f).binding.inputTitle, f -> ((VaccineSetupFragment) f).binding.fab,
                FolderAndRecordJobsTest::recommendDoctor);
    }

    /** Job 3's form: a fee past the int range stops the save with an error on the fee, not a crash or another fee. */
    @Test
    public void vaccineFeeTooLargeStopsTheSave() throws Exception {
        signIn();
        VaccineSetupFragment form = (VaccineSetupFragment) open(R.layout.fragment_vaccine_setup, folder("VACCINE")).fragment;
        form.binding.inputTitle.getEditText().setText("Flu");
        form.binding.inputCost.getEditText().setText("3000000000");
        press(form.binding.fab);
        idle();
        org.junit.Assert.assertNotNull(form.binding.inputCost.getEditText().getError());
        assertEquals(0, RecordScreens.server().records("vaccine", SessionUtils.getUserId()).size());
    }

    /** A doctor added from the dashboard's More row, then picked from the doctors' list on the page's doctor tab. */
    static void recommendDoctor(GenericPageActivity details) {
        DashboardActivity dashboard = (DashboardActivity) page(new Intent(details, DashboardActivity.class));
        AppStart.clickMoreRow(dashboard, 0, SettingKey.ADD_DOCTOR);
        DoctorListActivity doctors = (DoctorListActivity) page(shadowOf(dashboard).getNextStartedActivity());
        press(doctors.binding.fab);
        DoctorFragment form = ((DoctorSetupActivity) page(shadowOf(doctors).getNextStartedActivity())).fragment;
        form.inputFullName.getEditText().setText("Dr. Rao");
        form.inputPhoneNumber.getEditText().setText("5550100");
        press(form.fab);
        await(() -> doctors.doctorListAdapter.getItemCount() == 1);

        RecommendFragment recommended = (RecommendFragment) tab(details, 2);
        press(recommended.getBinding().fab);
        ShadowActivity.IntentForResult pick = shadowOf(details).getNextStartedActivityForResult();
        DoctorListActivity picker = (DoctorListActivity) page(pick.intent);
        await(() -> picker.doctorListAdapter.getItemCount() == 1);
        layout(picker.binding.recyclerView);
        picker.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_basic_details).performClick();
        shadowOf(details).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        await(() -> recommended.getBinding().rvDetails.getAdapter() != null
                && recommended.getBinding().rvDetails.getAdapter().getItemCount() == 1);
        assertEquals("DOCTOR", server.records("recommend", SessionUtils.getUserId()).get(0).get("recommend_tag").getAsString());
    }

    /** Job 4: the same for medications. */
    @Test
    public void addsSearchesOpensEditsAndDeletesMedications() throws Exception {
        recordJob("MEDICATION", R.layout.fragment_medication_list, R.layout.fragment_medication_details, "medication", "medicine_name",
                f -> ((MedicationSetupFragment) f).getBinding().inputMedicineName, f -> ((MedicationSetupFragment) f).getBinding().fab);
    }

    /** Job 5: the same for diseases (the details page's tabs walked through and back, then edited from there). */
    @Test
    public void addsSearchesOpensEditsAndDeletesDiseases() throws Exception {
        recordJob("DISEASES", R.layout.fragment_diseases_list, R.layout.fragment_diseases_details, "diseases", "diseases_title",
                f -> ((DiseaseSetupFragment) f).binding.inputTitle, f -> ((DiseaseSetupFragment) f).binding.fab, details -> { });
    }

    /** Job 4's pickers: the interval type comes back from the search picker and is sent with the medication. */
    @Test
    public void medicationIntervalTypeIsPickedFromTheSearchPicker() throws Exception {
        signIn();
        GenericPageActivity page = open(R.layout.fragment_medication_setup, folder("MEDICATION"));
        MedicationSetupFragment form = (MedicationSetupFragment) page.fragment;
        form.getBinding().inputMedicineName.getEditText().setText("Ibuprofen");
        form.getBinding().inputIntervalType.getEditText().performClick();
        idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult search = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(4, search.intent.getParcelableArrayListExtra("genericModels").size());
        shadowOf(page).receiveResult(search.intent, android.app.Activity.RESULT_OK, new Intent().putExtra("key", "Week"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); // the form shows the pick 150 ms on
        press(form.getBinding().fab);
        await(() -> server.records("medication", SessionUtils.getUserId()).size() == 1);
        assertEquals("Week", server.records("medication", SessionUtils.getUserId()).get(0).get("interval_type").getAsString());
    }

    /** Job 2's details page: rebuilt by the system, its recommended-tests tab still lists tests, not hospitals. */
    @Test
    public void allergyDetailsTabsKeepTheirKindWhenThePageIsRebuilt() throws Exception {
        signIn();
        Intent start = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GenericPageActivity.class)
                .putExtra("fragmentLayoutId", R.layout.fragment_allergy_details).putExtra("isShowToolbar", false)
                .putExtra("fragmentData", folder("ALLERGY")).putExtra("dataReadType", "OWN").putExtra("_id", "allergy-1");
        org.robolectric.android.controller.ActivityController<GenericPageActivity> page =
                org.robolectric.Robolectric.buildActivity(GenericPageActivity.class, start).setup();
        tab(page.get(), 4);
        tab(page.get(), 5);
        page.recreate();
        idle();
        assertEquals("MEDICALTEST", ((RecommendFragment) tab(page.get(), 4)).recommendTag);
        page.pause().stop().destroy();
    }
}
