/*
 * Edits an order-level reduction in one of two modes, chosen by the "updateOperate" extra: mode 1
 * edits a fixed allowance amount and mode 2 edits a discount rate. initData3 binds the edit field
 * to the hover keyboard and sends a query request with operate "100". Its response, arriving
 * through allowanceResult or discountResult, fills in the amounts via refreshAmounts. Confirm,
 * Enter and the keyboard all lead to submitOrderDiscount, which sends an allowance request ("200")
 * or a discount preview ("200") or apply ("300"). A successful final response posts event messages
 * and closes the screen. A response code of "8" opens AuthorizationActivity, and a successful
 * authorisation calls submitOrderDiscount again.
 */
package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AuthConfigBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.OrderAllowanceBean;
import com.garsavel.kpos.bean.OrderAllowanceErrorBean;
import com.garsavel.kpos.bean.OrderBargainBean;
import com.garsavel.kpos.bean.OrderDiscountBean;
import com.garsavel.kpos.bean.ReqOrderAllowance;
import com.garsavel.kpos.bean.RespAuthBean;
import com.garsavel.kpos.model.FullOrderOperateModel;
import com.garsavel.kpos.presenter.FullOrderOperatePresenter;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;

import app.log.layout.MiscUtils;
import app.log.layout.StringUtils;
import auth.StrongNotifyHelper;
import callback.NotifyCallback;
import cardui.BaseNfcActivity;
import app.ui.window.EventBusHelper;
import format.AmountFormatter;
import app.util.NumberUtils;
import app.callback2.OrderAllowanceCallback;
import loader.ImageLoader;
import app.kpos.view.OrderDiscountCallback;

import java.util.UUID;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

public class UpdateOrderDiscountActivity extends BaseNfcActivity<FullOrderOperatePresenter, FullOrderOperateModel> implements OrderDiscountCallback {

    // 1 = allowance on the whole order, 2 = full order discount rate
    public int operateMode = 1;

    /**
     * Sent with every request and compared with "0" to choose which success and refresh messages
     * are posted. If the extra is absent this becomes null and is treated like any scene other
     * than "0".
     */
    public String scene = "0";

    @BindView(R.id.ll_order_discount)
    LinearLayout llOrderDiscount;

    @BindView(R.id.tv_need_amt)
    TextView tvNeedAmt;

    @BindView(R.id.text_discount_amt)
    TextView textDiscountAmt;

    @BindView(R.id.tv_discount_amt)
    TextView tvDiscountAmt;

    @BindView(R.id.et_order_discount)
    EditText etOrderDiscount;

    @BindView(R.id.tv_error_tip)
    TextView tvErrorTip;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;

    @BindView(R.id.ll_function_k)
    LinearLayout llFunctionK;

    @BindView(R.id.tk_tv_cancel)
    TkTextView tkTvCancel;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;
    @BindView(R.id.tv_order_discount_name)
    TextView tvOrderDiscountName;
    @BindView(R.id.tv_order_discount_symbol)
    TextView tvOrderDiscountSymbol;
    @BindView(R.id.tk_tv_adjust_points)
    TkTextView tkTvAdjustPoints;
    @BindView(R.id.tk_tv_adjust_change)
    TkTextView tkTvAdjustChange;
    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;

    /**
     * Set by a successful "100" discount response. Later "200" responses merge their figures into
     * it, and in mode 2 submitOrderDiscount sends nothing while it is null.
     */
    public OrderDiscountBean discountBean;
    /**
     * Set by the "100" allowance response and read by refreshAmounts in mode 1. It is cleared when
     * an earlier allowance error is replayed.
     */
    public OrderAllowanceBean allowanceBean;
    /**
     * Error carried over from the caller. allowanceResult shows its amount and message once the
     * mode 1 query response has arrived.
     */
    public OrderAllowanceErrorBean allowanceErrorBean;
    public AmountFormatter loadingHelper;
    public static final int NO_CALLER_FLAG = 0;

    @Override
    public final void initViews() {
        // Connects the presenter to this screen and its model, so that presenter responses come
        // back through the OrderDiscountCallback methods below.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.v2_activity_update_order_discount;
    }

    @Override
    public final void initData3() {
        // Defaults to mode 1 when the caller passed no mode.
        operateMode = getIntent().getIntExtra("updateOperate", 1);
        scene = getIntent().getStringExtra("scene");
        dtvTitle.setTitle(operateMode == 1 ? AppUtils.getStringRes(R.string.label_whole_single_discount) : AppUtils.getStringRes(R.string.label_full_order_discount));

        loadingHelper = new AmountFormatter(3);
        // Outside Chinese, the two rounding shortcut buttons get a 0.85 line spacing multiplier
        // and explicit text sizes for their right-hand text.
        if (!AppThemeUtils.isChineseLanguage()) {
            tkTvAdjustPoints.getTvTextR().setLineSpacing(0, 0.85F);
            tkTvAdjustChange.getTvTextR().setLineSpacing(0, 0.85F);
            tkTvAdjustPoints.setSizes(getResources().getDimension(R.dimen.R26), getResources().getDimension(R.dimen.R20));
            tkTvAdjustChange.setSizes(getResources().getDimension(R.dimen.R26), getResources().getDimension(R.dimen.R20));
        }
        etOrderDiscount.addTextChangedListener(new UpdateOrderDiscountTextWatcher(UpdateOrderDiscountActivity.this));
        ViewStyleUtils.setKeyEventListener(etOrderDiscount);
        hkvKeyboard.bindEditTextArray(new UpdateDiscountCallback(UpdateOrderDiscountActivity.this), etOrderDiscount);
        hkvKeyboard.switchPanel(2);
        // Focusing and selecting the field means the first key pressed replaces the shown value
        // instead of appending to it.
        etOrderDiscount.requestFocus();
        etOrderDiscount.selectAll();
        // When AppUtils.isLFlagSet is true, the function button row is hidden and the hover
        // keyboard is shown; otherwise the row is shown and the keyboard hidden.
        llFunctionK.setVisibility(AppUtils.isLFlagSet() ? View.GONE : View.VISIBLE);
        if (AppUtils.isLFlagSet()) {
            hkvKeyboard.show();
        } else {
            hkvKeyboard.hide();
        }
        // Both modes start with an operate "100" query, with value "0" for an allowance and an
        // empty rate for a discount. The matching result callback then fills in the screen.
        if (operateMode == 1) {
            ReqOrderAllowance allowance = new ReqOrderAllowance("100", "0", scene);
            Subscription subscription = presenter.model.allowOrder(allowance)
                    .subscribe(new OrderAllowanceCallback(presenter, presenter.context, allowance));
            presenter.subscriptions.add(subscription);
        } else {
            presenter.applyFullOrderDiscount("100", "", scene);
        }
        // allowanceResult reads this field, so it must be set before the "100" allowance response
        // is handled.
        allowanceErrorBean = (OrderAllowanceErrorBean) getIntent().getSerializableExtra("orderAllowanceErrorBean");
    }

    @Override
    public final void discountResult(OrderDiscountBean orderDiscountBean, String operate) {
        if (TextUtils.equals(orderDiscountBean.getCode(), "0")) {
            if (TextUtils.equals(operate, "100")) {
                discountBean = orderDiscountBean;
                // Only mode 2 displays the discount figures; in mode 1 the response is just
                // stored.
                if (operateMode == 2) {
                    refreshAmounts();
                }
            } else if (TextUtils.equals(operate, "200")) {
                // Only the discount amount and the minimum-price message are merged, so
                // promote_name and sum_amt keep their values from the "100" response. This relies
                // on discountBean having already been set by that response.
                discountBean.data.sum_discount_amt = orderDiscountBean.data.sum_discount_amt;
                discountBean.data.min_price_msg = orderDiscountBean.data.min_price_msg;
                textDiscountAmt.setText((operateMode == 1 ? AppUtils.getStringRes(R.string.label_remaining_receivable) : discountBean.data.promote_name) + " ");
                tvDiscountAmt.setText(orderDiscountBean.data.sum_discount_amt);
                // A remaining amount greater than zero uses the stress money colour; zero or less
                // uses the secondary colour.
                tvDiscountAmt.setTextColor(SkinCompatResources.getColor(this,
                        NumberUtils.compareAmount(tvDiscountAmt.getText().toString(), "0") > 0 ? R.color.txt_stress_money : R.color.txt_sec60));
                // Reselecting the field is what lets a second confirm without edits apply the
                // previewed rate (see submitOrderDiscount).
                etOrderDiscount.selectAll();
                if (!TextUtils.isEmpty(orderDiscountBean.data.min_price_msg)) {
                    showErrorTip(orderDiscountBean.data.min_price_msg);
                }
                // a rate of 100 means the discount is being removed, ask for confirmation
                if (NumberUtils.compareAmount("100", etOrderDiscount.getText().toString()) == 0) {
                    NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                    notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                    notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                    notifyConfigBean.title = AppUtils.getStringRes(R.string.label_cancel_full_order_discount);
                    notifyConfigBean.content = AppUtils.getStringRes(R.string.tip_confirm_cancel_full_order_discount);
                    notifyConfigBean.btCount = 2;
                    notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                    notifyConfigBean.bt1KeyStr = "Esc";
                    notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                    notifyConfigBean.bt2KeyStr = "Enter";
                    notifyConfigBean.commonStrongCallBack = new OrderDiscountConfirmAction(UpdateOrderDiscountActivity.this);
                    StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
                }
            } else if (TextUtils.equals(operate, "300")) {
                // The shopping cart is always refreshed, and the payment screen is refreshed as
                // well when the scene is not "0".
                MiscUtils.postEventMessage("main_shop_cart");
                if (!TextUtils.equals("0", scene)) {
                    MiscUtils.postEventMessage("refresh_order_pay");
                }
                // The message quotes the discount amount stored by the last "200" preview.
                EventBusHelper.postMessage(new EventBusMessageBean<>(TextUtils.equals("0", scene) ? "main_show_msg_suc" : "settle_msg_suc", String.format(AppUtils.getStringRes(R.string.tip_full_order_discount_success), discountBean.data.sum_discount_amt)));
                finish();
            }
        } else if (TextUtils.equals(orderDiscountBean.getCode(), "8")) {
            // Code "8" means the change needs authorisation. The request carries the entered value
            // and a fresh random key on each attempt.
            AuthConfigBean configBean = new AuthConfigBean();
            configBean.type = orderDiscountBean.data.auth_type;
            configBean.auth_name = orderDiscountBean.data.auth_name;
            configBean.uuKey = UUID.randomUUID().toString();
            configBean.value = etOrderDiscount.getText().toString();
            // After authorisation succeeds, submitOrderDiscount re-reads the field, so it sends
            // whatever the field holds at that moment.
            configBean.commonStrongCallBack = new NotifyCallback(11) {
                @Override
                public void onAuthSuccess(RespAuthBean respAuthBean) {
                    submitOrderDiscount();
                }
            };
            AuthorizationActivity.start(activity, configBean);
            // The server message is also shown as an error tip, which marks the field until it is
            // changed.
            showErrorTip(orderDiscountBean.getMessage());
        }
    }

    @Override
    public final void allowanceResult(OrderAllowanceBean orderAllowanceBean, ReqOrderAllowance reqOrderAllowance) {
        if (TextUtils.equals(orderAllowanceBean.code, "0")) {
            if (TextUtils.equals(reqOrderAllowance.operate, "100")) {
                allowanceBean = orderAllowanceBean;
                if (operateMode == 1) {
                    refreshAmounts();
                    // the rounding shortcuts are only offered when the matching decimal digit is not zero
                    String needAmt = NumberUtils.cleanAmount(tvNeedAmt.getText().toString());
                    // Example with an amount due of "12.30": the decimal part is "30", so its
                    // second digit "0" hides the points button and its first digit "3" shows the
                    // change button.
                    tkTvAdjustPoints.setVisibility(operateMode == 1 && needAmt.contains(".") && NumberUtils.compareAmount(needAmt.split("\\.")[1].substring(1, 2), "0") > 0 ? View.VISIBLE : View.GONE);
                    tkTvAdjustChange.setVisibility(operateMode == 1 && needAmt.contains(".") && NumberUtils.compareAmount(needAmt.split("\\.")[1].substring(0, 1), "0") > 0 ? View.VISIBLE : View.GONE);
                    // A carried-over error replaces the queried allowance with the rejected value
                    // and shows its message. allowanceBean is then cleared.
                    if (operateMode == 1 && allowanceErrorBean != null) {
                        etOrderDiscount.setText(allowanceErrorBean.allowance);
                        showErrorTip(allowanceErrorBean.msg);
                        allowanceBean = null;
                    }
                }
            } else {
                EventBusHelper.postMessage(new EventBusMessageBean<>("main_shop_cart"));
                // The success message quotes the field text rather than an amount returned by the
                // server.
                EventBusHelper.postMessage(new EventBusMessageBean<>(TextUtils.equals("0", scene) ? "main_show_msg_suc" : "settle_msg_suc", String.format(AppUtils.getStringRes(R.string.tip_full_order_allowance_success), etOrderDiscount.getText().toString())));
                if (!TextUtils.equals("0", scene)) {
                    MiscUtils.postEventMessage("refresh_order_pay");
                }
                finish();
            }
        } else if (TextUtils.equals(orderAllowanceBean.code, "8")) {
            AuthConfigBean configBean = new AuthConfigBean();
            configBean.type = orderAllowanceBean.data.auth_type;
            configBean.auth_name = orderAllowanceBean.data.auth_name;
            configBean.value = etOrderDiscount.getText().toString();
            configBean.uuKey = UUID.randomUUID().toString();
            configBean.commonStrongCallBack = new NotifyCallback(11) {
                @Override
                public void onAuthSuccess(RespAuthBean respAuthBean) {
                    submitOrderDiscount();
                }
            };
            AuthorizationActivity.start(activity, configBean);
            showErrorTip(orderAllowanceBean.message);
        }
    }

    @Override
    public final void bargainResult(OrderBargainBean bean, String s) {
    }

    /**
     * Rejects an input equal to zero with an error tip. Mode 1 always sends an operate "200"
     * allowance request. In mode 2 the request applies ("300") only if a discount amount is known,
     * the text is still fully selected and the rate is not 100; otherwise it previews ("200").
     * Example: type 90 and confirm to get a "200" preview that reselects the field, then confirm
     * again without editing to send "300". A rate of 100 always previews, which triggers the
     * removal confirmation dialog.
     */
    public final void submitOrderDiscount() {
        if (NumberUtils.compareAmount(etOrderDiscount.getText().toString(), "0") == 0) {
            showErrorTip(AppUtils.getStringRes(R.string.tip_enter_the_correct_data));
            return;
        }
        if (operateMode == 1) {
            ReqOrderAllowance allowance = new ReqOrderAllowance("200", etOrderDiscount.getText().toString(), scene);
            Subscription subscription = presenter.model.allowOrder(allowance)
                    .subscribe(new OrderAllowanceCallback(presenter, presenter.context, allowance));
            presenter.subscriptions.add(subscription);
        } else if (discountBean == null) {
            return;
        } else if (!TextUtils.isEmpty(discountBean.data.sum_discount_amt) && etOrderDiscount.hasSelection() && NumberUtils.compareAmount("100", etOrderDiscount.getText().toString()) != 0) {
            presenter.applyFullOrderDiscount("300", etOrderDiscount.getText().toString(), scene);
        } else {
            presenter.applyFullOrderDiscount("200", etOrderDiscount.getText().toString(), scene);
        }
    }

    /**
     * Switches between the normal and error looks: tip visibility, field border and text colour.
     * INVISIBLE rather than GONE keeps the tip's space, so the layout does not shift.
     */
    public final void setErrorState(boolean isNormal) {
        tvErrorTip.setVisibility(isNormal ? View.INVISIBLE : View.VISIBLE);
        llOrderDiscount.setBackgroundResource(isNormal ? R.drawable.stroke_r12_main_standard : R.drawable.stroke_r12_universal_ff5454);
        etOrderDiscount.setTextColor(SkinCompatResources.getColor(this, isNormal ? R.color.txt_main80 : R.color.universal_ff5454));
    }

    /**
     * Reads allowanceBean in mode 1 and discountBean in mode 2, so the bean for the current mode
     * must already be set. It puts the current allowance amount or rate into the field and selects
     * it for replacement.
     */
    public final void refreshAmounts() {
        tvNeedAmt.setText(operateMode == 1 ? allowanceBean.data.allowance_info.sum_amt : discountBean.data.sum_amt);
        textDiscountAmt.setText((operateMode == 1 ? AppUtils.getStringRes(R.string.label_remaining_receivable) : discountBean.data.promote_name) + " ");
        tvDiscountAmt.setText(operateMode == 1 ? allowanceBean.data.allowance_info.sum_paid_amt : discountBean.data.sum_discount_amt);
        tvDiscountAmt.setTextColor(SkinCompatResources.getColor(this, NumberUtils.compareAmount(tvDiscountAmt.getText().toString(), "0") > 0 ? R.color.txt_stress_money : R.color.txt_sec60));
        tvOrderDiscountName.setText(operateMode == 1 ? AppUtils.getStringRes(R.string.label_allowance_amount) : AppUtils.getStringRes(R.string.label_discount_rate));
        tvOrderDiscountSymbol.setVisibility(operateMode == 2 ? View.VISIBLE : View.GONE);
        etOrderDiscount.setText(operateMode == 1 ? allowanceBean.data.allowance_info.sum_allowance_amt : discountBean.data.discount);
        etOrderDiscount.selectAll();
    }

    /**
     * Maps hardware keys on key-down only: Back and Escape cancel, both Enter keys submit, and F1
     * and F5 trigger the rounding shortcuts. The event is still passed on to the superclass
     * afterwards.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    tkTvCancel.performClick();
                    break;
                case KeyEvent.KEYCODE_ENTER:
                    submitOrderDiscount();
                    break;
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    submitOrderDiscount();
                    break;
                case KeyEvent.KEYCODE_ESCAPE:
                    tkTvCancel.performClick();
                    break;
                case KeyEvent.KEYCODE_F1:
                    tkTvAdjustPoints.performClick();
                    break;
                case KeyEvent.KEYCODE_F5:
                    tkTvAdjustChange.performClick();
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Handles the binding's cancel and confirm clicks as well as the two rounding shortcut
     * buttons.
     */
    @OnClick({R.id.tk_tv_cancel, R.id.tk_tv_confirm, R.id.tk_tv_adjust_points, R.id.tk_tv_adjust_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tk_tv_cancel:
                finishSafely();
                break;
            case R.id.tk_tv_confirm:
                submitOrderDiscount();
                break;
            case R.id.tk_tv_adjust_points:
                // performClick from F1 runs this even when the button is hidden, so the visibility
                // check decides whether the shortcut applies.
                if (tkTvAdjustPoints.getVisibility() == View.VISIBLE) {
                    // allowance equal to the second decimal digit of the amount due
                    String needAmt = NumberUtils.cleanAmount(tvNeedAmt.getText().toString());
                    // Example: an amount due of "12.35" gives an allowance of "0.05", and the
                    // remaining amount becomes 12.35 minus 0.05. With no decimal point the
                    // allowance is "0".
                    etOrderDiscount.setText(needAmt.contains(".") ? StringUtils.concat("0.0", needAmt.split("\\.")[1].substring(1, 2)) : "0");
                    etOrderDiscount.selectAll();
                    tvDiscountAmt.setText(NumberUtils.subtractAmount(tvNeedAmt.getText().toString(), etOrderDiscount.getText().toString()));
                }
                break;
            case R.id.tk_tv_adjust_change:
                // Guarded for the same reason as the points button, because F5 clicks the button
                // even when it is hidden.
                if (tkTvAdjustChange.getVisibility() == View.VISIBLE) {
                    // allowance equal to the whole decimal part of the amount due
                    String needAmt = NumberUtils.cleanAmount(tvNeedAmt.getText().toString());
                    // Example: an amount due of "12.35" gives an allowance of "0.35", which leaves
                    // 12.35 minus 0.35 as the remaining amount.
                    etOrderDiscount.setText(needAmt.contains(".") ? "0." + needAmt.split("\\.")[1] : "0");
                    etOrderDiscount.selectAll();
                    tvDiscountAmt.setText(NumberUtils.subtractAmount(tvNeedAmt.getText().toString(), etOrderDiscount.getText().toString()));
                }
                break;
        }
    }

    @Override
    public void showErrorTip(String s) {
        etOrderDiscount.selectAll();
        tvErrorTip.setText(ImageLoader.buildTip(s));
        setErrorState(false);
    }

    /**
     * operateMode is 1 for an allowance or 2 for a discount rate. errorBean may be null, in which
     * case no earlier error is replayed once the allowance query returns.
     */
    public static void start(Context context, int operateMode, String scene, OrderAllowanceErrorBean errorBean) {
        Intent intent = new Intent(context, UpdateOrderDiscountActivity.class);
        intent.putExtra("updateOperate", operateMode);
        intent.putExtra("scene", scene);
        intent.putExtra("orderAllowanceErrorBean", errorBean);
        context.startActivity(intent);
    }
}
