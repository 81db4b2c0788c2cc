/*
 * Shows the result of a completed contribution from an AccountPayInfoBean.DataBean passed in the
 * intent, and offers two actions: starting a new contribution or reprinting the voucher. Taps on
 * the buttons and the F2 and Enter keys both end in onViewClicked. The reprint and clear requests
 * go through the presenter's model, and their subscriptions are kept in the presenter's
 * subscriptions. Of the AccountPayView callbacks, only showAccountPrint and showAccountError do
 * anything here.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.adapter.ContributionWayAdapter;
import app.kpos.view.AccountPayView;
import app.log.layout.TextViewUtils;
import app.ui.DividerItemDecoration;
import auth.StrongNotifyHelper;
import cardui.BaseNfcActivity;
import callback.NotifyCallback;
import app.callback2.AccountPayCallback2;
import app.callback2.AccountPayPrintCallback;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AccountPayInfoBean;
import com.garsavel.kpos.bean.AccountPayInfoConfirmBean;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.PrintBean;
import com.garsavel.kpos.bean.PrintContentBean;
import com.garsavel.kpos.model.AccountPayModel;
import com.garsavel.kpos.presenter.AccountPayPresenter;
import com.garsavel.kpos.print.TicketPrinter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.view.TitleView;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

public class ContributionSucActivity extends BaseNfcActivity<AccountPayPresenter, AccountPayModel>
        implements AccountPayView {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tv_date_time)
    TextView tvDateTime;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_duty_date)
    TextView tvDutyDate;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_total_ticket)
    TextView tvTotalTicket;
    @BindView(R.id.rv_ways)
    RecyclerView rvWays;
    @BindView(R.id.tv_contribution)
    TextView tvContribution;
    @BindView(R.id.tv_print)
    TextView tvPrint;


    /**
     * Summary read from the intent in initData3; it stays null when the extra is missing, and the
     * screen then keeps its layout defaults.
     */
    public AccountPayInfoBean.DataBean payInfo;
    /**
     * Created on the first initData3 call and reused if it runs again; it is fed payInfo.details
     * for the payment-way list.
     */
    public ContributionWayAdapter waysAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_contribution_suc;
    }

    @Override
    public final void initViews() {
        // Hands this view and the activity's model to the presenter. The print and clear calls
        // below read presenter.model, so this must run before any button or key can fire.
        AccountPayPresenter presenter = this.presenter;
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        // The extra must be an AccountPayInfoBean.DataBean; a different type fails this cast.
        payInfo = (AccountPayInfoBean.DataBean) getIntent().getSerializableExtra("extra_param_info");
        // Without data nothing is filled in, including the two button labels, which keep their
        // layout text.
        if (payInfo == null) return;
        if (waysAdapter == null) waysAdapter = new ContributionWayAdapter(rvWays);
        // Divider thickness is the R2 dimension rounded to whole pixels, and its colour comes from
        // the skin-aware resources so it follows the active skin.
        rvWays.addItemDecoration(new DividerItemDecoration(this,
                (int) (float) Math.round(getResources().getDimension(R.dimen.R2)),
                SkinCompatResources.getColor(this, R.color.border_line1_15), true));
        rvWays.setAdapter(waysAdapter);
        waysAdapter.setData(payInfo.details);
        tvDateTime.setText(payInfo.time);
        // Each of these lines starts from a localized label, and the builder, the value (branch or
        // payable_people) and the target view are handed to TextViewUtils.appendAndSet.
        TextViewUtils.appendAndSet(new StringBuilder().append(AppUtils.getStringRes(R.string.label_store_)), payInfo.branch, tvShop);
        TextViewUtils.appendAndSet(new StringBuilder().append(AppUtils.getStringRes(R.string.label_contributor_)), payInfo.payable_people, tvPerson);
        // The shift-date row is hidden when trade_date is null or empty, so no bare label is
        // shown.
        if (TextUtils.isEmpty(payInfo.trade_date)) {
            tvDutyDate.setVisibility(View.GONE);
        } else {
            tvDutyDate.setVisibility(View.VISIBLE);
            TextViewUtils.appendAndSet(new StringBuilder().append(AppUtils.getStringRes(R.string.label_shift_date_)), payInfo.trade_date, tvDutyDate);
        }
        tvTotalMoney.setText(payInfo.total_amt);
        tvTotalTicket.setText(payInfo.total_qty);

        // When AppUtils.isLFlagZeroOrTwo() is true, the labels show their shortcut key, e.g. "F2 "
        // followed by the new-contribution text; dispatchKeyEvent handles F2 and Enter whatever
        // this flag is.
        tvContribution.setText(new StringBuilder().append(AppUtils.isLFlagZeroOrTwo() ? "F2 " : "").append(AppUtils.getStringRes(R.string.bt_new_contribution)).toString());
        tvPrint.setText(new StringBuilder().append(AppUtils.isLFlagZeroOrTwo() ? "Enter " : "").append(AppUtils.getStringRes(R.string.bt_reprint_voucher)).toString());
    }

    @OnClick({R.id.tv_contribution, R.id.tv_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_contribution:
                // Opens the contribution entry screen, then starts the clear request through
                // finishSafely.
                activity.startActivity(new Intent(activity, ContributionActivity.class));
                finishSafely();
                break;
            case R.id.tv_print:
                // Reprint asks the model for print data with the argument "1" and hands the result
                // to an AccountPayPrintCallback built on the presenter and its context.
                AccountPayPresenter presenter = this.presenter;
                // The subscription goes to the presenter's subscriptions rather than being held by
                // this activity.
                Subscription subscription = presenter.model.printAccountPay("1")
                        .subscribe(new AccountPayPrintCallback(presenter, presenter.context));
                presenter.subscriptions.add(subscription);
                break;
        }
    }

    /**
     * These AccountPayView callbacks, down to showErrorTip, have empty bodies, except
     * showAccountPrint and showAccountError; this screen takes no action on them.
     */
    @Override
    public final void showAccountPayInfo(AccountPayInfoBean bean, ViewGroup change) {

    }

    @Override
    public final void showAccountPayConfirm(AccountPayInfoConfirmBean infoConfirmBean) {

    }

    @Override
    public final void clearAccountPay() {

    }


    @Override
    public final void showAccountPrint(PrintBean printBean) {
        // A null bean is ignored, so no print job is submitted.
        if (printBean == null) {
            return;
        }
        PrintContentBean data = printBean.data;
        // Passes data.prints, data.cook_print and the open-cash-box flag from the response to
        // TicketPrinter.submitPrintJob, with null as the third argument and the fixed string "13".
        TicketPrinter.submitPrintJob(data.prints, data.cook_print, null,
                "13", data.getOpen_cash_box());
    }


    @Override
    public final void finishSafely() {
        // Does not call finish() itself: it only starts the clear request, subscribed with
        // AccountPayCallback2. Within this class, finish() is reached from showAccountError.
        AccountPayPresenter presenter = this.presenter;
        Subscription subscription = presenter.model.clearAccountPay()
                .subscribe(new AccountPayCallback2(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final void showAccountBaseResult(BaseBean baseBean, ViewGroup change) {

    }

    @Override
    public final void showAccountError(BaseBean baseBean) {
        // Code "0" closes the screen at once. Any other code, including null, shows a two-button
        // warning carrying the bean's message.
        if ("0".equals(baseBean.getCode())) {
            finish();
        } else {
            NotifyConfigBean bean = new NotifyConfigBean();
            bean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            bean.iconResId = R.drawable.v2_ic_notify_warn;
            bean.title = AppUtils.getStringRes(R.string.label_save_tip);
            bean.content = baseBean.getMessage();
            bean.btCount = 2;
            bean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
            bean.bt1KeyStr = "Esc";
            bean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
            bean.bt2KeyStr = "Enter";
            // Only onSecondButtonClick is overridden here, so the OK (Enter) button finishes this
            // activity; the 9 is passed to NotifyCallback as given.
            bean.commonStrongCallBack = new NotifyCallback(9) {

                @Override
                public final void onSecondButtonClick() {
                    ContributionSucActivity.this.finish();
                }
            };
            StrongNotifyHelper.getInstance().showStrongNotify(activity, bean);
        }
    }

    @Override
    public final void showAccountPayInfoDetail(AccountPayInfoBean bean) {
    }

    @Override
    public final void showErrorTip(String errorInfo) {

    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Acts on key-down only. The title view gets the first chance at the key; F2 and Enter,
        // compared case-insensitively, click the matching button and return true, so super never
        // sees them.
        if (KeyMapper.isKeyDown(event)) {
            final String keycode = KeyMapper.keyToText(event);
            if (titleView.handleEscKey(keycode)) return true;
            if (keycode.equalsIgnoreCase("F2")) {
                tvContribution.performClick();
                return true;
            }
            if (keycode.equalsIgnoreCase("Enter")) {
                tvPrint.performClick();
                return true;
            }
        }
        // Keys not consumed above, and all events that are not key-down, go to the default
        // handling.
        return super.dispatchKeyEvent(event);
    }

}
