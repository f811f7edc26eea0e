/*
 * Builds one query that fetches rows by a list of ids from a table the caller names. It limits
 * them to one user, orders them by position ascending, and applies the same view-type mode filter
 * as the category builders.
 */
package app.data.queries;

import androidx.sqlite.db.SimpleSQLiteQuery;

import app.camera.DataViewTypes;
import app.camera.ReadTypeMapper;
import kotlin.NoWhenBranchMatchedException;

public class MedicalTestListQueries {

    /**
     * table and listId go into the SQL text verbatim, so listId must be comma-separated ids such
     * as "3,7,9", which gives "id IN ( 3,7,9 )". For modes 0 and 2 the named table must have an
     * isMemberAccess or isEmergency column. Only userId is bound.
     */
    public static SimpleSQLiteQuery getMedicalTestWithListIdAndUserId(String listId, String userId, String table, String type) {
        int mode = ReadTypeMapper.ordinal(DataViewTypes.fromName(type));
        String accessColumn = mode != 0 ? mode != 2 ? "" : "isEmergency" : "isMemberAccess";
        // Modes 0 and 2 only return rows whose access flag is set
        boolean filtered;
        switch (ReadTypeMapper.ordinal(DataViewTypes.fromName(type))) {
            case 0:
            case 2:
                filtered = true;
                break;
            case 1:
            case 3:
                filtered = false;
                break;
            default:
                // Modes other than 0 to 3 throw rather than returning an unfiltered query.
                throw new NoWhenBranchMatchedException();
        }
        return filtered ?
                new SimpleSQLiteQuery("SELECT * FROM " + table + " WHERE id IN ( " + listId + " ) AND user_id = ? " + "AND " + accessColumn + " = 1 Order BY position asc", new Object[]{userId})
                :
                new SimpleSQLiteQuery("SELECT * FROM " + table + " WHERE id IN ( " + listId + " ) AND user_id = ? Order BY position asc", new Object[]{userId})
                ;
    }
}
