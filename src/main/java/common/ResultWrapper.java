package common;

import kotlin.Result;

/**
 * Reads a Kotlin Result value from Java: the exception it failed with, or null for a success.
 */
public final class ResultWrapper {
    private ResultWrapper() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
