package app.camera;

/**
 * Turns an enum value as R8 left it unboxed (ordinal + 1) back into its ordinal, the
 * index that the callers' switches use.
 */
public final class ReadTypeMapper {

    private ReadTypeMapper() {
    }

    public static int ordinal(int unboxed) {
        return unboxed - 1;
    }
}
