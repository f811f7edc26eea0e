/*
 * Builds maps from pairs, sequences and other maps, keeping insertion order through
 * `LinkedHashMap`. `putAllPairs` does the per-pair copying for the iterable paths. Results are
 * shrunk by size: empty becomes the shared `MedicationViewModel.EMPTY`, one entry becomes a Kotlin
 * singleton map, and larger maps stay as `LinkedHashMap`.
 */
package app.collections2;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.sequences.Sequence;
import medication.MedicationViewModel;

public class MapUtils {
    /**
     * Zero pairs return the shared `EMPTY` map; with duplicate keys, the later pair overwrites the
     * earlier one.
     */
    public static final Map mapOf(Pair... pairs) {
        if (pairs.length > 0) {
            Map map = new LinkedHashMap(MapsKt.mapCapacity(pairs.length));
            for (Pair pair : pairs) {
                map.put(pair.getFirst(), pair.getSecond());
            }
            return map;
        }
        return MedicationViewModel.EMPTY;
    }

    /**
     * Every element must be a `Pair`, or the cast throws `ClassCastException`.
     */
    public static final void putAllPairs(Map map, Iterable iterable) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            map.put(pair.getFirst(), pair.getSecond());
        }
    }

    public static final Map toMapFromSequence(Sequence sequence) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // The sequence must yield pairs; any other element throws ClassCastException.
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
        // The map is only built after the whole sequence is read, so its final size decides the
        // shrinking.
        return optimizeReadOnlyMap(linkedHashMap);
    }

    public static final Map toMapFromIterable(Iterable iterable) {
        // Any Iterable of pairs is accepted; non-Collection inputs are iterated into a new map.
        if (!(iterable instanceof Collection)) {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            putAllPairs(linkedHashMap, iterable);
            return optimizeReadOnlyMap(linkedHashMap);
        }
        Collection collection = (Collection) iterable;
        int size = collection.size();
        // The size here counts pairs, not distinct keys, so two pairs with one key still yield a
        // one-entry `LinkedHashMap`.
        if (size != 0) {
            if (size != 1) {
                Map map = new LinkedHashMap(MapsKt.mapCapacity(collection.size()));
                putAllPairs(map, iterable);
                return map;
            }
            return MapsKt.mapOf((Pair) collection.iterator().next());
        }
        return MedicationViewModel.EMPTY;
    }

    /**
     * Two or more entries return the same map object, not a copy.
     */
    public static final Map optimizeReadOnlyMap(Map map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        int size = map.size();
        return size != 0 ? size != 1 ? map : MapsKt.toSingletonMap(map) : MedicationViewModel.EMPTY;
    }

    /**
     * Entries of `map2` override those of `map` on equal keys; both inputs are left unchanged.
     */
    public static final Map plusMap(Map map, Map map2) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Intrinsics.checkNotNullParameter(map2, "map");
        LinkedHashMap linkedHashMap = new LinkedHashMap(map);
        linkedHashMap.putAll(map2);
        return linkedHashMap;
    }

    /**
     * Unlike `optimizeReadOnlyMap`, two or more entries are copied into a new `LinkedHashMap`.
     */
    public static final Map toMapOrEmpty(Map map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        int size = map.size();
        return size != 0 ? size != 1 ? toLinkedHashMap(map) : MapsKt.toSingletonMap(map) : MedicationViewModel.EMPTY;
    }

    public static final Map toLinkedHashMap(Map map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        return new LinkedHashMap(map);
    }
}
