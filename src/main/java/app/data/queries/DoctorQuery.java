package app.data.queries;

import androidx.appcompat.widget.t0_2;

import util.TabTextUtils;

import inc.techxonia.icemedicalreportsemergency.R;

import app.camera.ReadTypeMapper;
import f1.l_2;
import f2.a_2;
import l6.e_2;

/**
 * Builds the SQL for doctor_table.
 */
public final class DoctorQuery {
    private static final String table = "doctor_table";

    public static final DoctorQuery INSTANCE = new DoctorQuery();

    private DoctorQuery() {
    }

    /**
     * Produces the same statement as fetchDataWithUserIdQuery.
     */
    public final a_2 fetchAllDoctorData(String userId) {
        e_2.l(userId, "userId");

        return new a_2("SELECT * FROM doctor_table WHERE user_id = ? ", new Object[]{userId});
    }

    public static final a_2 fetchDataWithUserIdQuery(String userId) {
        e_2.l(userId, "userId");
        return new a_2("SELECT * FROM doctor_table WHERE user_id = ? ", new Object[]{userId});
    }

    public static final a_2 fetchDataWithRowIdQuery(String rowId) {
        e_2.l(rowId, "rowId");
        return new a_2("SELECT * FROM doctor_table WHERE id = ? ", new Object[]{rowId});
    }

    public static final a_2 deleteQuery(String userId) {
        e_2.l(userId, "userId");
        return new a_2("DELETE FROM doctor_table WHERE user_id = ?", new Object[]{userId});
    }

    public static final int getRespectiveIcon() {
        return R.drawable.ic_doctor;
    }

    /**
     * Lists the user's rows with isFamilyPractitioner = 1. Ordinals 0 and 2 also require the view
     * flag. For example, ordinal 0 gives "SELECT * FROM doctor_table WHERE user_id = ? AND
     * isFamilyPractitioner = 1 AND isMemberAccess = 1". Ordinals 1 and 3 skip the flag, and other
     * ordinals throw.
     */
    public static final a_2 fetchGeneralPractitioner(String userId, String dataViewType) {
        String field = "";
        e_2.l(userId, "userId");
        e_2.h(dataViewType);

        // Flag column that limits the rows to the requested view
        switch (ReadTypeMapper.ordinal(t0_2.j(dataViewType))) {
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
                throw new l_2();
        }

        boolean filterCond;
        // Must match the switch above, since a true case with no column would leave "AND  = 1".
        switch (ReadTypeMapper.ordinal(t0_2.j(dataViewType))) {
            case 0:
            case 2:
                filterCond = true;
                break;
            case 1:
            case 3:
                filterCond = false;
                break;
            default:
                throw new l_2();
        }

        return filterCond ? new a_2(TabTextUtils.concat("SELECT * FROM ", table, " WHERE user_id = ? AND isFamilyPractitioner = 1 AND ", field, " = 1"), new Object[]{userId}) : new a_2("SELECT * FROM doctor_table WHERE user_id = ? AND isFamilyPractitioner = 1", new Object[]{userId});
    }
}
