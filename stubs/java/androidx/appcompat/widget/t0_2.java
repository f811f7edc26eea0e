package androidx.appcompat.widget;

/**
 * R8-outlined helper (no library counterpart), written from its call sites. d gives the values of
 * the read type of the data screens ("dataReadType"), an enum that R8 turned into ints (value =
 * position + 1; its valueOf is app.camera.DataViewTypes.fromName): four values, for the four
 * cases the callers' switch maps fill. h joins a text, a number and a text.
 */
public final class t0_2 {
    private static final int READ_TYPE_COUNT = 4;

    private t0_2() {
    }

    public static int[] d() {
        int[] values = new int[READ_TYPE_COUNT];
        for (int k = 0; k < READ_TYPE_COUNT; k++) {
            values[k] = k + 1;
        }
        return values;
    }

    public static String h(String before, int number, String after) {
        return before + number + after;
    }
}
