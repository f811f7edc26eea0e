package androidx.activity;

/**
 * R8-outlined helper (no library counterpart), written from its call sites: m appends a value, a
 * closing character and the next label to a toString() builder.
 */
public final class i_2 {

    private i_2() {
    }

    public static void m(StringBuilder builder, String value, char close, String next) {
        builder.append(value);
        builder.append(close);
        builder.append(next);
    }
}
