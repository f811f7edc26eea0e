package api;

/**
 * One value of a request, read by allergy.RequestUtilsKt.checkedValue.
 */
public class RequestData {

    private final String value;

    public RequestData(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
