/*
 * Builds androidx SimpleSQLiteQuery objects that read or delete rows of the vaccine table for one
 * user, optionally narrowed by profile id, row id or medical category id. Each method checks its
 * arguments with Kotlin's Intrinsics, which throws on null, and returns an unexecuted query whose
 * ? placeholders are filled in order from the argument array. Only the category query puts caller
 * input into the SQL text itself, after quoting the order column and reducing the sort direction
 * to a keyword.
 */
package app.data.queries;


import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SimpleSQLiteQuery;

import app.camera.ReadTypeMapper;

import kotlin.NoWhenBranchMatchedException;
import app.camera.DataViewTypes;

/**
 * Database raw queries related to table vaccine.
 */
public final class VaccineQueries {

    private static final String table = "vaccine";
    /**
     * Shared instance: the constructor is private and the methods are not static, so callers reach
     * them through INSTANCE.
     */
    public static final VaccineQueries INSTANCE = new VaccineQueries();

    private VaccineQueries() {}

    public final SimpleSQLiteQuery deleteDataWithUserIdAndProfileIdQuery(String userId, String profileId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(profileId, "profileId");
        // The array order must follow the placeholders left to right: userId fills user_id and
        // profileId fills profileId.
        return new SimpleSQLiteQuery("DELETE FROM vaccine WHERE user_id = ? AND profileId = ? ", new Object[]{userId, profileId});
    }

    public final SimpleSQLiteQuery deleteQuery(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        // Removes every vaccine row of the user across all profiles, where the method above
        // narrows to one profile.
        return new SimpleSQLiteQuery("DELETE FROM vaccine WHERE user_id = ?", new Object[]{userId});
    }

    public final SimpleSQLiteQuery fetchAllVaccineData(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        // Produces the same statement and bindings as fetchDataWithUserIdQuery.
        return new SimpleSQLiteQuery("SELECT * FROM vaccine WHERE user_id = ? ", new Object[]{userId});
    }

    public final SimpleSQLiteQuery fetchDataWithRowIdQuery(String rowId) {
        Intrinsics.checkNotNullParameter(rowId, "rowId");
        return new SimpleSQLiteQuery("SELECT * FROM vaccine WHERE id = ? ", new Object[]{rowId});
    }

    public final SimpleSQLiteQuery fetchDataWithUserIdAndProfileIdQuery(String userId, String profileId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(profileId, "profileId");
        return new SimpleSQLiteQuery("SELECT * FROM vaccine WHERE user_id = ? AND profileId = ? ", new Object[]{userId, profileId});
    }

    public final SimpleSQLiteQuery fetchDataWithUserIdQuery(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        return new SimpleSQLiteQuery("SELECT * FROM vaccine WHERE user_id = ? ", new Object[]{userId});
    }

    /**
     * Lists one user's rows in one medical category, sorted by a caller-chosen column, and for
     * some view types keeps only rows whose flag column equals 1. For example, when the view type
     * maps to ordinal 2, orderBy is date and sortType is desc, the tail becomes AND isEmergency =
     * 1 ORDER BY "date" DESC.
     */
    public final SimpleSQLiteQuery fetchDataWithUserAndCategoryIDQuery(String userId,
                                                              String medicalCategoryId,
                                                              String dataViewType,
                                                              String orderBy,
                                                              String sortType) {
        String fieldName;
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(medicalCategoryId, "medicalCategoryId");
        Intrinsics.checkNotNullParameter(dataViewType, "dataViewType");
        Intrinsics.checkNotNullParameter(orderBy, "orderBy");
        Intrinsics.checkNotNullParameter(sortType, "sortType");
        // column that flags the rows visible in the given view type
        switch (ReadTypeMapper.ordinal(DataViewTypes.fromName(dataViewType))) {
            case 0:
                fieldName = "isMemberAccess";
                break;
            case 2:
                fieldName = "isEmergency";
                break;
            default:
                // The empty name is reached only for ordinals that the next switch marks
                // unfiltered or rejects, so it never enters the SQL.
                fieldName = "";
                break;
        }

        // only the first and third view types filter on that column
        boolean filtered;
        switch (ReadTypeMapper.ordinal(DataViewTypes.fromName(dataViewType))) {
            case 0:
            case 2:
                filtered = true;
                break;
            case 1:
            case 3:
                filtered = false;
                break;
            default:
                // Ordinals outside 0 to 3 throw here, so no query is built for them.
                throw new NoWhenBranchMatchedException();
        }

        // Placeholders can bind values but not column names or keywords, so both parts are spliced
        // into the text after the helpers below reduce them to a quoted identifier and one of two
        // keywords.
        String orderColumn = quoteIdentifier(orderBy);
        String direction = sortDirection(sortType);
        if (filtered) {
            // fieldName goes in unquoted; at this point it is one of the two literals chosen
            // above.
            SimpleSQLiteQuery filteredQuery = new SimpleSQLiteQuery("SELECT * FROM vaccine WHERE user_id = ? AND medical_category_id = ? AND "
                    + fieldName + " = 1 ORDER BY " + orderColumn + ' ' + direction,
                    new Object[]{userId, medicalCategoryId});
            return filteredQuery;
        } else {
            SimpleSQLiteQuery allQuery = new SimpleSQLiteQuery("SELECT * FROM vaccine WHERE user_id = ? AND medical_category_id = ? ORDER BY "
                    + orderColumn + ' ' + direction, new Object[]{userId, medicalCategoryId});
            return allQuery;
        }
    }

    /**
     * Trims the name, doubles each embedded double quote and wraps the result in double quotes,
     * SQLite's identifier quoting; for example, my"col with surrounding spaces becomes "my""col".
     */
    private static String quoteIdentifier(String name) {
        return "\"" + name.trim().replace("\"", "\"\"") + "\"";
    }

    private static String sortDirection(String sortType) {
        // Only a trimmed, case-insensitive match of DESC gives descending order; for example, "
        // Desc " gives DESC and "down" gives ASC.
        return "DESC".equalsIgnoreCase(sortType.trim()) ? "DESC" : "ASC";
    }

    public final SimpleSQLiteQuery fetchDataWithUserRowAndCategoryIDQuery(String userId,
                                                                 String id,
                                                                 String medicalCategoryId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(medicalCategoryId, "medicalCategoryId");
        // All three conditions must hold, so a row id that exists under another user or category
        // returns no rows.
        return new SimpleSQLiteQuery("SELECT * FROM vaccine WHERE user_id = ? AND id = ? AND medical_category_id = ? ",
                new Object[]{userId, id, medicalCategoryId});
    }

    public static enum QueryMode {
        BASIC;
    }
}
