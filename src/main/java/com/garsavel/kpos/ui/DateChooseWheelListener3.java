/*
 * Handles only a settled selection on the day wheel. It forwards the event to the activity's wheel
 * layout, focuses the day field, recolours the wheels through updateWheelTextColors, and copies
 * the selected wheel value into the day field with writeWheelToText.
 */
package com.garsavel.kpos.ui;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;

public final class DateChooseWheelListener3 implements OnWheelChangedListener {
    public final DateChooseActivity activity;

    public DateChooseWheelListener3(DateChooseActivity dateChooseActivity) {
        this.activity = dateChooseActivity;
    }

    @Override
    public final void onWheelSelected(WheelView wheelView, int position) {
        DateChooseActivity dateChooseActivity = this.activity;
        dateChooseActivity.wheelLayout.onWheelSelected(wheelView, position);
        dateChooseActivity.etDay.requestFocus();
        dateChooseActivity.updateWheelTextColors();
        DateChooseActivity.writeWheelToText(wheelView, dateChooseActivity.etDay);
    }

    /**
     * Scroll, scroll-state and loop-finished events are ignored. Only a settled selection changes
     * the day field.
     */
    @Override
    public void onWheelScrolled(WheelView wheelView, int offset) {
    }

    @Override
    public void onWheelScrollStateChanged(WheelView wheelView, int state) {
    }

    @Override
    public void onWheelLoopFinished(WheelView wheelView) {
    }
}
