package easing;

/**
 * An easing curve: the eased progress for a progress from 0 to 1.
 */
public interface Easing {
    double getValue(double x);
}
