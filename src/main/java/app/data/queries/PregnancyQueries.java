package app.data.queries;

import androidx.appcompat.widget.t0_2;
import app.camera.ReadTypeMapper;
import app.common.exceptions.UnknownReadTypeException;
import app.data.db.RawQuery;

/**
 * Query builders for the pregnancy table. Each ? is bound from the argument array in the order it
 * appears in the SQL.
 */
public final class PregnancyQueries {

    public enum PregnancyViewType {
        BASIC, SYMPTOM
    }

    private static final String table = "pregnancy";
    public static final PregnancyQueries INSTANCE = new PregnancyQueries();

    private PregnancyQueries() {
    }

    public final RawQuery fetchDataWithUserIdQuery(String userId) {
        l6.e_2.l(userId, "userId");
        String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? ";
        return new RawQuery(sql, new Object[]{userId});
    }

    /**
     * Same SQL and argument as fetchDataWithUserIdQuery, so both return every pregnancy row for
     * the user.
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
     * column name and a sort direction. Example: view type 2, orderBy "name", sortType "ASC" gives
     * "... medical_category_id = ? AND isEmergency = 1 ORDER BY name ASC".
     */
    public final RawQuery fetchDataWithUserAndCategoryIDQuery(String userId, String medicalCategoryId, String dataViewType, String orderBy, String sortType) {
        l6.e_2.l(userId, "userId");
        l6.e_2.l(medicalCategoryId, "medicalCategoryId");
        l6.e_2.l(dataViewType, "dataViewType");
        l6.e_2.l(orderBy, "orderBy");
        l6.e_2.l(sortType, "sortType");

        String symptomColumn;
        // The column is picked before the type is checked. An unknown type gets an empty name
        // here, but the switch below throws before that name is used.
        switch (ReadTypeMapper.ordinal(t0_2.j(dataViewType))) {
            case 0:
                symptomColumn = "isMemberAccess";
                break;
            case 2:
                symptomColumn = "isEmergency";
                break;
            default:
                symptomColumn = "";
                break;
        }

        // view types 0 and 2 filter on their flag column, 1 and 3 do not
        final boolean isSymptom;
        // Any ordinal outside 0 to 3 throws UnknownReadTypeException, so no query is built for it.
        switch (ReadTypeMapper.ordinal(t0_2.j(dataViewType))) {
            case 0:
                isSymptom = true;
                break;
            case 1:
                isSymptom = false;
                break;
            case 2:
                isSymptom = true;
                break;
            case 3:
                isSymptom = false;
                break;
            default:
                throw new UnknownReadTypeException();
        }

        if (isSymptom) {
            String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? AND " + "medical_category_id" + " = ? AND " + symptomColumn + " = 1 ORDER BY " + orderBy + " " + sortType;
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

    /**
     * Deletes only the given profile's rows. deleteQuery removes the user's rows across all
     * profiles.
     */
    public final RawQuery deleteDataWithUserIdAndProfileIdQuery(String userId, String profileId) {
        l6.e_2.l(userId, "userId");
        l6.e_2.l(profileId, "profileId");

        String sql = "DELETE FROM " + table + " WHERE " + "user_id" + " = ? AND " + "profileId" + " = ? ";
        return new RawQuery(sql, new Object[]{userId, profileId});
    }
}
