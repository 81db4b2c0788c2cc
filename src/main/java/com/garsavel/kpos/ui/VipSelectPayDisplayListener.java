/*
 * Handles events from the self-service VIP payment display. Most actions become a ReqVipPayBean
 * carrying an operate code plus the activity's scene and vipNo, sent through sendVipPayRequest.
 * The code is chosen from the entity's can_edit, is_open or pay_amt values. Balance info, balance
 * detail and coupon choice each open a dialog held on the activity, dismissing any earlier one
 * still showing. Most entity handlers end by passing the entity to showScanCardFailure.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ReqVipPayBean;
import com.garsavel.kpos.bean.VipPayBean;
import com.garsavel.kpos.self.SelfPayBalanceInfoDisplay;
import com.garsavel.kpos.self.SelfVipPayDisplay;
import com.garsavel.kpos.self.dialog.SelfCheckBalanceDialog;
import com.garsavel.kpos.self.dialog.SelfCouponChooseDialog;
import com.garsavel.kpos.utils.AppUtils;

import util.DateCalc;
import app.util.NumberUtils;

/**
 * 会员支付选择弹窗事件处理
 */
public final class VipSelectPayDisplayListener implements SelfVipPayDisplay.OnDisplayOperateListener {

    public final VipSelectActivity activity;

    public VipSelectPayDisplayListener(VipSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClickRecharge() {
        VipSelectActivity activity = this.activity;
        // When is_show_recharge is "1", the screen closes through finishSafely. Any other value,
        // including null, sends requestPay("0").
        if (TextUtils.equals("1", activity.vipPayChild.is_show_recharge)) {
            activity.finishSafely();
        } else {
            activity.requestPay("0");
        }
    }

    @Override
    public final void onDialogDismissed() {
        this.activity.finishSafely();
    }

    @Override
    public final void onPayEntityClicked(int position, VipPayBean.PaysEntity paysEntity) {
        // No request is sent here, and the entity only goes to showScanCardFailure.
        VipSelectActivity.showScanCardFailure(this.activity, paysEntity);
    }

    @Override
    public final void onPayEntityUpdated(int position, VipPayBean.PaysEntity paysEntity) {
        String amount = paysEntity.pay_amt;
        String canEdit = paysEntity.can_edit;
        VipSelectActivity activity = this.activity;
        // The request is sent only when can_edit is "1" and compare returns below 1. For example,
        // a compare result of 0 sends 630, while a result of 1 sends nothing.
        if (TextUtils.equals("1", canEdit) && NumberUtils.compare(amount, "0") < 1) {
            ReqVipPayBean requestBean = new ReqVipPayBean();
            requestBean.operate = "630";
            requestBean.scene = activity.scene;
            requestBean.vip_no = activity.vipNo;
            activity.sendVipPayRequest(requestBean);
        }
        // This runs whether or not a request was sent.
        VipSelectActivity.showScanCardFailure(activity, paysEntity);
    }

    @Override
    public final void onPayEntityEdited(int position, VipPayBean.PaysEntity paysEntity) {
        String amount = paysEntity.pay_amt;
        String canEdit = paysEntity.can_edit;
        VipSelectActivity activity = this.activity;
        if (TextUtils.equals("1", canEdit)) {
            ReqVipPayBean requestBean = new ReqVipPayBean();
            // Unlike the update handler, an editable entity always sends a request here. A compare
            // result below 1 picks 630, and anything else picks 640.
            requestBean.operate = NumberUtils.compare(amount, "0") < 1 ? "630" : "640";
            requestBean.scene = activity.scene;
            requestBean.vip_no = activity.vipNo;
            activity.sendVipPayRequest(requestBean);
        }
        VipSelectActivity.showScanCardFailure(activity, paysEntity);
    }

    @Override
    public final void onPayConfirmed(int position, VipPayBean.PaysEntity paysEntity) {
        VipSelectActivity activity = this.activity;
        ReqVipPayBean requestBean = new ReqVipPayBean();
        // Confirmation sends operate 600 with only scene and vipNo. Position and entity are not
        // copied into the request.
        requestBean.operate = "600";
        requestBean.scene = activity.scene;
        requestBean.vip_no = activity.vipNo;
        activity.sendVipPayRequest(requestBean);
    }

    @Override
    public final void onPayOpenToggled(int position, VipPayBean.PaysEntity paysEntity) {
        String canEdit = paysEntity.can_edit;
        String isOpen = paysEntity.is_open;
        VipSelectActivity activity = this.activity;
        if (TextUtils.equals("1", canEdit)) {
            ReqVipPayBean requestBean = new ReqVipPayBean();
            // is_open "1" maps to 620, and any other value, null included, maps to 610.
            String operateFlag = "1".equals(isOpen) ? "620" : "610";
            requestBean.operate = operateFlag;
            requestBean.scene = activity.scene;
            requestBean.vip_no = activity.vipNo;
            activity.sendVipPayRequest(requestBean);
        }
        VipSelectActivity.showScanCardFailure(activity, paysEntity);
    }

    @Override
    public final void onPayOpen() {
        this.activity.exitPage();
    }

    @Override
    public final void onBalanceInfoClicked(int position, VipPayBean.PaysEntity paysEntity) {
        VipSelectActivity activity = this.activity;
        VipPayBean.VipPayChild payBean = activity.vipPayChild;
        // If DateCalc.isShowing reports the old info display, it is dismissed and cleared first. A
        // new display is then built from the current vipPayChild, so only one is on screen.
        if (DateCalc.isShowing(activity.selfBalanceInfoDisplay)) {
            activity.selfBalanceInfoDisplay.dismiss();
            activity.selfBalanceInfoDisplay = null;
        }
        activity.selfBalanceInfoDisplay = SelfPayBalanceInfoDisplay.create(activity.activity, payBean);
        activity.selfBalanceInfoDisplay.show();
    }

    @Override
    public final void onBalanceDetailClicked() {
        VipSelectActivity activity = this.activity;
        VipPayBean.VipPayChild payBean = activity.vipPayChild;
        // Uses the same dismiss-then-replace pattern as the balance info display, here for the
        // balance check dialog.
        if (DateCalc.isShowing(activity.checkBalanceDialog)) {
            activity.checkBalanceDialog.dismiss();
            activity.checkBalanceDialog = null;
        }
        activity.checkBalanceDialog = SelfCheckBalanceDialog.create(activity.activity, payBean);
        activity.checkBalanceDialog.show();
    }

    @Override
    public final void onScanCardClicked(int position, VipPayBean.PaysEntity paysEntity) {
        String message = paysEntity.scan_card_msg;
        VipSelectActivity activity = this.activity;
        // The coupon dialog opens only when scan_card_msg is empty. With a message, only
        // showScanCardFailure runs.
        if (TextUtils.isEmpty(message)) {
            VipPayBean.VipPayChild payBean = activity.vipPayChild;
            if (DateCalc.isShowing(activity.couponChooseDialog)) {
                activity.couponChooseDialog.dismiss();
                activity.couponChooseDialog = null;
            }
            activity.couponChooseDialog = SelfCouponChooseDialog.create(activity.activity,  payBean);
            activity.couponChooseDialog.setOnDisplayOperateListener(
                    new SelfCouponChooseDialog.OnDisplayOperateListener() {

                        @Override
                        public void onCouponClick(int position, VipPayBean.VipPayCoupons coupons) {
                            // 不可用的直接跳过
                            if (!TextUtils.equals("1", coupons.is_valid)) {
                                return;
                            }
                            // A checked coupon ("1") sends 310 and an unchecked one sends 300,
                            // each with the coupon id attached.
                            String operate = TextUtils.equals("1", coupons.checked) ? "310" : "300";
                            ReqVipPayBean requestBean = new ReqVipPayBean();
                            requestBean.operate = operate;
                            requestBean.coupon_id = coupons.id;
                            // The outer listener's activity is read at click time.
                            VipSelectActivity activity = VipSelectPayDisplayListener.this.activity;
                            requestBean.scene = activity.scene;
                            requestBean.vip_no = activity.vipNo;
                            activity.sendVipPayRequest(requestBean);
                        }

                        @Override
                        public void onUnavailableReasonClick(int position, VipPayBean.VipPayCoupons coupons) {
                            // All unavailable reasons are joined with newlines into one message,
                            // shown under the label_unavailable_reason title.
                            String reason = NumberUtils.join("\n", coupons.unavailable_reasons);
                            VipSelectActivity activity = VipSelectPayDisplayListener.this.activity;
                            String title = AppUtils.getStringRes(R.string.label_unavailable_reason);
                            activity.showErrorNotify(title, reason);
                        }

                        @Override
                        public void onOtherPayClick() {
                            VipSelectPayDisplayListener delegate = VipSelectPayDisplayListener.this;
                            VipPayBean.VipPayChild payBean = delegate.activity.vipPayChild;
                            // Scans other_pays for the first entry with pay_no "45" and sends
                            // operate 500 with that entry's row. The break means at most one
                            // request is sent, and an empty list sends none.
                            if (AppUtils.isNotEmpty(payBean.other_pays)) {
                                for (VipPayBean.PaysEntity entity : payBean.other_pays) {
                                    if (TextUtils.equals("45", entity.pay_no)) {
                                        ReqVipPayBean requestBean = new ReqVipPayBean();
                                        requestBean.operate = "500";
                                        VipSelectActivity activity = delegate.activity;
                                        requestBean.scene = activity.scene;
                                        requestBean.vip_no = activity.vipNo;
                                        requestBean.row = entity.row;
                                        activity.sendVipPayRequest(requestBean);
                                        break;
                                    }
                                }
                            }
                        }

                    });
            // The listener is attached before show, so the first click is already handled.
            activity.couponChooseDialog.show();
        }
        // This runs on both paths, whether or not the coupon dialog opened.
        VipSelectActivity.showScanCardFailure(activity, paysEntity);
    }

}
