/*
 * Builds Room SimpleSQLiteQuery objects for the allergy table and runs no SQL itself; each
 * returned query is handed to a database call by the caller. Every method checks its arguments for
 * null first, then binds user, profile, row or category ids as ? parameters. The category lookup
 * maps a view-type name through DataViewTypes.fromName and ReadTypeMapper.ordinal to an optional
 * flag-column filter and appends a caller-chosen ORDER BY. The only state is the shared INSTANCE,
 * so calls need no set order.
 */
package app.data.queries;


import app.camera.ReadTypeMapper;
import kotlin.NoWhenBranchMatchedException;
import androidx.sqlite.db.SimpleSQLiteQuery;
import kotlin.jvm.internal.Intrinsics;
import app.camera.DataViewTypes;

public final class AllergyQuery {
    /**
     * Single shared instance; the constructor is private, so the non-static methods are reached
     * only through this field, while deleteQuery is static and needs no instance.
     */
    public static final AllergyQuery INSTANCE = new AllergyQuery();
    private static final String table = "allergy";

    public enum ViewType {
        BASIC, SYMPTOM, PREVENTION
    }

    private AllergyQuery() {
    }

    /**
     * Removes the user's allergy rows across every profile; deleteDataWithUserIdAndProfileIdQuery
     * limits the delete to one profile.
     */
    public static final SimpleSQLiteQuery deleteQuery(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        return new SimpleSQLiteQuery("DELETE FROM allergy WHERE user_id = ?", new Object[]{userId});
    }

    public final SimpleSQLiteQuery deleteDataWithUserIdAndProfileIdQuery(String userId, String profileId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(profileId, "profileId");
        return new SimpleSQLiteQuery("DELETE FROM allergy WHERE user_id = ? AND profileId = ? ", new Object[]{userId, profileId});
    }

    /**
     * Builds the same SQL as fetchDataWithUserIdQuery: every allergy row of the user, in no set
     * order.
     */
    public final SimpleSQLiteQuery fetchAllDiseasesData(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        return new SimpleSQLiteQuery("SELECT * FROM allergy WHERE user_id = ? ", new Object[]{userId});
    }

    /**
     * Has no user_id condition, so a row with this id is returned whichever user owns it.
     */
    public final SimpleSQLiteQuery fetchDataWithRowIdQuery(String rowId) {
        Intrinsics.checkNotNullParameter(rowId, "rowId");
        return new SimpleSQLiteQuery("SELECT * FROM allergy WHERE id = ? ", new Object[]{rowId});
    }

    public final SimpleSQLiteQuery fetchDataWithUserIdAndProfileIdQuery(String userId, String profileId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(profileId, "profileId");
        return new SimpleSQLiteQuery("SELECT * FROM allergy WHERE user_id = ? AND profileId = ? ", new Object[]{userId, profileId});
    }

    public final SimpleSQLiteQuery fetchDataWithUserIdQuery(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        return new SimpleSQLiteQuery("SELECT * FROM allergy WHERE user_id = ? ", new Object[]{userId});
    }

    /**
     * Ordinal 0 adds isMemberAccess = 1, ordinal 2 adds isEmergency = 1, and ordinals 1 and 3 add
     * no flag; any other ordinal throws NoWhenBranchMatchedException. orderBy and sortType are
     * pasted into the SQL text rather than bound, so they must be a column name and a direction
     * such as ASC or DESC.
     */
    public final SimpleSQLiteQuery fetchDataWithUserAndCategoryIDQuery(String userId, String medicalCategoryId, String dataViewType, String orderBy, String sortType) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(medicalCategoryId, "medicalCategoryId");
        Intrinsics.checkNotNullParameter(dataViewType, "dataViewType");
        Intrinsics.checkNotNullParameter(orderBy, "orderBy");
        Intrinsics.checkNotNullParameter(sortType, "sortType");
        String field = "";
        // Flag column that limits the rows to the requested view
        switch (ReadTypeMapper.ordinal(DataViewTypes.fromName(dataViewType))) {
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
                throw new NoWhenBranchMatchedException();
        }
        // Worked out from the same ordinal as field and true for exactly the cases that set it, so
        // field is never empty when it is placed in the SQL.
        boolean filterCond;
        switch (ReadTypeMapper.ordinal(DataViewTypes.fromName(dataViewType))) {
            case 0:
            case 2:
                filterCond = true;
                break;
            case 1:
            case 3:
                filterCond = false;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Example: ordinal 2 with orderBy "name" and sortType "ASC" gives ... AND
        // medical_category_id = ? AND isEmergency = 1 ORDER BY name ASC, with userId and then
        // medicalCategoryId bound.
        return filterCond ? new SimpleSQLiteQuery("SELECT * FROM allergy WHERE user_id = ? AND medical_category_id = ? AND " + field + " = 1 ORDER BY " + orderBy + " " + sortType, new Object[]{userId, medicalCategoryId}) : new SimpleSQLiteQuery("SELECT * FROM allergy WHERE user_id = ? AND medical_category_id = ? ORDER BY " + orderBy + " " + sortType, new Object[]{userId, medicalCategoryId});
    }

    /**
     * All three values must match, so a row id that belongs to another user or category returns no
     * row.
     */
    public final SimpleSQLiteQuery fetchDataWithUserRowAndCategoryIDQuery(String userId, String id, String medicalCategoryId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(medicalCategoryId, "medicalCategoryId");
        return new SimpleSQLiteQuery("SELECT * FROM allergy WHERE user_id = ? AND id = ? AND medical_category_id = ? ", new Object[]{userId, id, medicalCategoryId});
    }
}
