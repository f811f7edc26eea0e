/*
 * Checks the SQL that AllergyQuery builds for each read type. MEMBER requires the member-access
 * flag and EMERGENCY the emergency flag. OWN adds no flag, and every case keeps the given
 * ordering.
 */
package app.data.queries;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadTypeQueryTest {

    @Test
    public void readTypeDecidesWhichFlagTheListQueryRequires() {
        String base = "SELECT * FROM allergy WHERE user_id = ? AND medical_category_id = ? ";
        assertEquals(base + "AND isMemberAccess = 1 ORDER BY createdTime DESC", sql("MEMBER"));
        assertEquals(base + "AND isEmergency = 1 ORDER BY createdTime DESC", sql("EMERGENCY"));
        assertEquals(base + "ORDER BY createdTime DESC", sql("OWN"));
    }

    /**
     * User, category, order column and direction are fixed, so only readType changes the SQL
     * compared above.
     */
    private static String sql(String readType) {
        return AllergyQuery.INSTANCE.fetchDataWithUserAndCategoryIDQuery("u1", "c1", readType, "createdTime", "DESC").getSql();
    }
}
