package app.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.api.StandIn;
import app.dialog.DeleteConfirmListener;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.lastWish.LastWishListActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.lastWish.LastWishSetupActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.store.StoreListActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.store.StoreSetupActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.store.StoreFragment;
import app.wish.fragment.LastWishSetupFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.HealthServer;

/**
 * Pending (the screens wait for the routers, see the README): the directory jobs through the real
 * screens, as More > Last wish and More > Pharmacy open them, the server stand-in and Room.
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

    /** Last wish: an empty message is refused, a written one is listed and then deleted. */
    @Test
    public void lastWishIsAddedListedAndDeleted() {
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

        new DeleteConfirmListener(list.adapter.wishes.get(0), list, 1).onClick(null, 0);
        StandIn.await(() -> list.adapter.getItemCount() == 0);
        assertTrue(server.records("wishmessages", userId).isEmpty());
    }

    /** Pharmacy: added with its opening hours from the list's add button, then listed. */
    @Test
    public void pharmacyIsAddedAndListed() {
        StoreListActivity list = Robolectric.buildActivity(StoreListActivity.class).setup().get();
        list.binding.floatingButton.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        StoreFragment form = Robolectric.buildActivity(StoreSetupActivity.class, next).setup().get().fragment;
        form.inputStoreName.getEditText().setText("Corner Pharmacy");
        form.inputOpeningTime.getEditText().setText("09:00");
        form.inputClosingTime.getEditText().setText("21:00");
        form.fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.await(() -> list.storeAdapter.getItemCount() == 1);
        assertEquals("21:00", server.records("store", userId).get(0).get("closing_time").getAsString());
    }
}
