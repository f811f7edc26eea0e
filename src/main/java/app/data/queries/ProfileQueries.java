package app.data.queries;

import app.data.db.RawQuery;

/**
 * Queries on profile_table. Here the table name is written straight into each SQL string.
 */
public final class ProfileQueries {

    public static final ProfileQueries INSTANCE = new ProfileQueries();

    private ProfileQueries() {
    }

    public static final RawQuery fetchDataWithUserIdQuery(String userId) {
        l6.e_2.l(userId, "userId");

        String sql = "SELECT * FROM profile_table WHERE user_id = ? ";
        return new RawQuery(sql, new Object[]{userId});
    }

    public static final RawQuery deleteQuery(String userId) {
        l6.e_2.l(userId, "userId");

        String sql = "DELETE FROM profile_table WHERE user_id = ?";
        return new RawQuery(sql, new Object[]{userId});
    }

    public static final RawQuery fetchDataWithUserIdAndProfileIdQuery(String userId, String profileId) {
        l6.e_2.l(userId, "userId");
        l6.e_2.l(profileId, "profileId");

        // The profile is matched by the id column, while the other tables hold it in a profileId
        // column.
        String sql = "SELECT * FROM profile_table WHERE user_id = ? AND id = ? ";
        return new RawQuery(sql, new Object[]{userId, profileId});
    }

    public final RawQuery deleteQueryWithUserIdAndProfileId(String userId, String profileId) {
        l6.e_2.l(userId, "userId");
        l6.e_2.l(profileId, "profileId");

        String sql = "DELETE FROM profile_table WHERE user_id = ?  AND id = ? ";

        return new RawQuery(sql, new Object[]{userId, profileId});
    }

    public static final RawQuery fetchDataWithUserIdAndProfileTypeQuery(String userId, String profileType) {
        l6.e_2.l(userId, "userId");
        l6.e_2.l(profileType, "profileType");

        // Rows come back newest first, ordered by lastUpdateTime descending.
        String sql = "SELECT * FROM profile_table WHERE user_id = ? AND profileType = ? Order by lastUpdateTime desc";
        return new RawQuery(sql, new Object[]{userId, profileType});
    }
}
