/*
 * Counts down on a CountDownTkTextView: each tick shows the whole seconds left plus the view's
 * timeUnit, and the finish step clears that text. When the view has a countListener, the
 * listener's own countDownView gets the text and is clicked on finish instead.
 */
package com.garsavel.kpos.v2.view;

import android.os.CountDownTimer;

import com.garsavel.kpos.v2.ui.StrongNotifyCountDownListener;

public final class CountDownTextTimer extends CountDownTimer {
    public final CountDownTkTextView view;

    public CountDownTextTimer(CountDownTkTextView view, long millisInFuture, long countDownInterval) {
        // Both times are in milliseconds, as CountDownTimer takes them; this class never calls
        // start() itself.
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    @Override
    public final void onFinish() {
        if (this.view.countListener != null) {
            // countListener must be a StrongNotifyCountDownListener or this cast
            // throws. Its view, not this one, is cleared and clicked.
            CountDownTkTextView listenerView = ((StrongNotifyCountDownListener) this.view.countListener).countDownView;
            listenerView.setCountDownText("");
            listenerView.performClick();
            return;
        }
        this.view.setEnabled(true);
        this.view.setCountDownText("");
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (this.view.countListener != null) {
            String timeUnit = this.view.timeUnit;
            StrongNotifyCountDownListener countListener = (StrongNotifyCountDownListener) this.view.countListener;
            // Integer division truncates, so 4,999 ms with timeUnit "s" shows "4s".
            countListener.countDownView.setCountDownText((millisUntilFinished / 1000) + timeUnit);
            return;
        }
        // Without a listener the view itself stays disabled during the count, and onFinish enables
        // it again.
        if (this.view.isEnabled()) {
            this.view.setEnabled(false);
        }
        this.view.setCountDownText((millisUntilFinished / 1000) + this.view.timeUnit);
    }
}
