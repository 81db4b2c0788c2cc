/*
 * Shows a screen where the user types an SMS verification code and submits it through the
 * presenter. initData3 reads a settings bean and a message from the intent, treats the code as
 * already sent, wires the on-screen keyboard, the Enter filter and a text watcher, and starts the
 * loading view's countdown. submitCode sends action "400" with the typed code when isCodeSent is
 * true, otherwise action "300". onPosSettingSaved gets the reply with that same action and either
 * shows success and closes, restarts the countdown, or shows the error. isCodeSent and the verify
 * button's label and opacity are state shared by all of these paths.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.RegisterBean;
import com.garsavel.kpos.bean.SettingDualScreenBean;
import com.garsavel.kpos.bean.SettingPosBean;
import com.garsavel.kpos.bean.XddPaySettingBean;
import com.garsavel.kpos.contract.PosMachineContract$Model;
import com.garsavel.kpos.model.PosMachineModel;
import com.garsavel.kpos.presenter.PosMachinePresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.bean.KeyBoardInfoBean;
import com.garsavel.kpos.v2.view.NestedKeyboardView;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.GiftLoadingView;

import api.AppConfig;
import app.base.BasePresenter;
import app.kpos.view.SettingCallback2;
import cardui.BaseNfcActivity;
import skin.support.content.res.SkinCompatResources;

/**
 * 验证码验证页面
 *
 */
public class VerificationCodeActivity extends BaseNfcActivity<PosMachinePresenter, PosMachineModel> implements SettingCallback2 {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_verification_code)
    LinearLayout llVerificationCode;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.gift_loading_view)
    GiftLoadingView giftLoadingView;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.nkv_keyboard)
    NestedKeyboardView nkvKeyboard;
    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;

    public static final int INITIAL_STATE = 0;
    /**
     * 600 seconds (10 × 60); it is passed to startCountdown both when the screen opens and after a
     * new code is confirmed as sent.
     */
    public final int countdownSeconds = 10 * 60;
    /**
     * Selects submitCode's branch: true verifies the typed code with action "400", false asks for
     * a code with action "300". It also chooses the verify button's label in setVerifyEnabled.
     */
    public boolean isCodeSent = false;

    /**
     * submitCode writes sms_code into this bean and sends the whole bean as JSON, so the request
     * carries the intent's settings plus the code.
     */
    public XddPaySettingBean xddSetting;


    @Override
    public int getLayoutId() {
        return R.layout.activity_verification_code;
    }

    @Override
    public void initViews() {
        // Links the presenter to this view and to the model; presenter calls such as
        // loadPosSetting come after this.
        BasePresenter presenter = this.presenter;
        PosMachineContract$Model model = this.model;
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public void initData3() {
        Intent intent = getIntent();
        // If the extra is absent this is null, and the verify branch of submitCode would then
        // throw when it sets sms_code.
        xddSetting = (XddPaySettingBean) intent.getSerializableExtra("xddSetting");
        String msg = intent.getStringExtra("msg");
        tvContent.setText(msg);
        // The screen opens assuming a code has already been sent, so the first submission verifies
        // rather than requests.
        isCodeSent = true;

        //默认聚焦到验证码输入框
        etVerificationCode.requestFocus();

        //设置键盘点击回调
        nkvKeyboard.setOnKeyBoardClickListener(new NestedKeyboardView.KeyBoardClickListener() {
            @Override
            public void onKeyClick(KeyBoardInfoBean keyBoard) {
                // The confirm key submits and the close key leaves; other keys go to the focused
                // field as key-down events, as a hardware key would.
                if (TextUtils.equals("function", keyBoard.name)) {
                    submitCode();
                } else if (TextUtils.equals("Esc", keyBoard.name)) {
                    finish();
                } else {
                    // Digit and edit keys reach the field as a key-down event carrying the key
                    // bean's code.
                    etVerificationCode.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyBoard.keyCode));
                }
            }
        });

        // If AppUtils.isLFlagZeroOrTwo() is true, the confirm key shows "Enter" above the OK text;
        // otherwise it shows only the OK text.
        nkvKeyboard.setNumConfirmStr(AppUtils.isLFlagZeroOrTwo()?"Enter\n"+AppUtils.getStringRes(R.string.bt_ok):AppUtils.getStringRes(R.string.bt_ok));
        //设置输入框的键盘回车或确定键监听
        etVerificationCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter never reaches the field's default handling. The activity's
                // dispatchKeyEvent runs before this listener and already submits on Enter
                // key-down.
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                    return true; // 消费这次事件，阻止默认行为
                }
                return false;
            }
        });

        etVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit recomputes the button (full opacity only for non-empty text) and
                // restores the normal style, so a shown error hides as soon as the user types.
                setVerifyEnabled(true);
                updateInputStyle(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        giftLoadingView.setOnCallBack(new ActivityCallbacks(this, 5));

        //验证码短信有效时间
        giftLoadingView.startCountdown(countdownSeconds);
    }

    @Override
    public void onRegisterResult(RegisterBean registerBean) {

    }

    @Override
    public void onPosSettingSaved(SettingPosBean settingPosBean, String action) {
        // Code "0" counts as success, but only action "400" changes the screen. After any "0"
        // reply the button state is recomputed at the end of the method.
        if (TextUtils.equals("0", settingPosBean.getCode())) {
            if (TextUtils.equals("400", action)) {
                //短信验证通过
                giftLoadingView.handler.removeCallbacks(giftLoadingView.countdownTask);
                giftLoadingView.loadingLayout.setVisibility(View.GONE);
                giftLoadingView.successIcon.setVisibility(View.VISIBLE);
                // Finishing is delayed by 1000 ms so the success icon stays visible for about a
                // second.
                llVerificationCode.postDelayed(this::finish, 1000);
            }
        } else if (TextUtils.equals("204", settingPosBean.getCode()) && TextUtils.equals("300", action)) {
            tvContent.setText(settingPosBean.getMessage());
            //短信发送成功，正式启动倒计时
            isCodeSent = true;
            updateInputStyle(true);
            giftLoadingView.startCountdown(countdownSeconds);
        } else {
            //恢复到初始状态
            giftLoadingView.successIcon.setVisibility(View.GONE);
            giftLoadingView.loadingLayout.setVisibility(View.VISIBLE);
            giftLoadingView.timeText.setVisibility(View.VISIBLE);
            giftLoadingView.loadingProgress.setVisibility(View.GONE);
            setVerifyEnabled(true);
            showErrorTip(settingPosBean.getMessage());
            return;
        }
        setVerifyEnabled(true);
    }

    @Override
    public void onDualScreenSettingSaved(SettingDualScreenBean settingDualScreenBean, String action) {

    }

    @Override
    public void showErrorTip(String msg) {
        // Selecting the whole wrong code means the next key press replaces it rather than
        // appending to it.
        etVerificationCode.selectAll();
        tvError.setText(msg);
        updateInputStyle(false);
    }

    public void updateInputStyle(boolean normal) {
        // normal true gives the standard border and text colour and hides the error while keeping
        // its space (INVISIBLE); false gives a red border and red text and shows the error.
        llVerificationCode.setBackgroundResource(normal ? R.drawable.stroke_r4_border_line2_20 : R.drawable.stroke_r12_universal_ff5454);
        etVerificationCode.setTextColor(SkinCompatResources.getColor(this, normal ? R.color.txt_main80 : R.color.universal_ff5454));
        tvError.setVisibility(normal ? View.INVISIBLE : View.VISIBLE);
    }

    @OnClick
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_verify) {
            submitCode();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down acts, so one press submits or closes once. The event still goes to super,
        // which is how Enter also reaches the field's listener.
        if (KeyMapper.isKeyDown(event)) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_ESCAPE || event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                finish();
            } else if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() || KeyEvent.KEYCODE_NUMPAD_ENTER == event.getKeyCode()) {
                submitCode();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public void submitCode() {
        if (isCodeSent) {
            String verificationCode = etVerificationCode.getText().toString();
            // Empty input returns with no request and no change to the screen.
            if (TextUtils.isEmpty(verificationCode)) {
                return;
            }
            // While the request is in flight the progress shows, the timer text hides and the
            // button dims; onPosSettingSaved undoes this.
            giftLoadingView.successIcon.setVisibility(View.GONE);
            giftLoadingView.loadingLayout.setVisibility(View.VISIBLE);
            giftLoadingView.loadingProgress.setVisibility(View.VISIBLE);
            giftLoadingView.timeText.setVisibility(View.GONE);
            setVerifyEnabled(false);
            xddSetting.sms_code = verificationCode;
            // The request carries the token, action "400" and the bean serialized with the code
            // just set.
            presenter.loadPosSetting(AppConfig.token, "400", JsonUtils.toJson(xddSetting));
        } else {
            giftLoadingView.successIcon.setVisibility(View.GONE);
            giftLoadingView.loadingLayout.setVisibility(View.VISIBLE);
            giftLoadingView.timeText.setVisibility(View.GONE);
            giftLoadingView.handler.removeCallbacks(giftLoadingView.countdownTask);
            setVerifyEnabled(false);
            presenter.loadPosSetting(AppConfig.token, "300", JsonUtils.toJson(xddSetting));
        }
    }


    /**
     * Changes only the label and opacity and does not call setEnabled, so clicks still reach
     * onViewClicked while the button looks dimmed.
     */
    public void setVerifyEnabled(boolean enable) {
        if (enable) {
            // With no code sent, the button reads retry at full opacity whatever the field holds.
            if (!isCodeSent) {
                tvVerify.setText(R.string.bt_retry);
                tvVerify.setAlpha(1);
                return;
            } else {
                tvVerify.setText(R.string.bt_verify);
                // Example: an empty field gives 0.5 opacity and "1234" gives 1.
                tvVerify.setAlpha(!TextUtils.isEmpty(etVerificationCode.getText()) ? 1 : 0.5F);
            }
        } else {
            tvVerify.setAlpha(0.5F);
        }
    }


}
