package app.data.queries;

import androidx.appcompat.widget.t0_2;

import app.camera.ReadTypeMapper;
import f1.l_2;
import f2.a_2;
import l6.e_2;

/**
 * Builds the SQL for the diseases table. fetchAllDiseasesData and fetchDataWithUserIdQuery produce
 * the same statement.
 */
public final class DiseaseQuery {

    public enum ViewType {
        BASIC, SYMPTOM, PREVENTION
    }

    private static final String table = "diseases";

    public static final DiseaseQuery INSTANCE = new DiseaseQuery();

    private DiseaseQuery() {
    }

    public static final a_2 deleteQuery(String userId) {
        e_2.l(userId, "userId");

        return new a_2("DELETE FROM diseases WHERE user_id = ?", new Object[]{userId});
    }

    /**
     * Limited to one profile of the user. deleteQuery removes every row of that user.
     */
    public final a_2 deleteDataWithUserIdAndProfileIdQuery(String userId, String profileId) {
        e_2.l(userId, "userId");
        e_2.l(profileId, "profileId");

        return new a_2("DELETE FROM diseases WHERE user_id = ? AND profileId = ? ", new Object[]{userId, profileId});
    }

    public final a_2 fetchAllDiseasesData(String userId) {
        e_2.l(userId, "userId");

        return new a_2("SELECT * FROM diseases WHERE user_id = ? ", new Object[]{userId});
    }

    public final a_2 fetchDataWithRowIdQuery(String rowId) {
        e_2.l(rowId, "rowId");

        return new a_2("SELECT * FROM diseases WHERE id = ? ", new Object[]{rowId});
    }

    public final a_2 fetchDataWithUserIdAndProfileIdQuery(String userId, String profileId) {
        e_2.l(userId, "userId");
        e_2.l(profileId, "profileId");

        return new a_2("SELECT * FROM diseases WHERE user_id = ? AND profileId = ? ", new Object[]{userId, profileId});
    }

    public final a_2 fetchDataWithUserIdQuery(String userId) {
        e_2.l(userId, "userId");

        return new a_2("SELECT * FROM diseases WHERE user_id = ? ", new Object[]{userId});
    }

    /**
     * Lists one category for a user. The two binds fill user_id then medical_category_id. The
     * ORDER BY text comes straight from orderBy and sortType, so they must be a valid column and
     * ASC or DESC.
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
        // Kept aligned with the switch above. For example, ordinal 2 adds "AND isEmergency = 1"
        // before ORDER BY. Ordinals 1 and 3 take the branch without the flag, so the empty field
        // is never inserted.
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
        return filterCond ? new a_2("SELECT * FROM diseases WHERE user_id = ? AND medical_category_id = ? AND " + field + " = 1 ORDER BY " + orderBy + " " + sortType, new Object[]{userId, medicalCategoryId}) : new a_2("SELECT * FROM diseases WHERE user_id = ? AND medical_category_id = ? ORDER BY " + orderBy + " " + sortType, new Object[]{userId, medicalCategoryId});
    }

    /**
     * A row is returned only when its id, user and category all match.
     */
    public final a_2 fetchDataWithUserRowAndCategoryIDQuery(String userId, String id, String medicalCategoryId) {
        e_2.l(userId, "userId");
        e_2.l(id, "id");
        e_2.l(medicalCategoryId, "medicalCategoryId");
        return new a_2("SELECT * FROM diseases WHERE user_id = ? AND id = ? AND medical_category_id = ? ", new Object[]{userId, id, medicalCategoryId});
    }
}
