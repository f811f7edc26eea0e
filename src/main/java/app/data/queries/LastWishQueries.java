/*
 * Builds raw queries for last_wish_table. fetchAllData takes no user and filters only by view
 * type. It turns the type name into a mode number through DataViewTypes.fromName and
 * ReadTypeMapper.ordinal, and that number decides both which flag column is tested and whether any
 * WHERE clause is added.
 */
package app.data.queries;

import java.util.Objects;

import androidx.sqlite.db.SimpleSQLiteQuery;

import app.camera.DataViewTypes;
import app.camera.ReadTypeMapper;
import kotlin.NoWhenBranchMatchedException;

public final class LastWishQueries {
    private static final String table = "last_wish_table";
    public static final LastWishQueries INSTANCE = new LastWishQueries();

    private LastWishQueries() {
    }

    public static final SimpleSQLiteQuery deleteQuery(String userId) {
        return new SimpleSQLiteQuery("DELETE FROM " + table + " WHERE user_id = ?", new Object[]{userId});
    }

    public static final SimpleSQLiteQuery fetchAllData(String type) {
        // A null type fails here with NullPointerException before any mapping is attempted.
        Objects.requireNonNull(type);
        int mode = ReadTypeMapper.ordinal(DataViewTypes.fromName(type));
        // Mode 0 picks isMemberAccess and mode 2 picks isEmergency. Modes 1 and 3 get an empty
        // name, which is never placed in SQL because those modes take the unfiltered branch.
        String accessColumn = mode != 0 ? mode != 2 ? "" : "isEmergency" : "isMemberAccess";
        // Modes 0 and 2 only return rows whose access flag is set
        boolean filtered;
        switch (ReadTypeMapper.ordinal(DataViewTypes.fromName(type))) {
            case 0:
            case 2:
                filtered = true;
                break;
            case 1:
            case 3:
                filtered = false;
                break;
            default:
                // Any mode outside 0 to 3 throws here instead of falling back to an unfiltered
                // query.
                throw new NoWhenBranchMatchedException();
        }
        // For mode 2 the text becomes "SELECT * FROM last_wish_table WHERE  isEmergency = 1", with
        // no bound arguments.
        return filtered
                ? new SimpleSQLiteQuery("SELECT * FROM " + table + " WHERE  " + accessColumn + " = 1")
                : new SimpleSQLiteQuery("SELECT * FROM " + table + " ");
    }


    public final SimpleSQLiteQuery fetchDataWithRowIdQuery(String rowId) {
        return new SimpleSQLiteQuery("SELECT * FROM " + table + " WHERE id = ? ", new Object[]{rowId});
    }

    public static final SimpleSQLiteQuery fetchDataWithUserIdQuery(String userId) {
        return new SimpleSQLiteQuery("SELECT * FROM " + table + " WHERE user_id = ? ", new Object[]{userId});
    }

}
