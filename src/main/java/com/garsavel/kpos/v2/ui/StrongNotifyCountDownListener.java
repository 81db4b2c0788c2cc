package com.garsavel.kpos.v2.ui;

import com.garsavel.kpos.v2.view.CountDownTkTextView;

/**
 * Marks a CountDownTkTextView counting down in a strong notice: its timer then shows each tick on
 * this view and clicks it when the time runs out.
 */
public final class StrongNotifyCountDownListener implements CountDownTkTextView.CountDownListener {
    public final CountDownTkTextView countDownView;

    public StrongNotifyCountDownListener(CountDownTkTextView countDownView) {
        this.countDownView = countDownView;
    }

}
