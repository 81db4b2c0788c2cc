/*
 * Handles a wheel selection in the date chooser. It first forwards the event to the activity's
 * wheel layout, then moves focus to the month field, refreshes the wheel text colors and copies
 * the selected value into that field. The scroll, scroll-state and loop callbacks do nothing.
 */
package com.garsavel.kpos.ui;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;

public final class DateChooseWheelListener2 implements OnWheelChangedListener {
    public final DateChooseActivity outer;

    public DateChooseWheelListener2(DateChooseActivity dateChooseActivity) {
        this.outer = dateChooseActivity;
    }

    @Override
    public final void onWheelSelected(WheelView wheelView, int position) {
        this.outer.wheelLayout.onWheelSelected(wheelView, position);
        this.outer.etMonth.requestFocus();
        this.outer.updateWheelTextColors();
        // The wheel that fired is passed through, so its current value is what ends up in etMonth.
        DateChooseActivity.writeWheelToText(wheelView, this.outer.etMonth);
    }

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
