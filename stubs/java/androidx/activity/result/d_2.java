package androidx.activity.result;

/**
 * R8-outlined helper (no library counterpart), written from its call sites: the lock-screen colour
 * picker starts the stored "#" + hex colour value with a('#').
 */
public final class d_2 {

    private d_2() {
    }

    /** A new builder that starts with the given character. */
    public static StringBuilder a(char first) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        return builder;
    }
}
