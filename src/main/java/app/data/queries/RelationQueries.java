/*
 * Builds static queries over relation_table, keyed by user id together with either a mode value or
 * a relation id. These methods do no null checks, so a null argument goes into the bind array as
 * it is.
 */
package app.data.queries;

import androidx.sqlite.db.SimpleSQLiteQuery;

public class RelationQueries {
    public static SimpleSQLiteQuery fetchDataWithUserIdQuery(String userId, String mode) {
        String sql = "SELECT * FROM " + "relation_table" + " WHERE "
                + "user_id" + " = ? " + "AND " + "mode" + " = ?";

        return new SimpleSQLiteQuery(sql, new Object[]{userId, mode});
    }

    /**
     * The relation id is compared with the table's id column.
     */
    public static SimpleSQLiteQuery fetchDataWithUserIdAndRelationIdQuery(String userId, String relationId) {
        String sql = "SELECT * FROM " + "relation_table" + " WHERE "
                + "user_id" + " = ? " + "AND " + "id" + " = ? ";

        return new SimpleSQLiteQuery(sql, new Object[]{userId, relationId});
    }

    public static SimpleSQLiteQuery deleteDataWithUserIdQuery(String userId, String mode) {
        String sql = "DELETE FROM " + "relation_table" + " WHERE "
                + "user_id" + " = ? " + "AND " + "mode" + " = ? ";

        return new SimpleSQLiteQuery(sql, new Object[]{userId, mode});
    }
}
