/*
 * Lets the cashier enter a negotiated total for the whole order and shows the resulting discount.
 * initData3 reads the scene and refund flag, sets the pay or refund wording, and requests the
 * receivable amount with submit type "100". Confirm or Enter runs submitNegotiatedAmt, which
 * computes the discount locally and sends the negotiated amount with submit type "200". Both
 * answers come back through bargainResult: "100" fills the receivable, and "200" posts refresh and
 * success events and closes the screen. Any non-"0" code opens authorization, which submits again
 * on success.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AuthConfigBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.OrderAllowanceBean;
import com.garsavel.kpos.bean.OrderBargainBean;
import com.garsavel.kpos.bean.OrderDiscountBean;
import com.garsavel.kpos.bean.ReqOrderAllowance;
import com.garsavel.kpos.bean.RespAuthBean;
import com.garsavel.kpos.model.FullOrderOperateModel;
import com.garsavel.kpos.presenter.FullOrderOperatePresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;

import java.math.BigDecimal;
import java.util.UUID;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

import cardui.BaseNfcActivity;
import callback.NotifyCallback;
import app.log.layout.MiscUtils;
import app.ui.window.EventBusHelper;
import auth.StrongNotifyHelper;
import app.util.NumberUtils;
import app.callback2.OrderBargainCallback;
import app.kpos.view.OrderDiscountCallback;

/**
 * 订单协商
 */
public class UpdateOrderBargainActivity extends BaseNfcActivity<FullOrderOperatePresenter, FullOrderOperateModel> implements OrderDiscountCallback {
    public static final int DEFAULT_CODE8 = 0;

    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;
    @BindView(R.id.text_need_amt)
    TextView textNeedAmt;
    @BindView(R.id.tv_need_amt)
    TextView tvNeedAmt;
    @BindView(R.id.text_negotiated_amt)
    TextView textNegotiatedAmt;
    @BindView(R.id.ibv_negotiated_amt)
    InputBoxView ibvNegotiatedAmt;
    @BindView(R.id.tv_discount_amt)
    TextView tvDiscountAmt;
    @BindView(R.id.text_discount_amt)
    TextView textDiscountAmt;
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

    /**
     * Overwritten in initData3 by the "scene" extra, which is null if that extra is absent; "0"
     * picks the main-screen success event and any other value the settle one.
     */
    public String scene = "0";
    /**
     * From the "isTui" extra; true switches the hint and the receivable label to refund wording.
     */
    public boolean refund = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_order_bargain;
    }

    @Override
    public void initViews() {
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public void initData3() {
        scene = getIntent().getStringExtra("scene");
        refund = getIntent().getBooleanExtra("isTui", false);

        ibvNegotiatedAmt.getEditText().setHint(refund ? R.string.tip_negotiated_with_customer_refund
                : R.string.tip_negotiated_with_customer_pay);
        textNeedAmt.setText(refund ? R.string.label_refundable_amount : R.string.label_amount_receivable_);

        ibvNegotiatedAmt.setInputBoxOperateListener(new UpdateBargainInputCallback(this));
        hkvKeyboard.bindEditTextArray(new UpdateOrderBargainAction(this), ibvNegotiatedAmt.getEditText());
        hkvKeyboard.switchPanel(2);
        ibvNegotiatedAmt.getEditText().requestFocus();
        ibvNegotiatedAmt.getEditText().selectAll();

        llFunctionK.setVisibility(AppUtils.isLFlagSet() ? View.GONE : View.VISIBLE);       // 设置是否显示K键
        if (AppUtils.isLFlagSet()) {
            hkvKeyboard.show();
        } else {
            hkvKeyboard.hide();
        }

        // 查询应收金额
        Subscription subscription = presenter.model.bargainOrder("100", "", scene)
                .subscribe(new OrderBargainCallback(presenter, presenter.context, "100"));
        // The initial query sends an empty amount, and its answer sets tvNeedAmt, which
        // submitNegotiatedAmt later reads as the receivable; the subscription is kept in the
        // presenter's list, as is each "200" request.
        presenter.subscriptions.add(subscription);
    }

    @Override
    public void allowanceResult(OrderAllowanceBean bean, ReqOrderAllowance reqAllowance) {

    }

    @Override
    public void discountResult(OrderDiscountBean bean, String submitType) {
    }

    @Override
    public void bargainResult(OrderBargainBean bean, String submitType) {
        // Any code other than "0" takes the authorization branch, whichever submit type produced
        // it.
        if (TextUtils.equals(bean.code, "0")) {
            if (TextUtils.equals(submitType, "100")) {
                tvNeedAmt.setText(bean.data.bargain_info.sum_amt);
            } else {
                EventBusHelper.post(new EventBusMessageBean<>("refresh_order_pay"));
                // The success message embeds the negotiated amount as entered, and scene decides
                // which event name carries it.
                EventBusHelper.post(new EventBusMessageBean<>(TextUtils.equals("0", scene) ? "main_show_msg_suc" : "settle_msg_suc", String.format(AppUtils.getStringRes(R.string.tip_full_order_negotiate_success), MiscUtils.getInputText(ibvNegotiatedAmt))));
                finish();
            }
        } else {
            AuthConfigBean authConfigBean = new AuthConfigBean();
            authConfigBean.type = bean.data.auth_type;
            authConfigBean.auth_name = bean.data.auth_name;
            // The negotiated amount travels with the authorization request, and on success the
            // amount is read from the input box and submitted again.
            authConfigBean.value = MiscUtils.getInputText(ibvNegotiatedAmt);
            authConfigBean.uuKey = UUID.randomUUID().toString();
            authConfigBean.commonStrongCallBack = new NotifyCallback(11) {
                @Override
                public void onAuthSuccess(RespAuthBean authBean) {
                    submitNegotiatedAmt();
                }
            };
            AuthorizationActivity.start(activity, authConfigBean);
            // The server message is also shown under the input, and the box is marked as in error.
            tvErrorTip.setText(bean.message);
            setErrorTipVisible(false);
        }
    }

    /**
     * 提交协商金额 计算优惠金额
     */
    public void submitNegotiatedAmt() {
        String amountStr;
        String negotiateAmount;
        // Nothing is computed or sent while the input is empty.
        if (TextUtils.isEmpty(ibvNegotiatedAmt.getEditText().getText().toString())) {
            return;
        }
        // Before the "100" answer arrives this text may be empty, in which case the receivable
        // counts as 0.
        amountStr = tvNeedAmt.getText().toString();

        negotiateAmount = MiscUtils.getInputText(ibvNegotiatedAmt);

        // new BigDecimal throws NumberFormatException for text that is not a plain decimal number,
        // so both strings must be numeric or empty.
        BigDecimal receivable = new BigDecimal(TextUtils.isEmpty(amountStr) ? "0" : amountStr);
        // Discount is receivable - negotiated rounded half-up to 2 places and then passed through
        // double. For example, 100.00 - 88.5 gives "11.5" and 100 - 120 gives "-20.0".
        BigDecimal negotiated = new BigDecimal(TextUtils.isEmpty(negotiateAmount) ? "0" : negotiateAmount);
        // 优惠金额，不为 0 时突出显示
        String discountAmountStr = String.valueOf(receivable.subtract(negotiated).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        // Colour comes from the skin resources, so it follows the current skin; a zero discount
        // takes the secondary colour, and any other value, positive or negative, takes the stress
        // colour.
        tvDiscountAmt.setTextColor(SkinCompatResources.getColor(this,
                NumberUtils.compare(discountAmountStr, "0") != 0 ? R.color.txt_stress_money : R.color.txt_sec60));
        tvDiscountAmt.setText(discountAmountStr);
        // The locally computed discount is only for display; the request carries just the
        // negotiated amount and the scene.
        Subscription subscription = presenter.model
                .bargainOrder("200", MiscUtils.getInputText(ibvNegotiatedAmt), scene)
                .subscribe(new OrderBargainCallback(presenter, presenter.context, "200"));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events act, so one press triggers a single submit or cancel; up events and
        // all other keys still reach super.
        if (KeyMapper.isKeyDown(event)) {     // 按下和抬起都会回调
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    // Back and Escape go through the cancel button's click path, the same as
                    // tapping it.
                    tkTvCancel.performClick();
                    break;
                case KeyEvent.KEYCODE_ENTER:
                    submitNegotiatedAmt();
                    break;
                case KeyEvent.KEYCODE_ESCAPE:
                    tkTvCancel.performClick();
                    break;
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    submitNegotiatedAmt();
                    break;
                default:
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 输入框下方的错误提示，传 false 时显示提示并标记输入框错误
     */
    public void setErrorTipVisible(boolean isVisible) {
        // INVISIBLE rather than GONE keeps the tip's space, so the layout does not shift when it
        // appears.
        tvErrorTip.setVisibility(isVisible ? View.INVISIBLE : View.VISIBLE);
        if (!isVisible) {
            ibvNegotiatedAmt.showError();
        }
    }

    /**
     * Used for request errors: fills the tip under the input and also shows a one-button dialog
     * whose button maps to Esc, with a new random key for each dialog.
     */
    @Override
    public void showErrorTip(String msg) {
        // 最下方的错误提示
        tvErrorTip.setText(msg);
        setErrorTipVisible(false);
        // 请求错误的提示弹窗
        NotifyConfigBean configBean = new NotifyConfigBean();
        configBean.btCount = 1;
        configBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        configBean.iconResId = R.drawable.v2_ic_notify_error;
        configBean.title = AppUtils.getStringRes(R.string.label_fail_to_negotiate);
        configBean.content = msg;
        configBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        configBean.bt1KeyStr = "Esc";
        configBean.uuKey = UUID.randomUUID().toString();
        StrongNotifyHelper.getInstance().showStrongNotify(activity, configBean);
    }

    @OnClick({R.id.tk_tv_cancel, R.id.tk_tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tk_tv_cancel:     // 返回取消

                finishSafely();
                break;
            case R.id.tk_tv_confirm:    // 提交
                submitNegotiatedAmt();
                break;
            default:
                break;
        }
    }
}
