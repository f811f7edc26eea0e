/*
 * Unions a set with any `Iterable` into a new insertion-ordered set.
 */
package app.collections2;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import app.util.FileSizes;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

public final class SetUtils extends FileSizes {
    /**
     * Capacity is the sum of sizes for a `Collection`, otherwise twice the set's size, e.g. 3
     * elements plus a plain iterable reserve for 6; duplicates are dropped and the set's elements
     * come first.
     */
    public static final Set plusSet(Set set, Iterable iterable) {
        Intrinsics.checkNotNullParameter(iterable, "elements");
        Integer num = null;
        if (iterable instanceof Collection) {
            num = ((Collection) iterable).size();
        }
        int size = num != null ? set.size() + num.intValue() : set.size() * 2;
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(size));
        linkedHashSet.addAll(set);
        kotlin.collections.CollectionsKt.addAll(linkedHashSet, iterable);
        return linkedHashSet;
    }
}
