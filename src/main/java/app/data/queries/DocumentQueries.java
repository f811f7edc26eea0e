/*
 * Builds Room SimpleSQLiteQuery objects for the documents table. Each one pairs fixed SQL text
 * with an argument array, and the array's entries bind to the ? placeholders in the order they
 * appear. Nothing is executed here; the caller runs the returned query. The static deleteQuery
 * needs no instance, while the private constructor leaves INSTANCE as the only way to reach the
 * other builders.
 */
package app.data.queries;

import androidx.sqlite.db.SimpleSQLiteQuery;

public final class DocumentQueries {

    private static final String table = "documents";
    public static final DocumentQueries INSTANCE = new DocumentQueries();

    private DocumentQueries() {
    }

    public static final SimpleSQLiteQuery deleteQuery(String userId) {
        return new SimpleSQLiteQuery("DELETE FROM " + table + " WHERE user_id = ?", new Object[]{userId});
    }

    /**
     * Removes one profile's rows for the user, unlike deleteQuery, which matches on user_id alone.
     */
    public final SimpleSQLiteQuery deleteDataWithUserIdAndProfileIdQuery(String userId, String profileId) {
        return new SimpleSQLiteQuery("DELETE FROM " + table + " WHERE user_id = ? AND profileId = ? ", new Object[]{userId, profileId});
    }

    /**
     * Rows come back newest first because they are ordered by createdTime descending. The array
     * must stay userId, category id, file type to match the placeholders.
     */
    public final SimpleSQLiteQuery fetchDataWithUserIDMedicalCategoryIDAndFileTypeQuery(String userId, String medicalCategoryId, String fileType) {
        return new SimpleSQLiteQuery("SELECT * FROM " + table + " WHERE user_id = ? AND medical_category_id = ? AND fileType = ? Order by createdTime desc", new Object[]{userId, medicalCategoryId, fileType});
    }

    /**
     * Adds a listId condition to the three-filter fetch above, so listId sits second in the array
     * to line up with its placeholder.
     */
    public final SimpleSQLiteQuery fetchDataWithUserIDMedicalCategoryIDRowIDAndFileTypeQuery(String userId, String listId, String medicalCategoryId, String fileType) {
        return new SimpleSQLiteQuery("SELECT * FROM " + table + " WHERE user_id = ? AND listId = ? AND medical_category_id = ? AND fileType = ? Order by createdTime desc", new Object[]{userId, listId, medicalCategoryId, fileType});
    }

    public final SimpleSQLiteQuery fetchDataWithUserIdAndProfileIdQuery(String userId, String profileId) {
        return new SimpleSQLiteQuery("SELECT * FROM " + table + " WHERE user_id = ? AND profileId = ? ", new Object[]{userId, profileId});
    }

    public final SimpleSQLiteQuery fetchDataWithUserIdQuery(String userId) {
        return new SimpleSQLiteQuery("SELECT * FROM " + table + " WHERE user_id = ? ", new Object[]{userId});
    }
}
