package com.symetor.core.collection;

import java.util.Comparator;

/**
 * @Description: 实现了java.util.Comparator接口
 */
public final class DelegatingComparator implements Comparator {
    public final Comparator comparator;

    public DelegatingComparator(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        // The stored comparator's order, reversed (BoundedPriorityQueue's order); without one,
        // the natural order, reversed.
        int result = this.comparator != null ? this.comparator.compare(o1, o2) : ((Comparable) o1).compareTo(o2);
        return -result;
    }


}
