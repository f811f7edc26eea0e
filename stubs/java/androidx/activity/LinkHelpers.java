package androidx.activity;

/**
 * R8-outlined helper (no library counterpart), written from its call sites: fileUrl joins a file
 * address (base, user id, separator, folder, file name); deepLinkTypeValueOf is the valueOf of the
 * deep-link "type" parameter, an enum that R8 turned into ints (value = position + 1). The names are
 * read from what DeepLinkSuccessListener opens for each type: change password, register device, the
 * two profile sharing lists, and a general link (5, the value used when a link has no type).
 */
public final class LinkHelpers {
    private static final String[] LINK_TYPES = {"CHANGE_PASSWORD", "REGISTER_DEVICE", "FOLLOWERS", "FOLLOWING", "GENERAL"};

    private LinkHelpers() {
    }

    public static String fileUrl(String base, String userId, char separator, String folder, String file) {
        return base + userId + separator + folder + file;
    }

    public static int deepLinkTypeValueOf(String name) {
        for (int i = 0; i < LINK_TYPES.length; i++) {
            if (LINK_TYPES[i].equals(name)) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException("No enum constant DeepLinkType." + name);
    }
}
