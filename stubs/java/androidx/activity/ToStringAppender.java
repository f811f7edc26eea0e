package androidx.activity;

/**
 * R8-outlined helper (no library counterpart), written from its call sites: appendField appends a
 * value, a closing character and the next label to a toString() builder.
 */
public final class ToStringAppender {

    private ToStringAppender() {
    }

    public static void appendField(StringBuilder builder, String value, char close, String next) {
        builder.append(value);
        builder.append(close);
        builder.append(next);
    }
}
