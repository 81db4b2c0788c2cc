package com.garsavel.kpos.v2.ui;

import com.garsavel.kpos.v2.view.CountDownTkTextView;

/**
 * Passes each countdown tick to the view's text formatter, and sets the finished text when the
 * time runs out.
 */
public final class StrongNotifyCountDownListener implements CountDownTkTextView.CountDownListener {
    public final CountDownTkTextView countDownView;

    public StrongNotifyCountDownListener(CountDownTkTextView countDownView) {
        this.countDownView = countDownView;
    }

    @Override
    public void onTick(long countDownTimeInSecond, String bt1, String bt2, String prefix, String suffix) {
        countDownView.fmtContent(countDownTimeInSecond, bt1, bt2, prefix, suffix);
    }

    @Override
    public void onFinish() {
        countDownView.setOverContent();
    }
}
