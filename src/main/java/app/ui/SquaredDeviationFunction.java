/*
 * Maps an Integer to its squared distance from mean, so 30 with mean 40 gives 100. The sum of
 * these divided by the count is the variance.
 */
package app.ui;

import java.util.function.ToDoubleFunction;

public final class SquaredDeviationFunction implements ToDoubleFunction {

    public final double mean;

    public SquaredDeviationFunction(double mean) {
        this.mean = mean;
    }

    @Override
    public final double applyAsDouble(Object timestamp) {
        Integer timestamp1 = (Integer) timestamp;
        return (timestamp1 - mean) * (timestamp1 - mean);
    }
}
