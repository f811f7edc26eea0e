package app.data.queries;

import app.data.db.RawQuery;

/**
 * Query builders for track_progress. User, list, category and profile values are bound as ?
 * arguments.
 */
public final class TrackProgressQueries {

    private static final String table = "track_progress";
    public static final TrackProgressQueries INSTANCE = new TrackProgressQueries();

    private TrackProgressQueries() {
    }

    public final RawQuery fetchDataWithUserIdQuery(String userId) {
        l6.e_2.l(userId, "userId");
        String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? ";
        return new RawQuery(sql, new Object[]{userId});
    }

    /**
     * Deletes the user's rows across all profiles. deleteDataWithUserIdAndProfileIdQuery limits
     * the delete to one profile.
     */
    public static final RawQuery deleteQuery(String userId) {
        l6.e_2.l(userId, "userId");
        String sql = "DELETE FROM " + table + " WHERE " + "user_id" + " = ?";
        return new RawQuery(sql, new Object[]{userId});
    }

    /**
     * Also matches listId, so arguments go in user, list, category order. Rows come back with the
     * latest trackDate first.
     */
    public final RawQuery fetchDataWithUserIDAndMedicalCategoryIDQuery(String userId, String listId, String medicalCategoryId) {
        l6.e_2.l(userId, "userId");
        l6.e_2.l(listId, "listId");
        l6.e_2.l(medicalCategoryId, "medicalCategoryId");
        String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? AND " + "listId" + " = ? AND " + "medical_category_id" + " = ? ORDER BY trackDate DESC";
        return new RawQuery(sql, new Object[]{userId, listId, medicalCategoryId});
    }

    public final RawQuery fetchDataWithUserIdAndProfileIdQuery(String userId, String profileId) {
        l6.e_2.l(userId, "userId");
        l6.e_2.l(profileId, "profileId");
        String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? AND " + "profileId" + " = ? ";
        return new RawQuery(sql, new Object[]{userId, profileId});
    }

    public final RawQuery deleteDataWithUserIdAndProfileIdQuery(String userId, String profileId) {
        l6.e_2.l(userId, "userId");
        l6.e_2.l(profileId, "profileId");
        String sql = "DELETE FROM " + table + " WHERE " + "user_id" + " = ? AND " + "profileId" + " = ? ";
        return new RawQuery(sql, new Object[]{userId, profileId});
    }
}
