/*
 * Four field scopes, each carrying a fixed code, 0 through 3, in declaration order.
 */
package field;

public enum FieldScope {
    ALL_FIELDS(0),
    CURRENT_FIELD(1),
    COMPLETED_FIELDS(2),
    NO_FIELDS(3);

    public final int code;

    FieldScope(int code) {
        this.code = code;
    }
}
