package app.data.queries;

import app.data.db.RawQuery;

public final class ScanQrQueries {

    private static final String table = "scanqr";
    public static final ScanQrQueries INSTANCE = new ScanQrQueries();

    private ScanQrQueries() {
    }

    /**
     * Same SQL and argument as fetchDataWithUserIdQuery below. Both return all scanqr rows for the
     * user.
     */
    public final RawQuery fetchScanQRData(String userId) {
        l6.e_2.l(userId, "userId");
        String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? ";
        return new RawQuery(sql, new Object[]{userId});
    }

    public final RawQuery fetchDataWithUserIdQuery(String userId) {
        l6.e_2.l(userId, "userId");
        String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? ";
        return new RawQuery(sql, new Object[]{userId});
    }
}
