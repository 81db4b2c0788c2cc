/*
 * Click handler whose mode is fixed at construction. Mode 0 opens member search; any other mode
 * only selects the gift amount text.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ReqVipInputBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;

import app.text.ViewListener;

public final class VipChargeClickListener implements ViewListener {
    public final int mode;

    public final VipChargeActivity outer;

    public VipChargeClickListener(VipChargeActivity vipChargeActivity, int i) {
        this.mode = i;
        this.outer = vipChargeActivity;
    }

    @Override
    public final void onViewClick(View view) {
        int i = this.mode;
        VipChargeActivity vipChargeActivity = this.outer;
        switch (i) {
            case 0:
                // Clicks are ignored once state is 5 or higher; e.g. state 4 still opens the
                // search.
                if (vipChargeActivity.state >= 5) {
                    return;
                }
                ViewStyleUtils.selectAll(vipChargeActivity.searchEdit);
                ReqVipInputBean reqVipInputBean = new ReqVipInputBean();
                // Scene "3" with the member-search title and hint sets up VipInputActivity for
                // this lookup; the current search text is selected before it opens.
                reqVipInputBean.scene = "3";
                reqVipInputBean.title = AppUtils.getStringRes(R.string.label_member_search);
                reqVipInputBean.hint = AppUtils.getStringRes(R.string.tip_member_search);
                VipInputActivity.start(vipChargeActivity, reqVipInputBean);
                return;
            default:
                ViewStyleUtils.selectAll(vipChargeActivity.handselAmtEdit);
                return;
        }
    }
}
