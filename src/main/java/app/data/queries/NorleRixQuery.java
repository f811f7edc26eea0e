/*
 * Turns ids and view settings into SimpleSQLiteQuery objects for the norleRix table; the caller
 * runs them. Every method rejects null arguments, then binds its ids as ? parameters. The category
 * query maps a view-type name through DataViewTypes.fromName and ReadTypeMapper.ordinal to an
 * optional flag column and adds a caller-chosen ORDER BY. Only INSTANCE is shared between calls.
 */
package app.data.queries;


import app.camera.ReadTypeMapper;
import kotlin.NoWhenBranchMatchedException;
import androidx.sqlite.db.SimpleSQLiteQuery;
import kotlin.jvm.internal.Intrinsics;
import app.camera.DataViewTypes;

/**
 * Builds the SQL for the norleRix table. Every lookup except the row-id one is scoped by
 * user_id.
 */
public final class NorleRixQuery {
    private static final String table = "norleRix";

    public enum ViewType {
        BASIC, SYMPTOM
    }

    /**
     * Only instance, since the constructor is private; instance methods are reached through it.
     */
    public static final NorleRixQuery INSTANCE = new NorleRixQuery();

    private NorleRixQuery() {
    }

    /**
     * Deletes the user's rows whatever their profileId.
     */
    public static final SimpleSQLiteQuery deleteQuery(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        return new SimpleSQLiteQuery("DELETE FROM norleRix WHERE user_id = ?", new Object[]{userId});
    }

    /**
     * Both user_id and profileId must match, so other profiles of the same user keep their rows.
     */
    public final SimpleSQLiteQuery deleteDataWithUserIdAndProfileIdQuery(String userId, String profileId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(profileId, "profileId");
        return new SimpleSQLiteQuery("DELETE FROM norleRix WHERE user_id = ? AND profileId = ? ", new Object[]{userId, profileId});
    }

    /**
     * Builds the same statement as fetchDataWithUserIdQuery.
     */
    public final SimpleSQLiteQuery fetchAllHospitalData(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        return new SimpleSQLiteQuery("SELECT * FROM norleRix WHERE user_id = ? ", new Object[]{userId});
    }

    public final SimpleSQLiteQuery fetchDataWithRowIdQuery(String rowId) {
        Intrinsics.checkNotNullParameter(rowId, "rowId");
        return new SimpleSQLiteQuery("SELECT * FROM norleRix WHERE id = ? ", new Object[]{rowId});
    }

    public final SimpleSQLiteQuery fetchDataWithUserIdAndProfileIdQuery(String userId, String profileId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(profileId, "profileId");
        return new SimpleSQLiteQuery("SELECT * FROM norleRix WHERE user_id = ? AND profileId = ? ", new Object[]{userId, profileId});
    }

    public final SimpleSQLiteQuery fetchDataWithUserIdQuery(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        return new SimpleSQLiteQuery("SELECT * FROM norleRix WHERE user_id = ? ", new Object[]{userId});
    }

    /**
     * Ordinal 0 adds isMemberAccess = 1, ordinal 2 adds isEmergency = 1, ordinals 1 and 3 add no
     * flag, and anything else throws NoWhenBranchMatchedException. orderBy and sortType become raw
     * SQL text, so they must name a column and a direction.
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
        // Chosen from the same ordinal as field and true only where field holds a column, so the
        // filtered SQL is never built around an empty name.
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
        // Example: ordinal 2, orderBy "name", sortType "DESC" gives SELECT * FROM norleRix WHERE
        // user_id = ? AND medical_category_id = ? AND isEmergency = 1 ORDER BY name DESC.
        return filterCond ? new SimpleSQLiteQuery("SELECT * FROM norleRix WHERE user_id = ? AND medical_category_id = ? AND " + field + " = 1 ORDER BY " + orderBy + " " + sortType, new Object[]{userId, medicalCategoryId}) : new SimpleSQLiteQuery("SELECT * FROM norleRix WHERE user_id = ? AND medical_category_id = ? ORDER BY " + orderBy + " " + sortType, new Object[]{userId, medicalCategoryId});
    }

    /**
     * Returns the row only when its id, user and category all match.
     */
    public final SimpleSQLiteQuery fetchDataWithUserRowAndCategoryIDQuery(String userId, String id, String medicalCategoryId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(medicalCategoryId, "medicalCategoryId");
        return new SimpleSQLiteQuery("SELECT * FROM norleRix WHERE user_id = ? AND id = ? AND medical_category_id = ? ", new Object[]{userId, id, medicalCategoryId});
    }
}
