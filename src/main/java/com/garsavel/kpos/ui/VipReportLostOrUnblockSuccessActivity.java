/*
 * Success screen shown after a card has been reported lost or unblocked. It is filled once from
 * two intent extras: "operateType", read in getTitleText, and the member under "vipBean". It shows
 * the member's figures in the same layout as the operation page, with the card status now showing
 * the finished operation. Its one action, reached by tapping confirm or pressing Enter or down,
 * starts the operation page again with the same type and closes this screen.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.VipInfoView;

import app.log.layout.TextViewUtils;
import cardui.TitleBaseActivity;

/**
 * 会员挂失(取消)成功页面
 */
public class VipReportLostOrUnblockSuccessActivity extends TitleBaseActivity {

    @BindView(R.id.tv_vip_money) TextView tvVipMoney;
    @BindView(R.id.tv_account_consumption) TextView tvAccountConsumption;
    @BindView(R.id.tv_vip_score) TextView tvVipScore;
    @BindView(R.id.tv_account_cumulative_integral) TextView tvAccountCumulativeIntegral;
    @BindView(R.id.lr_tv_account_recharge) LrTextView lrTvAccountRecharge;
    @BindView(R.id.lr_tv_gift_balance) LrTextView lrTvGiftBalance;
    @BindView(R.id.lr_tv_electronic_stub) LrTextView lrTvElectronicStub;
    @BindView(R.id.tv_vip_no) TextView tvVipNo;
    @BindView(R.id.tv_vip_card_status) TextView tvVipCardStatus;
    @BindView(R.id.tv_vip_expiration_time) TextView tvVipExpirationTime;
    @BindView(R.id.ll_search) ViewGroup llSearch;
    @BindView(R.id.tv_search) TextView tvSearch;
    @BindView(R.id.tk_tv_exchange) TkTextView tkTvExchange;
    @BindView(R.id.viv_vip_info) VipInfoView vivVipInfo;
    @BindView(R.id.tk_tv_confirm) TkTextView tkTvConfirm;
    @BindView(R.id.iv_success) ImageView ivSuccess;

    /**
     * Set in getTitleText from the intent, defaulting to report-lost when the extra is absent.
     */
    public int operateType;
    /**
     * Member passed in by the operation page; it is required, because initData3 reads its fields
     * without a null check.
     */
    public VipSearchDetail.VipSearchDetailChild vipDetail;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_vip_report_lost_or_cancel_success;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData3() {
        vivVipInfo.setVipDetailVisibility(View.GONE);
        // Here the confirm button leads back to another operation and submits nothing.
        tkTvConfirm.updateContent("Enter", AppUtils.getStringRes(R.string.bt_continue_operation));

        // The extra must hold a VipSearchDetailChild; if it is missing this stays null, and the
        // first field read below fails.
        vipDetail = (VipSearchDetail.VipSearchDetailChild) getIntent().getSerializableExtra("vipBean");
        // Colour and text are the reverse of the operation page: after report-lost the card shows
        // as reported lost, and after unblock as issued.
        tvVipCardStatus.setBackgroundResource(operateType == VipReportLostOrUnblockActivity.OPERATE_TYPE_REPORT_LOST
                ? R.drawable.bg_r100_universal_ff5454
                : R.drawable.bg_r100_universal_3cc254);

        //输入查询Vip
        tvSearch.setText(vipDetail.search_vip_no);
        vivVipInfo.setVisibility(View.VISIBLE);
        //头像 & 会员内容详情
        vivVipInfo.bindDetail(vipDetail);
        //余额
        tvVipMoney.setText(vipDetail.account_balance);
        //剩余积分
        tvVipScore.setText(vipDetail.integral);
        //累计消费
        TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_cumulative_consumption_)), vipDetail.total_consume, tvAccountConsumption);
        //累计积分
        TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_cumulative_integral)), vipDetail.total_integral, tvAccountCumulativeIntegral);
        //账户充值
        lrTvAccountRecharge.setVisibility(TextUtils.isEmpty(vipDetail.recharge_balance) ? View.GONE : View.VISIBLE);
        // The recharge, gift balance and electronic value rows are hidden when their value is null
        // or empty, as on the operation page.
        lrTvAccountRecharge.getRightTextView().setText(vipDetail.recharge_balance);
        //赠送余额
        lrTvGiftBalance.setVisibility(TextUtils.isEmpty(vipDetail.gift_balance) ? View.GONE : View.VISIBLE);
        lrTvGiftBalance.getRightTextView().setText(vipDetail.gift_balance);
        //电子储值
        lrTvElectronicStub.setVisibility(TextUtils.isEmpty(vipDetail.e_change) ? View.GONE : View.VISIBLE);
        lrTvElectronicStub.getRightTextView().setText(vipDetail.e_change);
        //本卡号
        tvVipNo.setText(AppUtils.formatCardNumber(vipDetail.card_number));
        //卡状态
        tvVipCardStatus.setText(AppUtils.getStringRes(operateType == VipReportLostOrUnblockActivity.OPERATE_TYPE_REPORT_LOST ? R.string.label_report_as_lost : R.string.label_issued));
        //到期日期
        tvVipExpirationTime.setText(vipDetail.expiration_time);
    }

    @Override
    public String getTitleText() {
        // This is the only place operateType is assigned on this screen; the title, the status
        // chip and the restarted page all follow it.
        operateType = getIntent().getIntExtra("operateType", VipReportLostOrUnblockActivity.OPERATE_TYPE_REPORT_LOST);
        return AppUtils.getStringRes(operateType == VipReportLostOrUnblockActivity.OPERATE_TYPE_REPORT_LOST
                ? R.string.label_report_lost
                : R.string.label_unblock);
    }

    @OnClick(R.id.tk_tv_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tk_tv_confirm:
                // The operation page is started fresh with the same type so that another card can
                // be handled, and this screen closes so it does not stay behind it.
                startActivity(new Intent(this, VipReportLostOrUnblockActivity.class).putExtra("operateType", operateType));
                finishSafely();
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            switch (KeyMapper.keyToText(event)) {
                // Down and Enter both go through performClick, so a key press takes the same path
                // as a tap.
                case "down":
                case "Enter":
                    tkTvConfirm.performClick();
                    break;
            }
        }
        // Events still reach the superclass after handling.
        return super.dispatchKeyEvent(event);
    }
}
