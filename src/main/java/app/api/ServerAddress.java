package app.api;

/**
 * Where the app's server is: a setting, the system property "api.base.url" (for example
 * http://localhost:8080/v1/), with a default on this machine. Tests and the start command set it
 * to the server stand-in's port.
 */
public final class ServerAddress {

    public static final String BASE_URL_PROPERTY = "api.base.url";

    public static final String DEFAULT_BASE_URL = "http://localhost:8080/v1/";

    private ServerAddress() {
    }

    /**
     * The API root, ending in "/", that HealthApi's paths are relative to.
     */
    public static String baseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * The root of the stored files (the server's "files/" beside the API root), ending in "/".
     */
    public static String filesUrl() {
        return java.net.URI.create(baseUrl()).resolve("../files/").toString();
    }
}
