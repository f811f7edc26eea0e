package app.data.queries;

import androidx.appcompat.widget.t0_2;

import inc.techxonia.icemedicalreportsemergency.R;

import app.camera.ReadTypeMapper;
import f1.l_2;
import f2.a_2;
import l6.e_2;

/**
 * Builds the SQL for the doctor_visit table. All list queries are scoped by user_id.
 */
public final class DoctorVisitQuery {

    public enum ViewType {
        BASIC, SYMPTOM
    }

    private static final String table = "doctor_visit";

    public static final DoctorVisitQuery INSTANCE = new DoctorVisitQuery();

    private DoctorVisitQuery() {
    }

    public static final a_2 deleteQuery(String userId) {
        e_2.l(userId, "userId");

        return new a_2("DELETE FROM doctor_visit WHERE user_id = ?", new Object[]{userId});
    }

    /**
     * Deletes one profile's visits only. deleteQuery removes all of the user's visits.
     */
    public final a_2 deleteDataWithUserIdAndProfileIdQuery(String userId, String profileId) {
        e_2.l(userId, "userId");
        e_2.l(profileId, "profileId");

        return new a_2("DELETE FROM doctor_visit WHERE user_id = ? AND profileId = ? ", new Object[]{userId, profileId});
    }

    public final a_2 fetchAllHospitalData(String userId) {
        e_2.l(userId, "userId");

        return new a_2("SELECT * FROM doctor_visit WHERE user_id = ? ", new Object[]{userId});
    }

    public final a_2 fetchDataWithRowIdQuery(String rowId) {
        e_2.l(rowId, "rowId");

        return new a_2("SELECT * FROM doctor_visit WHERE id = ? ", new Object[]{rowId});
    }

    public final a_2 fetchDataWithUserIdAndProfileIdQuery(String userId, String profileId) {
        e_2.l(userId, "userId");
        e_2.l(profileId, "profileId");

        return new a_2("SELECT * FROM doctor_visit WHERE user_id = ? AND profileId = ? ", new Object[]{userId, profileId});
    }

    public final a_2 fetchDataWithUserIdQuery(String userId) {
        e_2.l(userId, "userId");

        return new a_2("SELECT * FROM doctor_visit WHERE user_id = ? ", new Object[]{userId});
    }

    /**
     * Category listing for a user. Binds go userId then medicalCategoryId. orderBy and sortType
     * are inserted as literal SQL text after ORDER BY, so they must name a column and a direction
     * such as ASC or DESC.
     */
    public final a_2 fetchDataWithUserAndCategoryIDQuery(String userId, String medicalCategoryId, String dataViewType, String orderBy, String sortType) {
        e_2.l(userId, "userId");
        e_2.l(medicalCategoryId, "medicalCategoryId");
        e_2.l(dataViewType, "dataViewType");
        e_2.l(orderBy, "orderBy");
        e_2.l(sortType, "sortType");
        String field = "";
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
        // Must agree with the switch above. Ordinal 0 appends "AND isMemberAccess = 1" and ordinal
        // 2 appends "AND isEmergency = 1". Ordinals 1 and 3 use the unfiltered query, so the empty
        // field never reaches the SQL.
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
        return filterCond ? new a_2("SELECT * FROM doctor_visit WHERE user_id = ? AND medical_category_id = ? AND " + field + " = 1 ORDER BY " + orderBy + " " + sortType, new Object[]{userId, medicalCategoryId}) : new a_2("SELECT * FROM doctor_visit WHERE user_id = ? AND medical_category_id = ? ORDER BY " + orderBy + " " + sortType, new Object[]{userId, medicalCategoryId});
    }

    /**
     * Returns a visit only if user, row id and category all match.
     */
    public final a_2 fetchDataWithUserRowAndCategoryIDQuery(String userId, String id, String medicalCategoryId) {
        e_2.l(userId, "userId");
        e_2.l(id, "id");
        e_2.l(medicalCategoryId, "medicalCategoryId");
        return new a_2("SELECT * FROM doctor_visit WHERE user_id = ? AND id = ? AND medical_category_id = ? ", new Object[]{userId, id, medicalCategoryId});
    }

    /**
     * Returns the same drawable as DoctorQuery.getRespectiveIcon.
     */
    public final int getRespectiveIcon() {
        return R.drawable.ic_doctor;
    }
}
