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
        // Ordering comes from BoundedPriorityQueue.compareWith with the stored comparator, which
        // the constructor accepts unchecked.
        return BoundedPriorityQueue.compareWith(obj, obj2, this.comparator);
    }


}
