/*
 * Handles taps on payment channels in the settlement screen. A channel with a row builds a pay
 * request with operate "300", the row as code and the activity's scene, then passes it to
 * requestPay. A channel with an empty row only shows a tip, and delete clicks do nothing.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.utils.AppUtils;

import app.adapter.PayChannelAdapter2;

public final class SettlementPayChannelListener implements PayChannelAdapter2.PayChannelListener {

    public final SettlementShopActivity activity;

    public SettlementPayChannelListener(SettlementShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDeleteClick(int position) {
    }

    @Override
    public final void onChannelClick(PayBean.PayChannelBean channelBean) {
        String row = channelBean.row;
        // A null or empty row sends no request and shows the tip_unable_to_delete string instead.
        if (TextUtils.isEmpty(row)) {
            activity.showNormalTip(AppUtils.getStringRes(R.string.tip_unable_to_delete));
            return;
        }
        ReqPayBean requestBean = new ReqPayBean();
        requestBean.operate = "300";
        requestBean.code = row;
        requestBean.scene = activity.scene;
        activity.requestPay(requestBean, null);
    }

}
