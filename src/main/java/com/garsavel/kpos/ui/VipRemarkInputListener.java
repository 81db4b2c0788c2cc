package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.ThousandsEditText;

import app.log.layout.MiscUtils;
import common.ImageLoader;

public final class VipRemarkInputListener extends android.support.v4.media.a_2 {

    public final VipIncreaseDecreaseIntegralActivity activity;

    public VipRemarkInputListener(VipIncreaseDecreaseIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(ThousandsEditText editText, String text) {
        // Text wider than 50 rolls the field back to the last accepted remark. lastRemark then
        // records what the field holds, so the limit holds across edits.
        if (ImageLoader.getTextWidth(text) > 50) {
            activity.ibvRemark.getEditText().setText(activity.lastRemark);
        }
        activity.lastRemark = MiscUtils.getInputText(activity.ibvRemark);
    }
}
