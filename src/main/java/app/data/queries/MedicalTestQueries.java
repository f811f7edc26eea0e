/*
 * Builds raw queries over medical_test, selecting by user, profile, row id or medical_category_id,
 * and deleting by user or by user-and-profile pair. In the category fetch, a view-type name is
 * mapped to a mode number that decides whether rows must carry isMemberAccess = 1 or isEmergency =
 * 1, and the caller-supplied orderBy and sortType are appended to the ORDER BY clause unchanged.
 * deleteQuery is static; the rest are called through the single INSTANCE.
 */
package app.data.queries;

import androidx.sqlite.db.SimpleSQLiteQuery;

import app.camera.DataViewTypes;
import app.camera.ReadTypeMapper;
import kotlin.NoWhenBranchMatchedException;

public final class MedicalTestQueries {
    private static final String table = "medical_test";
    public static final MedicalTestQueries INSTANCE = new MedicalTestQueries();

    private MedicalTestQueries() {
    }

    public static final SimpleSQLiteQuery deleteQuery(String userId) {
        return new SimpleSQLiteQuery("DELETE FROM " + table + " WHERE user_id = ?", new Object[]{userId});
    }

    /**
     * Scoped to one profile, so the user's rows in other profiles survive, unlike deleteQuery.
     */
    public final SimpleSQLiteQuery deleteDataWithUserIdAndProfileIdQuery(String userId, String profileId) {
        return new SimpleSQLiteQuery("DELETE FROM "+table+" WHERE user_id = ? AND profileId = ? ", new Object[]{userId, profileId});
    }

    /**
     * Produces the same statement as fetchDataWithUserIdQuery apart from trailing whitespace.
     */
    public final SimpleSQLiteQuery fetchAllMedicalTestData(String userId) {
        return new SimpleSQLiteQuery("SELECT * FROM " + table + " WHERE user_id = ?", new Object[]{userId});
    }

    public final SimpleSQLiteQuery fetchDataWithRowIdQuery(String rowId) {
        return new SimpleSQLiteQuery("SELECT * FROM " + table + " WHERE id = ? ", new Object[]{rowId});
    }

    /**
     * The sort pieces are concatenated rather than bound, so orderBy must name a column or
     * expression and sortType must be ASC or DESC. For example, "medicalTestTitle COLLATE NOCASE"
     * with "ASC" yields "ORDER BY medicalTestTitle COLLATE NOCASE ASC".
     */
    public final SimpleSQLiteQuery fetchDataWithUserAndCategoryIDQuery(String userId, String medicalCategoryId, String dataViewType, String orderBy, String sortType) {
        int mode = ReadTypeMapper.ordinal(DataViewTypes.fromName(dataViewType));
        // The column is chosen before the branch test, but the empty name given to modes 1 and 3
        // is discarded because those modes build the query without it.
        String accessColumn = mode != 0 ? mode != 2 ? "" : "isEmergency" : "isMemberAccess";
        // Modes 0 and 2 only return rows whose access flag is set
        boolean filtered;
        switch (ReadTypeMapper.ordinal(DataViewTypes.fromName(dataViewType))) {
            case 0:
            case 2:
                filtered = true;
                break;
            case 1:
            case 3:
                filtered = false;
                break;
            default:
                // Any mode beyond the four handled cases throws NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
        }
        return filtered ?
                new SimpleSQLiteQuery("SELECT * FROM " + table + " WHERE user_id = ? AND medical_category_id = ? AND " + accessColumn
                        + " = 1 ORDER BY " + orderBy + " " + sortType, new Object[]{userId, medicalCategoryId})
                :
                new SimpleSQLiteQuery("SELECT * FROM " + table + " WHERE user_id = ? AND medical_category_id = ? ORDER BY " + orderBy + " " + sortType, new Object[]{userId, medicalCategoryId})
                ;
    }

    public final SimpleSQLiteQuery fetchDataWithUserIdAndProfileIdQuery(String userId, String profileId) {
          return new SimpleSQLiteQuery("SELECT * FROM "+table+" WHERE user_id = ? AND profileId = ? ", new Object[]{userId, profileId});
    }

    public final SimpleSQLiteQuery fetchDataWithUserIdQuery(String userId) {
        return new SimpleSQLiteQuery("SELECT * FROM " + table + " WHERE user_id = ? ", new Object[]{userId});
    }

    /**
     * Requires user, row id and category all to match, so a mismatched category returns no row
     * even when the id exists.
     */
    public final SimpleSQLiteQuery fetchDataWithUserRowAndCategoryIDQuery(String userId, String id, String medicalCategoryId) {
        return new SimpleSQLiteQuery("SELECT * FROM " + table + " WHERE user_id = ? AND id = ? AND medical_category_id = ? ", new Object[]{userId, id, medicalCategoryId});
    }


    /**
     * A single-constant enum, BASIC.
     */
    public static enum MedicalTestMode {
        BASIC
    }
}
