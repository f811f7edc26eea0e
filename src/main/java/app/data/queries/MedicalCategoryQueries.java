/*
 * Builds raw queries over medical_category. Every fetch is scoped to a profileId and sorted by
 * position ascending. The user-and-profile fetch maps a view-type name to a mode number: for modes
 * 0 and 2 it adds a condition that isMemberAccess or isEmergency equals 1, and for modes 1 and 3
 * it returns every matching row. deleteQuery is static and removes a user's rows across all
 * profiles; the other builders are reached through INSTANCE.
 */
package app.data.queries;

import androidx.sqlite.db.SimpleSQLiteQuery;

import app.camera.DataViewTypes;
import app.camera.ReadTypeMapper;
import kotlin.NoWhenBranchMatchedException;

public final class MedicalCategoryQueries {
    private static final String table = "medical_category";
    public static final MedicalCategoryQueries INSTANCE = new MedicalCategoryQueries();

    private MedicalCategoryQueries() {
    }

    public static final SimpleSQLiteQuery deleteQuery(String userId) {
        return new SimpleSQLiteQuery("DELETE FROM " + table + " WHERE user_id = ?", new Object[]{userId});
    }

    /**
     * Both the row id and the profileId must match, so an id belonging to another profile yields
     * no rows.
     */
    public final SimpleSQLiteQuery fetchDataWithRowIdQuery(String rowId, String profileId) {
        return new SimpleSQLiteQuery("SELECT * FROM " + table + " WHERE id = ? AND profileId = ? Order BY position asc", new Object[]{rowId, profileId});
    }

    /**
     * Selects by tag within a profile without any user condition, unlike
     * fetchDataWithUserIdWithTagAndProfileIdQuery below.
     */
    public final SimpleSQLiteQuery fetchDataWithTAGQuery(String tag, String profileId) {
        return new SimpleSQLiteQuery("SELECT * FROM " + table + " WHERE tag = ? AND profileId = ? Order BY position asc", new Object[]{tag, profileId});
    }

    public final SimpleSQLiteQuery fetchDataWithUserIdAndProfileIdQuery(String userId, String dataViewType, String profileId) {
        int mode = ReadTypeMapper.ordinal(DataViewTypes.fromName(dataViewType));
        // The column name is used only in the filtered branch, so the empty name for modes 1 and 3
        // never reaches the SQL.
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
                // A mode outside 0 to 3 throws NoWhenBranchMatchedException rather than returning
                // a query.
                throw new NoWhenBranchMatchedException();
        }
        // Both branches bind the same two arguments. For mode 0 the filtered text adds "AND
        // isMemberAccess = 1" just before the ORDER BY.
        return filtered ?
                new SimpleSQLiteQuery("SELECT * FROM " + table + " WHERE user_id = ? AND profileId = ? AND " + accessColumn + " = 1 Order BY position asc", new Object[]{userId, profileId})
                :
                new SimpleSQLiteQuery("SELECT * FROM " + table + " WHERE user_id = ? AND profileId = ? Order BY position asc", new Object[]{userId, profileId})
                ;
    }

    /**
     * Narrows the user-and-profile fetch to one tag. The argument order userId, tag, profileId
     * matches the placeholders.
     */
    public final SimpleSQLiteQuery fetchDataWithUserIdWithTagAndProfileIdQuery(String userId, String tag, String profileId) {
        return new SimpleSQLiteQuery("SELECT * FROM " + table + " WHERE user_id = ? and tag = ? AND profileId = ? Order BY position asc", new Object[]{userId, tag, profileId});
    }

}
