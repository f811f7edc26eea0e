package app.collections2;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import app.util.FileSizes;
import l6.e_2;
import n7.l1_2;

public final class SetUtils extends FileSizes {
    public static final Set plusSet(Set set, Iterable iterable) {
        e_2.l(iterable, "elements");
        Integer num = null;
        if (iterable instanceof Collection) {
            num = ((Collection) iterable).size();
        }
        // Without a known size, assumes iterable is about as large as set. A 3-element set plus a
        // 4-element list sizes for 7.
        int size = num != null ? set.size() + num.intValue() : set.size() * 2;
        LinkedHashSet linkedHashSet = new LinkedHashSet(l1_2.c(size));
        // Elements of set come first in iteration order. Duplicates collapse.
        linkedHashSet.addAll(set);
        CollectionHelpers.addAllElements(linkedHashSet, iterable);
        return linkedHashSet;
    }
}
