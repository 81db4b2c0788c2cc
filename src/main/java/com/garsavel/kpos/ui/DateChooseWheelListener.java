package com.garsavel.kpos.ui;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import app.reader.CardReaderHelper;

public final class DateChooseWheelListener extends CardReaderHelper {
    public final DateChooseActivity activity;

    public DateChooseWheelListener(DateChooseActivity dateChooseActivity) {
        super(13);
        this.activity = dateChooseActivity;
    }

    @Override
    public void r(WheelView wheelView, int i) {
        DateChooseActivity dateChooseActivity = this.activity;
        dateChooseActivity.wheelLayout.onWheelSelected(wheelView, i);
        dateChooseActivity.etYear.requestFocus();
        dateChooseActivity.updateWheelTextColors();
        DateChooseActivity.writeWheelToText(wheelView, dateChooseActivity.etYear);
    }
}
