package app.records2;

import static app.fragments.AppStart.idle;
import static app.fragments.AppStart.press;
import static app.records.RecordScreens.await;
import static app.records.RecordScreens.folder;
import static app.records.RecordScreens.open;
import static app.records.RecordScreens.pickDay;
import static app.records.RecordScreens.pickTime;
import static app.records.RecordScreens.recordJob;
import static app.records.RecordScreens.server;
import static app.records.RecordScreens.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.doctorvisit2.DoctorVisitSetupFragment;
import app.medical.ui.MedicalTestSetupFragment;
import app.records.RecordScreens;
import app.surgery.SurgerySetupFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.OptionBottomSheetFragment;
import java.time.Duration;
import java.util.Calendar;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import pregnancy.PregnancySetupFragment;

/**
 * Issue 14's jobs through the screens, from the launcher to each type's list page in a folder of that type as the
 * folders tab opens it: surgeries, doctor visits, medical tests and pregnancies are added (not without a title), searched, opened,
 * edited and deleted; the visit's date, time, currency and unit pickers, the medical test's note and the pregnancy's
 * period and due date reach the server's record.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordScreensJobTest {

    @After
    public void closePages() {
        RecordScreens.closePages();
    }

    /** Job 1: surgeries. */
    @Test
    public void addsSearchesOpensEditsAndDeletesSurgeries() throws Exception {
        recordJob("SURGERY", R.layout.fragment_surgery_list, R.layout.fragment_surgery_details, "surgery", "surgery_title",
                f -> ((SurgerySetupFragment) f).binding.inputTitle, f -> ((SurgerySetupFragment) f).binding.fab);
    }

    /** Job 2: doctor visits. */
    @Test
    public void addsSearchesOpensEditsAndDeletesDoctorVisits() throws Exception {
        recordJob("DOCTORVISIT", R.layout.fragment_doctor_visit_list, R.layout.fragment_doctor_visit_details, "doctor-visit",
                "visit_title", f -> ((DoctorVisitSetupFragment) f).binding.titleInput,
                f -> ((DoctorVisitSetupFragment) f).binding.fab);
    }

    /** Job 3: medical tests; the note typed on the form is sent. */
    @Test
    public void addsSearchesOpensEditsAndDeletesMedicalTests() throws Exception {
        recordJob("MEDICALTEST", R.layout.fragment_medical_test_list, R.layout.fragment_medical_test_details, "medical-test",
                "medical_test_title", f -> ((MedicalTestSetupFragment) f).binding.inputTitle,
                f -> ((MedicalTestSetupFragment) f).binding.fab);

        MedicalTestSetupFragment form = (MedicalTestSetupFragment) open(R.layout.fragment_medical_test_setup,
                folder("MEDICALTEST")).fragment;
        form.binding.inputTitle.getEditText().setText("Blood count");
        form.binding.inputNote.getEditText().setText("Fasting");
        press(form.binding.fab);
        assertEquals(new JsonPrimitive("Fasting"), stored("medical-test").get("note"));
    }

    /** Job 4: pregnancies. */
    @Test
    public void addsSearchesOpensEditsAndDeletesPregnancies() throws Exception {
        recordJob("PREGNANCY", R.layout.fragment_pregnancy_list, R.layout.fragment_pregnancy_details, "pregnancy",
                "visit_title", f -> ((PregnancySetupFragment) f).binding.inputVisitTitle,
                f -> ((PregnancySetupFragment) f).binding.fab);
    }

    /** Job 2's pickers: the picked date, time, currency and units (each the second of its sheet) are sent with the visit. */
    @Test
    public void visitDateTimeAndCurrencyArePicked() throws Exception {
        signIn();
        GenericPageActivity page = open(R.layout.fragment_doctor_visit_setup, folder("DOCTORVISIT"));
        DoctorVisitSetupFragment form = (DoctorVisitSetupFragment) page.fragment;
        form.binding.titleInput.getEditText().setText("Check-up");
        form.binding.visitDateInput.getEditText().performClick();
        long day = pickDay(form, true);
        pickTime(form, form.binding.visitTimeInput, 14);
        form.binding.currencyInput.getEditText().performClick();
        ShadowActivity.IntentForResult search = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra("key", "EUR"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the form shows the pick 150 ms on
        for (CustomMaterialInput unit : new CustomMaterialInput[] {form.binding.weightTypeInput,
                form.binding.bodyTemperatureTypeInput, form.binding.sugarTypeInput}) {
            pickSecondOption(form, unit);
        }
        press(form.binding.fab);

        JsonObject visit = stored("doctor-visit");
        assertEquals(day, visit.get("visit_date").getAsLong());
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(visit.get("visit_time").getAsLong());
        assertEquals(14, time.get(Calendar.HOUR_OF_DAY));
        assertEquals("EUR", visit.get("currency").getAsString());
        assertEquals("lb", visit.get("weight_unit").getAsString());
        assertEquals("°F", visit.get("body_temperature_unit").getAsString());
        assertEquals("mmol/L", visit.get("blood_sugar_level_unit").getAsString());
    }

    /** Job 4's dates: the first day of the last period and the picked due date are sent with the pregnancy. */
    @Test
    public void pregnancyPeriodAndDueDateAreSent() throws Exception {
        signIn();
        GenericPageActivity page = open(R.layout.fragment_pregnancy_setup, folder("PREGNANCY"));
        PregnancySetupFragment form = (PregnancySetupFragment) page.fragment;
        form.binding.inputVisitTitle.getEditText().setText("First scan");
        form.binding.inputFirstDayLastPeriod.getEditText().setText("12");
        form.binding.inputPregnancyDueDate.getEditText().performClick();
        long day = pickDay(form, true);
        press(form.binding.fab);

        JsonObject pregnancy = stored("pregnancy");
        assertEquals("12", pregnancy.get("first_day_last_period").getAsString());
        assertEquals(day, pregnancy.get("pregnancy_due_date").getAsLong());
    }

    // ------------------------------------------------------------------ steps

    /** The one record of the type that the signed-in user has on the server, once it is there. */
    private static JsonObject stored(String type) throws Exception {
        await(() -> {
            try {
                return server().records(type, SessionUtils.getUserId()).size() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        return server().records(type, SessionUtils.getUserId()).get(0);
    }

    /** Taps a unit field and picks the second row of the option sheet it opens. */
    private static void pickSecondOption(Fragment form, CustomMaterialInput input) {
        input.getEditText().performClick();
        form.getChildFragmentManager().executePendingTransactions();
        for (Fragment f : form.getChildFragmentManager().getFragments()) {
            if (f instanceof OptionBottomSheetFragment && f.isAdded()) {
                RecyclerView rows = ((OptionBottomSheetFragment) f).rvGenericList;
                RecordScreens.layout(rows);
                rows.findViewHolderForAdapterPosition(1).itemView.performClick();
            }
        }
        idle();
    }
}
