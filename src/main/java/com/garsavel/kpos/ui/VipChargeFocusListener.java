/*
 * Focus handling for the member charge screen. Type 0 serves the search box, and any other type
 * serves the gift amount box. Entering the gift box validates the charge amount already typed.
 * Mode "1" shows an inline error for a zero or negative amount; other modes show a confirm dialog.
 * Leaving the gift box submits the charge while the custom charge panel is visible.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.utils.AppUtils;
import app.util.NumberUtils;
import auth.StrongNotifyHelper;

public final class VipChargeFocusListener implements View.OnFocusChangeListener {
    /**
     * 0 binds this listener to the search box; every other value binds it to the gift amount box.
     */
    public final int type;
    public final VipChargeActivity activity;

    public VipChargeFocusListener(VipChargeActivity vipChargeActivity, int i) {
        this.type = i;
        this.activity = vipChargeActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        boolean negativeCharge;
        int i = this.type;
        VipChargeActivity vipChargeActivity = this.activity;
        switch (i) {
            case 0:
                // The search box is always styled without the negative-charge flag.
                vipChargeActivity.updateAmountBox(vipChargeActivity.ibvSearch, hasFocus, false);
                vipChargeActivity.ibvSearch.refreshState();
                return;
            default:
                // The negative-charge switch state is read on both focus gain and loss and passed
                // to the gift box styling.
                negativeCharge = vipChargeActivity.sbNegativeCharge.checked;
                if (hasFocus) {
                    vipChargeActivity.updateAmountBox(vipChargeActivity.ibvHandselAmt, true, negativeCharge);
                    // The charge field's raw value is parsed, and only amounts above zero pass
                    // both modes' checks.
                    double chargeAmt = NumberUtils.parseDouble(vipChargeActivity.chargeAmtEdit.getRawValue());
                    // In mode "1", a charge of 0 or less shows the error text and marks the charge
                    // box as an error without asking. A positive amount does nothing more.
                    if (TextUtils.equals("1", vipChargeActivity.chargeMode)) {
                        if (chargeAmt <= 0.0d) {
                            vipChargeActivity.tvChargeError.setVisibility(View.VISIBLE);
                            vipChargeActivity.tvChargeError.setText(R.string.tip_recharge_amount_must_be_greater_than0);
                            vipChargeActivity.ibvChargeAmt.showError();
                            return;
                        }
                        return;
                    } else if (chargeAmt <= 0.0d) {
                        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                        notifyConfigBean.btCount = 2;
                        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                        notifyConfigBean.title = AppUtils.getStringRes(R.string.label_tips);
                        notifyConfigBean.content = AppUtils.getStringRes(R.string.tip_recharge_amount_is0_continue);
                        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel_operation);
                        notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.bt_continue_operation);
                        notifyConfigBean.bt1KeyStr = "Esc";
                        notifyConfigBean.bt2KeyStr = "Enter";
                        notifyConfigBean.commonStrongCallBack = new VipChargeInputCallback2(vipChargeActivity);
                        StrongNotifyHelper.getInstance().getClass();
                        StrongNotifyHelper.showStrongNotify(vipChargeActivity.activity, notifyConfigBean);
                        return;
                    } else {
                        return;
                    }
                } else {
                    vipChargeActivity.updateAmountBox(vipChargeActivity.ibvHandselAmt, false, negativeCharge);
                    // Leaving the gift box submits the charge only while the custom charge panel
                    // is visible.
                    if (vipChargeActivity.rlCustomCharge.getVisibility() == View.VISIBLE) {
                        vipChargeActivity.submitCharge();
                        return;
                    }
                    return;
                }
        }
    }
}
