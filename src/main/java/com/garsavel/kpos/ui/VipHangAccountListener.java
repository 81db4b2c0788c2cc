/*
 * Card-reader helper for the VIP hang-account screen. onDone closes the screen through
 * finishSafely. onCancel posts a "hang_account" event with a TiktokPayBean whose price is the
 * trimmed editText value and whose code is the activity's vipNo.
 */
package com.garsavel.kpos.ui;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.bean.TiktokPayBean;

import app.log.layout.MiscUtils;
import app.ui.window.EventBusHelper;
import app.reader.CardReaderHelper;

public final class VipHangAccountListener extends CardReaderHelper {
    public final VipHangAccountActivity activity;

    public VipHangAccountListener(VipHangAccountActivity vipHangAccountActivity) {
        super(11);
        this.activity = vipHangAccountActivity;
    }

    @Override
    public final void onDone() {
        this.activity.finishSafely();
    }

    @Override
    public final void onCancel() {
        String trimmedText = MiscUtils.getTrimmedText(this.activity.editText);
        TiktokPayBean tiktokPayBean = new TiktokPayBean();
        tiktokPayBean.price = trimmedText;
        tiktokPayBean.code = this.activity.vipNo;
        EventBusHelper.post(new EventBusMessageBean<>("hang_account", tiktokPayBean));
    }
}
