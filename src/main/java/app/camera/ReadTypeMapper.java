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

    /** The unboxed values of an enum of {@code count} constants, in declaration order: 1 to count. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
