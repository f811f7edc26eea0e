/*
 * Builds read queries for the scanqr table filtered by user id. Both methods, reached through
 * INSTANCE, return the same SQL and bound argument.
 */
package app.data.queries;

import androidx.sqlite.db.SimpleSQLiteQuery;
import kotlin.jvm.internal.Intrinsics;

public final class ScanQrQueries {

    private static final String table = "scanqr";
    public static final ScanQrQueries INSTANCE = new ScanQrQueries();

    private ScanQrQueries() {
    }

    public final SimpleSQLiteQuery fetchScanQRData(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? ";
        return new SimpleSQLiteQuery(sql, new Object[]{userId});
    }

    public final SimpleSQLiteQuery fetchDataWithUserIdQuery(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? ";
        return new SimpleSQLiteQuery(sql, new Object[]{userId});
    }
}
