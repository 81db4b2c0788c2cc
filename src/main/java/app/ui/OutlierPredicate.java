/*
 * Flags an Integer lying more than 1.75 times threshold from mean. For example, mean 40 and
 * threshold 10 flag values below 22.5 or above 57.5.
 */
package app.ui;

import java.util.function.Predicate;

public final class OutlierPredicate implements Predicate {

    public final double mean;

    public final double threshold;

    public OutlierPredicate(double mean, double threshold) {
        this.mean = mean;
        this.threshold = threshold;
    }

    @Override
    public final boolean test(Object o) {
        return Math.abs((Integer) o - mean) > threshold * 1.75;
    }
}
