package android.support.v4.media;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * R8-outlined helper (no library counterpart), written from its call sites. It holds two enums
 * that R8 turned into ints (value = position + 1, 0 = none):
 * - the document file type of the document screens (fileTypeValueOf, fileTypeName,
 *   fileTypeValues): REPORT, BILL, OTHER; the callers open a document picker and the "other/"
 *   folder for value 3;
 * - the profile type of the profile screens (profileTypeValueOf, profileTypeName,
 *   profileTypeToString): MAIN (the user's own profile, 1) and MEMBER (2);
 * and getString, a string resource read through the fragment's context.
 */
public final class TypeEnums {
    private static final String[] FILE_TYPES = {"REPORT", "BILL", "OTHER"};
    private static final String[] PROFILE_TYPES = {"MAIN", "MEMBER"};

    private TypeEnums() {
    }

    public static int[] fileTypeValues() {
        return values(FILE_TYPES);
    }

    public static int fileTypeValueOf(String name) {
        return valueOf(FILE_TYPES, "FileType", name);
    }

    public static String fileTypeName(int value) {
        return name(FILE_TYPES, value);
    }

    public static int profileTypeValueOf(String name) {
        return valueOf(PROFILE_TYPES, "ProfileType", name);
    }

    public static String profileTypeName(int value) {
        return name(PROFILE_TYPES, value);
    }

    public static String profileTypeToString(int value) {
        return value == 0 ? "null" : name(PROFILE_TYPES, value);
    }

    /** The fragment's string resId; expression names the call for the null check. */
    public static String getString(Fragment fragment, int resId, String expression) {
        String text = fragment.requireContext().getString(resId);
        Intrinsics.checkNotNullExpressionValue(text, expression);
        return text;
    }

    private static int[] values(String[] names) {
        int[] values = new int[names.length];
        for (int k = 0; k < names.length; k++) {
            values[k] = k + 1;
        }
        return values;
    }

    private static int valueOf(String[] names, String type, String name) {
        for (int k = 0; k < names.length; k++) {
            if (names[k].equals(name)) {
                return k + 1;
            }
        }
        throw new IllegalArgumentException("No enum constant " + type + "." + name);
    }

    private static String name(String[] names, int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return names[value - 1];
    }
}
