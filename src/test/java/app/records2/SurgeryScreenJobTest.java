package app.records2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.api.StandIn;
import app.category.MedicalCategoryEntity;
import app.surgery.SurgeryListFragment;
import app.surgery.SurgerySetupFragment;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.UpdateDeleteBottomSheetFragment;
import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import server.HealthServer;

/**
 * Surgeries through their screens: the list page of a surgery folder opens the set-up form, which refuses an empty
 * title; two surgeries are added, one is found by search, opened, edited through the "more" sheet and both deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class SurgeryScreenJobTest {

    @Test
    public void addsSearchesOpensEditsAndDeletesSurgeries() throws Exception {
        HealthServer server = StandIn.server();
        String user = StandIn.signUp("surgery-screen@example.org", UUID.randomUUID().toString()).getUserId();
        SessionUtils.setAuthUserId(user);
        SessionUtils.setProfileId(user);
        SessionUtils.setMainProfileId(user);
        MedicalCategoryEntity folder = new MedicalCategoryEntity();
        folder.setId(UUID.randomUUID().toString());
        folder.setTitle("Surgeries");
        folder.setTag("SURGERY");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), GenericPageActivity.class);
        start.putExtra("fragmentLayoutId", R.layout.fragment_surgery_list);
        start.putExtra("fragmentData", folder);
        start.putExtra("dataReadType", "OWN");
        GenericPageActivity page = build(start);
        SurgeryListFragment list = (SurgeryListFragment) page.fragment;
        RecyclerView rows = list.binding.recyclerView;

        for (String name : new String[] {"Appendectomy", "Knee"}) {
            list.binding.floatingButton.performClick();
            SurgerySetupFragment form = (SurgerySetupFragment) follow(page).fragment;
            assertFalse(form.binding.fab.isEnabled());
            form.binding.inputTitle.getEditText().setText(name);
            form.binding.fab.performClick();
            int count = rows.getAdapter().getItemCount() + 1;
            await(() -> rows.getAdapter().getItemCount() == count);
        }
        assertEquals(2, server.records("surgery", user).size());

        ((EditText) list.binding.searchBar.searchEditText).setText("App");
        await(() -> rows.getAdapter().getItemCount() == 1);
        ((EditText) list.binding.searchBar.searchEditText).setText("");
        await(() -> rows.getAdapter().getItemCount() == 2);

        layout(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_container).performClick();
        idle();
        ActivityController<GenericPageActivity> details =
                Robolectric.buildActivity(GenericPageActivity.class, shadowOf(page).getNextStartedActivity()).setup();
        assertEquals(R.layout.fragment_surgery_details, details.get().fragmentLayoutId);
        details.pause().stop().destroy(); // back to the list
        idle();

        more(list, rows).getView().findViewById(R.id.tv_edit).performClick();
        idle();
        SurgerySetupFragment edit = (SurgerySetupFragment) follow(page).fragment;
        edit.binding.inputTitle.getEditText().setText("Hip");
        edit.binding.fab.performClick();
        await(() -> server.records("surgery", user).stream()
                .anyMatch(r -> "Hip".equals(r.get("surgery_title").getAsString())));

        for (int left = 1; left >= 0; left--) {
            more(list, rows).getView().findViewById(R.id.tv_delete).performClick();
            idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            int expected = left;
            await(() -> rows.getAdapter().getItemCount() == expected);
        }
        assertEquals(0, server.records("surgery", user).size());
    }

    private static GenericPageActivity build(Intent intent) {
        GenericPageActivity page = Robolectric.buildActivity(GenericPageActivity.class, intent).setup().get();
        idle();
        return page;
    }

    /** The page the given page started last, built as the app starts it. */
    private static GenericPageActivity follow(GenericPageActivity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        return build(next);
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

    private static void layout(RecyclerView rows) {
        rows.measure(1080, 1920);
        rows.layout(0, 0, 1080, 1920);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the condition, letting the main looper's clock run along (the search runs 50 ms after each key). */
    private static void await(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
