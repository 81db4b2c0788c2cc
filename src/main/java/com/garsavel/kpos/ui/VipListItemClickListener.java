package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import listener.ItemClickListener2;
import api.AppConfig;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ReqVipDetailBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.utils.AppUtils;

/**
 * Click on a row of the member search's result list (the member part of the merged
 * app.ai2.VipSearchItemListener). pageType "2" hands the member to the register screen; scene "0"
 * confirms the member (loading the detail first when its card must be verified); scene "2" shows
 * the detail.
 */
public final class VipListItemClickListener implements ItemClickListener2 {

    public final VipSearchActivity host;
    public final String pageType;
    public final String scene;

    public VipListItemClickListener(VipSearchActivity host, String pageType, String scene) {
        this.host = host;
        this.pageType = pageType;
        this.scene = scene;
    }

    @Override
    public final void onItemClick(int position, View view, ViewGroup parent) {
        // Positions past the adapter's item count are ignored. The row is selected before any
        // branch runs.
        if (host.vipListAdapter.getItemCount() > position) {
            host.pageController.setItemIndex(position);
            VipSearchDetail.VipSearchDetailChild bean = host.vipListAdapter.getItem(position);
            if (TextUtils.equals("2", pageType)) {
                host.vipNo = bean.vip_no;
                VipRegisterActivity.start(host.activity, TextUtils.equals("0", host.listReqBean.scene) ? 6 : 5, scene, bean);
                host.finishSafely();
            } else if ("0".equals(scene)) {
                String vipNo = bean.vip_no;
                host.swipeMessage = bean.swipe_manual_validate_message;
                host.currentVip = bean;
                if (!TextUtils.isEmpty(vipNo)) {
                    host.vipNo = vipNo;
                    // A member whose card must be verified gets its detail first; vipDetailShown
                    // then opens the card check. Otherwise the member is confirmed at once.
                    if (!TextUtils.isEmpty(host.swipeMessage)) {
                        ReqVipDetailBean params = new ReqVipDetailBean();
                        params.code = vipNo;
                        params.scene = scene;
                        host.presenter.loadVipDetail(params);
                    } else {
                        host.presenter.verifyVipSure(AppConfig.token, vipNo, "0");
                    }
                } else {
                    host.showTipPopup(0, AppUtils.getStringRes(R.string.tip_member_code_is_empty), false);
                }
            } else if (TextUtils.equals("2", scene)) {
                host.showVipDetail(bean);
            }
        }
    }
}
