package app.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.allergy.AllergySetupFragment;
import app.api.StandIn;
import app.category.MedicalCategoryEntity;
import app.diseases2.DiseaseSetupFragment;
import app.fragments.SettingsFragment;
import app.trackprogress.dialog.AddMedicalFolderBottomSheet;
import app.vaccine.VaccineSetupFragment;
import com.google.gson.JsonObject;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.DashboardActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.UpdateDeleteBottomSheetFragment;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import medication.ui.MedicationSetupFragment;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.HealthServer;
import ui.binding.ListScreenBinding;

/**
 * The medical-record jobs through the real screens, the server stand-in and the local database: the folders from
 * the dashboard's folders tab, each record type from its list page in a folder, as that tab opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class FolderAndRecordJobsTest {
    private static HealthServer server;
    /** The pages a test opened, closed after it so that no later test finds them open. */
    private static final List<org.robolectric.android.controller.ActivityController<?>> pages = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.server();
    }

    @After
    public void closePages() {
        for (org.robolectric.android.controller.ActivityController<?> page : pages) {
            if (!page.get().isDestroyed()) {
                page.pause().stop().destroy();
            }
        }
        pages.clear();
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
        options.getView().findViewById(R.id.tv_edit).performClick();
        idle();
        AddMedicalFolderBottomSheet edit = (AddMedicalFolderBottomSheet)
                folders.getChildFragmentManager().findFragmentByTag("medical_folder_fragment");
        edit.binding.inputMedicalTitle.getEditText().setText("Allergies");
        edit.binding.fab.performClick();
        await(() -> "Allergies".equals(folders.adapter.items.get(0).getTitle()));
        assertEquals("Allergies", server.records("medical-category", SessionUtils.getUserId()).get(0).get("title").getAsString());

        openMore(folders).getView().findViewById(R.id.tv_delete).performClick();
        idle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> folders.adapter.getItemCount() == 0);
        assertEquals(0, server.records("medical-category", SessionUtils.getUserId()).size());
    }

    /** Job 2: allergies are added (not without a title), searched, opened, edited and deleted. */
    @Test
    public void addsSearchesOpensEditsAndDeletesAllergies() throws Exception {
        recordJob("ALLERGY", R.layout.fragment_allergy_list, R.layout.fragment_allergy_details, "allergy", "allergy_title",
                f -> ((AllergySetupFragment) f).binding.inputTitle, f -> ((AllergySetupFragment) f).binding.fab);
    }

    /** Job 3: the same for vaccines. */
    @Test
    public void addsSearchesOpensEditsAndDeletesVaccines() throws Exception {
        recordJob("VACCINE", R.layout.fragment_vaccine_list, R.layout.fragment_vaccine_details, "vaccine", "vaccine_title",
                f -> ((VaccineSetupFragment) f).binding.inputTitle, f -> ((VaccineSetupFragment) f).binding.fab);
    }

    /** Job 4: the same for medications. */
    @Test
    public void addsSearchesOpensEditsAndDeletesMedications() throws Exception {
        recordJob("MEDICATION", R.layout.fragment_medication_list, R.layout.fragment_medication_details, "medication", "medicine_name",
                f -> ((MedicationSetupFragment) f).getBinding().inputMedicineName, f -> ((MedicationSetupFragment) f).getBinding().fab);
    }

    /** Job 5: the same for diseases. */
    @Test
    public void addsSearchesOpensEditsAndDeletesDiseases() throws Exception {
        recordJob("DISEASES", R.layout.fragment_diseases_list, R.layout.fragment_diseases_details, "diseases", "diseases_title",
                f -> ((DiseaseSetupFragment) f).binding.inputTitle, f -> ((DiseaseSetupFragment) f).binding.fab);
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
        form.getBinding().fab.performClick();
        await(() -> server.records("medication", SessionUtils.getUserId()).size() == 1);
        assertEquals("Week", server.records("medication", SessionUtils.getUserId()).get(0).get("interval_type").getAsString());
    }

    /**
     * A record type's list page in a folder of that type: the form refuses an empty title, two records are added through
     * the form, the search row finds one, a row opens the details page, the "more" sheet edits one and deletes both.
     */
    private static void recordJob(String tag, int listLayout, int detailsLayout, String type, String titleKey,
            Function<Fragment, CustomMaterialInput> title, Function<Fragment, View> save) throws Exception {
        signIn();
        GenericPageActivity page = open(listLayout, folder(tag));
        ListScreenBinding list = (ListScreenBinding) page.fragment.getClass().getField("binding").get(page.fragment);
        RecyclerView rows = list.recyclerView;

        for (String name : new String[] {"Peanuts", "Pollen"}) {
            list.floatingButton.performClick();
            Fragment form = follow(page).fragment;
            assertFalse(save.apply(form).isEnabled());
            title.apply(form).getEditText().setText(name);
            int count = rows.getAdapter().getItemCount() + 1;
            save.apply(form).performClick();
            await(() -> rows.getAdapter().getItemCount() == count);
        }
        assertEquals(2, server.records(type, SessionUtils.getUserId()).size());

        ((EditText) list.searchBar.searchEditText).setText("Pea");
        await(() -> rows.getAdapter().getItemCount() == 1);
        ((EditText) list.searchBar.searchEditText).setText("");
        await(() -> rows.getAdapter().getItemCount() == 2);

        layout(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_container).performClick();
        idle();
        GenericPageActivity details = follow(page);
        assertEquals(detailsLayout, details.fragmentLayoutId);
        pages.remove(pages.size() - 1).pause().stop().destroy(); // back to the list

        more(page.fragment, rows).getView().findViewById(R.id.tv_edit).performClick();
        idle();
        Fragment edit = follow(page).fragment;
        title.apply(edit).getEditText().setText("Peanut oil");
        save.apply(edit).performClick();
        await(() -> server.records(type, SessionUtils.getUserId()).stream()
                .anyMatch(r -> "Peanut oil".equals(r.get(titleKey).getAsString())));

        for (int left = 1; left >= 0; left--) {
            more(page.fragment, rows).getView().findViewById(R.id.tv_delete).performClick();
            idle();
            ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                    .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            int expected = left;
            await(() -> rows.getAdapter().getItemCount() == expected);
        }
        assertEquals(0, server.records(type, SessionUtils.getUserId()).size());
    }

    private static MedicalCategoryEntity folder(String tag) {
        MedicalCategoryEntity folder = new MedicalCategoryEntity();
        folder.setId(UUID.randomUUID().toString());
        folder.setTitle("Folder");
        folder.setTag(tag);
        return folder;
    }

    /** A page of the folder as the folders tab and the list pages open it (a form page opens to add, its basic part). */
    private static GenericPageActivity open(int layout, MedicalCategoryEntity folder) {
        Intent start = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GenericPageActivity.class);
        start.putExtra("fragmentLayoutId", layout);
        start.putExtra("fragmentData", folder);
        start.putExtra("dataReadType", "OWN");
        start.putExtra("view_type", "BASIC");
        return show(start);
    }

    /** The page the given page started last, built as the app starts it. */
    private static GenericPageActivity follow(GenericPageActivity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        return show(next);
    }

    private static GenericPageActivity show(Intent start) {
        org.robolectric.android.controller.ActivityController<GenericPageActivity> page =
                Robolectric.buildActivity(GenericPageActivity.class, start).setup();
        pages.add(page);
        idle();
        return page.get();
    }

    private static UpdateDeleteBottomSheetFragment more(Fragment list, RecyclerView rows) {
        layout(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_more).performClick();
        idle();
        for (Fragment f : list.getChildFragmentManager().getFragments()) {
            if (f instanceof UpdateDeleteBottomSheetFragment) {
                return (UpdateDeleteBottomSheetFragment) f;
            }
        }
        throw new AssertionError("no update/delete sheet");
    }

    private static void layout(RecyclerView list) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
    }

    // ------------------------------------------------------------------ steps

    private static SettingsFragment openFolders() throws Exception {
        signIn();
        org.robolectric.android.controller.ActivityController<DashboardActivity> start =
                Robolectric.buildActivity(DashboardActivity.class).setup();
        pages.add(start);
        DashboardActivity dashboard = start.get();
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

    /** A verified account of its own for each test, made through the server's sign-up and OTP, kept as the app keeps it. */
    private static void signIn() throws Exception {
        String userId = StandIn.signUp("records-" + UUID.randomUUID() + "@example.org", UUID.randomUUID().toString()).getUserId();
        SessionUtils.setAuthUserId(userId);
        SessionUtils.setProfileId(userId);
        SessionUtils.setMainProfileId(userId);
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
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); // the screens post their work 50 ms on
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
