/*
 * Supplies raw SQLite queries against hospital_table, selecting by user or by row id, together
 * with the drawable used as the hospital icon. The private constructor leaves INSTANCE as the only
 * way to call the instance methods.
 */
package app.data.queries;

import inc.techxonia.icemedicalreportsemergency.R;

import androidx.sqlite.db.SimpleSQLiteQuery;

public final class HospitalQueries {
    private static final String table = "hospital_table";
    public static final HospitalQueries INSTANCE = new HospitalQueries();

    private HospitalQueries() {
    }

    public static final SimpleSQLiteQuery deleteQuery(String userId) {
        return new SimpleSQLiteQuery("DELETE FROM " + table + " WHERE user_id = ?", new Object[]{userId});
    }

    /**
     * Produces the same statement as fetchDataWithUserIdQuery, so either one returns all of a
     * user's rows.
     */
    public final SimpleSQLiteQuery fetchAllHospitalData(String userId) {
        return new SimpleSQLiteQuery("SELECT * FROM " + table + " WHERE user_id = ? ", new Object[]{userId});
    }

    /**
     * Matches on the id column alone, so a row id returns that row whatever user it belongs to.
     */
    public final SimpleSQLiteQuery fetchDataWithRowIdQuery(String rowId) {
        return new SimpleSQLiteQuery("SELECT * FROM " + table + " WHERE id = ? ", new Object[]{rowId});
    }

    public final SimpleSQLiteQuery fetchDataWithUserIdQuery(String userId) {
        return new SimpleSQLiteQuery("SELECT * FROM " + table + " WHERE user_id = ? ", new Object[]{userId});
    }

    /**
     * Returns the generated resource id for icon_hospital, not a loaded drawable.
     */
    public final int getRespectiveIcon() {
        return R.drawable.icon_hospital;
    }
}
