/*
 * Collects the cashier's login password to confirm a payment by hand, with the amount taken from
 * the launching intent. initViews gives the presenter this activity and the model. initData3 loads
 * the cached login and prepares the keyboard and input box. Confirm, Enter or numpad Enter then
 * send the typed text to presenter.verifyPassword. showErrorTip displays a failure until the input
 * changes, and reloadView posts a confirmation event on the event bus and closes the screen.
 */
package com.garsavel.kpos.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.contract.VerifyCashierPswContract$Model;
import com.garsavel.kpos.model.VerifyCashierPswModel;
import com.garsavel.kpos.presenter.VerifyCashierPswPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.ThousandsEditText;

import app.kpos.view.ReloadView;
import app.ui.window.EventBusHelper;
import loader.ImageLoader;
import cardui.BaseNfcActivity;
import cn.calmebex.yoyouicore.ui.view.dialog.ActionRunnable;
import app.text.ThousandsInputAdapter;

/**
 * 疑似条码支付手工确认
 */
public class ManualConfirmationSuccessActivity extends BaseNfcActivity<VerifyCashierPswPresenter, VerifyCashierPswModel> implements ReloadView {
    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.ibv_input)
    InputBoxView ibvInput;
    @BindView(R.id.ll_function_k)
    LinearLayout llFunctionK;
    @BindView(R.id.tk_tv_cancel)
    TkTextView tkTvCancel;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    /**
     * Read from ACache under "LoginBean" in initData3. Its user code fills the input hint, so a
     * login must be cached before this screen opens.
     */
    public LoginBean loginBean;

    @Override
    public final void initViews() {
        VerifyCashierPswPresenter verifyCashierPswPresenter = this.presenter;
        VerifyCashierPswContract$Model verifyCashierPswModel = this.model;
        // Wires the presenter before any click can reach verifyPassword in onViewClicked.
        verifyCashierPswPresenter.view = this;
        verifyCashierPswPresenter.model = verifyCashierPswModel;
    }

    @Override
    public final void initData3() {
        ACache cache = ACache.get(this);
        this.loginBean = (LoginBean) cache.getAsObject("LoginBean", LoginBean.class);
        this.hkvKeyboard.bindEditTextArray(new ManualConfirmationConfirmHandler(this), this.ibvInput.getEditText());
        this.hkvKeyboard.switchPanel(2);
        this.ibvInput.getEditText().requestFocus();
        this.ibvInput.getEditText().selectAll();
        // The function row and the keyboard follow the flag in opposite ways: when it is set the
        // row is hidden and the keyboard shown, and when it is clear the row is shown and the
        // keyboard hidden.
        this.llFunctionK.setVisibility(AppUtils.isLFlagSet() ? View.GONE : View.VISIBLE);
        if (AppUtils.isLFlagSet()) {
            this.hkvKeyboard.show();
        } else {
            this.hkvKeyboard.hide();
        }
        // A missing "amount" extra yields null, which the TextView shows as empty text.
        this.tvTotalAmount.setText(getIntent().getStringExtra("amount"));
        // Any edit hides the last error, so a message from showErrorTip lasts only until the user
        // types again.
        this.ibvInput.setInputBoxOperateListener(new ThousandsInputAdapter() {
            @Override
            public final void onAmountChanged(ThousandsEditText thousandsEditText, String text) {
                ManualConfirmationSuccessActivity.this.tvErrorMsg.setVisibility(View.GONE);
                ManualConfirmationSuccessActivity.this.tvErrorMsg.setText("");
            }
        });
        // The ActionRunnable runs 50 ms later from the field's message queue, after this setup has
        // returned.
        this.ibvInput.getEditText().postDelayed(new ActionRunnable(this, 19), 50);
        this.ibvInput.getEditText().setHint(String.format(AppUtils.getStringRes(R.string.tip_enter_the_login_password), loginBean.data.user.user_code));
    }

    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.tk_tv_confirm) {
            if (id == R.id.tk_tv_cancel) {
                finishSafely();
            }
        } else {
            // Reselecting the text lets the next keystroke replace the whole password after a
            // failed check. The text goes to the presenter unchanged, even when it is empty.
            this.ibvInput.getEditText().selectAll();
            this.presenter.verifyPassword(this.ibvInput.getEditText().getText().toString());
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_manual_confirmation_success;
    }

    @Override
    public final void reloadView() {
        EventBusHelper.post(new EventBusMessageBean<>("suspected_payment_code_confirmation"));
        finishSafely();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Acts only on events that KeyMapper.isKeyDown accepts. Escape clicks cancel and both
        // Enter codes click confirm, through the same debounced listeners as a touch.
        if (KeyMapper.isKeyDown(keyEvent)) {
            int keyCode = keyEvent.getKeyCode();
            // 66 = Enter, 111 = Escape, 160 = numpad Enter
            if (keyCode != KeyEvent.KEYCODE_ENTER) {
                if (keyCode == KeyEvent.KEYCODE_ESCAPE) {
                    this.tkTvCancel.performClick();
                } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                    this.tkTvConfirm.performClick();
                }
            } else {
                this.tkTvConfirm.performClick();
            }
        }
        // Mapped keys still reach the superclass, so the focused view sees them as well.
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final void showErrorTip(String message) {
        this.ibvInput.showError();
        this.tvErrorMsg.setVisibility(View.VISIBLE);
        this.tvErrorMsg.setText(ImageLoader.formatMessage(message));
    }

    /**
     * Needs the bindings in place, because ibvInput is null after unbind.
     */
    public static void focusInput(ManualConfirmationSuccessActivity activity) {
        activity.ibvInput.getEditText().requestFocus();
    }
}
