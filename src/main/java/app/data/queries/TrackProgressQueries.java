/*
 * Builds queries for the track_progress table, scoped by user id and optionally by list and
 * category or by profile. Only the list-and-category lookup sorts, returning rows with the largest
 * trackDate first. deleteQuery is static, while the other builders are called through INSTANCE.
 */
package app.data.queries;

import androidx.sqlite.db.SimpleSQLiteQuery;
import kotlin.jvm.internal.Intrinsics;

public final class TrackProgressQueries {

    private static final String table = "track_progress";
    public static final TrackProgressQueries INSTANCE = new TrackProgressQueries();

    private TrackProgressQueries() {
    }

    public final SimpleSQLiteQuery fetchDataWithUserIdQuery(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? ";
        return new SimpleSQLiteQuery(sql, new Object[]{userId});
    }

    public static final SimpleSQLiteQuery deleteQuery(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        String sql = "DELETE FROM " + table + " WHERE " + "user_id" + " = ?";
        return new SimpleSQLiteQuery(sql, new Object[]{userId});
    }

    /**
     * Filters on listId as well as user and category; values bind in the order userId, listId,
     * medicalCategoryId.
     */
    public final SimpleSQLiteQuery fetchDataWithUserIDAndMedicalCategoryIDQuery(String userId, String listId, String medicalCategoryId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(listId, "listId");
        Intrinsics.checkNotNullParameter(medicalCategoryId, "medicalCategoryId");
        // ORDER BY trackDate DESC returns the highest trackDate first, and rows that share a
        // trackDate come back in no fixed order.
        String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? AND " + "listId" + " = ? AND " + "medical_category_id" + " = ? ORDER BY trackDate DESC";
        return new SimpleSQLiteQuery(sql, new Object[]{userId, listId, medicalCategoryId});
    }

    public final SimpleSQLiteQuery fetchDataWithUserIdAndProfileIdQuery(String userId, String profileId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(profileId, "profileId");
        String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? AND " + "profileId" + " = ? ";
        return new SimpleSQLiteQuery(sql, new Object[]{userId, profileId});
    }

    /**
     * Removes only one profile's progress rows for the user, whereas deleteQuery removes all of
     * the user's rows.
     */
    public final SimpleSQLiteQuery deleteDataWithUserIdAndProfileIdQuery(String userId, String profileId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(profileId, "profileId");
        String sql = "DELETE FROM " + table + " WHERE " + "user_id" + " = ? AND " + "profileId" + " = ? ";
        return new SimpleSQLiteQuery(sql, new Object[]{userId, profileId});
    }
}
