/*
 * Builds static queries over store_table by user id or by row id, with no null checks, and also
 * supplies the drawable resource id used for the store icon.
 */
package app.data.queries;

import androidx.sqlite.db.SimpleSQLiteQuery;
import inc.techxonia.icemedicalreportsemergency.R;

public class StoreQueries {

    private static final String table = "store_table";

    public static SimpleSQLiteQuery deleteQuery(String userId) {
        String sql = "DELETE FROM " + table + " WHERE " + "user_id" + " = ? ";

        return new SimpleSQLiteQuery(sql, new Object[]{userId});
    }

    /**
     * Matches id alone, so the lookup is not restricted to one user.
     */
    public static SimpleSQLiteQuery fetchDataWithRowIdQuery(String rowId) {
        String sql = "SELECT * FROM " + table + " WHERE " + "id" + " = ? ";
        return new SimpleSQLiteQuery(sql, new Object[]{rowId});
    }

    /**
     * Produces the same SQL and argument as fetchDataWithUserIdQuery.
     */
    public static SimpleSQLiteQuery fetchAllStoreData(String userId) {
        String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? ";
        return new SimpleSQLiteQuery(sql, new Object[]{userId});
    }

    /**
     * Returns a resource id resolved at build time; it touches no database.
     */
    public static int getRespectiveIcon() {
        return R.drawable.ic_store;
    }

    public static SimpleSQLiteQuery fetchDataWithUserIdQuery(String userId) {
        String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? ";

        return new SimpleSQLiteQuery(sql, new Object[]{userId});
    }
}
