package app.fontsettings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import app.prefs.MedicalCardPrefs;
import inc.techxonia.icemedicalreportsemergency.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rule the font job rests on: with "is_font_setting_enable" on, the app's medium and regular text views take the
 * colours and sizes the font page stores (bold: app.security.SecurityScreensTest); with it off they keep the layout's own.
 */
@RunWith(RobolectricTestRunner.class)
public class FontPreferencesTest {

    private static ViewGroup preview(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.fragment_font_customize, null).findViewById(R.id.include1);
    }

    private static float sp(TextView view) {
        return view.getTextSize() / view.getResources().getDisplayMetrics().scaledDensity;
    }

    @Test
    public void textViewsFollowTheStoredFontSettingsOnlyWhenEnabled() {
        Context context = RuntimeEnvironment.getApplication();
        MedicalCardPrefs prefs = MedicalCardPrefs.getInstance(context);
        // As the font page stores them: ColorPickedListener writes '#' + hex, the sliders whole sizes.
        prefs.setString("bold_font_color", "#" + Integer.toHexString(Color.RED));
        prefs.setString("medium_font_color", "#" + Integer.toHexString(Color.BLUE));
        prefs.setString("regular_font_color", "#" + Integer.toHexString(Color.GREEN));
        prefs.setFloat("bold_font_size", 24f);
        prefs.setFloat("medium_font_size", 12f);
        prefs.setFloat("regular_font_size", 9f);

        prefs.setBoolean("is_font_setting_enable", false);
        ViewGroup off = preview(context);
        assertNotEquals(Color.RED, ((TextView) off.getChildAt(0)).getCurrentTextColor());

        prefs.setBoolean("is_font_setting_enable", true);
        ViewGroup on = preview(context);
        TextView medium = (TextView) on.getChildAt(1);
        TextView regular = (TextView) on.getChildAt(2);
        assertEquals(Color.BLUE, medium.getCurrentTextColor());
        assertEquals(Color.GREEN, regular.getCurrentTextColor());
        assertEquals(12f, sp(medium), 0.01f);
        assertEquals(9f, sp(regular), 0.01f);
    }
}
