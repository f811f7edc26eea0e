package app.data.queries;

import androidx.appcompat.widget.t0_2;

import app.camera.ReadTypeMapper;
import f1.l_2;
import f2.a_2;
import l6.e_2;

/**
 * Builds the SQL for the norleRix table. Every lookup except the row-id one is scoped by
 * user_id.
 */
public final class NorleRixQuery {
    private static final String table = "norleRix";

    public enum ViewType {
        BASIC, SYMPTOM
    }

    public static final NorleRixQuery INSTANCE = new NorleRixQuery();

    private NorleRixQuery() {
    }

    public static final a_2 deleteQuery(String userId) {
        e_2.l(userId, "userId");
        return new a_2("DELETE FROM norleRix WHERE user_id = ?", new Object[]{userId});
    }

    /**
     * Deletes only the rows of one profile. deleteQuery clears all of the user's rows.
     */
    public final a_2 deleteDataWithUserIdAndProfileIdQuery(String userId, String profileId) {
        e_2.l(userId, "userId");
        e_2.l(profileId, "profileId");
        return new a_2("DELETE FROM norleRix WHERE user_id = ? AND profileId = ? ", new Object[]{userId, profileId});
    }

    public final a_2 fetchAllHospitalData(String userId) {
        e_2.l(userId, "userId");
        return new a_2("SELECT * FROM norleRix WHERE user_id = ? ", new Object[]{userId});
    }

    public final a_2 fetchDataWithRowIdQuery(String rowId) {
        e_2.l(rowId, "rowId");
        return new a_2("SELECT * FROM norleRix WHERE id = ? ", new Object[]{rowId});
    }

    public final a_2 fetchDataWithUserIdAndProfileIdQuery(String userId, String profileId) {
        e_2.l(userId, "userId");
        e_2.l(profileId, "profileId");
        return new a_2("SELECT * FROM norleRix WHERE user_id = ? AND profileId = ? ", new Object[]{userId, profileId});
    }

    public final a_2 fetchDataWithUserIdQuery(String userId) {
        e_2.l(userId, "userId");
        return new a_2("SELECT * FROM norleRix WHERE user_id = ? ", new Object[]{userId});
    }

    /**
     * Per-category listing. Bind order is userId then medicalCategoryId. orderBy and sortType are
     * concatenated, not bound, so callers must pass a column name and a direction such as ASC or
     * DESC.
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
        // Must match the switch above. Ordinals 0 and 2 add "AND isMemberAccess = 1" or "AND
        // isEmergency = 1". Ordinals 1 and 3 use the query without a flag, where the empty field
        // never appears.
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
        return filterCond ? new a_2("SELECT * FROM norleRix WHERE user_id = ? AND medical_category_id = ? AND " + field + " = 1 ORDER BY " + orderBy + " " + sortType, new Object[]{userId, medicalCategoryId}) : new a_2("SELECT * FROM norleRix WHERE user_id = ? AND medical_category_id = ? ORDER BY " + orderBy + " " + sortType, new Object[]{userId, medicalCategoryId});
    }

    /**
     * Requires user, row and category to all match, so a mismatched category yields no row.
     */
    public final a_2 fetchDataWithUserRowAndCategoryIDQuery(String userId, String id, String medicalCategoryId) {
        e_2.l(userId, "userId");
        e_2.l(id, "id");
        e_2.l(medicalCategoryId, "medicalCategoryId");
        return new a_2("SELECT * FROM norleRix WHERE user_id = ? AND id = ? AND medical_category_id = ? ", new Object[]{userId, id, medicalCategoryId});
    }
}
