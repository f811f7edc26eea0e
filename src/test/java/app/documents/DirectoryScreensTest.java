package app.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.api.StandIn;
import app.dialog.DeleteConfirmListener;
import app.ui.dialog.DialogClickListener;
import app.ui.listeners.ViewUtils;
import androidx.fragment.app.Fragment;
import com.google.android.material.timepicker.MaterialTimePicker;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.activity.lastWish.LastWishListActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.lastWish.LastWishSetupActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.store.StoreListActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.store.StoreSetupActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.UpdateDeleteBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.store.StoreFragment;
import app.wish.fragment.LastWishSetupFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.HealthServer;

/**
 * The last wish and pharmacy jobs through their screens, as More > Last wish and More > Pharmacy
 * open them, the server stand-in and Room.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectoryScreensTest {
    HealthServer server;
    String userId;

    @Before
    public void signIn() throws Exception {
        server = StandIn.server();
        userId = StandIn.signUp("screens" + System.nanoTime() + "@example.org", "device-s").getUserId();
    }

    /** Last wish: an empty message is refused, a written one is listed, edited and deleted. */
    @Test
    public void lastWishIsAddedEditedAndDeleted() {
        LastWishListActivity list = Robolectric.buildActivity(LastWishListActivity.class).setup().get();
        list.binding.fab.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        LastWishSetupFragment form = Robolectric.buildActivity(LastWishSetupActivity.class, next).setup().get().fragment;

        form.binding.fab.performClick();
        assertEquals(form.getString(R.string.last_wish_message_helper), String.valueOf(form.binding.input.getControlInputLayout().getError()));
        assertTrue(server.records("wishmessages", userId).isEmpty());

        form.binding.input.getEditText().setText("Donate my books");
        form.binding.fab.performClick();
        StandIn.await(() -> list.adapter.getItemCount() == 1);
        assertEquals("Donate my books", server.records("wishmessages", userId).get(0).get("wish_messages").getAsString());

        list.onWishMore(list.adapter.wishes.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment sheet : list.getSupportFragmentManager().getFragments()) {
            if (sheet instanceof UpdateDeleteBottomSheetFragment) {
                ((UpdateDeleteBottomSheetFragment) sheet).listener.onEdit();
            }
        }
        form = Robolectric.buildActivity(LastWishSetupActivity.class, shadowOf(list).getNextStartedActivity()).setup().get().fragment;
        assertEquals("Donate my books", form.binding.input.getEditText().getText().toString());
        form.binding.input.getEditText().setText("Donate my books to the school");
        form.binding.fab.performClick();
        StandIn.await(() -> "Donate my books to the school".equals(list.adapter.wishes.get(0).getWishMessage()));
        assertEquals("Donate my books to the school", server.records("wishmessages", userId).get(0).get("wish_messages").getAsString());

        new DeleteConfirmListener(list.adapter.wishes.get(0), list, 1).onClick(null, 0);
        StandIn.await(() -> list.adapter.getItemCount() == 0);
        assertTrue(server.records("wishmessages", userId).isEmpty());
    }

    /** Pharmacy: added with its opening hours picked from the clock, listed, edited and deleted. */
    @Test
    public void pharmacyIsAddedEditedAndDeleted() {
        StoreListActivity list = Robolectric.buildActivity(StoreListActivity.class).setup().get();
        list.binding.floatingButton.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        StoreFragment form = Robolectric.buildActivity(StoreSetupActivity.class, next).setup().get().fragment;
        form.inputStoreName.getEditText().setText("Corner Pharmacy");
        pickTime(form, form.inputOpeningTime, 9);
        pickTime(form, form.inputClosingTime, 21);
        assertEquals(ViewUtils.formatTime(ViewUtils.parseTime("9:00 pm")), form.inputClosingTime.getEditText().getText().toString());
        form.fab.performClick();
        StandIn.await(() -> list.storeAdapter.getItemCount() == 1);
        String closing = server.records("store", userId).get(0).get("closing_time").getAsString();
        assertEquals("21:00", ViewUtils.formatDate(Long.parseLong(closing), "HH:mm"));

        list.onItemClick(list.storeAdapter.items.get(0));
        form = Robolectric.buildActivity(StoreSetupActivity.class, shadowOf(list).getNextStartedActivity()).setup().get().fragment;
        form.inputStoreName.getEditText().setText("Night Pharmacy");
        form.fab.performClick();
        StandIn.await(() -> "Night Pharmacy".equals(list.storeAdapter.items.get(0).getStoreName()));
        assertEquals("Night Pharmacy", server.records("store", userId).get(0).get("store_name").getAsString());
        assertEquals(closing, server.records("store", userId).get(0).get("closing_time").getAsString());

        new DialogClickListener(list.storeAdapter.items.get(0), list, 1).onClick(null, 0);
        StandIn.await(() -> list.storeAdapter.getItemCount() == 0);
        assertTrue(server.records("store", userId).isEmpty());
    }

    /** Taps the time field and confirms the hour in the picker it opens. */
    static void pickTime(StoreFragment form, CustomMaterialInput input, int hour) {
        input.getEditText().performClick();
        form.getChildFragmentManager().executePendingTransactions();
        MaterialTimePicker picker = (MaterialTimePicker) form.getChildFragmentManager().findFragmentByTag("MATERIAL_TIME_PICKER");
        if (hour >= 12) {
            picker.requireView().findViewById(com.google.android.material.R.id.material_clock_period_pm_button).performClick();
        }
        picker.setHour(hour);
        picker.setMinute(0);
        picker.requireView().findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
