/*
 * Orders Comparable values ascending by calling compareTo on the first argument. reversed returns
 * the shared ReverseOrderComparator rather than a new wrapper.
 */
package util.order;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator<Comparable<Object>> {
    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return ReverseOrderComparator.INSTANCE;
    }

    @Override
    public int compare(Comparable<Object> a, Comparable<Object> b) {
        return a.compareTo(b);
    }
}
