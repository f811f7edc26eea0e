package app.data.queries;

import androidx.appcompat.widget.t0_2;

import app.camera.ReadTypeMapper;
import f1.l_2;
import f2.a_2;
import l6.e_2;

public final class AllergyQuery {
    public static final AllergyQuery INSTANCE = new AllergyQuery();
    private static final String table = "allergy";

    public enum ViewType {
        BASIC, SYMPTOM, PREVENTION
    }

    private AllergyQuery() {
    }

    public static final a_2 deleteQuery(String userId) {
        e_2.l(userId, "userId");
        return new a_2("DELETE FROM allergy WHERE user_id = ?", new Object[]{userId});
    }

    /**
     * Removes only one profile's rows, while deleteQuery removes every row of the user.
     */
    public final a_2 deleteDataWithUserIdAndProfileIdQuery(String userId, String profileId) {
        e_2.l(userId, "userId");
        e_2.l(profileId, "profileId");
        return new a_2("DELETE FROM allergy WHERE user_id = ? AND profileId = ? ", new Object[]{userId, profileId});
    }

    public final a_2 fetchAllDiseasesData(String userId) {
        e_2.l(userId, "userId");
        return new a_2("SELECT * FROM allergy WHERE user_id = ? ", new Object[]{userId});
    }

    public final a_2 fetchDataWithRowIdQuery(String rowId) {
        e_2.l(rowId, "rowId");
        return new a_2("SELECT * FROM allergy WHERE id = ? ", new Object[]{rowId});
    }

    public final a_2 fetchDataWithUserIdAndProfileIdQuery(String userId, String profileId) {
        e_2.l(userId, "userId");
        e_2.l(profileId, "profileId");
        return new a_2("SELECT * FROM allergy WHERE user_id = ? AND profileId = ? ", new Object[]{userId, profileId});
    }

    public final a_2 fetchDataWithUserIdQuery(String userId) {
        e_2.l(userId, "userId");
        return new a_2("SELECT * FROM allergy WHERE user_id = ? ", new Object[]{userId});
    }

    /**
     * Per-category listing for one user. The binds are userId then medicalCategoryId, matching the
     * two placeholders in order. orderBy and sortType are not bound. They are pasted as text after
     * ORDER BY, so they must be a column name and a direction such as ASC or DESC.
     */
    public final a_2 fetchDataWithUserAndCategoryIDQuery(String userId, String medicalCategoryId, String dataViewType, String orderBy, String sortType) {
        e_2.l(userId, "userId");
        e_2.l(medicalCategoryId, "medicalCategoryId");
        e_2.l(dataViewType, "dataViewType");
        e_2.l(orderBy, "orderBy");
        e_2.l(sortType, "sortType");
        String field = "";
        // Flag column that limits the rows to the requested view
        switch (ReadTypeMapper.ordinal(t0_2.j(dataViewType))) {
            case 0:
                field = "isMemberAccess";
                break;
            case 1:
            case 3:
                break;
            case 2:
                field = "isEmergency";
                break;
            default:
                throw new l_2();
        }
        boolean filterCond;
        // Must agree with the switch above. Ordinal 0 adds "AND isMemberAccess = 1" and ordinal 2
        // adds "AND isEmergency = 1". Ordinals 1 and 3 leave field empty, which is fine only
        // because it is then never used.
        switch (ReadTypeMapper.ordinal(t0_2.j(dataViewType))) {
            case 0:
            case 2:
                filterCond = true;
                break;
            case 1:
            case 3:
                filterCond = false;
                break;
            default:
                throw new l_2();
        }
        return filterCond ? new a_2("SELECT * FROM allergy WHERE user_id = ? AND medical_category_id = ? AND " + field + " = 1 ORDER BY " + orderBy + " " + sortType, new Object[]{userId, medicalCategoryId}) : new a_2("SELECT * FROM allergy WHERE user_id = ? AND medical_category_id = ? ORDER BY " + orderBy + " " + sortType, new Object[]{userId, medicalCategoryId});
    }

    /**
     * All three keys must match, so a row id belonging to another user or category returns
     * nothing.
     */
    public final a_2 fetchDataWithUserRowAndCategoryIDQuery(String userId, String id, String medicalCategoryId) {
        e_2.l(userId, "userId");
        e_2.l(id, "id");
        e_2.l(medicalCategoryId, "medicalCategoryId");
        return new a_2("SELECT * FROM allergy WHERE user_id = ? AND id = ? AND medical_category_id = ? ", new Object[]{userId, id, medicalCategoryId});
    }
}
