/*
 * Builds SimpleSQLiteQuery objects for doctor_table and returns the doctor drawable. The lookups
 * bind the user or row id as a ? parameter. fetchGeneralPractitioner keeps only rows with
 * isFamilyPractitioner = 1 and may add a flag filter picked from the view-type name through
 * DataViewTypes.fromName and ReadTypeMapper.ordinal. No state is held besides INSTANCE.
 */
package app.data.queries;



import inc.techxonia.icemedicalreportsemergency.R;

import app.camera.ReadTypeMapper;
import kotlin.NoWhenBranchMatchedException;
import androidx.sqlite.db.SimpleSQLiteQuery;
import kotlin.jvm.internal.Intrinsics;
import app.camera.DataViewTypes;

public final class DoctorQuery {
    private static final String table = "doctor_table";

    public static final DoctorQuery INSTANCE = new DoctorQuery();

    private DoctorQuery() {
    }

    /**
     * The same SQL as the static fetchDataWithUserIdQuery, but called through INSTANCE.
     */
    public final SimpleSQLiteQuery fetchAllDoctorData(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");

        return new SimpleSQLiteQuery("SELECT * FROM doctor_table WHERE user_id = ? ", new Object[]{userId});
    }

    public static final SimpleSQLiteQuery fetchDataWithUserIdQuery(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        return new SimpleSQLiteQuery("SELECT * FROM doctor_table WHERE user_id = ? ", new Object[]{userId});
    }

    /**
     * No user_id condition, so the doctor with this id is returned for any caller.
     */
    public static final SimpleSQLiteQuery fetchDataWithRowIdQuery(String rowId) {
        Intrinsics.checkNotNullParameter(rowId, "rowId");
        return new SimpleSQLiteQuery("SELECT * FROM doctor_table WHERE id = ? ", new Object[]{rowId});
    }

    public static final SimpleSQLiteQuery deleteQuery(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        return new SimpleSQLiteQuery("DELETE FROM doctor_table WHERE user_id = ?", new Object[]{userId});
    }

    /**
     * Takes no input, so every doctor shows the same drawable.
     */
    public static final int getRespectiveIcon() {
        return R.drawable.ic_doctor;
    }

    /**
     * dataViewType is checked with checkNotNull instead of checkNotNullParameter; a null still
     * throws before any SQL is built. Ordinal 0 adds isMemberAccess = 1, ordinal 2 adds
     * isEmergency = 1, ordinals 1 and 3 add nothing, and any other ordinal throws
     * NoWhenBranchMatchedException.
     */
    public static final SimpleSQLiteQuery fetchGeneralPractitioner(String userId, String dataViewType) {
        String field = "";
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNull(dataViewType);

        // Flag column that limits the rows to the requested view
        switch (ReadTypeMapper.ordinal(DataViewTypes.fromName(dataViewType))) {
            case 0:
                field = "isMemberAccess";
                break;
            case 1:
            case 3:
                break;
            case 2:
                field = "isEmergency";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        boolean filterCond;
        switch (ReadTypeMapper.ordinal(DataViewTypes.fromName(dataViewType))) {
            case 0:
            case 2:
                filterCond = true;
                break;
            case 1:
            case 3:
                filterCond = false;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Example with ordinal 2: SELECT * FROM doctor_table WHERE user_id = ? AND
        // isFamilyPractitioner = 1 AND isEmergency = 1, with userId as the only bound value.
        return filterCond ? new SimpleSQLiteQuery("SELECT * FROM " + table + " WHERE user_id = ? AND isFamilyPractitioner = 1 AND " + field + " = 1", new Object[]{userId}) : new SimpleSQLiteQuery("SELECT * FROM doctor_table WHERE user_id = ? AND isFamilyPractitioner = 1", new Object[]{userId});
    }
}
