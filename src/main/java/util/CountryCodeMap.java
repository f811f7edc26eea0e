package util;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Small helpers shared by the request builders: a text part for a multipart request (a null value
 * is sent as empty text), Kotlin's result checks for the coroutine-style fetchers, and the regions
 * that share each international calling code.
 */
public final class CountryCodeMap {
    private static final MediaType TEXT = MediaType.parse("text/plain");

    private CountryCodeMap() {
    }

    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(TEXT, value == null ? "" : value);
    }

    public static RequestBody wrapValue(String value) {
        return toRequestBody(value);
    }

    public static RequestBody orEmpty(String value) {
        return toRequestBody(value);
    }

    public static RequestBody wrap(String value) {
        return toRequestBody(value);
    }

    public static RequestBody safeValue(String value) {
        return toRequestBody(value);
    }

    public static RequestBody toRequestPart(String value) {
        return toRequestBody(value);
    }

    public static RequestBody formatUserId(String value) {
        return toRequestBody(value);
    }

    public static RequestBody encodeUserId(String value) {
        return toRequestBody(value);
    }

    public static RequestBody createRequestBody(String value) {
        return toRequestBody(value);
    }

    public static RequestBody toPart(String value) {
        return toRequestBody(value);
    }

    /**
     * Throws the exception that a failed Kotlin Result carries; any other value passes.
     */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /**
     * The value a Kotlin Result holds when it failed with the given exception.
     */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static Object toFailure(Throwable exception) {
        return createFailure(exception);
    }

    /**
     * Calling code to the region codes that use it ("001" for a non-geographic code).
     */
    public static Map<Integer, List<String>> regionsByCallingCode() {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        HashMap<Integer, List<String>> regions = new HashMap<>();
        for (Integer code : phoneNumberUtil.getSupportedCallingCodes()) {
            regions.put(code, new ArrayList<>(phoneNumberUtil.getRegionCodesForCountryCode(code)));
        }
        return regions;
    }
}
