/*
 * Builds SimpleSQLiteQuery objects for the doctor_visit table and returns the doctor drawable.
 * Each builder rejects null arguments and binds user, profile, row or category ids as ?
 * parameters. The category query maps a view-type name through DataViewTypes.fromName and
 * ReadTypeMapper.ordinal to an optional flag column, then sorts by a caller-given column and
 * direction. The class keeps nothing between calls besides INSTANCE.
 */
package app.data.queries;


import inc.techxonia.icemedicalreportsemergency.R;

import app.camera.ReadTypeMapper;
import kotlin.NoWhenBranchMatchedException;
import androidx.sqlite.db.SimpleSQLiteQuery;
import kotlin.jvm.internal.Intrinsics;
import app.camera.DataViewTypes;

public final class DoctorVisitQuery {

    public enum ViewType {
        BASIC, SYMPTOM
    }

    private static final String table = "doctor_visit";

    /**
     * The private constructor makes this the only instance; the non-static builders are called
     * through it.
     */
    public static final DoctorVisitQuery INSTANCE = new DoctorVisitQuery();

    private DoctorVisitQuery() {
    }

    /**
     * Removes every visit of the user across all profiles.
     */
    public static final SimpleSQLiteQuery deleteQuery(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");

        return new SimpleSQLiteQuery("DELETE FROM doctor_visit WHERE user_id = ?", new Object[]{userId});
    }

    /**
     * Removes only the visits that match both the user and the profile.
     */
    public final SimpleSQLiteQuery deleteDataWithUserIdAndProfileIdQuery(String userId, String profileId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(profileId, "profileId");

        return new SimpleSQLiteQuery("DELETE FROM doctor_visit WHERE user_id = ? AND profileId = ? ", new Object[]{userId, profileId});
    }

    /**
     * Builds the same SQL as fetchDataWithUserIdQuery: every doctor_visit row of the user.
     */
    public final SimpleSQLiteQuery fetchAllHospitalData(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");

        return new SimpleSQLiteQuery("SELECT * FROM doctor_visit WHERE user_id = ? ", new Object[]{userId});
    }

    /**
     * Matches on id alone, with no user check.
     */
    public final SimpleSQLiteQuery fetchDataWithRowIdQuery(String rowId) {
        Intrinsics.checkNotNullParameter(rowId, "rowId");

        return new SimpleSQLiteQuery("SELECT * FROM doctor_visit WHERE id = ? ", new Object[]{rowId});
    }

    public final SimpleSQLiteQuery fetchDataWithUserIdAndProfileIdQuery(String userId, String profileId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(profileId, "profileId");

        return new SimpleSQLiteQuery("SELECT * FROM doctor_visit WHERE user_id = ? AND profileId = ? ", new Object[]{userId, profileId});
    }

    public final SimpleSQLiteQuery fetchDataWithUserIdQuery(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");

        return new SimpleSQLiteQuery("SELECT * FROM doctor_visit WHERE user_id = ? ", new Object[]{userId});
    }

    /**
     * Ordinal 0 adds isMemberAccess = 1, ordinal 2 adds isEmergency = 1, ordinals 1 and 3 add no
     * flag, and any other ordinal throws NoWhenBranchMatchedException. orderBy and sortType are
     * appended as SQL text, not bound, so they must be a column name and ASC or DESC.
     */
    public final SimpleSQLiteQuery fetchDataWithUserAndCategoryIDQuery(String userId, String medicalCategoryId, String dataViewType, String orderBy, String sortType) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(medicalCategoryId, "medicalCategoryId");
        Intrinsics.checkNotNullParameter(dataViewType, "dataViewType");
        Intrinsics.checkNotNullParameter(orderBy, "orderBy");
        Intrinsics.checkNotNullParameter(sortType, "sortType");
        String field = "";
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
        // True for exactly the ordinals that set field, so the filtered branch below never sees an
        // empty column name.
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
        // Example: ordinal 1, orderBy "id", sortType "ASC" takes the unfiltered branch: SELECT *
        // FROM doctor_visit WHERE user_id = ? AND medical_category_id = ? ORDER BY id ASC.
        return filterCond ? new SimpleSQLiteQuery("SELECT * FROM doctor_visit WHERE user_id = ? AND medical_category_id = ? AND " + field + " = 1 ORDER BY " + orderBy + " " + sortType, new Object[]{userId, medicalCategoryId}) : new SimpleSQLiteQuery("SELECT * FROM doctor_visit WHERE user_id = ? AND medical_category_id = ? ORDER BY " + orderBy + " " + sortType, new Object[]{userId, medicalCategoryId});
    }

    /**
     * The id, user and category must all match, so a visit in another category is not returned.
     */
    public final SimpleSQLiteQuery fetchDataWithUserRowAndCategoryIDQuery(String userId, String id, String medicalCategoryId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(medicalCategoryId, "medicalCategoryId");
        return new SimpleSQLiteQuery("SELECT * FROM doctor_visit WHERE user_id = ? AND id = ? AND medical_category_id = ? ", new Object[]{userId, id, medicalCategoryId});
    }

    /**
     * Takes no input and gives the same drawable as DoctorQuery.getRespectiveIcon.
     */
    public final int getRespectiveIcon() {
        return R.drawable.ic_doctor;
    }
}
