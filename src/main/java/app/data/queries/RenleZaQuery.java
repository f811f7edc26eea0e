/*
 * Builds SimpleSQLiteQuery objects for vital_medical_table. The user-id and row-id lookups and the
 * delete each bind one ? parameter. fetchAllData takes only a view-type name, maps it through
 * DataViewTypes.fromName and ReadTypeMapper.ordinal, and builds SQL with no bound values. Only
 * INSTANCE is shared.
 */
package app.data.queries;


import app.camera.ReadTypeMapper;
import kotlin.NoWhenBranchMatchedException;
import androidx.sqlite.db.SimpleSQLiteQuery;
import kotlin.jvm.internal.Intrinsics;
import app.camera.DataViewTypes;

public final class RenleZaQuery {
    private static final String table = "vital_medical_table";

    public static final RenleZaQuery INSTANCE = new RenleZaQuery();

    private RenleZaQuery() {
    }

    public final SimpleSQLiteQuery fetchDataWithUserIdQuery(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        return new SimpleSQLiteQuery("SELECT * FROM vital_medical_table WHERE user_id = ? ", new Object[]{userId});
    }

    public final SimpleSQLiteQuery fetchDataWithRowIdQuery(String rowId) {
        Intrinsics.checkNotNullParameter(rowId, "rowId");
        return new SimpleSQLiteQuery("SELECT * FROM vital_medical_table WHERE id = ? ", new Object[]{rowId});
    }

    /**
     * Unlike the deleteQuery of the other query classes, this one is an instance method and must
     * be called through INSTANCE.
     */
    public final SimpleSQLiteQuery deleteQuery(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        return new SimpleSQLiteQuery("DELETE FROM vital_medical_table WHERE user_id = ?", new Object[]{userId});
    }

    /**
     * Has no user_id condition: ordinal 0 returns every user's rows with isMemberAccess = 1,
     * ordinal 2 those with isEmergency = 1, ordinals 1 and 3 the whole table, and any other
     * ordinal throws NoWhenBranchMatchedException.
     */
    public static final SimpleSQLiteQuery fetchAllData(String dataViewType) {
        String field = "";
        Intrinsics.checkNotNull(dataViewType);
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
        // True only for the ordinals that set field, so the WHERE clause always names a column.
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
        // Example: ordinal 0 gives SELECT * FROM vital_medical_table WHERE  isMemberAccess = 1;
        // SQLite ignores the extra space, and neither branch binds any arguments.
        return filterCond ? new SimpleSQLiteQuery("SELECT * FROM " + table + " WHERE  " + field + " = 1") : new SimpleSQLiteQuery("SELECT * FROM vital_medical_table ");
    }
}
