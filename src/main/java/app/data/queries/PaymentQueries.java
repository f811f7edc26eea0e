package app.data.queries;

import app.data.db.RawQuery;

/**
 * Builds queries on the payment table. Every query is scoped by user_id, which is bound as the
 * only argument.
 */
public final class PaymentQueries {

    private static final String table = "payment";
    public static final PaymentQueries INSTANCE = new PaymentQueries();

    private PaymentQueries() {
    }

    public final RawQuery fetchDataWithUserIdQuery(String userId) {
        l6.e_2.l(userId, "userId");

        String sql = "SELECT * FROM " + table + " WHERE " + "user_id" + " = ? ";
        return new RawQuery(sql, new Object[]{userId});
    }

    public static final RawQuery deleteQuery(String userId) {
        l6.e_2.l(userId, "userId");

        // Removes every payment row for the user.
        String sql = "DELETE FROM " + table + " WHERE " + "user_id" + " = ?";
        return new RawQuery(sql, new Object[]{userId});
    }
}
