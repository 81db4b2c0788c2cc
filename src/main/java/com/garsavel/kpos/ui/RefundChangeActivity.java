/*
 * Lets the operator return part of a member's refundable change. It shows the refundable amount
 * passed in the intent and reads this time's amount from an input box fed by the floating
 * keyboard, hardware keys or scanner text. On confirm it sends a return request through the
 * presenter's model. As a VipReturnCardView, it receives the outcome in showVipReturnCard, which
 * prints, posts a success event and closes, or in showErrorTip, which marks the input and raises a
 * blocking notice. initViews must run before initData3, because initData3 and submitRefundChange
 * reach the model through the presenter fields it sets.
 */
package com.garsavel.kpos.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.log.layout.MiscUtils;

import auth.StrongNotifyHelper;

import butterknife.BindView;
import butterknife.OnClick;

import cardui.BaseNfcActivity;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ExtraParamRefundChange;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ReqVipReturnCardBean;
import com.garsavel.kpos.bean.VipReturnCardBean;
import com.garsavel.kpos.contract.RefundChangeContract$Model;
import com.garsavel.kpos.model.RefundChangeModel;
import com.garsavel.kpos.presenter.RefundChangePresenter;
import com.garsavel.kpos.print.TicketPrinter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;

import app.ui.window.EventBusHelper;

import format.AmountFormatter;

import java.util.UUID;

import rx.Subscription;

import app.callback2.RefundChangeCallback2;

import app.ui.KeyEventHandler;

import app.util.NumberUtils;

import app.kpos.view.VipReturnCardView;

public class RefundChangeActivity extends BaseNfcActivity<RefundChangePresenter, RefundChangeModel> implements VipReturnCardView, KeyEventHandler.KeyEventListener {
    public static final int RESULT_CANCELED = 0;
    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;
    /**
     * Read from the intent's "extra_param" extra in initData3; it supplies the key and member
     * number sent with each return request.
     */
    public ExtraParamRefundChange extraParam;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.ibv_return_this_time)
    InputBoxView ibvReturnThisTime;
    /**
     * Created in initData3; until then dispatchKeyEvent swallows keys without handling them.
     */
    public KeyEventHandler keyEventHandler;
    @BindView(R.id.ll_function_k)
    LinearLayout llFunctionK;
    public AmountFormatter operateHelper;
    @BindView(R.id.tk_tv_cancel)
    TkTextView tkTvCancel;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;
    @BindView(R.id.tv_refundable_change)
    TextView tvRefundableChange;
    @BindView(R.id.tv_remaining_change_money)
    TextView tvRemainingChangeMoney;
    @BindView(R.id.tv_return_this_time_error)
    TextView tvReturnThisTimeError;

    @Override
    public final void initViews() {
        // Attach this view and the model to the presenter
        RefundChangePresenter refundChangePresenter = this.presenter;
        RefundChangeContract$Model refundChangeContract$Model = this.model;
        refundChangePresenter.view = this;
        refundChangePresenter.model = refundChangeContract$Model;
    }

    @Override
    public final void initData3() {
        this.dtvTitle.setTitle(AppUtils.getStringRes(R.string.bt_refund_change));
        ExtraParamRefundChange extraParamRefundChange = (ExtraParamRefundChange) getIntent().getSerializableExtra("extra_param");
        this.extraParam = extraParamRefundChange;
        if (extraParamRefundChange != null) {
            this.tvRefundableChange.setText(extraParamRefundChange.refundableChange);
            // Both labels start at the refundable amount; the remaining label changes only when
            // confirm recalculates it.
            this.tvRemainingChangeMoney.setText(this.extraParam.refundableChange);
        }
        // When the flag is set, the function-key row is hidden and the floating keyboard is shown;
        // otherwise the row is shown and the keyboard hidden.
        this.llFunctionK.setVisibility(AppUtils.isLFlagSet() ? View.GONE : View.VISIBLE);
        this.hkvKeyboard.bindEditTextArray(new RefundChangeCallback(this), this.ibvReturnThisTime.getEditText());
        this.hkvKeyboard.switchPanel(2);
        if (AppUtils.isLFlagSet()) {
            this.hkvKeyboard.show();
        } else {
            this.hkvKeyboard.hide();
        }
        this.ibvReturnThisTime.getEditText().requestFocus();
        this.keyEventHandler = new KeyEventHandler(this);
        this.operateHelper = new AmountFormatter(3);
        this.ibvReturnThisTime.setInputBoxOperateListener(new RefundChangeTextListener(this));
        RefundChangePresenter refundChangePresenter = this.presenter;
        // Subscribes once, on setup, to the model's submitRefundChange stream; the subscription is
        // kept in the presenter's list alongside the one made on each confirm.
        Subscription subscribe = refundChangePresenter.model.submitRefundChange().subscribe(new app.callback2.RefundChangeCallback(refundChangePresenter, refundChangePresenter.context));
        refundChangePresenter.subscriptions.add(subscribe);
    }

    /**
     * Called from the confirm button. It shows refundable minus entered, so "50.00" and "12.5"
     * give "37.50". It then sends a request with scene "1", the key and member number from
     * extraParam, and the raw input text as e_change. The remaining label is set before any reply
     * arrives.
     */
    public final void submitRefundChange() {
        String input = this.tvRefundableChange.getText().toString();
        String inputText = MiscUtils.getInputText(this.ibvReturnThisTime);
        double refundableAmount = NumberUtils.parseDouble(input);
        double thisTimeAmount = NumberUtils.parseDouble(inputText);
        this.tvRemainingChangeMoney.setText(String.format("%.2f", Double.valueOf(refundableAmount - thisTimeAmount)));
        ReqVipReturnCardBean reqVipReturnCardBean = new ReqVipReturnCardBean();
        reqVipReturnCardBean.scene = "1";
        ExtraParamRefundChange extraParamRefundChange = this.extraParam;
        reqVipReturnCardBean.key = extraParamRefundChange.key;
        reqVipReturnCardBean.vip_no = extraParamRefundChange.vipNo;
        reqVipReturnCardBean.e_change = inputText;
        RefundChangePresenter refundChangePresenter = this.presenter;
        Subscription subscribe = refundChangePresenter.model.returnVipCard(reqVipReturnCardBean).subscribe(new RefundChangeCallback2(refundChangePresenter, refundChangePresenter.context));
        refundChangePresenter.subscriptions.add(subscribe);
    }

    @Override
    public final void showErrorTip(String message) {
        // The inline error under the box and the blocking notice carry the same message; the
        // notice has one button labelled with the "Enter" key and gets a fresh random key each
        // time.
        this.ibvReturnThisTime.showError();
        this.tvReturnThisTimeError.setText(message);
        this.tvReturnThisTimeError.setVisibility(View.VISIBLE);
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.btCount = 1;
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
        notifyConfigBean.title = AppUtils.getStringRes(R.string.label_operate_fail);
        notifyConfigBean.content = message;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        notifyConfigBean.bt1KeyStr = "Enter";
        notifyConfigBean.uuKey = UUID.randomUUID().toString();
        StrongNotifyHelper companion = StrongNotifyHelper.getInstance();
        companion.getClass();
        StrongNotifyHelper.showStrongNotify(this.activity, notifyConfigBean);
    }

    @Override
    public final void showVipReturnCard(VipReturnCardBean bean) {
        // A response without data does nothing and leaves the screen open.
        VipReturnCardBean.DataBean dataBean = bean.data;
        if (dataBean != null) {
            TicketPrinter.submitPrintJob(dataBean.prints, null, null, "19", dataBean.open_cash_box);
            String input = MiscUtils.getInputText(this.ibvReturnThisTime);
            // Posts the amount typed by the operator, not a figure from the response, under
            // "refund_change_success".
            EventBusHelper.post(new EventBusMessageBean<>("refund_change_success", NumberUtils.toAmount(input)));
            finish();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_refund_change;
    }

    @Override
    public final void clearVipReturnCard() {
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        KeyEventHandler keyEventHandler = this.keyEventHandler;
        if (keyEventHandler != null) {
            keyEventHandler.handleKeyEvent(keyEvent);
        }
        // Always returns true without calling super, so the default key dispatch never runs and
        // keys reach the screen only through keyEventHandler.
        return true;
    }

    @Override
    public final void onScanSuccess(String scanText) {
        // Scanner input ending in "Enter": fill in the amount and confirm
        if (scanText.contains("Enter") && scanText.length() > 5) {
            HoverKeyboardView hoverKeyboardView = this.hkvKeyboard;
            hoverKeyboardView.inputKey(scanText.substring(0, scanText.lastIndexOf("Enter")));
            ViewStyleUtils.focusAndSelectAll(this.ibvReturnThisTime.getEditText());
            this.tkTvConfirm.performClick();
        } else {
            if ("Enter".equalsIgnoreCase(scanText)) {
                this.tkTvConfirm.performClick();
                return;
            }
            if ("Esc".equalsIgnoreCase(scanText)) {
                this.tkTvCancel.performClick();
            } else {
                this.hkvKeyboard.inputKey(scanText);
            }
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.tk_tv_cancel) {
            if (id == R.id.tk_tv_confirm) {
                submitRefundChange();
                return;
            }
            return;
        }
        // Hands result code 0 back to the caller before closing; the confirm path sets no result
        // here.
        setResult(RESULT_CANCELED);
        finish();
    }
}
