package app.ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.model.delete.GenericModel;
import app.prefs.MedicalCardPrefs;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewUtilsTest {

    @Test
    public void deactivationSkipsTheSyncOnlyAfterOne() {
        Context context = RuntimeEnvironment.getApplication();
        MedicalCardPrefs.getInstance(context).setLong("last_sync_date", 0L);
        assertFalse(ViewUtils.shouldSkipSync(context));

        MedicalCardPrefs.getInstance(context).setLong("last_sync_date", System.currentTimeMillis());
        assertTrue(ViewUtils.shouldSkipSync(context));
    }

    @Test
    public void countryPickerRowsCarryTheCallingCode() {
        List<GenericModel> byCode = ViewUtils.getCountryList(false);
        GenericModel france = byCode.stream().filter(m -> "France".equals(m.getTitle())).findFirst().get();
        assertEquals("+33", france.getKey());

        List<GenericModel> byName = ViewUtils.getCountryModels(true);
        GenericModel india = byName.stream().filter(m -> "India".equals(m.getTitle())).findFirst().get();
        assertEquals("India", india.getKey());
        assertEquals("+91", india.getDesc());
    }
}
