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
    public final int compare(Object obj, Object obj2) {
        // The stored comparator's order, reversed (BoundedPriorityQueue's order); without one,
        // the natural order, reversed.
        int result = this.comparator != null ? this.comparator.compare(obj, obj2) : ((Comparable) obj).compareTo(obj2);
        return -result;
    }


}
