/*
 * Builds SimpleSQLiteQuery objects for the skinCare table, selecting by user, by row id, by user
 * plus row plus category, or by user plus profile, and deleting by user or by user and profile.
 * Ids are always bound to ? placeholders in the same order they appear in the SQL.
 * fetchDataWithUserAndCategoryIDQuery is the one query with a variable shape: the view type
 * decides whether a flag column must equal 1, and the caller's ordering is appended. Intrinsics
 * rejects any null argument first.
 */
package app.data.queries;

import app.camera.ReadTypeMapper;
import kotlin.NoWhenBranchMatchedException;
import androidx.sqlite.db.SimpleSQLiteQuery;
import kotlin.jvm.internal.Intrinsics;
import app.camera.DataViewTypes;

public final class SkinCareQueries {

    public enum SkinCareViewType {
        BASIC, TREATMENT
    }

    private static final String table = "skinCare";
    public static final SkinCareQueries INSTANCE = new SkinCareQueries();

    private SkinCareQueries() {
    }

    public final SimpleSQLiteQuery fetchDataWithUserIdQuery(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? ";
        return new SimpleSQLiteQuery(sql, new Object[]{userId});
    }

    /**
     * Returns the same SQL and argument as fetchDataWithUserIdQuery.
     */
    public final SimpleSQLiteQuery fetchAllHospitalData(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? ";
        return new SimpleSQLiteQuery(sql, new Object[]{userId});
    }

    public static final SimpleSQLiteQuery deleteQuery(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        String sql = "DELETE FROM " + table + " WHERE " + "user_id" + " = ?";
        return new SimpleSQLiteQuery(sql, new Object[]{userId});
    }

    /**
     * Looks a row up by id alone, without restricting it to a user.
     */
    public final SimpleSQLiteQuery fetchDataWithRowIdQuery(String rowId) {
        Intrinsics.checkNotNullParameter(rowId, "rowId");
        String sql = "SELECT * FROM " + table + " WHERE " + "id" + " = ? ";
        return new SimpleSQLiteQuery(sql, new Object[]{rowId});
    }

    public final SimpleSQLiteQuery fetchDataWithUserRowAndCategoryIDQuery(String userId, String id, String medicalCategoryId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(medicalCategoryId, "medicalCategoryId");

        // Values bind in the order userId, id, medicalCategoryId, matching the placeholders.
        String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? AND " + "id" + " = ? AND " + "medical_category_id" + " = ? ";
        return new SimpleSQLiteQuery(sql, new Object[]{userId, id, medicalCategoryId});
    }

    /**
     * Only the two ids are bound. The view type is resolved twice, first for the column name and
     * then for whether to filter, and orderBy and sortType are concatenated into the SQL, so they
     * must form a valid ORDER BY clause for this table.
     */
    public final SimpleSQLiteQuery fetchDataWithUserAndCategoryIDQuery(String userId, String medicalCategoryId, String dataViewType, String orderBy, String sortType) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(medicalCategoryId, "medicalCategoryId");
        Intrinsics.checkNotNullParameter(dataViewType, "dataViewType");
        Intrinsics.checkNotNullParameter(orderBy, "orderBy");
        Intrinsics.checkNotNullParameter(sortType, "sortType");

        // Types 1 and 3 set an empty name explicitly, and any other type also gets one; the empty
        // string is never used, because those cases take the else branch or throw.
        String columnName;
        switch (ReadTypeMapper.ordinal(DataViewTypes.fromName(dataViewType))) {
            case 0:
                columnName = "isMemberAccess";
                break;
            case 1:
                columnName = "";
                break;
            case 2:
                columnName = "isEmergency";
                break;
            case 3:
                columnName = "";
                break;
            default:
                columnName = "";
                break;
        }

        // view types 0 and 2 filter on their flag column, 1 and 3 do not
        final boolean isTreatment;
        // Any ordinal outside 0 to 3 throws NoWhenBranchMatchedException, so no query is built for it.
        switch (ReadTypeMapper.ordinal(DataViewTypes.fromName(dataViewType))) {
            case 0:
                isTreatment = true;
                break;
            case 1:
                isTreatment = false;
                break;
            case 2:
                isTreatment = true;
                break;
            case 3:
                isTreatment = false;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        if (isTreatment) {
            // Example: ordinal 0 with orderBy "id" and sortType "ASC" yields ... AND
            // isMemberAccess = 1 ORDER BY id ASC, with args {userId, medicalCategoryId}.
            String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? AND " + "medical_category_id" + " = ? AND " + columnName + " = 1 ORDER BY " + orderBy + " " + sortType;
            return new SimpleSQLiteQuery(sql, new Object[]{userId, medicalCategoryId});
        } else {
            // Example: ordinal 3 yields the same query without the flag condition, returning all
            // of the user's rows in the category.
            String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? AND " + "medical_category_id" + " = ? ORDER BY " + orderBy + " " + sortType;
            return new SimpleSQLiteQuery(sql, new Object[]{userId, medicalCategoryId});
        }
    }

    public final SimpleSQLiteQuery fetchDataWithUserIdAndProfileIdQuery(String userId, String profileId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(profileId, "profileId");

        String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? AND " + "profileId" + " = ? ";
        return new SimpleSQLiteQuery(sql, new Object[]{userId, profileId});
    }

    /**
     * Deletes just the rows of one profile for the user, unlike deleteQuery, which removes every
     * row the user has.
     */
    public final SimpleSQLiteQuery deleteDataWithUserIdAndProfileIdQuery(String userId, String profileId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(profileId, "profileId");

        String sql = "DELETE FROM " + table + " WHERE " + "user_id" + " = ? AND " + "profileId" + " = ? ";
        return new SimpleSQLiteQuery(sql, new Object[]{userId, profileId});
    }
}
