package androidx.fragment.app;

/**
 * R8-outlined helper (no library counterpart), written from its call sites: values gives the values of
 * the file-folder type, an enum that R8 turned into ints (value = position + 1). The callers fill
 * a switch map for its seven values (profile, doctor, hospital, store, contacts, documents and
 * scan_qrcode folders).
 */
public final class FolderTypes {
    private static final int FOLDER_TYPE_COUNT = 7;

    private FolderTypes() {
    }

    public static int[] values() {
        int[] values = new int[FOLDER_TYPE_COUNT];
        for (int k = 0; k < FOLDER_TYPE_COUNT; k++) {
            values[k] = k + 1;
        }
        return values;
    }
}
