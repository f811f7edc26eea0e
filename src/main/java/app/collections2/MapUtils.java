package app.collections2;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import l6.e_2;
import n7.l1_2;
import pg.f_2;

public class MapUtils extends l1_2 {
    public static final Map mapOf(f_2... pairs) {
        if (pairs.length > 0) {
            // Insertion order is kept. For a repeated key the later pair's value wins, but the key
            // keeps its first position.
            Map map = new LinkedHashMap(l1_2.c(pairs.length));
            for (f_2 pair : pairs) {
                map.put(pair.g, pair.h);
            }
            return map;
        }
        // No pairs gives the shared EMPTY map rather than a new one.
        return MedicationViewModel.EMPTY;
    }

    public static final void putAllPairs(Map map, Iterable iterable) {
        e_2.l(map, "<this>");
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            f_2 pair = (f_2) it.next();
            map.put(pair.g, pair.h);
        }
    }

    public static final Map toMapFromSequence(fh.d_2 sequence) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Accepts only fh.i_2 sequences; any other type throws ClassCastException.
        fh.i_2 transformingSequence = (fh.i_2) sequence;
        Iterator it = transformingSequence.a.iterator();
        while (it.hasNext()) {
            f_2 pair = (f_2) transformingSequence.b.invoke(it.next());
            linkedHashMap.put(pair.g, pair.h);
        }
        return optimizeReadOnlyMap(linkedHashMap);
    }

    public static final Map toMapFromIterable(Iterable iterable) {
        // Requires a Collection. A single-element input must also be a List.
        Collection collection = (Collection) iterable;
        int size = collection.size();
        if (size != 0) {
            if (size != 1) {
                Map map = new LinkedHashMap(l1_2.c(collection.size()));
                putAllPairs(map, iterable);
                return map;
            }
            return l1_2.d((f_2) ((List) iterable).get(0));
        }
        return MedicationViewModel.EMPTY;
    }

    public static final Map optimizeReadOnlyMap(Map map) {
        e_2.l(map, "<this>");
        int size = map.size();
        // Maps with two or more entries come back as the same instance, not a copy.
        return size != 0 ? size != 1 ? map : l1_2.f(map) : MedicationViewModel.EMPTY;
    }

    public static final Map plusMap(Map map, Map map2) {
        e_2.l(map, "<this>");
        e_2.l(map2, "map");
        LinkedHashMap linkedHashMap = new LinkedHashMap(map);
        // On a key clash the entry from map2 wins. Neither input is modified.
        linkedHashMap.putAll(map2);
        return linkedHashMap;
    }

    public static final Map toMapOrEmpty(Map map) {
        e_2.l(map, "<this>");
        int size = map.size();
        // Unlike optimizeReadOnlyMap, two or more entries always produce a fresh copy.
        return size != 0 ? size != 1 ? toLinkedHashMap(map) : l1_2.f(map) : MedicationViewModel.EMPTY;
    }

    public static final Map toLinkedHashMap(Map map) {
        e_2.l(map, "<this>");
        return new LinkedHashMap(map);
    }
}
