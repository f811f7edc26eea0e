/*
 * Builds queries over profile_table, with the table name written directly into each SQL string. A
 * profile is matched through the table's id column, and listing by type returns the most recently
 * updated profiles first. Most builders are static; deleteQueryWithUserIdAndProfileId is reached
 * through INSTANCE.
 */
package app.data.queries;

import androidx.sqlite.db.SimpleSQLiteQuery;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileQueries {

    public static final ProfileQueries INSTANCE = new ProfileQueries();

    private ProfileQueries() {
    }

    public static final SimpleSQLiteQuery fetchDataWithUserIdQuery(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");

        String sql = "SELECT * FROM profile_table WHERE user_id = ? ";
        return new SimpleSQLiteQuery(sql, new Object[]{userId});
    }

    public static final SimpleSQLiteQuery deleteQuery(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");

        String sql = "DELETE FROM profile_table WHERE user_id = ?";
        return new SimpleSQLiteQuery(sql, new Object[]{userId});
    }

    /**
     * profileId is compared with the id column, not with a column named profileId as in the other
     * tables.
     */
    public static final SimpleSQLiteQuery fetchDataWithUserIdAndProfileIdQuery(String userId, String profileId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(profileId, "profileId");

        String sql = "SELECT * FROM profile_table WHERE user_id = ? AND id = ? ";
        return new SimpleSQLiteQuery(sql, new Object[]{userId, profileId});
    }

    public final SimpleSQLiteQuery deleteQueryWithUserIdAndProfileId(String userId, String profileId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(profileId, "profileId");

        // Both conditions must hold, so a profile id that belongs to a different user deletes
        // nothing.
        String sql = "DELETE FROM profile_table WHERE user_id = ?  AND id = ? ";

        return new SimpleSQLiteQuery(sql, new Object[]{userId, profileId});
    }

    public static final SimpleSQLiteQuery fetchDataWithUserIdAndProfileTypeQuery(String userId, String profileType) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(profileType, "profileType");

        // Sorting by lastUpdateTime descending puts the most recently updated profile of that type
        // first.
        String sql = "SELECT * FROM profile_table WHERE user_id = ? AND profileType = ? Order by lastUpdateTime desc";
        return new SimpleSQLiteQuery(sql, new Object[]{userId, profileType});
    }
}
