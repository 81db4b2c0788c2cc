/*
 * Asks for a password before one of two operations, chosen by the "operateType" intent extra: 0
 * titles the screen for opening the cash box and 1 for finishing self service. The typed password
 * goes to presenter.verifyPassword from the confirm view or from an Enter key press. Failures come
 * back through showErrorTip. When the presenter calls reloadView, the activity posts an EventBus
 * message for the chosen operation and closes through finishSafely, which also hides the loading
 * indicator.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.contract.VerifyCashierPswContract$Model;
import com.garsavel.kpos.model.VerifyCashierPswModel;
import com.garsavel.kpos.presenter.VerifyCashierPswPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;

import app.base.BasePresenter;
import app.kpos.view.ReloadView;
import app.ui.window.EventBusHelper;
import cardui.BaseNfcActivity;

/**
 * 验证开收银机密码
 *
 */
public class VerifyCashierPswActivity extends BaseNfcActivity<VerifyCashierPswPresenter, VerifyCashierPswModel> implements ReloadView {

    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;
    @BindView(R.id.ibv_pwd)
    InputBoxView ibvPwd;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.tk_tv_cancel)
    TkTextView tkTvCancel;
    @BindView(R.id.tk_tv_confirm)
    TkTextView okBt;
    @BindView(R.id.ll_function_k)
    LinearLayout llFunctionK;
    @BindView(R.id.view_key_board)
    View viewKeyBoard;

    /**
     * Read once in initData3 and used again in reloadView. A missing extra gives 0, the cash box
     * case; other values leave the title empty and make reloadView post nothing.
     */
    public int operateType;


    public static final int DEFAULT_VALUE = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_cashier_psw;
    }

    @Override
    public boolean isLoadingActivity() {
        return true;
    }

    @Override
    public void initViews() {
        BasePresenter presenter = this.presenter;
        VerifyCashierPswContract$Model model = this.model;
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public void initData3() {
        // The loading indicator is shown on entry; finishSafely calls hideSelfLoading on the way
        // out.
        showLoadingDialog(AppUtils.getStringRes(R.string.tip_exit_self_service_waiting));
        Intent intent = getIntent();
        operateType = intent.getIntExtra("operateType", DEFAULT_VALUE);
        String title = "";
        switch (operateType) {
            case 0:
                title = AppUtils.getStringRes(R.string.label_open_cash_box);
                break;
            case 1:
                title = AppUtils.getStringRes(R.string.label_finish_self_service);
                break;
        }
        dtvTitle.setTitle(title);

        // The hover keyboard types into the password box's EditText and reports key actions to a
        // listener that holds this activity.
        hkvKeyboard.bindEditTextArray(new VerifyCashierPswKeyboardListener(this), ibvPwd.getEditText());
        hkvKeyboard.switchPanel(2);

        if(AppUtils.isLFlagSet()){
            hkvKeyboard.show();
        }else{
            hkvKeyboard.hide();
        }


        ibvPwd.getEditText().requestFocus();

        // The input box's operations are handled by a PinInputListener that holds this activity.
        ibvPwd.setInputBoxOperateListener(new PinInputListener(this));

        llFunctionK.setVisibility(AppUtils.isLFlagSet()?View.GONE:View.VISIBLE);

        if(AppUtils.isLFlagSet()){
            hkvKeyboard.show();
        }
        else{
            hkvKeyboard.hide();
        }
    }

    @Override
    public void showErrorTip(String msg) {
        // The message and the box's error style stay until something else changes them; nothing in
        // this method hides them again.
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(msg);
        ibvPwd.showError();
    }

    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tk_tv_cancel) {
            finishSafely();
        } else if (id == R.id.tk_tv_confirm) {
            // The raw text, possibly empty, goes to the presenter as typed; no check is made here.
            presenter.verifyPassword(ibvPwd.getEditText().getText().toString());
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            if (KeyMapper.isKeyDown(event)) {
                int keyCode = event.getKeyCode();
                // Esc and Back close the screen, and either Enter key verifies. Every key, handled
                // or not, still goes to super afterwards.
                switch (keyCode) {

                    case KeyEvent.KEYCODE_ESCAPE:
                    case KeyEvent.KEYCODE_BACK:
                        finishSafely();
                        break;

                    case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    case KeyEvent.KEYCODE_ENTER:
                        presenter.verifyPassword(ibvPwd.getEditText().getText().toString());
                        break;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }


    @Override
    public void reloadView() {
        // Each case posts a message with a fixed string key that tells listeners which action was
        // authorised.
        switch (operateType) {
            case 0:
                //开钱箱
                EventBusMessageBean openCashBoxMsg = new EventBusMessageBean<>("open_cash_box");
                EventBusHelper.post(openCashBoxMsg);
                break;
            case 1:
                //退出自助服务
                EventBusMessageBean exitMsg = new EventBusMessageBean<>("exit_secondary_self");
                EventBusHelper.post(exitMsg);
                break;
        }
        // Closes the screen for every operateType, including values with no matching case.
        finishSafely();
    }

    @Override
    public void finishSafely() {
        // The parent's finish logic runs first, and the loading indicator is hidden after it.
        super.finishSafely();
        //结束转圈
        hideSelfLoading();
    }
}
