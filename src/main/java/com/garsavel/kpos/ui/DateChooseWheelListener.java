/*
 * Relays wheel selections in the date chooser: the activity's wheel layout receives the selection
 * first, then the year field takes focus, wheel text colours are refreshed and the wheel's value
 * is written into the year field.
 */
package com.garsavel.kpos.ui;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;

public final class DateChooseWheelListener implements OnWheelChangedListener {
    public final DateChooseActivity activity;

    public DateChooseWheelListener(DateChooseActivity dateChooseActivity) {
        this.activity = dateChooseActivity;
    }

    @Override
    public void onWheelSelected(WheelView wheelView, int position) {
        DateChooseActivity dateChooseActivity = this.activity;
        dateChooseActivity.wheelLayout.onWheelSelected(wheelView, position);
        dateChooseActivity.etYear.requestFocus();
        dateChooseActivity.updateWheelTextColors();
        DateChooseActivity.writeWheelToText(wheelView, dateChooseActivity.etYear);
    }

    /**
     * Scroll, scroll-state and loop-finish events are ignored, so the screen changes only when a
     * selection settles.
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
