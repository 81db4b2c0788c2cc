package com.garsavel.kpos.view;

import android.os.CountDownTimer;

/**
 * Timer of a CountDownTextView: each tick goes to the view's count listener, or without one the
 * view shows the remaining whole seconds between its prefix and suffix while it stays disabled.
 */
public final class CountDownTextTimer extends CountDownTimer {
    public final CountDownTextView view;

    public CountDownTextTimer(CountDownTextView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    @Override
    public final void onFinish() {
        this.view.setEnabled(true);
        this.view.setTextColor(this.view.normalColor);
        if (this.view.countListener != null) {
            this.view.countListener.onFinish();
            return;
        }
        this.view.setText(this.view.prefixText);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (this.view.countListener != null) {
            this.view.countListener.onTick(millisUntilFinished, this.view.suffixText);
            return;
        }
        if (this.view.isEnabled()) {
            this.view.setEnabled(false);
        }
        this.view.setTextColor(this.view.countingColor);
        // Whole seconds by integer division: 4999 ms shows "4".
        this.view.setText(this.view.prefixText + (millisUntilFinished / 1000) + this.view.suffixText);
    }
}
