/*
 * Builds parameterized SQLite queries for the payment table, each keyed by user id. Callers
 * execute the returned SimpleSQLiteQuery themselves, and the user id travels as a bound argument,
 * not as SQL text.
 */
package app.data.queries;

import androidx.sqlite.db.SimpleSQLiteQuery;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentQueries {

    private static final String table = "payment";
    /**
     * Shared instance used to call the non-static fetch method; deleteQuery is static and needs
     * none.
     */
    public static final PaymentQueries INSTANCE = new PaymentQueries();

    private PaymentQueries() {
    }

    public final SimpleSQLiteQuery fetchDataWithUserIdQuery(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");

        String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? ";
        return new SimpleSQLiteQuery(sql, new Object[]{userId});
    }

    public static final SimpleSQLiteQuery deleteQuery(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");

        String sql = "DELETE FROM " + table + " WHERE " + "user_id" + " = ?";
        return new SimpleSQLiteQuery(sql, new Object[]{userId});
    }
}
