/*
 * Shows the details of one paid membership plan and lets the user buy it. initData3 reads the plan
 * id from the intent, sets up three benefit lists and asks the presenter to load the plan. The
 * VipPayView callbacks then render the results. showVipTicketDetail fills in the price, duration
 * and lists, and enables or disables confirm. showPayInfo picks the next step from a result code,
 * and showPayResult opens the finish screen on success. The Enter and Esc keys mirror confirm and
 * cancel, and a "vip_charge_finish" event closes the screen.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import loader.ImageLoader;
import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ParamSettleBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.PayInfo;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.VipRechargeCouponDetailBean;
import com.garsavel.kpos.bean.VipTicketDetailBean;
import com.garsavel.kpos.model.RechargeDetailModel;
import com.garsavel.kpos.presenter.RechargeDetailPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.view.TitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import api.AppConfig;
import app.adapter.MultiTypeAdapter;
import app.callback2.RechargePayInfoSubscriber;
import app.callback2.RechargePaySubscriber;
import app.kpos.view.VipPayView;
import app.log.layout.TextViewUtils;
import app.ui.DividerItemDecoration;
import auth.StrongNotifyHelper;
import cardui.BaseNfcActivity;

/**
 * 付费会员详情页面
 */
public class PaidMemberDetailActivity extends BaseNfcActivity<RechargeDetailPresenter, RechargeDetailModel>
        implements VipPayView {

    @BindView(R.id.rv_pay_benefits)
    RecyclerView rvPayBenefits;
    @BindView(R.id.rv_pay_gift)
    RecyclerView rvPayGift;
    @BindView(R.id.rv_other_benefits)
    RecyclerView rvOtherBenefits;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.ll_pay_benefits)
    ViewGroup llPayBenefits;
    @BindView(R.id.ll_pay_gift)
    ViewGroup llPayGift;
    @BindView(R.id.ll_other_benefits)
    ViewGroup llOtherBenefits;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_cur_price)
    TextView tvCurPrice;
    @BindView(R.id.tv_org_price)
    TextView tvOrgPrice;
    @BindView(R.id.tv_total_duration)
    TextView tvTotalDuration;
    @BindView(R.id.tv_duration_desc)
    TextView tvDurationDesc;
    @BindView(R.id.tv_per_duration)
    TextView tvPerDuration;
    @BindView(R.id.tv_per_duration_day)
    TextView tvPerDurationDay;

    /**
     * Plan to load. It stays empty unless the intent carries a non-empty "plan_id" extra, and it
     * is passed unchanged to loadCouponDetail.
     */
    public String planId = "";
    /**
     * Copied from rule.is_disable. "1" blocks buying, both on the confirm view and in the Enter
     * key handler. Until a plan is shown it is "0", so Enter still clicks confirm.
     */
    public String disableFlag = "0";

    /**
     * Created in initData3, and an adapter that is already set is reused rather than replaced.
     */
    public MultiTypeAdapter payBenefitsAdapter;
    public MultiTypeAdapter payGiftAdapter;
    public MultiTypeAdapter otherBenefitsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_paid_member_detail;
    }

    @Override
    public void initViews() {
        // Wires the presenter to this view and model. The presenter calls below reach the model
        // through presenter.model.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public void initData3() {
        // A missing intent or an empty "plan_id" extra leaves planId at its previous value.
        Intent intent = getIntent();
        if (intent != null) {
            String id = intent.getStringExtra("plan_id");
            if (!TextUtils.isEmpty(id)) {
                planId = id;
            }
        }

        if (payBenefitsAdapter == null) {
            payBenefitsAdapter = new MultiTypeAdapter(rvPayBenefits, 2);
        }
        // Vertical divider whose size is the R20 dimension rounded to whole pixels. The same
        // decoration is used for all three lists.
        rvPayBenefits.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL, Math.round(getResources().getDimension(R.dimen.R20)), 0));
        rvPayBenefits.setAdapter(payBenefitsAdapter);

        if (payGiftAdapter == null) {
            payGiftAdapter = new MultiTypeAdapter(rvPayGift, 2);
        }
        rvPayGift.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL, Math.round(getResources().getDimension(R.dimen.R20)), 0));
        rvPayGift.setAdapter(payGiftAdapter);

        if (otherBenefitsAdapter == null) {
            otherBenefitsAdapter = new MultiTypeAdapter(rvOtherBenefits, 2);
        }
        rvOtherBenefits.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL, Math.round(getResources().getDimension(R.dimen.R20)), 0));
        rvOtherBenefits.setAdapter(otherBenefitsAdapter);

        // The cancel label is the cancel string plus a space, with "Esc" appended as a key hint
        // only when isLFlagZeroOrTwo is true.
        TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.bt_cancel)).append(" "), AppUtils.isLFlagZeroOrTwo() ? "Esc" : "", tvCancel);

        // Loading starts only after the adapters exist, because showVipTicketDetail pushes data
        // into them.
        presenter.loadCouponDetail(planId, "0");
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View v) {
        int id = v.getId();
        // Cancel closes the screen without calling the presenter.
        if (id == R.id.tv_cancel) {
            finishSafely();
        } else if (id == R.id.tv_confirm) {
            // The subscription is added to subscriptions so it is tracked together with the
            // presenter's other requests.
            Subscription subscription = presenter.model.loadRechargeDetail(AppConfig.token)
                    .subscribe(new RechargePayInfoSubscriber(presenter, presenter.context));
            // The subscription is added to presenter.subscriptions, so it is tracked with the
            // presenter's other requests.
            presenter.subscriptions.add(subscription);
        }
    }

    /**
     * 订单信息查询
     */
    @Override
    public void showPayInfo(PayInfo bean) {
        // Code "0" opens settlement, code "20" submits a payment directly, and any other code
        // shows bean.message in a one-button notice.
        if (TextUtils.equals("0", bean.code)) {
            // 跳转结算页
            ParamSettleBean params = new ParamSettleBean();
            params.scene = "1";
            params.jumpType = "0";
            params.isSingTask = false;
            AppUtils.openSettlement(activity, params);

        } else if (TextUtils.equals("20", bean.code)) {

            ReqPayBean payParam = new ReqPayBean();
            payParam.operate = "99";
            payParam.code = "";
            payParam.amount = "0";
            payParam.scene = "1";
            // presenter.ready is cleared before subscribing. A second code "20" result therefore
            // sends nothing until something sets ready back to true.
            if (presenter.ready) {
                presenter.ready = false;
                Subscription subscription = presenter.model.submitRechargePay(payParam)
                        .subscribe(new RechargePaySubscriber(presenter, presenter.context, payParam));
                presenter.subscriptions.add(subscription);
            }

        } else {
            // 其他提示码 明确提示
            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            // The notice is built the same way in showPayResult, with no title and one
            // "understand" button bound to the Enter key.
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
            notifyConfigBean.title = "";
            notifyConfigBean.content = bean.message;
            notifyConfigBean.btCount = 1;
            notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
            notifyConfigBean.bt1KeyStr = "Enter";
            StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);

        }
    }

    /**
     * 支付结果
     *
     * @param bean 支付结果
     */
    @Override
    public void showPayResult(PayBean bean) {
        // Only code "0" counts as success. Every other code, including failures, shows the server
        // message.
        if (TextUtils.equals("0", bean.code)) {
            // 下单成功
            VipOpenFinishActivity.start(this, bean);
            // Finishing after starting the next screen means Back will not return to this plan.
            finish();

        } else {
            // 其他提示码 明确提示
            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
            notifyConfigBean.title = "";
            notifyConfigBean.content = bean.message;
            notifyConfigBean.btCount = 1;
            notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
            notifyConfigBean.bt1KeyStr = "Enter";
            StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
        }
    }

    /**
     * 代金卷数据详情
     *
     * @param bean 会员券详情
     */
    @Override
    public void showVipRechargeCoupon(VipRechargeCouponDetailBean bean) {

    }

    /**
     * 会员券详情
     *
     * @param bean 会员券详情
     */
    @Override
    public void showVipTicketDetail(VipTicketDetailBean bean) {
        // A response without data or without a rule leaves the screen as it was, confirm state
        // included.
        if (bean.data == null) {
            return;
        }
        VipTicketDetailBean.DataDTO.SuperVipDTO rule = bean.data.rule;
        if (rule == null) {
            return;
        }
        String title = rule.name + " " + AppUtils.getStringRes(R.string.bt_details);
        disableFlag = rule.is_disable;
        // A disabled plan shows confirm at half opacity and turns off its clicks. Any other value
        // restores full opacity and enables it.
        if (TextUtils.equals("1", disableFlag)) {
            tvConfirm.setAlpha(0.5f);
            tvConfirm.setEnabled(false);
        } else {
            tvConfirm.setEnabled(true);
            tvConfirm.setAlpha(1);
        }
        titleView.setTitle(title);
        // The current price is shown as the currency symbol followed by rule.price.
        ImageLoader.setScaledText(tvCurPrice, AppConfig.currencySymbol + rule.price, 0.7f);
        tvOrgPrice.setText(rule.org_price);
        // setFlags replaces all paint flags, so only strike-through and anti-aliasing remain on
        // the original price.
        tvOrgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvType.setText(rule.name);

        String durationValue = "";
        // Checked in the order m, d, y. For example, "12m" gives "12" with the months label and
        // "30d" gives "30" with the days label. A value with none of these letters leaves
        // durationValue empty and keeps the previous label.
        if (rule.duration.contains("m")) {
            // 月
            tvDurationDesc.setText(R.string.label_months_on_average);
            durationValue = rule.duration.replace("m", "");

        } else if (rule.duration.contains("d")) {
            // 日
            tvDurationDesc.setText(R.string.label_days_on_average);
            durationValue = rule.duration.replace("d", "");

        } else if (rule.duration.contains("y")) {
            // 年
            tvDurationDesc.setText(R.string.label_years_on_average);
            durationValue = rule.duration.replace("y", "");
        }

        tvTotalDuration.setText(durationValue);
        tvPerDuration.setText(rule.price_per_day);
        tvPerDurationDay.setText("/" + AppUtils.getStringRes(R.string.label_day));

        // Each section is shown only when its list has items, and is hidden otherwise, so empty
        // sections take no space.
        if (AppUtils.isNotEmpty(rule.pay_benefits)) {
            llPayBenefits.setVisibility(View.VISIBLE);
            payBenefitsAdapter.updateData(rule.pay_benefits);
        } else {
            llPayBenefits.setVisibility(View.GONE);
        }

        if (AppUtils.isNotEmpty(rule.gifts)) {
            llPayGift.setVisibility(View.VISIBLE);
            payGiftAdapter.updateData(rule.gifts);
        } else {
            llPayGift.setVisibility(View.GONE);
        }

        if (AppUtils.isNotEmpty(rule.other_benefits)) {
            llOtherBenefits.setVisibility(View.VISIBLE);
            otherBenefitsAdapter.updateData(rule.other_benefits);
        } else {
            llOtherBenefits.setVisibility(View.GONE);
        }

        // The confirm label is the amount description, then the open-immediately text, then
        // "Enter" as a key hint under the same flag as the cancel hint.
        TextViewUtils.appendAndSetText(new StringBuilder().append(rule.sum_amt_desc).append(" ")
                        .append(AppUtils.getStringRes(R.string.bt_open_immediately)).append(" "),
                AppUtils.isLFlagZeroOrTwo() ? "Enter" : "", tvConfirm);
    }

    @Override
    public void showErrorTip(String errMsg) {
        showTipPopup(0, errMsg, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean bus) {

        String type = bus.getType();

        // Only "vip_charge_finish" is handled, and every other event type is ignored.
        switch (type) {
            case "vip_charge_finish":
                finishSafely();
                break;
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returning true lets onMessageEvent receive bus messages.
        return true;
    }

    @Override
    public void clearVipPay() {
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter is handled on key down: it clicks confirm unless the plan is disabled, and it is
        // consumed either way. Esc is handled in the else branch, so it acts on the non-down
        // event. Other keys, and the events not matched here, go to the default handling.
        String keyText = KeyMapper.keyToText(event);
        if (KeyMapper.isKeyDown(event)) {
            if ("Enter".equalsIgnoreCase(keyText)) {
                if (!TextUtils.equals("1", disableFlag)) {
                    tvConfirm.performClick();
                }
                return true;
            }
        } else if ("Esc".equalsIgnoreCase(keyText)) {
            // 按下 Esc 键，直接返回上级页面
            finishSafely();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
