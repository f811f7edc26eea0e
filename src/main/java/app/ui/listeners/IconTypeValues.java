package app.ui.listeners;

import androidx.fragment.app.FolderTypes;

public final class IconTypeValues {

    public static final int[] ICON_TYPES;

    static {
        // The length comes from FolderTypes.values(). Indices 0 to 6 receive the values 1 to 7, and any
        // further slots stay 0.
        ICON_TYPES = new int[FolderTypes.values().length];
        ICON_TYPES[0] = 1;
        ICON_TYPES[1] = 2;
        ICON_TYPES[2] = 3;
        ICON_TYPES[3] = 4;
        ICON_TYPES[4] = 5;
        ICON_TYPES[5] = 6;
        ICON_TYPES[6] = 7;
    }
}
