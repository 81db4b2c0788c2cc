/*
 * Screen for reporting a member card lost or lifting that block, chosen by an integer intent extra
 * that getTitleText reads into operateType. It opens the card input screen at once. A member
 * chosen there arrives as an EventBus "vip_select_info" message, which stores vipDetail and fills
 * the member views. Confirm, Enter or the down key then sends a loss-or-reactivate request through
 * the presenter's model. The shared callback reports back through vipRefreshed, which opens the
 * success screen, or through showErrorTip; returning here with no member chosen makes onResume
 * close the page.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ReqVipInputBean;
import com.garsavel.kpos.bean.ReqVipIntegralDumpBean;
import com.garsavel.kpos.bean.ReqVipLossOrReactivateCardBean;
import com.garsavel.kpos.bean.VipCategoryInfoBean;
import com.garsavel.kpos.bean.VipChangeIntegralBean;
import com.garsavel.kpos.bean.VipIntegralDumpBean;
import com.garsavel.kpos.bean.VipOpenCardBean;
import com.garsavel.kpos.bean.VipReturnCardBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.bean.VipSearchListBean;
import com.garsavel.kpos.model.VipOperateModel;
import com.garsavel.kpos.presenter.VipOperatePresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.VipInfoView;

import app.kpos.view.VipCallback;
import app.log.layout.TextViewUtils;
import auth.StrongNotifyHelper;
import cardui.TitleBaseActivity;
import app.callback2.VipOperateBaseCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

/**
 * 会员卡挂失和取消挂失
 */
public class VipReportLostOrUnblockActivity extends TitleBaseActivity<VipOperatePresenter, VipOperateModel> implements VipCallback {

    /**
     * Also the default when the intent carries no "operateType" extra, and it is sent as the
     * request's operate field in the form "0".
     */
    public static final int OPERATE_TYPE_REPORT_LOST = 0;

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

    public int operateType;//OPERATE_TYPE_REPORT_LOST为挂失，其他值为取消挂失
    /**
     * Member picked on the input screen; it stays null until a "vip_select_info" event arrives,
     * and while it is null submitOperate does nothing and a later onResume closes the page.
     */
    public VipSearchDetail.VipSearchDetailChild vipDetail;
    /**
     * Request built by the latest submitOperate; each submit replaces it with a fresh bean.
     */
    public ReqVipLossOrReactivateCardBean reqBean;
    /**
     * Set by the first onResume, so later resumes can tell a return to this page apart from the
     * page first appearing.
     */
    public boolean resumed = false;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_vip_report_lost_or_cancel;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initViews() {
        // The presenter gets this activity as its view and the model as its model; submitOperate
        // later reads presenter.model, presenter.context and presenter.subscriptions, and the
        // callback it builds takes the presenter.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public void initData3() {
        vivVipInfo.setVipDetailVisibility(View.GONE);
        // The card input screen opens as soon as the page is set up, so the user starts by picking
        // a member there.
        openCardInput();
        tkTvConfirm.updateContent("Enter", getTitleText());
        // The status chip shows the card's state before the operation: report-lost starts from an
        // issued card, unblock from a reported-lost one. Its text is set in onMessageEvent, and
        // the success screen swaps both the colour and the text.
        tvVipCardStatus.setBackgroundResource(operateType == OPERATE_TYPE_REPORT_LOST
                ? R.drawable.bg_r100_universal_3cc254
                : R.drawable.bg_r100_universal_ff5454);
    }

    @Override
    public String getTitleText() {
        // Besides building the title, this is where operateType is assigned; a missing extra gives
        // 0, so the page then acts as report-lost.
        operateType = getIntent().getIntExtra("operateType", OPERATE_TYPE_REPORT_LOST);
        return AppUtils.getStringRes(operateType == OPERATE_TYPE_REPORT_LOST
                ? R.string.label_report_lost
                : R.string.label_unblock);
    }

    /**
     * Both the search row and the exchange button reopen the card input screen to choose another
     * member; only the confirm button submits.
     */
    @OnClick({R.id.ll_search, R.id.tk_tv_exchange, R.id.tk_tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
            case R.id.tk_tv_exchange:
                openCardInput();
                break;
            case R.id.tk_tv_confirm:
                submitOperate();
                break;
        }
    }

    public void openCardInput() {
        ReqVipInputBean reqVipInputBean = new ReqVipInputBean();
        // The input screen gets a different scene string for report-lost than for unblock, picked
        // from operateType.
        reqVipInputBean.scene = operateType == OPERATE_TYPE_REPORT_LOST ? "16" : "17";
        reqVipInputBean.title = AppUtils.getStringRes(R.string.label_physical_card_query);
        reqVipInputBean.hint = AppUtils.getStringRes(R.string.tip_physical_card_number);
        VipInputActivity.start(this, reqVipInputBean);
    }

    public void submitOperate() {
        // With no member chosen yet there is nothing to send, so the press is ignored without any
        // message.
        if (vipDetail == null) return;
        reqBean = new ReqVipLossOrReactivateCardBean();
        reqBean.vip_no = vipDetail.vip_no;
        // The operation code is operateType as text: report-lost 0 gives "0", and an unblock extra
        // of 1 gives "1".
        reqBean.operate = String.valueOf(operateType);
        // The result is handled by VipOperateBaseCallback. A success leads to vipRefreshed
        // and a failure to showErrorTip.
        Subscription subscription = presenter.model.lossOrReactivateCard(reqBean)
                .subscribe(new VipOperateBaseCallback(presenter, presenter.context));
        // The subscription is registered with the presenter's subscriptions so it is tracked with the
        // presenter's other requests.
        presenter.subscriptions.add(subscription);
    }

    /**
     * Hardware keys are mapped to text names. Esc closes the page, Enter and down both submit as
     * the confirm button does, and F10 clicks the exchange button to reopen the card input.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            switch (KeyMapper.keyToText(event)) {
                case "Esc":
                    finishSafely();
                    break;
                case "down":
                case "Enter":
                    submitOperate();
                    break;
                case "F10":
                    tkTvExchange.performClick();
                    break;
            }
        }
        // Every key event is still passed to the superclass after handling, so default dispatch
        // keeps running for the same key.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        //首次进入时只做标记；之后回到本页面仍未选中会员则关闭
        if (resumed) {
            if (vipDetail == null) {
                finish();
            }
        } else {
            resumed = true;
        }
    }

    /**
     * This screen leaves these VipCallback methods empty and acts only on vipRefreshed and
     * showErrorTip.
     */
    @Override
    public void vipSearchResult(VipSearchListBean vipSearchListBean) {
    }

    @Override
    public void vipDetailLoaded(VipSearchDetail vipSearchDetail) {
    }

    @Override
    public void openCardResult(VipOpenCardBean vipOpenCardBean) {
    }

    @Override
    public void categoryLoaded(VipCategoryInfoBean vipCategoryInfoBean) {
    }

    @Override
    public void returnCardResult(VipReturnCardBean returnCardBean) {
    }

    @Override
    public void returnCardSaved(VipReturnCardBean returnCardBean) {
    }

    @Override
    public void integralDumpLoaded(VipIntegralDumpBean vipIntegralDumpBean) {
    }

    @Override
    public void integralDumpResult(VipIntegralDumpBean vipIntegralDumpBean, ReqVipIntegralDumpBean reqVipIntegralDumpBean) {
    }

    @Override
    public void integralChanged(VipChangeIntegralBean vipChangeIntegralBean) {
    }

    @Override
    public void integralChangeSaved(VipChangeIntegralBean vipChangeIntegralBean) {
    }

    @Override
    public void vipCleared() {
    }

    @Override
    public void vipDone() {
    }

    @Override
    public void vipRefreshed() {
        // Called on success. The member and the operation type go to the success screen under the
        // keys "operateType" and "vipBean", which that screen reads back, the member through
        // getSerializableExtra.
        int operateType = this.operateType;
        VipSearchDetail.VipSearchDetailChild vipDetail = this.vipDetail;
        startActivity(new Intent(this, VipReportLostOrUnblockSuccessActivity.class)
                .putExtra("operateType", operateType)
                .putExtra("vipBean", vipDetail));
        // This page closes, and the success screen's continue button starts a fresh instance, so
        // the two pages do not stack up.
        finishSafely();
    }

    @Override
    public void showErrorTip(String content) {
        // A failure is shown as a blocking notice with one OK button. Its title names the failed
        // operation and its body is the message passed in.
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
        notifyConfigBean.title = AppUtils.getStringRes(operateType == OPERATE_TYPE_REPORT_LOST
                ? R.string.label_report_lost_fail
                : R.string.label_unblock_fail);
        notifyConfigBean.content = content;
        notifyConfigBean.btCount = 1;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
        notifyConfigBean.bt1KeyStr = "Enter";
        StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
    }

    /**
     * Delivered on the main thread because the handler writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean messageBean) {
        switch (messageBean.getType()) {
            case "vip_select_info":
                // The message data must be a VipSearchDetailChild, or the cast throws; storing it
                // here is what enables submitOperate and keeps onResume from closing the page.
                vipDetail = (VipSearchDetail.VipSearchDetailChild) messageBean.getData();
                //输入查询Vip
                tkTvExchange.setVisibility(View.VISIBLE);
                // From here the views are filled with the chosen member's fields as given, without
                // formatting, except the card number, which goes through formatCardNumber.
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
                // TextUtils.isEmpty treats null and "" alike, so each of these three optional rows
                // is hidden when its value is missing; the text is still set either way.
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
                tvVipCardStatus.setText(AppUtils.getStringRes(operateType == OPERATE_TYPE_REPORT_LOST ? R.string.label_issued : R.string.label_report_as_lost));
                //到期日期
                tvVipExpirationTime.setText(vipDetail.expiration_time);
                break;
            default:
                break;
        }
    }
}
