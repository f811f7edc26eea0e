package app.camera;

/**
 * The ways a record list is read ("dataReadType"): a member's shared records, the user's own, the
 * emergency view and a sub-profile. fromName gives the type as R8 left it unboxed in the callers:
 * ordinal + 1, which ReadTypeMapper.ordinal turns back into the ordinal.
 */
public enum DataViewTypes {
    MEMBER, OWN, EMERGENCY, SUBPROFILE;

    public static int fromName(String name) {
        return valueOf(name).ordinal() + 1;
    }
}
