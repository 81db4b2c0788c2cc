package com.garsavel.kpos.ui;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import app.reader.CardReaderHelper;

public final class DateChooseWheelListener2 extends CardReaderHelper {
    public final DateChooseActivity outer;

    public DateChooseWheelListener2(DateChooseActivity dateChooseActivity) {
        super(13);
        this.outer = dateChooseActivity;
    }

    @Override
    public final void r(WheelView wheelView, int i) {
        // The layout gets the change first. Then the month field takes focus, the colours update
        // and the wheel value is copied into the field.
        this.outer.wheelLayout.onWheelSelected(wheelView, i);
        this.outer.etMonth.requestFocus();
        this.outer.updateWheelTextColors();
        DateChooseActivity.writeWheelToText(wheelView, this.outer.etMonth);
    }
}
