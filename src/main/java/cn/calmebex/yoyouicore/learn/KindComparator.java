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
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // LearningLocalLog's order for a SKU's images: by lastModified, newest first.
                File file = (File) obj;
                File file2 = (File) obj2;
                return file.lastModified() < file2.lastModified() ? 1 : file.lastModified() > file2.lastModified() ? -1 : 0;
            }
            // Any kind other than 0 compares the arguments as ScoreCollector.ScoreInfo.
            default:
                return ScoreCollector.compare((ScoreCollector.ScoreInfo) obj, (ScoreCollector.ScoreInfo) obj2);
        }
    }

    public KindComparator(int kind) {
        this.kind = kind;
    }
}
