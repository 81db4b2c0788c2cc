package com.garsavel.kpos.ui;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import app.reader.CardReaderHelper;

public final class DateChooseWheelListener3 extends CardReaderHelper {
    public final DateChooseActivity activity;

    public DateChooseWheelListener3(DateChooseActivity dateChooseActivity) {
        super(13);
        this.activity = dateChooseActivity;
    }

    /**
     * The wheel layout gets the scroll first. Then the day field takes focus, the colours are
     * refreshed, and the wheel value is written into the day field.
     */
    @Override
    public final void onItemScrolled(WheelView wheelView, int i) {
        DateChooseActivity dateChooseActivity = this.activity;
        dateChooseActivity.wheelLayout.onWheelSelected(wheelView, i);
        dateChooseActivity.etDay.requestFocus();
        dateChooseActivity.updateWheelTextColors();
        DateChooseActivity.writeWheelToText(wheelView, dateChooseActivity.etDay);
    }
}
