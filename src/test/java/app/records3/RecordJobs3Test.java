/*
 * Drives five record jobs end to end under Robolectric. Each test signs in or starts the app,
 * opens a list page in a folder of the record's type, presses fabs and taps rows, and uses follow
 * to get the page each tap starts. RecordScreens helpers (recordJob, open, folder, pickDay,
 * pickTime, more, deleteAll) carry the shared add, search, open, edit and delete path. Results are
 * checked twice: on the server's records for the signed-in user and on the adapters the screens
 * show. Each check waits through await because saves reach the lists and the server only after the
 * main looper runs.
 */
package app.records3;

import static app.fragments.AppStart.clickMoreRow;
import static app.fragments.AppStart.idle;
import static app.fragments.AppStart.press;
import static app.records.RecordScreens.await;
import static app.records.RecordScreens.deleteAll;
import static app.records.RecordScreens.folder;
import static app.records.RecordScreens.follow;
import static app.records.RecordScreens.layout;
import static app.records.RecordScreens.more;
import static app.records.RecordScreens.open;
import static app.records.RecordScreens.pickDay;
import static app.records.RecordScreens.pickTime;
import static app.records.RecordScreens.recordJob;
import static app.records.RecordScreens.server;
import static app.records.RecordScreens.show;
import static app.records.RecordScreens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.details.ItemListFragment;
import app.fragments.AppStart;
import app.insurance.form.MedicalInsuranceFragment;
import app.insurance.form.MedicalInsuranceListFragment;
import app.records.RecordScreens;
import app.renleza.RenleZaListFragment;
import app.renleza.RenleZaSetupFragment;
import app.skincare2.SkinCareDetailsFragment;
import app.skincare2.SkinCareListFragment;
import app.skincare2.SkinCareSetupFragment;
import app.trackprogress.TrackProgressListFragment;
import app.trackprogress.TrackProgressSetupFragment;
import app.treatment.SkinCareTreatmentFragment;
import app.visit.NorleRixSetupFragment;
import ui2.DataListFragment;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.gson.JsonObject;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import java.util.Calendar;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import settings.model.SettingsItemFactory.SettingKey;

/**
 * The record jobs of skin care, dental care, medical insurance, vital information and track progress through their
 * screens, the server stand-in and the local database, from the launcher to the page the app opens each on.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordJobs3Test {

    /**
     * Runs after every test, so the next test starts without the pages this one opened.
     */
    @After
    public void closePages() {
        RecordScreens.closePages();
    }

    /** Job 1: skin care records are added, searched, opened, edited and deleted; a record's treatment shows in its details. */
    @Test
    public void addsOpensEditsAndDeletesSkinCareWithTreatment() throws Exception {
        // The wait for exactly one row further down expects this shared job to leave the skin care
        // folder empty.
        recordJob("SKINCARE", R.layout.fragment_skin_care_list, R.layout.fragment_skin_care_details, "skin-care",
                "skin_care_title", f -> ((SkinCareSetupFragment) f).binding.titleInput, f -> ((SkinCareSetupFragment) f).binding.fab);

        GenericPageActivity page = open(R.layout.fragment_skin_care_list, folder("SKINCARE"));
        SkinCareListFragment list = (SkinCareListFragment) page.fragment;
        RecyclerView rows = list.binding.recyclerView;
        // The list's fab starts the setup page; follow(page) returns the page that tap started,
        // and its fragment is the form.
        press(list.binding.fab);
        SkinCareSetupFragment form = (SkinCareSetupFragment) follow(page).fragment;
        form.binding.titleInput.getEditText().setText("Eczema");
        form.binding.dermatologistInput.getEditText().setText("Dr Lind");
        press(form.binding.fab);
        // Wait for the saved row before laying out the RecyclerView, because
        // findViewHolderForAdapterPosition returns null for a row that was never laid out.
        await(() -> rows.getAdapter().getItemCount() == 1);
        layout(rows);
        // The tap goes to the row's view_container child, which opens the details page that follow
        // picks up next.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_container).performClick();
        idle();
        GenericPageActivity detailsPage = follow(page);
        SkinCareDetailsFragment details = (SkinCareDetailsFragment) detailsPage.fragment;
        // Child tag f0 is the first tab's page; its first item must carry the dermatologist typed
        // on the form.
        DataListFragment basic = (DataListFragment) details.getChildFragmentManager().findFragmentByTag("f0");
        await(() -> basic.adapter.getItemCount() > 0 && "Dr Lind".equals(basic.adapter.items.get(0).getDesc()));
        // The fab is pressed on the second tab, and the form it opens has a treatment field
        // instead of the record fields used above.
        details.binding.viewPager.setCurrentItem(1);
        idle();
        press(details.binding.fab);
        SkinCareSetupFragment treatment = (SkinCareSetupFragment) follow(detailsPage).fragment;
        treatment.binding.treatmentInput.getEditText().setText("Emollient cream");
        press(treatment.binding.fab);
        // First the treatment must reach the one server record, then tab page f1 must show the
        // same text, so the details page refreshes after the edit.
        await(() -> "Emollient cream".equals(server().records("skin-care", SessionUtils.getUserId()).get(0)
                .get("skin_care_treatment_method").getAsString()));
        SkinCareTreatmentFragment shown = (SkinCareTreatmentFragment) details.getChildFragmentManager().findFragmentByTag("f1");
        await(() -> "Emollient cream".equals(shown.binding.tvTreatmentMethod.getText().toString()));
    }

    /** Job 2: the same for dental care visits. */
    @Test
    public void addsSearchesOpensEditsAndDeletesDentalCare() throws Exception {
        // Runs the shared path only, with no follow-up steps, under type key NORLERIX.
        recordJob("NORLERIX", R.layout.fragment_dental_care_list, R.layout.fragment_dental_care_details, "dental-care",
                "visit_title", f -> ((NorleRixSetupFragment) f).binding.inputVisitTitle, f -> ((NorleRixSetupFragment) f).binding.fab);
    }

    /**
     * Job 4: medical insurances are added, searched, opened, edited and deleted; dates picked on the form reach the server,
     * and the details page shows the typed policy number.
     */
    @Test
    public void addsOpensEditsAndDeletesInsuranceWithDates() throws Exception {
        // As with skin care, the wait for one row below expects this shared job to leave the
        // folder empty.
        recordJob("MEDICALINSURANCE", R.layout.fragment_medical_insurance_list, R.layout.fragment_medical_insurance_details,
                "medical-insurance", "medical_insurance_title", f -> ((MedicalInsuranceFragment) f).binding.titleInput,
                f -> ((MedicalInsuranceFragment) f).binding.fab);

        GenericPageActivity page = open(R.layout.fragment_medical_insurance_list, folder("MEDICALINSURANCE"));
        MedicalInsuranceListFragment list = (MedicalInsuranceListFragment) page.fragment;
        press(list.binding.fab);
        MedicalInsuranceFragment form = (MedicalInsuranceFragment) follow(page).fragment;
        form.binding.titleInput.getEditText().setText("Health");
        form.binding.insuranceProviderInput.getEditText().setText("Acme");
        form.binding.policyNumberInput.getEditText().setText("P-123");
        form.binding.effectiveDateInput.getEditText().performClick();
        // pickDay returns the millis it picked, and the stored record must hold exactly that
        // value; the two dates pass different flags.
        long effective = pickDay(form, true);
        form.binding.expiryDateInput.getEditText().performClick();
        long expiry = pickDay(form, false);
        press(form.binding.fab);
        // Wait for the save to arrive before reading, or get(0) would fail on an empty list.
        await(() -> server().records("medical-insurance", SessionUtils.getUserId()).size() == 1);
        JsonObject stored = server().records("medical-insurance", SessionUtils.getUserId()).get(0);
        assertEquals(effective, stored.get("effective_date").getAsLong());
        assertEquals(expiry, stored.get("expiry_date").getAsLong());

        RecyclerView rows = list.binding.recyclerView;
        await(() -> rows.getAdapter().getItemCount() == 1);
        layout(rows);
        // The same list is reused after the save, so its single row now opens the new insurance's
        // details.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_container).performClick();
        idle();
        // The tabs' fields are not on the details fragment itself but on its first tab page,
        // tagged f0.
        ItemListFragment details = (ItemListFragment) follow(page).fragment.getChildFragmentManager().findFragmentByTag("f0");
        // Index 2 is read below, so at least three rows must be bound first.
        await(() -> details.adapter.getItemCount() > 2);
        assertEquals("P-123", details.adapter.items.get(2).getDesc()); // provider, group id, policy number
    }

    /** Job 3: vital conditions are added from the More tab's row (not without a condition), edited and deleted. */
    @Test
    public void addsEditsAndDeletesVitalInformation() throws Exception {
        // This list is reached from the More tab rather than a folder: the VITAL_MEDICAL row is
        // tapped and show brings up the page that tap started.
        clickMoreRow(RecordScreens.startApp(), 0, SettingKey.VITAL_MEDICAL);
        GenericPageActivity page = show(AppStart.next());
        RenleZaListFragment list = (RenleZaListFragment) page.fragment;
        RecyclerView rows = (RecyclerView) list.binding.recyclerView;

        for (String condition : new String[] {"Diabetes", "Asthma"}) {
            press((View) list.binding.fab);
            RenleZaSetupFragment form = (RenleZaSetupFragment) follow(page).fragment;
            // Save starts disabled, so an entry with no condition can't be sent.
            assertFalse(form.binding.fab.isEnabled());
            form.binding.inputConditions.getEditText().setText(condition);
            // The expected count is taken before save, so the wait matches this save: 0 to 1 on
            // the first pass, 1 to 2 on the second.
            int count = rows.getAdapter().getItemCount() + 1;
            press(form.binding.fab);
            await(() -> rows.getAdapter().getItemCount() == count);
        }
        assertEquals(2, server().records("vital-medicalinfo", SessionUtils.getUserId()).size());

        // more opens a row's options sheet; its tv_edit starts the edit form on the same page,
        // which follow returns.
        more(list, rows).getView().findViewById(R.id.tv_edit).performClick();
        idle();
        RenleZaSetupFragment edit = (RenleZaSetupFragment) follow(page).fragment;
        edit.binding.inputConditions.getEditText().setText("Severe asthma");
        press(edit.binding.fab);
        // anyMatch rather than an index, so the check does not depend on the order of the server's
        // records.
        await(() -> server().records("vital-medicalinfo", SessionUtils.getUserId()).stream()
                .anyMatch(r -> "Severe asthma".equals(r.get("condition").getAsString())));

        // deleteAll removes the rows through the screens; the server must then hold none for this
        // user.
        deleteAll(list, rows);
        assertEquals(0, server().records("vital-medicalinfo", SessionUtils.getUserId()).size());
    }

    /**
     * Job 5: progress entries are added on a skin care record's progress tab (not without a title) at 18:00, edited (the
     * time kept through its picker) and deleted.
     */
    @Test
    public void addsEditsAndDeletesProgressOfARecord() throws Exception {
        // Progress entries belong to a record, so one skin care record is made first; its _id is
        // matched against list_id below.
        signIn();
        GenericPageActivity page = open(R.layout.fragment_skin_care_list, folder("SKINCARE"));
        SkinCareListFragment records = (SkinCareListFragment) page.fragment;
        press(records.binding.fab);
        SkinCareSetupFragment record = (SkinCareSetupFragment) follow(page).fragment;
        record.binding.titleInput.getEditText().setText("Eczema");
        press(record.binding.fab);
        await(() -> records.listAdapter.getItemCount() == 1);
        layout(records.binding.recyclerView);
        records.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_container).performClick();
        idle();
        GenericPageActivity detailsPage = follow(page);
        SkinCareDetailsFragment details = (SkinCareDetailsFragment) detailsPage.fragment;
        // Tab index 2 is the progress tab, whose page is tagged f2.
        details.binding.viewPager.setCurrentItem(2);
        idle();
        TrackProgressListFragment list = (TrackProgressListFragment) details.getChildFragmentManager().findFragmentByTag("f2");
        RecyclerView rows = list.binding.recyclerView;

        for (String title : new String[] {"Week 1", "Week 2"}) {
            press(list.binding.floatingButton);
            TrackProgressSetupFragment form = (TrackProgressSetupFragment) follow(detailsPage).fragment;
            // fabScan is this form's save button and stays disabled until a title is typed.
            assertFalse(form.binding.fabScan.isEnabled());
            ((CustomMaterialInput) form.binding.toolbarBinding).getEditText().setText(title);
            // separatorView, cast to CustomMaterialInput, is the time field; pickTime sets hour 18
            // on it.
            pickTime(form, (CustomMaterialInput) form.binding.separatorView, 18);
            int count = rows.getAdapter().getItemCount() + 1;
            press(form.binding.fabScan);
            await(() -> rows.getAdapter().getItemCount() == count);
        }
        // Exactly two entries must carry this record's _id in list_id; entries of any other record
        // are filtered out.
        String recordId = server().records("skin-care", SessionUtils.getUserId()).get(0).get("_id").getAsString();
        assertEquals(2, server().records("track-progress", SessionUtils.getUserId()).stream()
                .filter(p -> recordId.equals(p.get("list_id").getAsString())).count());

        more(list, rows).getView().findViewById(R.id.tv_edit).performClick();
        idle();
        TrackProgressSetupFragment edit = (TrackProgressSetupFragment) follow(detailsPage).fragment;
        ((CustomMaterialInput) edit.binding.toolbarBinding).getEditText().setText("Week 1: healing");
        ((CustomMaterialInput) edit.binding.separatorView).getEditText().performClick(); // the picker opens on 18:00
        // Runs the pending picker transaction so the picker can be found by tag; pressing OK
        // unchanged must keep 18:00.
        edit.getChildFragmentManager().executePendingTransactions();
        ((MaterialTimePicker) edit.getChildFragmentManager().findFragmentByTag("MATERIAL_TIME_PICKER")).requireView()
                .findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        press(edit.binding.fabScan);
        await(() -> server().records("track-progress", SessionUtils.getUserId()).stream()
                .anyMatch(p -> "Week 1: healing".equals(p.get("title").getAsString())));
        // The stored millis are read back in the default time zone, and the hour must still be 18
        // after the edit.
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(server().records("track-progress", SessionUtils.getUserId()).stream()
                .filter(p -> "Week 1: healing".equals(p.get("title").getAsString())).findFirst().get()
                .get("track_time_ms").getAsLong());
        assertEquals(18, time.get(Calendar.HOUR_OF_DAY));

        // Removes both entries through the screens; none may be left on the server.
        deleteAll(list, rows);
        assertEquals(0, server().records("track-progress", SessionUtils.getUserId()).size());
    }
}
