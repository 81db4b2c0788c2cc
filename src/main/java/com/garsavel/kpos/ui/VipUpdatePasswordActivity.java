/*
 * Lets a member set or change a payment password through three input boxes (old, new, confirm),
 * driven by an on-screen hover keyboard or by hardware keys. initData3 reads the
 * UpdateVipPasswordInfo that start put in the intent, decides whether the old box is editable, and
 * binds the editable fields to the keyboard. The Enter key or the confirm button reaches
 * submitPassword, which checks for empty fields, builds a VipUpdatePsdReqBean and subscribes
 * through the presenter's model. The response comes back in passwordUpdated, which shows a success
 * notice or routes error codes to the matching field. finishSafely decides where the user goes on
 * exit.
 */
package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import auth.StrongNotifyHelper;
import app.kpos.view.PasswordCallback;
import cardui.TitleBaseActivity;
import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.UpdateVipPasswordInfo;
import com.garsavel.kpos.bean.VipListReqBean;
import com.garsavel.kpos.bean.VipUpdatePasswordBean;
import com.garsavel.kpos.bean.VipUpdatePsdReqBean;
import com.garsavel.kpos.model.VipPasswordModel;
import com.garsavel.kpos.presenter.VipPasswordPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.view.ThousandsEditText;

import app.ui.window.EventBusHelper;

import java.util.ArrayList;
import java.util.List;

import callback.NotifyCallback;
import rx.Subscription;
import app.callback2.VipUpdatePasswordCallback;

/**
 * 会员支付密码设置/修改输入页面
 **/
public class VipUpdatePasswordActivity extends TitleBaseActivity<VipPasswordPresenter, VipPasswordModel> implements PasswordCallback {


    @BindView(R.id.tv_old_pwd)
    TextView tvOldPwd;
    @BindView(R.id.ibv_old_pwd)
    InputBoxView ibvOldPwd;
    @BindView(R.id.tv_old_error)
    TextView tvOldError;
    @BindView(R.id.iv_keyboard_old_pwd)
    ImageView ivKeyboardOldPwd;
    @BindView(R.id.tv_new_pwd)
    TextView tvNewPwd;
    @BindView(R.id.ibv_new_pwd)
    InputBoxView ibvNewPwd;
    @BindView(R.id.iv_keyboard_new_pwd)
    ImageView ivKeyboardNewPwd;
    @BindView(R.id.tv_new_error)
    TextView tvNewError;
    @BindView(R.id.tv_confirm_pwd)
    TextView tvConfirmPwd;
    @BindView(R.id.ibv_confirm_pwd)
    InputBoxView ibvConfirmPwd;
    @BindView(R.id.iv_keyboard_confirm_pwd)
    ImageView ivKeyboardConfirmPwd;
    @BindView(R.id.tv_confirm_error)
    TextView tvConfirmError;

    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.ll_function_k)
    LinearLayout llFunctionK;

    /**
     * These come from the input boxes in initData3 and are null before it runs, so the key and
     * click handlers assume initData3 has already run.
     */
    public ThousandsEditText oldPwdEdit; //旧密码
    public ThousandsEditText newPwdEdit; //新密码
    public ThousandsEditText confirmPwdEdit; //确认密码
    /**
     * Read once in initData3: is_has_pwd, oldPassword and page_type decide the old box's state and
     * title and the exit path, and vip_no and user_id go into the request.
     */
    public UpdateVipPasswordInfo updateInfo;

    @Override
    public final int getContentLayoutId() {
        return R.layout.vip_update_password_activity;
    }

    @Override
    public final String getTitleText() {
        return AppUtils.getStringRes(R.string.label_payment_password_change);
    }

    @Override
    public final void initViews() {
        // The presenter is given this view and the model here; submitPassword reads
        // presenter.model, and results come back through this activity as PasswordCallback.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        ViewStyleUtils.setLeftGravity(tvOldPwd);
        ViewStyleUtils.setLeftGravity(tvNewPwd);
        ViewStyleUtils.setLeftGravity(tvConfirmPwd);
        // The cast expects the extra that start stores under this key, and every later step in
        // this method dereferences updateInfo.
        updateInfo = (UpdateVipPasswordInfo) getIntent().getSerializableExtra("UpdateVipPasswordInfo");

        oldPwdEdit = ibvOldPwd.getEditText();
        newPwdEdit = ibvNewPwd.getEditText();
        confirmPwdEdit = ibvConfirmPwd.getEditText();

        //旧密码控件
        ibvOldPwd.setEnabled(TextUtils.equals("1", updateInfo.is_has_pwd) && TextUtils.isEmpty(updateInfo.oldPassword));

        ViewStyleUtils.setKeyEventListener(oldPwdEdit);
        ViewStyleUtils.setKeyEventListener(newPwdEdit);
        ViewStyleUtils.setKeyEventListener(confirmPwdEdit);

        ibvOldPwd.setInputBoxOperateListener(new PasswordTextListener(this));
        ibvNewPwd.setInputBoxOperateListener(new VipNewPasswordWatcher(this));
        ibvConfirmPwd.setInputBoxOperateListener(new VipConfirmTextWatcher(this));

        // Only an enabled old box joins the keyboard's field list. It is enabled only when
        // is_has_pwd is "1" and oldPassword is empty. For example, is_has_pwd "1" with a supplied
        // oldPassword leaves it disabled and prefilled, so focus starts in the new field.
        ArrayList<EditText> editTexts = new ArrayList<>();
        if (ibvOldPwd.isEnabled()) {
            editTexts.add(oldPwdEdit);
        }
        editTexts.add(newPwdEdit);
        editTexts.add(confirmPwdEdit);
        hkvKeyboard.bindEditTexts(new VipUpdatePasswordKeyboardListener(this), editTexts);
        // With the L flag set, the keyboard starts visible and the function-key row below is
        // hidden; without it, the keyboard is hidden and the row is shown.
        if (AppUtils.isLFlagSet()) {
            hkvKeyboard.show();
        } else {
            hkvKeyboard.hide();
        }
        hkvKeyboard.switchPanel(2);

        tvOldPwd.setText(AppUtils.getStringRes(TextUtils.equals("1", updateInfo.page_type) ? R.string.label_initial_password : R.string.label_old_password)); // page_type 为 1 时旧密码输入框的标题为“初始密码”
        // The "--" shown when no password was ever set is turned back into an empty old_password
        // in submitPassword.
        oldPwdEdit.setText(TextUtils.equals("1", updateInfo.is_has_pwd) ? (TextUtils.isEmpty(updateInfo.oldPassword) ? "" : updateInfo.oldPassword) : "--"); // 未设置过密码时旧密码输入框显示"--"

        llFunctionK.setVisibility(AppUtils.isLFlagSet() ? View.GONE : View.VISIBLE);

        // Only an editable old box is masked and shows the F1 hint, so a prefilled value or "--"
        // stays readable.
        ibvOldPwd.setEncrypt(ibvOldPwd.isEnabled());
        ibvOldPwd.setRightText(ibvOldPwd.isEnabled() ? "F1" : "");

        (ibvOldPwd.isEnabled() ? oldPwdEdit : newPwdEdit).requestFocus();
    }

    /**
     * One handler serves the two footer buttons and the three keyboard icons. An icon click
     * toggles the keyboard and moves focus to that icon's field.
     */
    @OnClick({R.id.tk_tv_cancel, R.id.tk_tv_confirm, R.id.iv_keyboard_old_pwd, R.id.iv_keyboard_new_pwd, R.id.iv_keyboard_confirm_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_keyboard_old_pwd:
                toggleKeyboard(oldPwdEdit);
                break;
            case R.id.iv_keyboard_new_pwd:
                toggleKeyboard(newPwdEdit);
                break;
            case R.id.iv_keyboard_confirm_pwd:
                toggleKeyboard(confirmPwdEdit);
                break;
            case R.id.tk_tv_cancel:
                finishSafely();
                break;
            case R.id.tk_tv_confirm:
                submitPassword();
                break;
        }
    }

    /**
     * Flips the keyboard's visibility, then focuses the given field. Each null check skips its
     * step on its own, so a null field still toggles the keyboard.
     */
    public final void toggleKeyboard(EditText editText) {
        if (hkvKeyboard != null) {
            if (hkvKeyboard.isKeyboardShowing()) {
                hkvKeyboard.hide();
            } else {
                hkvKeyboard.show();
            }
        }
        if (editText != null) {
            editText.requestFocus();
        }
    }

    /**
     * The icon is VISIBLE only when its field has focus and the L flag is set. Every other case
     * uses INVISIBLE, which keeps its layout space.
     */
    public static void updateKeyboardIconVisibility(VipUpdatePasswordActivity activity, ImageView iv, boolean focus) {
        iv.setVisibility(focus ? (AppUtils.isLFlagSet() ? View.VISIBLE : View.INVISIBLE) : View.INVISIBLE);
    }


    @Override
    public final void finishSafely() {
        // For page_type "1", returns to VipSearchActivity with an exact member search before
        // closing. Every other page type just finishes.
        if (TextUtils.equals("1", updateInfo.page_type)) {
            VipListReqBean vipListReqBean = new VipListReqBean();
            // vip_no is preferred, with user_id as the fallback. For example, vip_no "" and
            // user_id "U7" search for "U7".
            vipListReqBean.code = TextUtils.isEmpty(updateInfo.vip_no) ? updateInfo.user_id : updateInfo.vip_no;
            vipListReqBean.scene = "2";
            vipListReqBean.pageType = "1";
            vipListReqBean.is_exact = "1";
            vipListReqBean.operate = "2";
            VipSearchActivity.start(context, vipListReqBean);
        }
        finish();
    }

    /**
     * Enter moves from old to new to confirm only when the focused field is not empty, and submits
     * from a non-empty confirm field. An empty focused field makes Enter do nothing here.
     */
    public final void handleEnterKey() {
        if (oldPwdEdit.hasFocus() && !TextUtils.isEmpty(oldPwdEdit.getText().toString())) {
            newPwdEdit.requestFocus();
        } else if (newPwdEdit.hasFocus() && !TextUtils.isEmpty(newPwdEdit.getText().toString())) {
            confirmPwdEdit.requestFocus();
        } else if (confirmPwdEdit.hasFocus() && !TextUtils.isEmpty(confirmPwdEdit.getText().toString())) {
            submitPassword();
        }
    }

    public final void submitPassword() {
        // Checks run in field order and stop at the first empty field, so one error shows at a
        // time. The old field is skipped when disabled, because it then holds a prefilled value or
        // "--". New and confirm are not compared here; both are sent in the request.
        if (ibvOldPwd.isEnabled() && TextUtils.isEmpty(oldPwdEdit.getText().toString())) {
            showInputError(ibvOldPwd, tvOldError, AppUtils.getStringRes(R.string.tip_old_pwd_empty));
            return;
        }
        if (TextUtils.isEmpty(newPwdEdit.getText().toString())) {
            showInputError(ibvNewPwd, tvNewError, AppUtils.getStringRes(R.string.tip_new_pwd_empty));
            return;
        }
        if (TextUtils.isEmpty(confirmPwdEdit.getText().toString())) {
            showInputError(ibvConfirmPwd, tvConfirmError, AppUtils.getStringRes(R.string.tip_confirm_pwd_empty));
            return;
        }

        // This local shadows the field. A "--" placeholder becomes "", and any other text, typed
        // or prefilled, is sent as it is.
        String oldPwdEdit = (TextUtils.equals(this.oldPwdEdit.getText().toString(), "--") ? "" : this.oldPwdEdit.getText().toString());

        VipUpdatePsdReqBean bean = new VipUpdatePsdReqBean();
        bean.vip_no = updateInfo.vip_no;
        bean.old_password = oldPwdEdit;
        bean.new_password = newPwdEdit.getText().toString();
        bean.repeat_password = confirmPwdEdit.getText().toString();

        // user_id and is_shopping_card are copied from the launch info unchanged, alongside
        // vip_no, so the request identifies the same member that started the page.
        bean.user_id = updateInfo.user_id;
        bean.is_shopping_card = updateInfo.is_shopping_card;

        // The subscription joins the presenter's subscriptions so it is tracked with the presenter's
        // other subscriptions.
        VipPasswordPresenter presenter = this.presenter;
        Subscription subscription = presenter.model.submitPasswordUpdate(bean)
                .subscribe(new VipUpdatePasswordCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final void passwordBaseResult(BaseBean data) {

    }

    /**
     * Code "0" means success. Codes "103", "104" and "105" pin the message under the old, new or
     * confirm box. Any other code falls through to a popup.
     */
    @Override
    public final void passwordUpdated(VipUpdatePasswordBean bean) {
        if (TextUtils.equals("0", bean.getCode())) { // 密码更新成功
            NotifyConfigBean config = new NotifyConfigBean();
            config.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            config.iconResId = R.drawable.v2_ic_notify_success;
            config.title = AppUtils.getStringRes(R.string.label_modify_suc);
            config.content = AppUtils.getStringRes(R.string.tip_member_payment_password_changed_suc);
            config.btCount = 1;
            config.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
            config.bt1KeyStr = "Enter";
            config.countDownTime = 3L;
            // Confirming the notice broadcasts the success event and asks the notice screen keyed
            // by updateInfo.uukey to close. It then leaves through finishSafely, so page_type "1"
            // still returns to the member search.
            config.commonStrongCallBack = new NotifyCallback(9) {

                @Override
                public final void onFirstButtonClick() {
                    EventBusHelper.post(new EventBusMessageBean<>("VIP_UPDATE_PASSWORD_SUCCESS"));
                    EventBusHelper.post(new EventBusMessageBean<>("close_strong_notify_activity", updateInfo.uukey));
                    finishSafely();
                }
            };
            StrongNotifyHelper.getInstance().show(this, config);

        } else {
            // For example, code "104" selects tvNewError and ibvNewPwd, while an unlisted code
            // leaves both null and takes the popup branch.
            InputBoxView inputBoxView = null;
            TextView errorTextView = null;
            if (TextUtils.equals("103", bean.getCode())) { // 旧密码错误
                errorTextView = tvOldError;
                inputBoxView = ibvOldPwd;
            } else if (TextUtils.equals("104", bean.getCode())) { // 新密码错误
                errorTextView = tvNewError;
                inputBoxView = ibvNewPwd;
            } else if (TextUtils.equals("105", bean.getCode())) { // 确认密码错误
                errorTextView = tvConfirmError;
                inputBoxView = ibvConfirmPwd;
            }

            // 其他错误码不在输入框旁显示,改为弹出提示
            if (errorTextView != null && inputBoxView != null) {
                showInputError(inputBoxView, errorTextView, bean.getMessage());
            } else {
                showTipPopup(0, bean.getMessage(), false);
            }
        }
    }

    @Override
    public final void showErrorTip(String tip) {
        showTipPopup(0, tip, false);
    }

    /**
     * All three labels are hidden first, so only the newest error stays visible. The given box is
     * always marked, and a null errorText marks the box without showing text.
     */
    public final void showInputError(InputBoxView currentInputBoxView, TextView errorText, String message) {
        tvOldError.setVisibility(View.INVISIBLE);
        tvNewError.setVisibility(View.INVISIBLE);
        tvConfirmError.setVisibility(View.INVISIBLE);
        currentInputBoxView.showError();

        if (errorText != null) {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(message);
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are mapped to shortcuts. Key-up events and all key-downs still go
        // to super below, so the focused field keeps receiving them.
        if (KeyMapper.isKeyDown(event)) {
            String keyText = KeyMapper.keyToText(event);
            switch (keyText) {
                case "Enter":
                    handleEnterKey();
                    break;
                case "Esc":
                    finishSafely();
                    break;
                case "F1":
                    // F1 does nothing while the old box is disabled, which matches its empty
                    // right-hint text.
                    if (ibvOldPwd.isEnabled()) {
                        ViewStyleUtils.focusAndSelectAll(oldPwdEdit);
                    }
                    break;
                case "F5":
                    ViewStyleUtils.focusAndSelectAll(newPwdEdit);
                    break;
                case "F8":
                    ViewStyleUtils.focusAndSelectAll(confirmPwdEdit);
                    break;
                // Up from new stops when the old box is disabled. Down moves old to new and new to
                // confirm, and does nothing from confirm.
                case "up":
                    if (confirmPwdEdit.hasFocus()) {
                        newPwdEdit.requestFocus();
                    } else if (newPwdEdit.hasFocus() && ibvOldPwd.isEnabled()) {
                        oldPwdEdit.requestFocus();
                    }
                    break;
                case "down":
                    if (oldPwdEdit.hasFocus()) {
                        newPwdEdit.requestFocus();
                    } else if (newPwdEdit.hasFocus()) {
                        confirmPwdEdit.requestFocus();
                    }
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * This is the entry point that supplies the extra initData3 casts and reads. Opening the
     * activity without it leaves updateInfo null.
     */
    public static void start(Context context, UpdateVipPasswordInfo updateInfo) {
        Intent intent = new Intent(context, VipUpdatePasswordActivity.class);
        intent.putExtra("UpdateVipPasswordInfo", updateInfo);
        context.startActivity(intent);
    }
}
