/*
 * Collects a password on a hover keyboard and returns it through the event bus. initData3 binds
 * the keyboard to the input box's edit text, shows the "money" Intent extra as the total, clears
 * the error text on each change and focuses the input. Confirm posts an "input_password" event
 * carrying the entered text and closes the screen; cancel only closes it. Escape and Enter keys
 * map onto these two buttons.
 */
package com.garsavel.kpos.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cardui.BaseNfcActivity;

import app.log.layout.MiscUtils;
import app.ui.window.EventBusHelper;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

public class InputPasswordActivity extends BaseNfcActivity {

    @BindView(R.id.ibv_input)
    InputBoxView ibvInput;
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
    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;

    /**
     * Static so the delayed lambda in initData3 can pass the activity in explicitly.
     */
    public static void focusPasswordInput(InputPasswordActivity activity) {
        activity.ibvInput.getEditText().requestFocus();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_password;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData3() {

        hkvKeyboard.bindEditTextArray(new PasswordKeyboardCallback(this),ibvInput.getEditText());
        hkvKeyboard.switchPanel(2);
        ibvInput.getEditText().requestFocus();
        ibvInput.getEditText().selectAll();
        llFunctionK.setVisibility(AppUtils.isLFlagSet() ? View.GONE : View.VISIBLE);
        if (AppUtils.isLFlagSet()){
            hkvKeyboard.show();
        }else {
            hkvKeyboard.hide();

        }

        tvTotalAmount.setText(getIntent().getStringExtra("money"));
        // Every change to the input clears the error line, so an earlier message does not stay
        // beside a new entry.
        ibvInput.setInputBoxOperateListener(new ThousandsInputAdapter() {
            @Override
            public void onAmountChanged(ThousandsEditText edt, String rawInput) {
                tvErrorMsg.setText("");
            }
        });
        // Focus is requested again 50 ms later, after the immediate requestFocus above has already
        // run.
        ibvInput.getEditText().postDelayed(()->focusPasswordInput(this),50);
    }


    @OnClick({R.id.tk_tv_cancel, R.id.tk_tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tk_tv_cancel:
                finishSafely();
                break;
            case R.id.tk_tv_confirm:
                // The input is read through MiscUtils from the box, and the same text is posted
                // before the screen finishes.
                String moneyStr = MiscUtils.getInputText(ibvInput);
                EventBusHelper.post(new EventBusMessageBean<>("input_password", moneyStr));
                finishSafely();
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (!KeyMapper.isKeyDown(event)) {
            return super.dispatchKeyEvent(event);
        }

        // Only Escape cancels here; Android's Back code is not mapped, so it falls through to the
        // superclass.
        switch (event.getKeyCode()) {
            case 111:
                tkTvCancel.performClick();
                break;
            case 66:
            case 160:
                // Enter goes through the confirm button's click, so it posts the event and
                // finishes exactly as a tap does.
                tkTvConfirm.performClick();
                break;
        }
        return super.dispatchKeyEvent(event);
    }
}
