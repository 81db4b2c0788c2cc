/*
 * Runs the pay-in screen, where each payment line is edited with an on-screen keyboard and the
 * entries are then confirmed. On start it requests the pay info, and showAccountPayInfoDetail
 * fills the header, the totals and the list, and starts a one-second clock task. Editing or
 * committing a group sends it through presenter.model, and the result comes back through the
 * AccountPayView methods below. A successful save re-enables the commit button and reloads the
 * list. The confirm reply either opens the success screen or shows a prompt, and codes 508/509
 * mark the offending list groups. Every request's Subscription is added to
 * presenter.subscriptions.
 */
package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.callback2.AccountPayCallback2;
import app.callback2.AccountPayInfoCallback;
import app.callback2.AccountPayInfoConfirmCallback;
import app.callback2.AccountPayPrintCallback;
import app.callback2.AccountPayViewCallback;
import app.kpos.view.AccountPayView;
import app.log.layout.TextViewUtils;
import app.util.NumberUtils;
import auth.StrongNotifyHelper;
import cardui.BaseNfcActivity;
import butterknife.BindView;
import butterknife.OnClick;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AccountPayInfoBean;
import com.garsavel.kpos.bean.AccountPayInfoConfirmBean;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.PrintBean;
import com.garsavel.kpos.bean.PrintContentBean;
import com.garsavel.kpos.bean.ReqAccountsPayableEdit;
import com.garsavel.kpos.model.AccountPayModel;
import com.garsavel.kpos.presenter.AccountPayPresenter;
import com.garsavel.kpos.print.TicketPrinter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.v2.view.NestedKeyboardView;
import com.garsavel.kpos.view.ContributionListView;
import com.garsavel.kpos.view.TitleView;

import callback.NotifyCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;

import rx.Subscription;

/**
 * Acts as the AccountPayView for AccountPayPresenter, so the presenter's callbacks report results
 * through the overridden methods below.
 */
public class ContributionActivity extends BaseNfcActivity<AccountPayPresenter, AccountPayModel> implements AccountPayView {

    /**
     * Tip type passed to showTipPopup by showErrorTip.
     */
    public static final int TIP_TYPE_DEFAULT = 0;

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
    @BindView(R.id.rv_ways)
    ContributionListView rvWays;
    // 输入内容
    @BindView(R.id.et_input_content)
    TextView etInputContent;
    @BindView(R.id.nkv_keyboard)
    NestedKeyboardView nkvKeyboard;
    @BindView(R.id.tv_total_amt_name)
    TextView tvTotalAmtName;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_total_ticket)
    TextView tvTotalTicket;
    @BindView(R.id.tv_to_commit)
    TextView tvToCommit;
    /**
     * Replaced each time showAccountPayInfoDetail runs and cancelled in onDestroy; null until the
     * first pay info arrives.
     */
    public Timer countdownTimer;

    /**
     * Raw server time string from the last pay info, expected in "yyyy/MM/dd HH:mm:ss" form.
     */
    public String timeText;
    /**
     * Set by showAccountPayInfoDetail; showAccountPayInfo and the "0" confirm branch write into
     * it, so the detail must have arrived before either of them runs.
     */
    public AccountPayInfoBean.DataBean payInfoData;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_contribution;
    }

    @Override
    public final void initViews() {
        // Wires the presenter to this view and model; every request below is made through
        // presenter.model and answered through presenter-built callbacks.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        // Every subscription in this class goes to presenter.subscriptions rather than being held
        // locally.
        rvWays.setOperateListener(new ContributionItemListener(this));
        rvWays.setKeyBoard(nkvKeyboard);
        // The commit button shows the pay-in label, with " F1" appended only when
        // AppUtils.isLFlagZeroOrTwo() holds, advertising the F1 shortcut handled in
        // dispatchKeyEvent.
        TextViewUtils.setAppendedText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_pay_in))
                , AppUtils.isLFlagZeroOrTwo() ? " F1" : "", tvToCommit);
        // Loads the pay info that fills the screen; the Subscription is kept in
        // presenter.subscriptions.
        Subscription subscription = presenter.model.getAccountPayInfo()
                .subscribe(new AccountPayInfoCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The timer is null if no pay info ever arrived.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled here; key-up and other actions go straight to super.
        if (KeyMapper.isKeyDown(event)) {
            String key = KeyMapper.keyToText(event);
            // The title view gets Esc first; if it consumes the key, nothing else sees it.
            if (titleView.handleEscKey(key))
                return true;

            // move the selection inside the list: 0 up, 1 down, 2 left, 3 right, 4 enter
            boolean consumed = true;
            // Enter and the arrow keys move the list selection using the codes listed above; once
            // one of them matches, the event stops here.
            if ("Enter".equalsIgnoreCase(key)) {
                rvWays.moveFocus(4);
            } else if ("left".equalsIgnoreCase(key)) {
                rvWays.moveFocus(2);
            } else if ("right".equalsIgnoreCase(key)) {
                rvWays.moveFocus(3);
            } else if ("up".equalsIgnoreCase(key)) {
                rvWays.moveFocus(0);
            } else if ("down".equalsIgnoreCase(key)) {
                rvWays.moveFocus(1);
            } else {
                consumed = false;
            }
            if (consumed)
                return true;

            // F1 goes through performClick, so it passes the same debounced listener and the
            // enabled and tag checks as a touch on the button.
            if (key.equalsIgnoreCase("F1")) {
                tvToCommit.performClick();
                return true;
            }
        }
        // Any unhandled key, including digits, goes to the default dispatch.
        return super.dispatchKeyEvent(event);
    }

    @OnClick({R.id.tv_to_commit})
    public void onViewClicked(View view) {
        if (view.getId() != R.id.tv_to_commit)
            return;

        // The button is disabled elsewhere in the program and re-enabled by showAccountBaseResult
        // after a successful save, so clicks made while it is disabled are dropped.
        if (!tvToCommit.isEnabled()) {
            return;
        }
        // Only list groups tagged with a ReqAccountsPayableEdit are editable entries; any other
        // selection makes the commit do nothing.
        ViewGroup group = rvWays.getCurrentSelectView();
        if (group.getTag() == null || !(group.getTag() instanceof ReqAccountsPayableEdit))
            return;

        ReqAccountsPayableEdit accountsPayableEdit = (ReqAccountsPayableEdit) group.getTag();
        // The request's value is overwritten with the current text of the group's first child,
        // which must be an EditText, just before it is sent.
        accountsPayableEdit.value = ((EditText) group.getChildAt(0)).getText().toString();
        // activity comes from the base class and is passed to ContributionPayCallback together
        // with this screen.
        ContributionPayCallback editCallback = new ContributionPayCallback(this, activity);
        Subscription subscription = presenter.model.editAccountPayable(accountsPayableEdit).subscribe(editCallback);
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final void showAccountPayInfoDetail(AccountPayInfoBean response) {
        // A null response leaves the screen, timer and data unchanged.
        if (response == null)
            return;

        payInfoData = response.data;
        if (payInfoData != null) {
            timeText = payInfoData.time;
            // Cancelling the old timer keeps only one clock task running when the info is
            // reloaded.
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            countdownTimer = new Timer();
            long now = System.currentTimeMillis();
            long interval;
            // When no time is sent, interval equals now, so gap becomes 0.
            if (TextUtils.isEmpty(timeText)) {
                interval = now;
            } else {
                Date date;
                try {
                    // The pattern uses the device's default time zone; an unparseable string also
                    // falls back to now, giving a gap of 0.
                    date = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(timeText);
                } catch (ParseException e) {
                    e.printStackTrace();
                    date = null;
                }
                interval = date != null ? date.getTime() : now;
            }

            // Gap is the server time minus the device time in milliseconds; for example, a server
            // time 90 seconds ahead of the device gives 90000.
            long gap = interval - now;
            ContributionClockTask contributionClockTask = new ContributionClockTask(this, gap);
            // The task first runs immediately and then every 1000 ms until the timer is cancelled.
            countdownTimer.schedule(contributionClockTask, 0, 1000);

            TextViewUtils.setAppendedText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_store_)), payInfoData.branch, tvShop);
            TextViewUtils.setAppendedText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_contributor_)), payInfoData.payable_people, tvPerson);

            // The shift date row is hidden when trade_date is empty or null and shown with its
            // label otherwise.
            if (TextUtils.isEmpty(payInfoData.trade_date)) {
                tvDutyDate.setVisibility(View.GONE);
            } else {
                tvDutyDate.setVisibility(View.VISIBLE);
                TextViewUtils.setAppendedText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_shift_date_)), payInfoData.trade_date, tvDutyDate);
            }

            // 币别
            String currencyCode = !TextUtils.isEmpty(response.data.currency_code) ? TextViewUtils.appendToString(new StringBuilder("("), response.data.currency_code, ")\uFF1A") : "\uFF1A";
            // The total label ends in a full-width colon, with the currency code in parentheses
            // before it when present; for currency_code "USD" the suffix is "(USD)：".
            TextViewUtils.setAppendedText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_total)), currencyCode, tvTotalAmtName);
            tvTotalMoney.setText(NumberUtils.formatAmount(payInfoData.total_amt));
            // The quantity is shown as a whole number through NumberUtils.toInt.
            tvTotalTicket.setText(NumberUtils.toInt(payInfoData.total_qty) + "");

            // Passing the details rebuilds the list groups that later code reaches through
            // groupViews and currentGroup.
            rvWays.setData(payInfoData.details);
        }
    }

    @Override
    public final void showAccountPayInfo(AccountPayInfoBean response, ViewGroup needUpdateGroup) {
        // Refreshes the totals and the list data after a save without rebuilding the header or the
        // timer.
        if (response == null)
            return;

        AccountPayInfoBean.DataBean payInfoData = response.data;
        // Only details is copied into the stored data; its totals and other fields keep the values
        // from the first load.
        this.payInfoData.details = payInfoData.details;

        // Unlike the detail load, this label gets no colon, only the parenthesised currency code
        // when one is present.
        TextViewUtils.setAppendedText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_total)), TextUtils.isEmpty(payInfoData.currency_code) ? "" : (TextViewUtils.appendToString(new StringBuilder("("), payInfoData.currency_code, ")")), tvTotalAmtName);
        tvTotalMoney.setText(NumberUtils.formatAmount(payInfoData.total_amt));
        tvTotalTicket.setText(NumberUtils.toInt(payInfoData.total_qty) + "");

        // Works on the group that was selected while the save was in flight.
        ViewGroup selectedGroup = rvWays.currentGroup;
        if (selectedGroup.getTag() != null && selectedGroup.getTag() instanceof ReqAccountsPayableEdit) {
            ReqAccountsPayableEdit accountsPayableEdit = (ReqAccountsPayableEdit) selectedGroup.getTag();
            EditText editText = (EditText) selectedGroup.getChildAt(0);
            String value = editText.getText().toString();
            // reformat the entered value: "1" amount, "2" count
            if (TextUtils.equals("1", accountsPayableEdit.operate)) {
                // Operate "1" entries are reformatted as amounts and operate "2" entries as whole
                // numbers; other operate values keep the raw text.
                editText.setText(NumberUtils.formatAmount(value));
            } else if (TextUtils.equals("2", accountsPayableEdit.operate)) {
                editText.setText("" + NumberUtils.toInt(value));
            }
            // The error mark is cleared when errorStatus "1" or "2" meets a value equal to zero,
            // and always for errorStatus "3"; the comparison uses the text read before
            // reformatting.
            if (TextUtils.equals("1", accountsPayableEdit.errorStatus) ? NumberUtils.compare("0", value) == 0
                    : TextUtils.equals("2", accountsPayableEdit.errorStatus) ? NumberUtils.compare("0", value) == 0
                    : TextUtils.equals("3", accountsPayableEdit.errorStatus)) {
                accountsPayableEdit.errorStatus = "";
            }
            if (needUpdateGroup != null) {
                // With a target group, that group is set to state "1" and clicked so editing moves
                // to it; otherwise the current field keeps focus with its text selected, ready for
                // retyping.
                rvWays.setGroupState(needUpdateGroup, "1", accountsPayableEdit.operate);
                needUpdateGroup.performClick();
            } else {
                editText.selectAll();
                editText.requestFocus();
            }
        }
    }

    @Override
    public final void showAccountPrint(PrintBean response) {
        if (response == null)
            return;

        PrintContentBean contentBean = response.data;
        // The print lines, the kitchen print list and the cash-drawer flag come from the response;
        // null and "13" are passed through unchanged.
        TicketPrinter.submitPrintJob(contentBean.prints, contentBean.cook_print, null, "13", contentBean.getOpen_cash_box());
    }

    @Override
    public final void showAccountPayConfirm(final AccountPayInfoConfirmBean confirmBean) {
        if (confirmBean == null)
            return;

        NotifyConfigBean notifyConfig;
        // The reply code picks the outcome: "0" means success, "507" needs a second confirmation,
        // "508"/"509" point at bad lines, and any other code only shows the message.
        switch (confirmBean.code) {
            case "0":
                // The print request is sent before the screen finishes; its Subscription still
                // goes to presenter.subscriptions.
                Subscription printSubscription = presenter.model.printAccountPay("0")
                        .subscribe(new AccountPayPrintCallback(presenter, presenter.context));
                presenter.subscriptions.add(printSubscription);
                // The time currently on screen is stored into the data handed to the success
                // screen.
                payInfoData.time = tvDateTime.getText().toString().trim();
                // finish() only schedules the close, so starting the next activity from this
                // context afterwards still works.
                finish();
                Context context = activity;
                AccountPayInfoBean.DataBean dataBean = payInfoData;
                Intent intent = new Intent(context, ContributionSucActivity.class);
                intent.putExtra("extra_param_info", dataBean);
                context.startActivity(intent);
                break;
            // The two-button prompt maps Esc to cancel, which has no handler here and only closes
            // it, and Enter to pay, which resends the confirmation with flag "1".
            case "507": // 二次确认
                notifyConfig = new NotifyConfigBean();
                notifyConfig.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                notifyConfig.iconResId = R.drawable.v2_ic_notify_warn;
                notifyConfig.title = AppUtils.getStringRes(R.string.label_pay_in_reminder);
                notifyConfig.content = confirmBean.message;
                notifyConfig.btCount = 2;
                notifyConfig.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                notifyConfig.bt1KeyStr = "Esc";
                // 按缴款
                notifyConfig.bt2Str = AppUtils.getStringRes(R.string.bt_press_payment);
                notifyConfig.bt2KeyStr = "Enter";
                notifyConfig.commonStrongCallBack = new NotifyCallback(9) {
                    @Override
                    public void onSecondButtonClick() {
                        // 按缴款
                        AccountPayPresenter accountPayPresenter = ContributionActivity.this.presenter;
                        Subscription subscription = accountPayPresenter.model.confirmAccountPay("1")
                                .subscribe(new AccountPayInfoConfirmCallback(accountPayPresenter, accountPayPresenter.context));
                        accountPayPresenter.subscriptions.add(subscription);
                    }
                };

                StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfig);
                break;
            // Both codes show one OK button; pressing it marks the list groups named in
            // data.line_id.
            case "508":
            case "509":
                notifyConfig = new NotifyConfigBean();
                notifyConfig.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                notifyConfig.iconResId = R.drawable.v2_ic_notify_warn;
                notifyConfig.title = AppUtils.getStringRes(R.string.label_pay_in_reminder);
                notifyConfig.content = confirmBean.message;
                notifyConfig.btCount = 1;
                notifyConfig.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
                notifyConfig.bt1KeyStr = "Enter";
                notifyConfig.commonStrongCallBack = new NotifyCallback(9) {
                    @Override
                    public void onFirstButtonClick() {
                        // With no line ids, pressing OK changes nothing.
                        if (TextUtils.isEmpty(confirmBean.data.line_id)) {
                            return;
                        }

                        String[] errorList = confirmBean.data.line_id.split(",");
                        String status = "";
                        if (TextUtils.equals("508", confirmBean.code)) {
                            // Code 508 marks errors with status "1" and code 509 with status "2".
                            status = "1";
                        } else if (TextUtils.equals("509", confirmBean.code)) {
                            status = "2";
                        }

                        // reset the state of every group
                        ArrayList groups = rvWays.groupViews;
                        for (int i = 0; i < groups.size(); i++) {
                            ViewGroup group = (ViewGroup) groups.get(i);
                            if (group.getTag() != null && group.getTag() instanceof ReqAccountsPayableEdit) {
                                ReqAccountsPayableEdit accountsPayableEdit = (ReqAccountsPayableEdit) group.getTag();
                                accountsPayableEdit.errorStatus = "";
                                rvWays.setGroupState(group, "0", accountsPayableEdit.operate);
                            }
                        }

                        boolean firstGroup = true;
                        int firstUpdatePosition = 0;
                        for (String error : errorList) {
                            // Each line id takes two adjacent groups: id n maps to group 2n for
                            // 508 and 2n+1 for 509, so id "3" with 509 selects group 7.
                            int groupIndex = NumberUtils.toInt(error) * 2;
                            if (TextUtils.equals("2", status)) {
                                groupIndex++;
                            }
                            ViewGroup group = (ViewGroup) groups.get(groupIndex);
                            // The first id in the list, not the lowest index, becomes the group to
                            // select.
                            if (firstGroup) {
                                firstGroup = false;
                                firstUpdatePosition = groupIndex;
                            }

                            if (group.getTag() != null && group.getTag() instanceof ReqAccountsPayableEdit) {
                                ReqAccountsPayableEdit accountsPayableEdit = (ReqAccountsPayableEdit) group.getTag();
                                accountsPayableEdit.errorStatus = status;
                                // Each listed group gets the error status and state "2".
                                rvWays.setGroupState(group, "2", accountsPayableEdit.operate);
                            }
                        }

                        // After the loop, the first listed group is set to state "1", overriding
                        // its "2"; for "4,1" with 508, groups 8 and 2 are marked and group 8 ends
                        // up in state "1".
                        ViewGroup firstGroupView = (ViewGroup) groups.get(firstUpdatePosition);
                        if (firstGroupView.getTag() != null && firstGroupView.getTag() instanceof ReqAccountsPayableEdit) {
                            ReqAccountsPayableEdit accountsPayableEdit = (ReqAccountsPayableEdit) firstGroupView.getTag();
                            accountsPayableEdit.errorStatus = status;
                            rvWays.setGroupState(firstGroupView, "1", accountsPayableEdit.operate);
                        }
                    }
                };

                StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfig);
                break;
            default:
                // Any other code shows the message with a single OK button and no follow-up
                // action.
                notifyConfig = new NotifyConfigBean();
                notifyConfig.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                notifyConfig.iconResId = R.drawable.v2_ic_notify_warn;
                notifyConfig.title = AppUtils.getStringRes(R.string.label_pay_in_reminder);
                notifyConfig.content = confirmBean.message;
                notifyConfig.btCount = 1;
                notifyConfig.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
                notifyConfig.bt1KeyStr = "Enter";
                StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfig);
                break;
        }
    }

    @Override
    public final void finishSafely() {
        // Sends the clear request through the model instead of closing the screen directly; what
        // happens next is left to AccountPayCallback2.
        Subscription subscription = presenter.model.clearAccountPay()
                .subscribe(new AccountPayCallback2(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final void clearAccountPay() {
        // Sends the same confirmation as the 507 prompt, with flag "0" instead of "1".
        Subscription subscription = presenter.model.confirmAccountPay("0")
                .subscribe(new AccountPayInfoConfirmCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final void showErrorTip(String errorMessage) {
        showTipPopup(TIP_TYPE_DEFAULT, errorMessage, false);
    }

    @Override
    public final void showAccountError(BaseBean response) {
        // Code "0" closes the screen at once; any other code asks first, and only Enter closes it,
        // while Esc keeps the screen open.
        if ("0".equals(response.getCode())) {
            finish();
        } else {
            NotifyConfigBean notifyConfig = new NotifyConfigBean();
            notifyConfig.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            notifyConfig.iconResId = R.drawable.v2_ic_notify_warn;
            notifyConfig.title = AppUtils.getStringRes(R.string.label_save_tip);
            notifyConfig.content = response.getMessage();
            // 取消
            notifyConfig.btCount = 2;
            notifyConfig.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
            notifyConfig.bt1KeyStr = "Esc";
            // 确定
            notifyConfig.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
            notifyConfig.bt2KeyStr = "Enter";
            notifyConfig.commonStrongCallBack = new NotifyCallback(9) {
                @Override
                public void onSecondButtonClick() {
                    ContributionActivity.this.finish();
                }
            };

            StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfig);
        }
    }

    @Override
    public final void showAccountBaseResult(BaseBean response, ViewGroup needUpdateGroup) {
        if (response == null)
            return;

        // A successful save restores the commit button to full opacity, enables it, and reloads
        // the list, handing needUpdateGroup to the callback.
        if (TextUtils.equals("0", response.getCode())) {
            tvToCommit.setAlpha(1.0F);
            tvToCommit.setEnabled(true);
            Subscription subscription = presenter.model.getAccountPayList()
                    .subscribe(new AccountPayViewCallback(presenter, presenter.context, needUpdateGroup));
            presenter.subscriptions.add(subscription);
        } else {
            // A failed save marks the current entry as an error in the list and shows the server
            // message as a tip.
            rvWays.markError();
            showErrorTip(response.getMessage());
        }
    }
}
