/*
 * Caps the remark input. When getTextWidth of the new text exceeds 50, the box is reset to
 * lastRemark. lastRemark is then re-read from the box, so it follows what the box shows after any
 * rollback.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.ThousandsEditText;

import app.log.layout.MiscUtils;
import loader.ImageLoader;
import app.text.ThousandsInputAdapter;

public final class VipRemarkInputListener extends ThousandsInputAdapter {

    public final VipIncreaseDecreaseIntegralActivity activity;

    public VipRemarkInputListener(VipIncreaseDecreaseIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAmountChanged(ThousandsEditText editText, String text) {
        if (ImageLoader.getTextWidth(text) > 50) {
            activity.ibvRemark.getEditText().setText(activity.lastRemark);
        }
        activity.lastRemark = MiscUtils.getInputText(activity.ibvRemark);
    }
}
