package androidx.activity.result;

/**
 * R8-outlined helper (no library counterpart), written from its call sites: the lock-screen colour
 * picker starts the stored "#" + hex colour value with builderOf('#').
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    /** A new builder that starts with the given character. */
    public static StringBuilder builderOf(char first) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        return builder;
    }
}
