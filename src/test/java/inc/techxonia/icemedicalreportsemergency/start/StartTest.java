package inc.techxonia.icemedicalreportsemergency.start;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

import app.model.delete.GenericModel;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericSearchActivity;

/**
 * The start jobs whose screens are built: the generic page host and the search picker.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void genericPageAndSearchPickerOpen() {
        Intent page = new Intent(context, GenericPageActivity.class)
                .putExtra("fragmentLayoutId", R.layout.fragment_sms_feature)
                .putExtra("fragmentTitle", "SMS");
        GenericPageActivity pageScreen = Robolectric.buildActivity(GenericPageActivity.class, page).setup().get();
        assertEquals("SMS", pageScreen.toolbarTitle.getText().toString());
        assertNotNull(pageScreen.getSupportFragmentManager().findFragmentById(R.id.activityFragmentContainer).getView());

        ArrayList<GenericModel> countries = new ArrayList<>();
        countries.add(new GenericModel("IN", "India"));
        countries.add(new GenericModel("NL", "Netherlands"));
        Intent picker = new Intent(context, GenericSearchActivity.class)
                .putParcelableArrayListExtra("genericModels", countries)
                .putExtra("title", "Country");
        GenericSearchActivity search = Robolectric.buildActivity(GenericSearchActivity.class, picker).setup().visible().get();
        ((EditText) search.binding.searchEditText).setText("neth");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, search.searchAdapter.getItemCount());

        View root = search.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        search.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("NL", shadowOf(search).getResultIntent().getStringExtra("key"));
    }
}
