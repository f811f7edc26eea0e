package app.fontsettings.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import app.fragments.AppStart;
import app.prefs.MedicalCardPrefs;
import java.lang.reflect.Field;
import java.util.Collection;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.SplashScreenActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericSearchActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.OptionBottomSheetFragment;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The personal customisation page that the settings row opens: the theme picked from its sheet is stored and applied
 * (applying it recreates the page) and applied again at the app's next start; the country picked in its search is
 * stored and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCustomizeTest {

    @Rule
    public final AppStart app = new AppStart();
    private GenericPageActivity page;
    private CountrySelectFragment fragment;

    @Before
    public void openPage() throws Exception {
        // Activities that earlier test classes left open stay registered with AppCompatDelegate for the whole process;
        // the night mode set here would recreate them against this test's fresh database. Only this page takes it.
        forgetOpenPages();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericPageActivity.class)
                .putExtra("fragmentLayoutId", R.layout.fragment_personal_customize)
                .putExtra("fragmentTitle", "Personalise");
        page = Robolectric.buildActivity(GenericPageActivity.class, intent).setup().get();
        fragment = (CountrySelectFragment) page.getSupportFragmentManager().findFragmentById(R.id.activityFragmentContainer);
    }

    private static void forgetOpenPages() throws Exception {
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    @Test
    public void pickedThemeIsStoredAndApplied() throws Exception {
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

        // the next start, in a new process: the system's night mode until the app's start applies the stored theme
        forgetOpenPages();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        RuntimeEnvironment.getApplication().onCreate();
        Activity splash = app.open(new Intent(page, SplashScreenActivity.class));
        assertEquals(Configuration.UI_MODE_NIGHT_YES, splash.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // the tests that follow start without the theme
        forgetOpenPages();
        AppStart.freshInstall();
    }

    /** The country row opens the country search; the country picked there is stored and shown. */
    @Test
    public void pickedCountryIsStoredAndShown() {
        fragment.requireView().findViewById(R.id.ll_country).performClick();
        ShadowActivity.IntentForResult search = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(GenericSearchActivity.class.getName(), search.intent.getComponent().getClassName());

        shadowOf(page).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra("key", "IN"));
        shadowOf(getMainLooper()).idle();
        assertEquals("IN", MedicalCardPrefs.getInstance(page).getString("country_code", ""));
        assertEquals("IN", fragment.tvCountry.getText().toString());
    }
}
