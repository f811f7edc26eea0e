/*
 * Gives a size hint for any `Iterable` without iterating it.
 */
package app.collections2;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public class CollectionUtils {
    /**
     * Only a `Collection` reports its real size; a plain `Iterable` returns `defaultSize`
     * untouched, e.g. 10.
     */
    public static final int sizeOrDefault(Iterable iterable, int defaultSize) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    protected CollectionUtils() {
    }
}
