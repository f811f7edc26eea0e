package app.data.queries;

import androidx.appcompat.widget.t0_2;
import app.camera.ReadTypeMapper;
import app.common.exceptions.UnknownReadTypeException;
import app.data.db.RawQuery;

/**
 * Query builders for the skinCare table. Each ? is bound from the argument array in the order it
 * appears in the SQL.
 */
public final class SkinCareQueries {

    public enum SkinCareViewType {
        BASIC, TREATMENT
    }

    private static final String table = "skinCare";
    public static final SkinCareQueries INSTANCE = new SkinCareQueries();

    private SkinCareQueries() {
    }

    public final RawQuery fetchDataWithUserIdQuery(String userId) {
        l6.e_2.l(userId, "userId");
        String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? ";
        return new RawQuery(sql, new Object[]{userId});
    }

    /**
     * Same SQL and argument as fetchDataWithUserIdQuery, so both return every skinCare row for the
     * user.
     */
    public final RawQuery fetchAllHospitalData(String userId) {
        l6.e_2.l(userId, "userId");
        String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? ";
        return new RawQuery(sql, new Object[]{userId});
    }

    public static final RawQuery deleteQuery(String userId) {
        l6.e_2.l(userId, "userId");
        String sql = "DELETE FROM " + table + " WHERE " + "user_id" + " = ?";
        return new RawQuery(sql, new Object[]{userId});
    }

    /**
     * Matches on id alone, with no user_id condition.
     */
    public final RawQuery fetchDataWithRowIdQuery(String rowId) {
        l6.e_2.l(rowId, "rowId");
        String sql = "SELECT * FROM " + table + " WHERE " + "id" + " = ? ";
        return new RawQuery(sql, new Object[]{rowId});
    }

    public final RawQuery fetchDataWithUserRowAndCategoryIDQuery(String userId, String id, String medicalCategoryId) {
        l6.e_2.l(userId, "userId");
        l6.e_2.l(id, "id");
        l6.e_2.l(medicalCategoryId, "medicalCategoryId");

        String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? AND " + "id" + " = ? AND " + "medical_category_id" + " = ? ";
        return new RawQuery(sql, new Object[]{userId, id, medicalCategoryId});
    }

    /**
     * orderBy and sortType are written into the SQL text as given, not bound, so they must be a
     * column name and a sort direction. Example: view type 0, orderBy "name", sortType "DESC"
     * gives "... medical_category_id = ? AND isMemberAccess = 1 ORDER BY name DESC".
     */
    public final RawQuery fetchDataWithUserAndCategoryIDQuery(String userId, String medicalCategoryId, String dataViewType, String orderBy, String sortType) {
        l6.e_2.l(userId, "userId");
        l6.e_2.l(medicalCategoryId, "medicalCategoryId");
        l6.e_2.l(dataViewType, "dataViewType");
        l6.e_2.l(orderBy, "orderBy");
        l6.e_2.l(sortType, "sortType");

        String columnName;
        // Types 1 and 3 and unknown types all get an empty column name. That name is never used,
        // because those types either skip the filter or throw below.
        switch (ReadTypeMapper.ordinal(t0_2.j(dataViewType))) {
            case 0:
                columnName = "isMemberAccess";
                break;
            case 1:
                columnName = "";
                break;
            case 2:
                columnName = "isEmergency";
                break;
            case 3:
                columnName = "";
                break;
            default:
                columnName = "";
                break;
        }

        // view types 0 and 2 filter on their flag column, 1 and 3 do not
        final boolean isTreatment;
        // Any ordinal outside 0 to 3 throws UnknownReadTypeException, so no query is built for it.
        switch (ReadTypeMapper.ordinal(t0_2.j(dataViewType))) {
            case 0:
                isTreatment = true;
                break;
            case 1:
                isTreatment = false;
                break;
            case 2:
                isTreatment = true;
                break;
            case 3:
                isTreatment = false;
                break;
            default:
                throw new UnknownReadTypeException();
        }

        if (isTreatment) {
            String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? AND " + "medical_category_id" + " = ? AND " + columnName + " = 1 ORDER BY " + orderBy + " " + sortType;
            return new RawQuery(sql, new Object[]{userId, medicalCategoryId});
        } else {
            String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? AND " + "medical_category_id" + " = ? ORDER BY " + orderBy + " " + sortType;
            return new RawQuery(sql, new Object[]{userId, medicalCategoryId});
        }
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
