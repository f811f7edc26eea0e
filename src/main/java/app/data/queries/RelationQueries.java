package app.data.queries;

import app.data.db.RawQuery;

/**
 * Every relation query is scoped by user_id, plus either mode or the row id.
 */
public class RelationQueries {
    /**
     * This fetch and deleteDataWithUserIdQuery also filter on mode, so rows of other modes are
     * neither returned nor deleted.
     */
    public static RawQuery fetchDataWithUserIdQuery(String userId, String mode) {
        String sql = "SELECT * FROM " + "relation_table" + " WHERE "
                + "user_id" + " = ? " + "AND " + "mode" + " = ?";

        return new RawQuery(sql, new Object[]{userId, mode});
    }

    public static RawQuery fetchDataWithUserIdAndRelationIdQuery(String userId, String relationId) {
        String sql = "SELECT * FROM " + "relation_table" + " WHERE "
                + "user_id" + " = ? " + "AND " + "id" + " = ? ";

        return new RawQuery(sql, new Object[]{userId, relationId});
    }

    public static RawQuery deleteDataWithUserIdQuery(String userId, String mode) {
        String sql = "DELETE FROM " + "relation_table" + " WHERE "
                + "user_id" + " = ? " + "AND " + "mode" + " = ? ";

        return new RawQuery(sql, new Object[]{userId, mode});
    }
}
