/*
 * Judges whether buffered input came from a scanner rather than a person, using the typed text and
 * the key intervals. isScanInput applies its rules in order: too few intervals mean no, long fast
 * input means yes, and slow input means no. Otherwise it counts intervals that lie far from the
 * mean. reset empties the shared buffers between inputs.
 */
package app.ui;

import android.view.KeyEvent;

import app.platform.compat.SwitchPredicate;

import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.ui.ShopCartKeyConsumer;
import com.garsavel.kpos.utils.AppUtils;

import java.util.function.Consumer;

import java.util.ArrayList;

public final class ScanCodeTracker {
    public final Consumer<KeyEvent> listener;

    public long lastTime = 0L;

    public final StringBuilder inputBuilder = new StringBuilder();

    public final ArrayList<Integer> timestamps = new ArrayList<>();

    public final ArrayList<Integer> keyCodes = new ArrayList<>();

    public ScanCodeTracker(ShopCartKeyConsumer listener) {
        this.listener = listener;
    }

    public final void reset() {
        timestamps.clear();
        keyCodes.clear();
        inputBuilder.setLength(0);
        lastTime = 0L;
        LogUtils2.logWithTag("ScanCodeTracker", "ScanCodeTracker reset.");
    }

    public final String getInput() {
        return  inputBuilder.toString();
    }

    public final boolean isScanInput() {
        if (timestamps.isEmpty()) {
            return false;
        }
        // Three or fewer intervals, together with any key code matching SwitchPredicate(1), count
        // as typing.
        if (keyCodes.stream().anyMatch(new SwitchPredicate(1)) && timestamps.size() <= 3){
            return false;
        }
        if (timestamps.size() == 1) {
            return false;
        }
        if (timestamps.size() == 2) {
            int min = Math.min(timestamps.get(0), timestamps.get(1));
            // Two intervals more than 3 times apart count as typing; for example, 10 and 40 give
            // 4.0. A zero minimum is divided as 1.
            if ((double) Math.max(timestamps.get(0), timestamps.get(1)) / (double) (min == 0 ? 1 : min) > 3.0) {
                return false;
            }
        }

        int i = inputBuilder.length();
        double average = timestamps.stream().mapToInt(Integer::intValue).average().orElse(0.0);
        // Longer input may be slower: 15 or more chars need an average of at most 75, 10 to 14 at
        // most 50, and 5 to 9 at most 25.
        if (i >= 15 && average <= 75.0) {
            return true;
        } else if (i >= 10 && i < 15 && average <= 50.0) {
            return true;
        } else if (i >= 5 && i < 10 && average <= 25.0) {
            return true;
        }
        if (average > 60.0) {
            return false;
        }
        // 标准差，用于统计偏离均值过大的间隔数量
        double deviation = Math.sqrt(timestamps.stream().mapToDouble(new SquaredDeviationFunction(average)).sum() / (double) timestamps.size());
        // Outliers must number fewer than log2 of the interval count, rounded down, so 2 or 3
        // intervals allow none.
        long outliers = timestamps.stream().filter(new OutlierPredicate(average, deviation)).count();
        return timestamps.isEmpty() || outliers < (int) (Math.log(timestamps.size()) / Math.log(2.0));
    }

    public final void logDurations() {
        LogUtils2.logWithTag("ScanCodeTracker", "---input--- " + getInput() + " ---isScan--" + isScanInput());
        if (AppUtils.isNotEmpty(timestamps)) {
            String durations = "";
            for (int i = 0; i < timestamps.size(); i++) {
                durations += timestamps.get(i);
                if (i != timestamps.size() - 1) {
                    durations += ",";

                }
            }
            LogUtils2.logWithTag("ScanCodeTracker", "---durations--- " + durations);
        }
    }
}
