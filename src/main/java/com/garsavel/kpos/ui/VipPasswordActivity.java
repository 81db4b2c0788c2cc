/*
 * Asks a member for a payment password, using the VipPassWordInfo passed in the "vipPassWordInfo"
 * extra. initData3 binds the on-screen keyboard to the input box's text field, shows the amount
 * and, in self-checkout mode, also opens a SelfVipPayPasswordDialog. Confirm sends the trimmed
 * input to updatePassword through the presenter's model. The answer arrives in passwordBaseResult:
 * code "0" posts a success event and closes the screen, and any other code shows the message.
 * finishSafely decides which follow-up event is posted on close, and onDestroy dismisses the
 * dialog if it is still showing.
 */
package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.window.EventBusHelper;
import app.kpos.view.PasswordCallback;
import cardui.BaseNfcActivity;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.VipPassWordInfo;
import com.garsavel.kpos.bean.VipUpdatePasswordBean;
import com.garsavel.kpos.model.VipPasswordModel;
import com.garsavel.kpos.presenter.VipPasswordPresenter;
import com.garsavel.kpos.self.dialog.SelfVipPayPasswordDialog;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.ThousandsEditText;

import util.DateCalc;
import api.AppConfig;
import app.callback2.VipPasswordCallback;
import loader.ImageLoader;

import rx.Subscription;

/**
 * 会员密码
 *
 */
public class VipPasswordActivity extends BaseNfcActivity<VipPasswordPresenter, VipPasswordModel> implements PasswordCallback {

    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;
    @BindView(R.id.ibv_paid_in_amount)
    InputBoxView ibvPaidInAmount;
    @BindView(R.id.tv_paid_in_amount)
    TextView tvPaidInAmount;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.ll_function_k)
    LinearLayout llFunctionK;
    @BindView(R.id.tk_tv_cancel)
    TkTextView tkTvCancel;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;

    /**
     * Read from the intent in initData3; finishSafely and the confirm request read it, so it must
     * be set before either runs.
     */
    public VipPassWordInfo passwordInfo;
    public ThousandsEditText amountEditText;
    public static final int DEFAULT_VALUE = 0;

    public SelfVipPayPasswordDialog passwordDialog;

    @Override public final int getLayoutId() {
        return R.layout.activity_vip_password;
    }

    @Override public final void initViews() {
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        // The same text field is bound to the keyboard and read on confirm, so keyboard input is
        // what gets submitted.
        amountEditText = ibvPaidInAmount.getEditText();
        hkvKeyboard.bindEditTextArray(new VipPasswordListener(this), amountEditText);
        hkvKeyboard.switchPanel(2);
        // 获取焦点并全选
        amountEditText.requestFocus();
        amountEditText.selectAll();

        boolean selfPayMake = AppUtils.isLFlagSet();
        // When the flag is set, the function-key row is hidden and the on-screen keyboard shown;
        // otherwise the row is shown and the keyboard hidden.
        llFunctionK.setVisibility(selfPayMake ? View.GONE : View.VISIBLE);
        if (selfPayMake) {
            hkvKeyboard.show();
        } else {
            hkvKeyboard.hide();
        }

        // The extra must be present; a blank vipNo becomes "" and a blank amount becomes "0.00",
        // so the total label and the request always get a non-empty amount string.
        passwordInfo = (VipPassWordInfo) getIntent().getSerializableExtra("vipPassWordInfo");
        if(TextUtils.isEmpty(passwordInfo.vipNo)){
            passwordInfo.vipNo = "";
        }
        if(TextUtils.isEmpty(passwordInfo.vipPayAmount)){
            passwordInfo.vipPayAmount = "0.00";
        }
        tvTotalAmount.setText(passwordInfo.vipPayAmount);
        amountEditText.postDelayed(new DelayedActionRunnable2(this, 8), 50);

        dtvTitle.setDialogTitleViewOperateCallBack(new ListenerDispatcher(this, 13));

        // 如果自助版
        if (AppUtils.isSelfCheckoutEnabled()) {
            ibvPaidInAmount.setInputBoxOperateListener(new PasswordInputListener(this));

            // Created after vipNo has been defaulted, so the dialog never receives a null member
            // number.
            passwordDialog = SelfVipPayPasswordDialog.create(activity, passwordInfo.vipNo);
            passwordDialog.setOnDisplayOperateListener(new SelfVipDialogListener(this));
            passwordDialog.show();
        }
    }


    @OnClick({R.id.tk_tv_cancel, R.id.tk_tv_confirm})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.tk_tv_cancel) {
            // Cancel goes through finishSafely, so the follow-up events below are posted before
            // the screen closes.
            finishSafely();

        } else if (i == R.id.tk_tv_confirm) {
            String payCode = amountEditText.getText().toString();
            // No request is sent once the activity is already finishing; each confirm otherwise
            // starts a new request tracked by the presenter.
            if (!isFinishing()) {
                Subscription subscription = presenter.model
                        .updatePassword(AppConfig.token, passwordInfo.vipNo, payCode.trim(), passwordInfo.vipScene)
                        .subscribe(new VipPasswordCallback(presenter, presenter.context));
                presenter.subscriptions.add(subscription);
            }
        }
    }

    @Override
    public final void showErrorTip(String s) {
        // The screen shows the formatted message, while the self-checkout dialog receives the raw
        // text, and only if it was created.
        tvErrorMsg.setText(ImageLoader.formatMessage(s));
        ibvPaidInAmount.showError();
        // 如果自助版
        if (AppUtils.isSelfCheckoutEnabled()) {
            if (passwordDialog != null) {
                passwordDialog.showPasswordError(s);
            }
        }
    }

    @Override
    public final void passwordUpdated(VipUpdatePasswordBean vipUpdatePasswordBean) {
    }


    @Override
    public final void passwordBaseResult(BaseBean baseBean) {
        if ("0".equals(baseBean.getCode())) {
            // Clearing the flag first keeps finishSafely from posting the cancel-to-settle event
            // after a successful check.
            passwordInfo.isFinishToSettle = false;
            // The event carries fromClsName from the incoming info, so the screen that opened this
            // one can tell the result is its own.
            EventBusHelper.post(new EventBusMessageBean("vip_password_verification_success", passwordInfo.fromClsName));
            finishSafely();
        } else {
            showErrorTip(baseBean.getMessage());
        }
    }

    public static void start(Context context, VipPassWordInfo vipPassWordInfo) {
        Intent intent = new Intent(context, VipPasswordActivity.class);
        intent.putExtra("vipPassWordInfo", vipPassWordInfo);
        context.startActivity(intent);
    }

    /**
     * A non-empty code takes precedence: it posts the continue-payment and shop-cart events, and
     * the settle flag is then ignored. For example, with an empty code and isFinishToSettle true,
     * only the cancel-to-settle event is posted; finish() runs in every case.
     */
    @Override public final void finishSafely() {
        if (!TextUtils.isEmpty(passwordInfo.code)) {
            EventBusHelper.post(new EventBusMessageBean<VipPassWordInfo>("is_continue_wechat_pay", passwordInfo));
            EventBusHelper.post(new EventBusMessageBean("main_shop_cart"));

        } else if (passwordInfo.isFinishToSettle) {
            EventBusHelper.post(new EventBusMessageBean("vip_password_cancel_to_settle"));
        }
        finish();
    }

    @Override public final boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            // Only key-down events are acted on; Enter and numpad Enter press confirm, while Back
            // and Escape press cancel.
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    tkTvConfirm.performClick();
                    break;
                case KeyEvent.KEYCODE_BACK:
                case KeyEvent.KEYCODE_ESCAPE:
                    tkTvCancel.performClick();
                    break;
            }
        }
        // Unlike the open-finish screen, every event is still passed on to the base class after
        // the mapping above.
        return super.dispatchKeyEvent(event);
    }

    @Override public final void onDestroy() {
        super.onDestroy();
        // The dialog only exists in self-checkout mode; the check covers both the mode where it
        // was never created and the case where it was already closed.
        if (DateCalc.isShowing(passwordDialog)) {
            passwordDialog.dismiss();
        }
    }
}
