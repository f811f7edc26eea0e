package app.fontsettings.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.MedicalCardPrefs;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.OptionBottomSheetFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The personal customisation page that the settings row opens: the theme picked from its sheet is stored and applied
 * (applying it recreates the page).
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCustomizeTest {

    @Test
    public void pickedThemeIsStoredAndApplied() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericPageActivity.class)
                .putExtra("fragmentLayoutId", R.layout.fragment_personal_customize)
                .putExtra("fragmentTitle", "Personalise");
        GenericPageActivity page = Robolectric.buildActivity(GenericPageActivity.class, intent).setup().get();
        CountrySelectFragment fragment = (CountrySelectFragment) page.getSupportFragmentManager()
                .findFragmentById(R.id.activityFragmentContainer);

        fragment.requireView().findViewById(R.id.ll_theme).performClick();
        shadowOf(getMainLooper()).idle();
        OptionBottomSheetFragment sheet = (OptionBottomSheetFragment) fragment.getChildFragmentManager().getFragments().get(0);
        RecyclerView rows = sheet.rvGenericList;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.container).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("dark", MedicalCardPrefs.getInstance(page).getString("theme", ""));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
