package com.google.android.gms.measurement.internal;

import java.util.HashMap;

/**
 * R8-outlined helper (no library counterpart), written from its call sites: the presenters build
 * the query map of a signed request with mapOf("language", language, "signature", signature) and
 * then put "setId" into it.
 */
public final class SignedRequestParams {

    private SignedRequestParams() {
    }

    /** A new map holding the two given entries. */
    public static HashMap<String, String> mapOf(String key1, String value1, String key2, String value2) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }
}
