package app.data.queries;

import app.data.db.RawQuery;

/**
 * Query builders for the recommend table. Each ? is bound from the argument array in the same
 * order as its column appears.
 */
public final class RecommendQueries {

    private static final String table = "recommend";
    public static final RecommendQueries INSTANCE = new RecommendQueries();

    private RecommendQueries() {
    }

    public final RawQuery fetchDataWithUserIdQuery(String userId) {
        l6.e_2.l(userId, "userId");
        String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? ";
        return new RawQuery(sql, new Object[]{userId});
    }

    /**
     * Removes every recommend row for the user across all profiles.
     * deleteDataWithUserIdAndProfileIdQuery limits the delete to one profile.
     */
    public static final RawQuery deleteQuery(String userId) {
        l6.e_2.l(userId, "userId");
        String sql = "DELETE FROM " + table + " WHERE " + "user_id" + " = ?";
        return new RawQuery(sql, new Object[]{userId});
    }

    /**
     * listId is compared with the listId column, not with the row id.
     */
    public final RawQuery fetchDataWithUserIDRecommendRowIDAndMedicalCategoryIDQuery(String userId, String listId, String medicalCategoryId) {
        l6.e_2.l(userId, "userId");
        l6.e_2.l(listId, "listId");
        l6.e_2.l(medicalCategoryId, "medicalCategoryId");
        String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? AND " + "listId" + " = ? AND " + "medical_category_id" + " = ? ";
        return new RawQuery(sql, new Object[]{userId, listId, medicalCategoryId});
    }

    /**
     * Narrows the list and category match by recommendTag. Arguments must follow the order of the
     * four placeholders.
     */
    public final RawQuery fetchDataWithUserIDRecommendRowIDMedicalTagAndMedicalCategoryIDQuery(String userId, String listId, String medicalCategoryId, String recommendTag) {
        l6.e_2.l(userId, "userId");
        l6.e_2.l(listId, "listId");
        l6.e_2.l(medicalCategoryId, "medicalCategoryId");
        l6.e_2.l(recommendTag, "recommendTag");
        String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? AND " + "listId" + " = ? AND " + "medical_category_id" + " = ? AND " + "recommendTag" + " = ? ";
        return new RawQuery(sql, new Object[]{userId, listId, medicalCategoryId, recommendTag});
    }

    public final RawQuery fetchDataWithUserIdAndMedicalCategoryIDQuery(String userId, String medicalCategoryId) {
        l6.e_2.l(userId, "userId");
        l6.e_2.l(medicalCategoryId, "medicalCategoryId");
        String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? AND " + "medical_category_id" + " = ? ";
        return new RawQuery(sql, new Object[]{userId, medicalCategoryId});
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

    /**
     * Matches on all six columns. Every matching row is returned, because nothing limits the
     * result to one.
     */
    public final RawQuery fetchDataWithRecommendEntity(String userId, String listId, String medicalCategoryId, String recommendTag, String recommendId, String tag) {
        l6.e_2.l(userId, "userId");
        l6.e_2.l(listId, "listId");
        l6.e_2.l(medicalCategoryId, "medicalCategoryId");
        l6.e_2.l(recommendTag, "recommendTag");
        l6.e_2.l(recommendId, "recommendId");
        l6.e_2.l(tag, "tag");
        String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? AND " + "listId" + " = ? AND " + "medical_category_id" + " = ? AND " + "recommendTag" + " = ? AND " + "recommendId" + " = ? AND " + "tag" + " = ?";
        return new RawQuery(sql, new Object[]{userId, listId, medicalCategoryId, recommendTag, recommendId, tag});
    }
}
