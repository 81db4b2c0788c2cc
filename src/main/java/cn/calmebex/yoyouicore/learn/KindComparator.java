package cn.calmebex.yoyouicore.learn;

import com.welrarex.middleware.bean.ScoreCollector;

import java.io.File;
import java.util.Comparator;

/**
 * One comparator for several element types. kind picks the rule, and both arguments must be of the
 * type that rule casts to, or compare throws ClassCastException.
 */
public final class KindComparator implements Comparator {
    public final int kind;

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.kind) {
            case 0: {
                // LearningLocalLog's order for a SKU's images: by lastModified, newest first.
                File first = (File) o1;
                File second = (File) o2;
                return first.lastModified() < second.lastModified() ? 1 : first.lastModified() > second.lastModified() ? -1 : 0;
            }
            // Any kind other than 0 compares the arguments as ScoreCollector.ScoreInfo.
            default:
                return ScoreCollector.compare((ScoreCollector.ScoreInfo) o1, (ScoreCollector.ScoreInfo) o2);
        }
    }

    public KindComparator(int kind) {
        this.kind = kind;
    }
}
