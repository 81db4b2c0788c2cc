package cn.calmebex.yoyouicore.learn;

import com.symetor.core.collection.CollUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.SortUtils;
import com.welrarex.middleware.bean.ScoreCollector;

import java.io.File;
import java.util.Comparator;
import java.util.Map;

/**
 * One comparator for several element types. kind picks the rule, and both arguments must be of the
 * type that rule casts to, or compare throws ClassCastException.
 */
public final class KindComparator implements Comparator {
    public final int kind;

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return LearningLocalLog.compareByLastModified((File) obj, (File) obj2);
            case 1:
                return CollUtil.c((Map.Entry) obj, (Map.Entry) obj2);
            case 2:
                return CollUtil.d(obj, obj2);
            case 3:
                return SortUtils.b((LocalMedia) obj, (LocalMedia) obj2);
            // Any kind other than 0 to 3 compares the arguments as ScoreCollector.ScoreInfo.
            default:
                return ScoreCollector.compareScoreInfo((ScoreCollector.ScoreInfo) obj, (ScoreCollector.ScoreInfo) obj2);
        }
    }

    public KindComparator(int kind) {
        this.kind = kind;
    }
}
