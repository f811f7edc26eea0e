/*
 * Builds SimpleSQLiteQuery objects for the diseases table; the caller runs them. Each method
 * rejects null arguments, then binds user, profile, row or category ids as ? parameters so the
 * values never enter the SQL text. fetchDataWithUserAndCategoryIDQuery turns a view-type name,
 * through DataViewTypes.fromName and ReadTypeMapper.ordinal, into an optional flag-column
 * condition and adds a caller-given sort. Nothing is stored between calls apart from INSTANCE.
 */
package app.data.queries;


import app.camera.ReadTypeMapper;
import kotlin.NoWhenBranchMatchedException;
import androidx.sqlite.db.SimpleSQLiteQuery;
import kotlin.jvm.internal.Intrinsics;
import app.camera.DataViewTypes;

public final class DiseaseQuery {

    public enum ViewType {
        BASIC, SYMPTOM, PREVENTION
    }

    private static final String table = "diseases";

    /**
     * Shared instance for the non-static builders; the private constructor keeps it the only one.
     */
    public static final DiseaseQuery INSTANCE = new DiseaseQuery();

    private DiseaseQuery() {
    }

    /**
     * Clears every disease row of the user, whatever profileId the rows carry.
     */
    public static final SimpleSQLiteQuery deleteQuery(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");

        return new SimpleSQLiteQuery("DELETE FROM diseases WHERE user_id = ?", new Object[]{userId});
    }

    /**
     * Narrower than deleteQuery: only rows matching both the user and the profile are removed.
     */
    public final SimpleSQLiteQuery deleteDataWithUserIdAndProfileIdQuery(String userId, String profileId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(profileId, "profileId");

        return new SimpleSQLiteQuery("DELETE FROM diseases WHERE user_id = ? AND profileId = ? ", new Object[]{userId, profileId});
    }

    /**
     * Builds the same statement as fetchDataWithUserIdQuery.
     */
    public final SimpleSQLiteQuery fetchAllDiseasesData(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");

        return new SimpleSQLiteQuery("SELECT * FROM diseases WHERE user_id = ? ", new Object[]{userId});
    }

    /**
     * Looks up by primary id alone; the user is not checked.
     */
    public final SimpleSQLiteQuery fetchDataWithRowIdQuery(String rowId) {
        Intrinsics.checkNotNullParameter(rowId, "rowId");

        return new SimpleSQLiteQuery("SELECT * FROM diseases WHERE id = ? ", new Object[]{rowId});
    }

    public final SimpleSQLiteQuery fetchDataWithUserIdAndProfileIdQuery(String userId, String profileId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(profileId, "profileId");

        return new SimpleSQLiteQuery("SELECT * FROM diseases WHERE user_id = ? AND profileId = ? ", new Object[]{userId, profileId});
    }

    public final SimpleSQLiteQuery fetchDataWithUserIdQuery(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");

        return new SimpleSQLiteQuery("SELECT * FROM diseases WHERE user_id = ? ", new Object[]{userId});
    }

    /**
     * View mapping: ordinal 0 keeps rows with isMemberAccess = 1, ordinal 2 keeps rows with
     * isEmergency = 1, ordinals 1 and 3 keep all of the category's rows, and any other ordinal
     * throws NoWhenBranchMatchedException. orderBy and sortType are joined into the SQL as raw
     * text, so they must be a valid column and direction.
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
        // Set from the same ordinal as field and true only where field was given a column, which
        // keeps the filtered SQL from holding an empty name.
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
        // Example: ordinal 0, orderBy "id", sortType "DESC" yields SELECT * FROM diseases WHERE
        // user_id = ? AND medical_category_id = ? AND isMemberAccess = 1 ORDER BY id DESC.
        return filterCond ? new SimpleSQLiteQuery("SELECT * FROM diseases WHERE user_id = ? AND medical_category_id = ? AND " + field + " = 1 ORDER BY " + orderBy + " " + sortType, new Object[]{userId, medicalCategoryId}) : new SimpleSQLiteQuery("SELECT * FROM diseases WHERE user_id = ? AND medical_category_id = ? ORDER BY " + orderBy + " " + sortType, new Object[]{userId, medicalCategoryId});
    }

    /**
     * Returns at most the row whose id, owner and category all match; any mismatch gives an empty
     * result.
     */
    public final SimpleSQLiteQuery fetchDataWithUserRowAndCategoryIDQuery(String userId, String id, String medicalCategoryId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(medicalCategoryId, "medicalCategoryId");
        return new SimpleSQLiteQuery("SELECT * FROM diseases WHERE user_id = ? AND id = ? AND medical_category_id = ? ", new Object[]{userId, id, medicalCategoryId});
    }
}
