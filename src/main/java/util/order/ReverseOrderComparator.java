/*
 * Orders Comparable values descending by calling compareTo on the second argument. reversed
 * returns the shared NaturalOrderComparator, so the two map to each other.
 */
package util.order;

import java.util.Comparator;

public final class ReverseOrderComparator implements Comparator<Comparable<Object>> {
    public static final ReverseOrderComparator INSTANCE = new ReverseOrderComparator();

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return NaturalOrderComparator.INSTANCE;
    }

    @Override
    public int compare(Comparable<Object> a, Comparable<Object> b) {
        return b.compareTo(a);
    }
}
