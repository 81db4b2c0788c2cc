/*
 * Adapts an Easing to Android's Interpolator, so each animation time fraction is mapped through
 * the easing's getValue and narrowed to float.
 */
package ui.motion;

import android.view.animation.Interpolator;

import easing.Easing;

public final class InterpolatorAdapter implements Interpolator {
    public final Easing delegate;

    public InterpolatorAdapter(Easing delegate) {
        this.delegate = delegate;
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        return (float) this.delegate.getValue(input);
    }
}
