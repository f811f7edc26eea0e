package request;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Text parts of the multipart calls (@PartMap values in HealthApi).
 */
public final class RequestBodyUtils {

    private static final MediaType TEXT = MediaType.parse("text/plain");

    private RequestBodyUtils() {
    }

    /**
     * A null value is sent as an empty part.
     */
    public static RequestBody toTextBody(String value) {
        return RequestBody.create(value != null ? value : "", TEXT);
    }
}
