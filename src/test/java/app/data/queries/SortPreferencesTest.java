/*
 * Checks how SortPreferences turns a list's saved sort into an ORDER BY column and direction. The
 * saved sort sits in MedicalCardPrefs under the list name plus SORT and ORDER. The three cases run
 * in order on the same preferences, so each one sees what the previous one saved.
 */
package app.data.queries;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import app.prefs.MedicalCardPrefs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SortPreferencesTest {

    @Test
    public void savedSortTurnsIntoOrderByTerms() {
        Context context = RuntimeEnvironment.getApplication();
        MedicalCardPrefs prefs = MedicalCardPrefs.getInstance(context);
        // searchBy takes the list name, the list's title column, and which value to give: orderBY
        // for the column or sortType for the direction.
        SortPreferences sort = SortPreferences.INSTANCE;

        // nothing saved: newest first
        assertEquals("createdTime", sort.searchBy("allergy", "allergyTitle", "orderBY", context));
        assertEquals("DESC", sort.searchBy("allergy", "allergyTitle", "sortType", context));

        // by name, A to Z, without case
        prefs.setString("allergySORT", "ASC");
        prefs.setString("allergyORDER", "name");
        // A saved order of name maps to the title column passed in, made case-insensitive with
        // COLLATE NOCASE.
        assertEquals("allergyTitle COLLATE NOCASE", sort.searchBy("allergy", "allergyTitle", "orderBY", context));
        assertEquals("ASC", sort.searchBy("allergy", "allergyTitle", "sortType", context));

        // by creation time, the saved direction is flipped
        prefs.setString("allergySORT", "DESC");
        prefs.setString("allergyORDER", "createdTime");
        // Only the direction is asked for here. Saved DESC with order createdTime comes back as
        // ASC.
        assertEquals("ASC", sort.searchBy("allergy", "allergyTitle", "sortType", context));
    }
}
