/*
 * Builds bound SQLite queries over the recommend table, narrowing a user's rows by growing
 * combinations of listId, medical_category_id, recommendTag, recommendId, tag or profileId. Each
 * builder null-checks its arguments, writes one ? per filtered column joined with AND, and passes
 * the values in that same column order. The static deleteQuery removes every row for a user, while
 * the instance methods, reached through INSTANCE, select or delete narrower sets.
 */
package app.data.queries;

import androidx.sqlite.db.SimpleSQLiteQuery;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendQueries {

    private static final String table = "recommend";
    public static final RecommendQueries INSTANCE = new RecommendQueries();

    private RecommendQueries() {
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
     * Applies three bound filters in the order user_id, listId, medical_category_id, so listId
     * fills the second placeholder.
     */
    public final SimpleSQLiteQuery fetchDataWithUserIDRecommendRowIDAndMedicalCategoryIDQuery(String userId, String listId, String medicalCategoryId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(listId, "listId");
        Intrinsics.checkNotNullParameter(medicalCategoryId, "medicalCategoryId");
        String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? AND " + "listId" + " = ? AND " + "medical_category_id" + " = ? ";
        return new SimpleSQLiteQuery(sql, new Object[]{userId, listId, medicalCategoryId});
    }

    /**
     * Adds recommendTag as a fourth condition to the previous query, so it returns a subset of
     * that query's rows.
     */
    public final SimpleSQLiteQuery fetchDataWithUserIDRecommendRowIDMedicalTagAndMedicalCategoryIDQuery(String userId, String listId, String medicalCategoryId, String recommendTag) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(listId, "listId");
        Intrinsics.checkNotNullParameter(medicalCategoryId, "medicalCategoryId");
        Intrinsics.checkNotNullParameter(recommendTag, "recommendTag");
        String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? AND " + "listId" + " = ? AND " + "medical_category_id" + " = ? AND " + "recommendTag" + " = ? ";
        return new SimpleSQLiteQuery(sql, new Object[]{userId, listId, medicalCategoryId, recommendTag});
    }

    /**
     * Leaves out the listId filter, returning the user's rows in a category whatever their listId.
     */
    public final SimpleSQLiteQuery fetchDataWithUserIdAndMedicalCategoryIDQuery(String userId, String medicalCategoryId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(medicalCategoryId, "medicalCategoryId");
        String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? AND " + "medical_category_id" + " = ? ";
        return new SimpleSQLiteQuery(sql, new Object[]{userId, medicalCategoryId});
    }

    public final SimpleSQLiteQuery fetchDataWithUserIdAndProfileIdQuery(String userId, String profileId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(profileId, "profileId");
        String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? AND " + "profileId" + " = ? ";
        return new SimpleSQLiteQuery(sql, new Object[]{userId, profileId});
    }

    /**
     * Deletes only the user's rows carrying this profileId.
     */
    public final SimpleSQLiteQuery deleteDataWithUserIdAndProfileIdQuery(String userId, String profileId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(profileId, "profileId");
        String sql = "DELETE FROM " + table + " WHERE " + "user_id" + " = ? AND " + "profileId" + " = ? ";
        return new SimpleSQLiteQuery(sql, new Object[]{userId, profileId});
    }

    /**
     * All six columns must equal their arguments. The array order userId, listId,
     * medicalCategoryId, recommendTag, recommendId, tag must stay aligned with the six
     * placeholders, or values are compared against the wrong columns.
     */
    public final SimpleSQLiteQuery fetchDataWithRecommendEntity(String userId, String listId, String medicalCategoryId, String recommendTag, String recommendId, String tag) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(listId, "listId");
        Intrinsics.checkNotNullParameter(medicalCategoryId, "medicalCategoryId");
        Intrinsics.checkNotNullParameter(recommendTag, "recommendTag");
        Intrinsics.checkNotNullParameter(recommendId, "recommendId");
        Intrinsics.checkNotNullParameter(tag, "tag");
        // Example: userId u1, listId L, category c, recommendTag t1, recommendId r9 and tag x bind
        // as u1, L, c, t1, r9, x to the six ? marks from left to right.
        String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? AND " + "listId" + " = ? AND " + "medical_category_id" + " = ? AND " + "recommendTag" + " = ? AND " + "recommendId" + " = ? AND " + "tag" + " = ?";
        return new SimpleSQLiteQuery(sql, new Object[]{userId, listId, medicalCategoryId, recommendTag, recommendId, tag});
    }
}
