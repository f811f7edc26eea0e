package app.data.queries;

import androidx.appcompat.widget.t0_2;

import app.camera.ReadTypeMapper;
import f1.l_2;
import f2.a_2;
import l6.e_2;
import util.TabTextUtils;

/**
 * Builds the SQL for vital_medical_table. Each method returns a statement together with its bind
 * values.
 */
public final class RenleZaQuery {
    private static final String table = "vital_medical_table";

    public static final RenleZaQuery INSTANCE = new RenleZaQuery();

    private RenleZaQuery() {
    }

    public final a_2 fetchDataWithUserIdQuery(String userId) {
        e_2.l(userId, "userId");
        return new a_2("SELECT * FROM vital_medical_table WHERE user_id = ? ", new Object[]{userId});
    }

    public final a_2 fetchDataWithRowIdQuery(String rowId) {
        e_2.l(rowId, "rowId");
        return new a_2("SELECT * FROM vital_medical_table WHERE id = ? ", new Object[]{rowId});
    }

    public final a_2 deleteQuery(String userId) {
        e_2.l(userId, "userId");
        return new a_2("DELETE FROM vital_medical_table WHERE user_id = ?", new Object[]{userId});
    }

    /**
     * Unlike the per-user queries, this one has no user_id condition. Ordinals 0 and 2 keep only
     * rows whose flag column is 1. For example, ordinal 2 gives "SELECT * FROM vital_medical_table
     * WHERE  isEmergency = 1". Ordinals 1 and 3 return the whole table, and any other ordinal
     * throws.
     */
    public static final a_2 fetchAllData(String dataViewType) {
        String field = "";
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
        // Keep this in step with the switch above. A case set true here needs a column set there,
        // or the SQL ends in " = 1" with no column.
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
        return filterCond ? new a_2(TabTextUtils.concat("SELECT * FROM ", table, " WHERE  ", field, " = 1")) : new a_2("SELECT * FROM vital_medical_table ");
    }
}
