/*
 * Builds SimpleSQLiteQuery objects for the pregnancy table: lookups by user, by row id, by user
 * plus row plus category, and by user plus profile, along with deletes by user or by user and
 * profile. Every id is bound to a ? placeholder, and each argument array lists its values in the
 * same order as the placeholders. Only fetchDataWithUserAndCategoryIDQuery changes shape: it picks
 * an optional flag filter from the data view type and appends caller-given ordering. Each method
 * rejects a null argument through Intrinsics before any SQL is built.
 */
package app.data.queries;

import app.camera.ReadTypeMapper;
import kotlin.NoWhenBranchMatchedException;
import androidx.sqlite.db.SimpleSQLiteQuery;
import kotlin.jvm.internal.Intrinsics;
import app.camera.DataViewTypes;

public final class PregnancyQueries {

    public enum PregnancyViewType {
        BASIC, SYMPTOM
    }

    private static final String table = "pregnancy";
    public static final PregnancyQueries INSTANCE = new PregnancyQueries();

    private PregnancyQueries() {
    }

    public final SimpleSQLiteQuery fetchDataWithUserIdQuery(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? ";
        return new SimpleSQLiteQuery(sql, new Object[]{userId});
    }

    /**
     * Builds exactly the same SQL and argument as fetchDataWithUserIdQuery, returning all
     * pregnancy rows for the user.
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
     * Matches on the id column alone, so the result is not restricted to one user's rows.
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

        // The argument order userId, id, medicalCategoryId must match the three placeholders from
        // left to right.
        String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? AND " + "id" + " = ? AND " + "medical_category_id" + " = ? ";
        return new SimpleSQLiteQuery(sql, new Object[]{userId, id, medicalCategoryId});
    }

    /**
     * The view type is resolved twice, once to choose the flag column and once to decide whether
     * to filter on it. Only userId and medicalCategoryId are bound. orderBy and sortType are
     * pasted into the SQL text, so they must be a column of this table and a sort keyword, or the
     * statement fails when prepared.
     */
    public final SimpleSQLiteQuery fetchDataWithUserAndCategoryIDQuery(String userId, String medicalCategoryId, String dataViewType, String orderBy, String sortType) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(medicalCategoryId, "medicalCategoryId");
        Intrinsics.checkNotNullParameter(dataViewType, "dataViewType");
        Intrinsics.checkNotNullParameter(orderBy, "orderBy");
        Intrinsics.checkNotNullParameter(sortType, "sortType");

        // Stays empty for every view type other than 0 and 2. The empty name never reaches the
        // SQL, because those types either take the unfiltered branch or throw below.
        String symptomColumn;
        switch (ReadTypeMapper.ordinal(DataViewTypes.fromName(dataViewType))) {
            case 0:
                symptomColumn = "isMemberAccess";
                break;
            case 2:
                symptomColumn = "isEmergency";
                break;
            default:
                symptomColumn = "";
                break;
        }

        // view types 0 and 2 filter on their flag column, 1 and 3 do not
        final boolean isSymptom;
        // Any ordinal outside 0 to 3 throws NoWhenBranchMatchedException, so no query is built for it.
        switch (ReadTypeMapper.ordinal(DataViewTypes.fromName(dataViewType))) {
            case 0:
                isSymptom = true;
                break;
            case 1:
                isSymptom = false;
                break;
            case 2:
                isSymptom = true;
                break;
            case 3:
                isSymptom = false;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        if (isSymptom) {
            // Example: with ordinal 2, orderBy "id" and sortType "DESC", this gives SELECT * FROM
            // pregnancy WHERE user_id = ? AND medical_category_id = ? AND isEmergency = 1 ORDER BY
            // id DESC, with args {userId, medicalCategoryId}.
            String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? AND " + "medical_category_id" + " = ? AND " + symptomColumn + " = 1 ORDER BY " + orderBy + " " + sortType;
            return new SimpleSQLiteQuery(sql, new Object[]{userId, medicalCategoryId});
        } else {
            // Example: ordinal 1 with the same ordering gives the query with no flag clause, so
            // every row for that user and category comes back sorted by id.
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
     * Removes only one profile's rows for the user, whereas deleteQuery clears all of the user's
     * rows.
     */
    public final SimpleSQLiteQuery deleteDataWithUserIdAndProfileIdQuery(String userId, String profileId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(profileId, "profileId");

        String sql = "DELETE FROM " + table + " WHERE " + "user_id" + " = ? AND " + "profileId" + " = ? ";
        return new SimpleSQLiteQuery(sql, new Object[]{userId, profileId});
    }
}
