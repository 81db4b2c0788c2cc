/*
 * Returns a member's card. The screen opens the member search at once and receives the chosen
 * member as a "vip_select_info" EventBus message. That message fills the balance and loose-change
 * inputs, which are checked against the member's recharge and change balances. The shared
 * vipDetail field stays null until a member arrives, and refreshConfirmButton keeps confirming
 * disabled while it is null or an error label is shown. Submitting sends a ReqVipReturnCardBean
 * through the presenter's model. returnCardSaved then opens the success screen, prints the ticket
 * and closes this one, while showErrorTip reports failure.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ReadCardBean;
import com.garsavel.kpos.bean.ReqVipInputBean;
import com.garsavel.kpos.bean.ReqVipIntegralDumpBean;
import com.garsavel.kpos.bean.ReqVipReturnCardBean;
import com.garsavel.kpos.bean.VipCategoryInfoBean;
import com.garsavel.kpos.bean.VipChangeIntegralBean;
import com.garsavel.kpos.bean.VipIntegralDumpBean;
import com.garsavel.kpos.bean.VipOpenCardBean;
import com.garsavel.kpos.bean.VipReturnCardBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.bean.VipSearchListBean;
import com.garsavel.kpos.model.VipOperateModel;
import com.garsavel.kpos.presenter.VipOperatePresenter;
import com.garsavel.kpos.print.TicketPrinter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.v2.view.V2SwitchButton;
import com.garsavel.kpos.view.VipInfoView;

import org.greenrobot.eventbus.ThreadMode;

import api.AppConfig;
import app.log.layout.MiscUtils;
import auth.StrongNotifyHelper;
import app.kpos.view.VipCallback;
import cardui.TitleBaseActivity;
import format.AmountFormatter;
import app.reader.CardReaderHelper;
import app.callback2.VipReturnCardCallback;
import com.garsavel.kpos.presenter.VipCategoryInfoSubscriber;
import app.util.NumberUtils;

import rx.Subscription;
import org.greenrobot.eventbus.Subscribe;

/**
 * Of the VipCallback methods, only returnCardSaved and showErrorTip do work here; the rest are
 * left empty.
 */
public class VipReturnCardActivity extends TitleBaseActivity<VipOperatePresenter, VipOperateModel>
        implements VipCallback
{

    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.ll_vip_info)
    LinearLayout llVipInfo;
    @BindView(R.id.viv_vip_info)
    VipInfoView vivVipInfo;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tk_tv_exchange)
    TkTextView tkTvExchange;
    @BindView(R.id.tv_balance_label)
    TextView tvBalanceLabel;
    @BindView(R.id.ibv_balance)
    InputBoxView ibvBalance;
    @BindView(R.id.tv_balance_error)
    TextView tvBalanceError;
    @BindView(R.id.tv_loose_change_label)
    TextView tvLooseChangeLabel;
    @BindView(R.id.ibv_loose_change)
    InputBoxView ibvLooseChange;
    @BindView(R.id.tv_loose_change_error)
    TextView tvLooseChangeError;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;
    @BindView(R.id.tv_return_card_and_vip)
    TextView tvReturnCardAndVip;
    @BindView(R.id.sb_return_card_and_vip)
    V2SwitchButton sbReturnCardAndVip;
    @BindView(R.id.ll_return_card_and_vip)
    LinearLayout llReturnCardAndVip;
    @BindView(R.id.tv_return_card_and_vip_key)
    TextView tvReturnCardAndVipKey;
    @BindView(R.id.tv_return_msg)
    TextView tvReturnMsg;
    @BindView(R.id.view_return_msg)
    View viewReturnMsg;
    @BindView(R.id.tv_empty_page)
    TextView tvEmptyPage;
    @BindView(R.id.ll_empty_page)
    ViewGroup llEmptyPage;

    /**
     * Null until a member is selected; validateBalance, validateLooseChange, submitReturnCard and
     * returnCardSaved read it without a null check.
     */
    public VipSearchDetail.VipSearchDetailChild vipDetail;
    public LoginBean loginBean;
    /**
     * Built anew on each submit; returnCardSaved later adds order_id and may overwrite the amounts
     * before passing it to the success screen.
     */
    public ReqVipReturnCardBean reqReturnCardBean;
    /**
     * When this holds "1", both amount inputs are disabled, the keyboard stays hidden and Enter
     * submits at once.
     */
    public String notEditRefundCardConfig;
    /**
     * 标识界面是否已经执行过一次 onResume
     */
    public boolean resumed = false;
    public AmountFormatter amountFormatter;
    /**
     * Parsed from the "sp_read_card" preference; returnCardSaved uses it to decide whether the
     * card reader is reset.
     */
    public ReadCardBean readCardBean;
    public static final int defaultIndex = 0;

    @Override
    public int getContentLayoutId()
    {
        return R.layout.activity_vip_return_card;
    }

    @Override
    public String getTitleText()
    {
        return AppUtils.getStringRes(R.string.label_return_card);
    }

    @Override
    public void initViews()
    {
        // The presenter must hold both view and model before initData3 issues requests through
        // presenter.model.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public void initData3()
    {
        // 余额与零钱的标签文字居左显示
        ViewStyleUtils.setLeftGravity(tvBalanceLabel);
        ViewStyleUtils.setLeftGravity(tvLooseChangeLabel);
        // The shortcut hint for the member-refund switch is shown only when
        // AppUtils.isLFlagZeroOrTwo is true.
        tvReturnCardAndVipKey.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE :
                View.GONE);
        // loginBean must be loaded before openVipSearch, which reads loginBean.data.pos_vip_type,
        // and before the config read below.
        loginBean = (LoginBean) ACache.get(this).getAsObject("LoginBean", LoginBean
                .class);
        // The search screen opens right away; the selected member comes back later through
        // onMessageEvent.
        openVipSearch();
        amountFormatter = new AmountFormatter(3);
        // The category request is added to subscriptions so it is tracked with the presenter's other
        // subscriptions.
        Subscription subscription = presenter.model.getCategoryInfo("0")
                .subscribe(new VipCategoryInfoSubscriber(presenter.context, presenter, "0"));
        presenter.subscriptions.add(subscription);
        readCardBean = JsonUtils.fromJsonByType(ReadCardBean.class,
                SpUtils.getStringValue("sp_read_card"));
        // The same config value governs both inputs, so they are always editable or locked
        // together.
        notEditRefundCardConfig = loginBean.data.config
                .is_not_edit_vip_refund_card;
        ibvBalance.getEditText().setEnabled(!TextUtils.equals("1",
                this.notEditRefundCardConfig));
        ibvLooseChange.getEditText().setEnabled(!TextUtils.equals("1",
                this.notEditRefundCardConfig));
        // Balance and loose change are registered in that order as the keyboard's targets.
        hkvKeyboard.bindEditTextArray(new VipReturnCardInputListener(this), ibvBalance.getEditText(),
                ibvLooseChange.getEditText());
        hkvKeyboard.switchPanel(2);
        // The on-screen keyboard appears only when the L flag is set and the amounts may be
        // edited.
        if (AppUtils.isLFlagSet() && !TextUtils.equals("1",
                this.notEditRefundCardConfig))
        {
            hkvKeyboard.show();
        }
        else
        {
            hkvKeyboard.hide();
        }
        ibvBalance.setInputBoxOperateListener(new BalanceInputListener(this));
        ibvLooseChange.setInputBoxOperateListener(new LooseChangeInputListener(this));

        sbReturnCardAndVip.setOnCheckedChangeListener(new ListenerDispatcher(this, 14));
        // Called while vipDetail is still null, so the confirm button starts disabled with only
        // the label.
        refreshConfirmButton();
    }

    /**
     * 处理退卡界面的快捷键
     *
     * @param event KeyEvent
     *
     * @return boolean
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Only key-down events are mapped to shortcuts; every event, mapped or not, still reaches
        // super.dispatchKeyEvent.
        if (KeyMapper.isKeyDown(event))
        {
            String keyText = KeyMapper.keyToText(event);
            switch (keyText)
            {
                case "F1":
                {
                    focusBalanceOrNext();
                    break;
                }
                case "F2":
                {
                    focusLooseChangeOrNext();
                    break;
                }
                case "F5":
                {
                    // The switch is enabled only when refund_vip is "2", so F5 can toggle it only
                    // in that case.
                    if (llReturnCardAndVip.getVisibility() == View.VISIBLE && sbReturnCardAndVip.isEnabled())
                    {
                        sbReturnCardAndVip.updateState(!sbReturnCardAndVip
                                .checked, true);
                    }
                    break;
                }
                case "F10":
                {
                    openVipSearch();
                    break;
                }
                case "Esc":
                {
                    finishSafely();
                    break;
                }
                // Tab alternates between the two inputs, and each move first validates through the
                // focus helpers.
                case "Tab":
                {
                    if (ibvBalance.getEditText().hasFocus())
                    {
                        focusLooseChangeOrNext();
                    }
                    else if (ibvLooseChange.getEditText().hasFocus())
                    {
                        focusBalanceOrNext();
                    }
                    break;
                }
                case "Enter":
                {
                    // Enter either moves to the next field or submits, depending on focus and
                    // config; see submitOrNextField.
                    submitOrNextField();
                }
                default:
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 校验退卡余额不能大于充值余额
     */
    public boolean validateBalance()
    {
        // NumberUtils.compare returns 1 when the entered balance exceeds recharge_balance. For
        // example, input 120 against 100 builds the tip with "100" in full-width brackets;
        // otherwise the error is empty and the check passes.
        String balance = MiscUtils.getInputText(ibvBalance);
        String balanceError = NumberUtils.compare(balance, vipDetail
                .recharge_balance) == 1 ? AppUtils.getStringRes(R.string.tip_balance_returned_card_cannot_greater_than)
                + "\u3010" + vipDetail.recharge_balance + "\u3011" : "";
        if (!TextUtils.isEmpty(balanceError))
        {
            if (ibvBalance.getEditText() == ibvBalance.getEditText())
            {
                ibvBalance.showError();
            }
            else if (ibvBalance.getEditText() == ibvLooseChange.getEditText())
            {
                ibvLooseChange.showError();
            }
            // While this error label is visible, refreshConfirmButton keeps the confirm button
            // disabled.
            tvBalanceError.setText(balanceError);
            tvBalanceError.setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    }

    /**
     * 校验退卡零钱不能大于零钱余额
     */
    public boolean validateLooseChange()
    {
        String coin = MiscUtils.getInputText(ibvLooseChange);
        // Same rule as validateBalance, but the entered change is measured against e_balance.
        String coinError = NumberUtils.compare(coin, vipDetail.e_balance) == 1 ?
                AppUtils.getStringRes(R.string.tip_return_card_change_cannot_be_greater_than)
                        + "\u3010" + vipDetail.e_balance + "\u3011" : "";
        if (!TextUtils.isEmpty(coinError))
        {
            if (ibvLooseChange.getEditText() == ibvBalance.getEditText())
            {
                ibvBalance.showError();
            }
            else if (ibvLooseChange.getEditText() == ibvLooseChange.getEditText())
            {
                ibvLooseChange.showError();
            }
            tvLooseChangeError.setText(coinError);
            tvLooseChangeError.setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    }

    /**
     * Runs on the main thread because it touches views; delivery depends on isEventBusEnabled
     * returning true. Only "vip_select_info" is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean eventbus)
    {
        String type = eventbus.getType();
        switch (type)
        {
            case "vip_select_info":
            {
                vipDetail = (VipSearchDetail.VipSearchDetailChild) eventbus.getData();
                // A server-suggested refund amount is preferred when present; otherwise the full
                // recharge balance is prefilled, and the same applies to the change below.
                if (!TextUtils.isEmpty(vipDetail.refund_recharge_balance))
                {
                    ibvBalance.getEditText().setText(vipDetail
                            .refund_recharge_balance);
                }
                else
                {
                    ibvBalance.getEditText().setText(vipDetail.recharge_balance);
                }
                if (!TextUtils.isEmpty(vipDetail.refund_e_balance))
                {
                    ibvLooseChange.getEditText().setText(vipDetail
                            .refund_e_balance);
                }
                else
                {
                    ibvLooseChange.getEditText().setText(vipDetail.e_balance);
                }
                llEmptyPage.setVisibility(View.GONE);
                llVipInfo.setVisibility(View.VISIBLE);
                tvSearch.setText(vipDetail.search_vip_no);
                vivVipInfo.bindDetail(vipDetail);
                tkTvExchange.setVisibility(View.VISIBLE);
                tvReturnMsg.setVisibility(TextUtils.isEmpty(vipDetail
                        .refund_msg) ? View.INVISIBLE : View.VISIBLE);
                viewReturnMsg.setVisibility(TextUtils.isEmpty(vipDetail
                        .refund_msg) ? View.GONE : View.VISIBLE);
                tvReturnMsg.setText(vipDetail.refund_msg);
                // The refund-member row is hidden when refund_vip is empty or "0". A value of "2"
                // shows it checked and enabled, and any other value shows it unchecked and
                // disabled.
                llReturnCardAndVip.setVisibility((TextUtils.isEmpty(vipDetail
                        .refund_vip)) || (TextUtils.equals("0", vipDetail
                        .refund_vip)) ? View.GONE : View.VISIBLE);
                sbReturnCardAndVip.setChecked(TextUtils.equals("2", vipDetail
                        .refund_vip));
                sbReturnCardAndVip.setEnabled(TextUtils.equals("2", vipDetail
                        .refund_vip));
                // Focus goes to the balance input only when editing is allowed, so a locked screen
                // keeps no text selection.
                if (ibvBalance.getEditText().isEnabled())
                {
                    ibvBalance.getEditText().requestFocus();
                    ibvBalance.getEditText().selectAll();
                }
                // Recomputed after the inputs are filled, so the button shows the new total and
                // becomes enabled.
                refreshConfirmButton();
                break;
            }
            default:
                break;
        }
    }


    @OnClick({R.id.tk_tv_exchange, R.id.tv_search, R.id.tk_tv_confirm})
    public void onViewClicked(View view)
    {
        int viewId = view.getId();
        if (viewId == R.id.tk_tv_exchange || viewId == R.id.tv_search)
        {
            openVipSearch();
        }
        else if (viewId == R.id.tk_tv_confirm)
        {
            submitReturnCard();
        }
    }

    public void submitReturnCard()
    {
        // The enabled state of the confirm button is the single gate for both the click and the
        // Enter paths.
        if (!tkTvConfirm.isEnabled())
        {
            return;
        }
        // This dialog is dismissed again in returnCardSaved on success or in showErrorTip on
        // failure.
        showLoadingDialog(2, AppUtils.getStringRes(R.string.tip_card_is_being_returned_waiting));
        reqReturnCardBean = new ReqVipReturnCardBean();
        reqReturnCardBean.vip_no = vipDetail.vip_no;
        reqReturnCardBean.balance = MiscUtils.getInputText(ibvBalance);
        reqReturnCardBean.e_change = MiscUtils.getInputText(ibvLooseChange);
        // Sent as "1" only when the member-refund switch is checked.
        reqReturnCardBean.is_refund_vip = sbReturnCardAndVip.checked ? "1" : "0";
        Subscription subscription = presenter.model.returnCard(reqReturnCardBean)
                .subscribe(new VipReturnCardCallback(presenter.context, presenter,
                        AppUtils.getStringRes(R.string.tip_card_is_being_returned_waiting)));
        // The request is tracked with the presenter's other subscriptions.
        presenter.subscriptions.add(subscription);
    }

    /**
     * Focus moves to the change input only if it is editable and the balance passes validation;
     * otherwise focus stays where it is.
     */
    public void focusLooseChangeOrNext()
    {
        if (!ibvLooseChange.getEditText().isEnabled())
        {
            return;
        }
        if (!validateBalance())
        {
            return;
        }
        ibvLooseChange.getEditText().requestFocus();
        ibvLooseChange.getEditText().selectAll();
    }

    /**
     * Mirror of focusLooseChangeOrNext: the balance input gets focus only if it is editable and
     * the change passes validation.
     */
    public void focusBalanceOrNext()
    {
        if (!ibvBalance.getEditText().isEnabled())
        {
            return;
        }
        if (!validateLooseChange())
        {
            return;
        }
        ibvBalance.getEditText().requestFocus();
        ibvBalance.getEditText().selectAll();
    }

    public void refreshConfirmButton()
    {
        // With no member or with either error showing, the button shows only the label and is
        // disabled.
        if (vipDetail == null
                || tvBalanceError.getVisibility() == View.VISIBLE
                || tvLooseChangeError.getVisibility() == View.VISIBLE)
        {
            tkTvConfirm.updateContent("Enter", "  " + AppUtils.getStringRes(R.string.label_return_card));
            tkTvConfirm.setEnabled(false);
            return;
        }

        // 退卡总额 = 余额 + 零钱，为 0 时不显示金额
        String amountText = MiscUtils.getInputText(ibvBalance);
        amountText = NumberUtils.add(amountText, ibvLooseChange.getEditText().getText().toString());
        amountText = NumberUtils.formatAmount(amountText);
        String totalText = AppConfig.currencySymbol + amountText;
        if (NumberUtils.compare(amountText, "0") == 0)
        {
            totalText = "";
        }
        // When a member refund is offered and the switch is off, the label switches to the
        // return-only-card text and the total is not shown.
        if (!TextUtils.isEmpty(vipDetail.refund_vip) && !TextUtils
                .equals("0", vipDetail.refund_vip))
        {
            if (!sbReturnCardAndVip.checked)
            {
                tkTvConfirm.updateContent("Enter", MiscUtils.appendFormattedInt(R.string.bt_return_only_card, new StringBuilder(" ")));
            }
            else
            {
                tkTvConfirm.updateContent("Enter", totalText + "  "
                        + AppUtils.getStringRes(R.string.label_return_card));
            }
        }
        else
        {
            tkTvConfirm.updateContent("Enter", totalText + "  " + AppUtils.getStringRes(R.string.label_return_card));
        }
        tkTvConfirm.setEnabled(true);
    }

    public void submitOrNextField()
    {
        // Enter submits directly when the amounts are locked or refund_vip is "1";
        // submitReturnCard still checks that confirm is enabled.
        if (TextUtils.equals("1", notEditRefundCardConfig)
                || TextUtils.equals("1", vipDetail.refund_vip)
        )
        {
            // 金额不可编辑或退卡同时退会员时直接提交
            submitReturnCard();
            return;
        }

        // Otherwise Enter goes from balance to change, then from change to submit, and each step
        // needs its field to validate.
        if (ibvBalance.getEditText().hasFocus())
        {
            if (validateBalance())
            {
                ibvLooseChange.getEditText().requestFocus();
                ibvLooseChange.getEditText().selectAll();
            }
        }
        else if (ibvLooseChange.getEditText().hasFocus())
        {
            if (validateLooseChange())
            {
                submitReturnCard();
            }
        }
    }

    public void openVipSearch()
    {
        ReqVipInputBean reqVipInputBean = new ReqVipInputBean();
        reqVipInputBean.scene = "10";
        // A pos_vip_type of "1" selects the physical-card query title and hint; any other value
        // selects the general member search wording.
        reqVipInputBean.title = AppUtils.getStringRes(TextUtils.equals("1",
                loginBean.data
                        .pos_vip_type) ? R.string.label_physical_card_query : R.string.label_member_search);
        reqVipInputBean.hint = AppUtils.getStringRes(TextUtils.equals("1",
                loginBean.data
                        .pos_vip_type) ? R.string.tip_physical_card_number : R.string.tip_member_search);
        // The selection returns to this screen through the "vip_select_info" EventBus message.
        VipInputActivity.start(this, reqVipInputBean);
    }

    @Override
    public void categoryLoaded(VipCategoryInfoBean categoryBean)
    {

    }

    @Override
    public void openCardResult(VipOpenCardBean tag)
    {

    }

    @Override
    public void vipSearchResult(VipSearchListBean searchBean)
    {

    }

    @Override
    public void vipDetailLoaded(VipSearchDetail detail)
    {

    }

    @Override
    public void vipRefreshed()
    {

    }

    @Override
    public void vipCleared()
    {

    }

    @Override
    public void returnCardResult(VipReturnCardBean returnCardBean)
    {

    }

    @Override
    public void vipDone()
    {

    }

    @Override
    public void integralChanged(VipChangeIntegralBean integralBean)
    {

    }

    @Override
    public void integralChangeSaved(VipChangeIntegralBean returnBean)
    {

    }

    @Override
    public void integralDumpLoaded(VipIntegralDumpBean integralDumpBean)
    {

    }

    @Override
    public void integralDumpResult(VipIntegralDumpBean result,
                                   ReqVipIntegralDumpBean request)
    {

    }

    @Override
    public void returnCardSaved(VipReturnCardBean saveBean)
    {
        // The loading dialog from submitReturnCard is closed before the result is handled.
        dismissLoading();
        // Without data, no success screen or print happens, but the screen still closes below.
        if (saveBean.data != null)
        {
            // The card reader is reset only when the member's card is an IC card and the saved
            // reader settings also indicate an IC card.
            if (TextUtils.equals("1", vipDetail.is_iccard) && AppUtils.isIcCard(readCardBean))
            {
                CardReaderHelper.getInstance(this).reset();
            }
            reqReturnCardBean.order_id = saveBean.data.order_id;
            // 用退卡接口返回的数值更新会员信息
            vipDetail.balance = saveBean.data.org_recharge_balance;
            vipDetail.e_balance = saveBean.data.org_e_change_balance;
            vipDetail.gift_balance = saveBean.data.org_gift_balance;
            vipDetail.account_balance = saveBean.data.org_account_balance;
            vipDetail.integral = saveBean.data.org_integral;
            // When the member is also refunded, the request's amounts are replaced by the returned
            // org balances, so the success screen shows those instead of the typed amounts.
            if (!TextUtils.equals("0", reqReturnCardBean.is_refund_vip))
            {
                reqReturnCardBean.balance = saveBean.data
                        .org_recharge_balance;
                reqReturnCardBean.e_change = saveBean.data
                        .org_e_change_balance;
            }
            Intent intent = new Intent(this, VipReturnCardSuccessActivity.class);
            intent.putExtra("reqVipReturnCardBean", reqReturnCardBean);
            intent.putExtra("vipBean", vipDetail);
            startActivity(intent);
            // Printing is submitted after the success activity starts, using the prints list and
            // open_cash_box flag from the response.
            TicketPrinter.submitPrintJob(saveBean.data.prints, null, null,
                    "15",
                    saveBean.data.open_cash_box);
        }
        // Runs on both the data and no-data paths.
        finishSafely();
    }

    @Override
    public boolean isEventBusEnabled()
    {
        return true;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The first resume only sets the flag. A later resume with no member chosen, for example
        // after leaving the search without a selection, closes this screen.
        if (resumed)
        {
            // 再次回到本界面时若仍未选择会员，则关闭界面
            if (vipDetail == null)
            {
                finish();
            }
        }
        else
        {
            resumed = true;
        }
    }

    /**
     * 请求退卡失败时显示错误提示
     *
     * @param msg 错误提示消息
     */
    @Override
    public void showErrorTip(String msg)
    {
        // The loading dialog is closed first, then a single-button error notice shows the message
        // with Enter as its key.
        dismissLoading();
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
        notifyConfigBean.title = AppUtils.getStringRes(R.string.label_failed_to_return_card);
        notifyConfigBean.content = msg;
        notifyConfigBean.btCount = 1;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
        notifyConfigBean.bt1KeyStr = "Enter";
        StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
    }
}
