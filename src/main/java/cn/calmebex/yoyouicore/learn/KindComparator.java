package cn.calmebex.yoyouicore.learn;

import com.welrarex.middleware.bean.ScoreCollector;

import java.util.Comparator;

/**
 * One comparator for several element types. kind picks the rule, and both arguments must be of the
 * type that rule casts to, or compare throws ClassCastException.
 */
public final class KindComparator implements Comparator {
    public final int kind;

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            // Every kind compares the arguments as ScoreCollector.ScoreInfo.
            default:
                return ScoreCollector.compare((ScoreCollector.ScoreInfo) obj, (ScoreCollector.ScoreInfo) obj2);
        }
    }

    public KindComparator(int kind) {
        this.kind = kind;
    }
}
