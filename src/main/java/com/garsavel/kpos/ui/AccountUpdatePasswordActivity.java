/*
 * Runs a three-field password change form (old, new, confirm) that is filled through an on-screen
 * keyboard and hardware keys. initData3 wires the keyboard, key listeners, text transformations
 * and watchers to the fields. dispatchKeyEvent maps F1/F5/F8 to the fields and Enter to
 * submitPassword. submitPassword moves focus forward one field at a time and, from the confirm
 * field, checks for empty fields before asking the presenter's model to change the password. The
 * outcome returns through showBaseResult, which either caches the new password and shows a success
 * notice or marks one field as wrong; showOnlyError keeps at most one error label visible.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welterex.common.commonutils.ACache;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.model.AccountPasswordModel;
import com.garsavel.kpos.presenter.AccountPasswordPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.view.HoverKeyboardView;
import com.garsavel.kpos.view.TitleView;

import app.log.layout.TextViewUtils;
import app.base.AppContextHolder;
import auth.StrongNotifyHelper;
import callback.NotifyCallback;
import cardui.BaseNfcActivity;
import app.kpos.view.BaseResultView;
import app.callback2.AccountPasswordCallback;
import app.typing.CommonUtils;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

public class AccountUpdatePasswordActivity extends BaseNfcActivity<AccountPasswordPresenter, AccountPasswordModel> implements BaseResultView, View.OnKeyListener {
    /**
     * Every view field below is assigned by AccountUpdatePasswordActivity_ViewBinding and set back
     * to null by its unbind, so none of them may be used after unbinding.
     */
    @BindView(R.id.tv_old_psw_label)
    TextView tvOldPswLabel;
    @BindView(R.id.old_pwd_et)
    EditText oldPwdEt;
    @BindView(R.id.tv_old_pwd_key)
    TextView tvOldPwdKey;
    @BindView(R.id.cl_root_layout)
    ViewGroup clRootLayout;
    @BindView(R.id.tv_new_psw_label)
    TextView tvNewPswLabel;
    @BindView(R.id.new_pwd_et)
    EditText newPwdEt;
    @BindView(R.id.tv_new_pwd_key)
    TextView tvNewPwdKey;
    @BindView(R.id.tv_confirm_psw_label)
    TextView tvConfirmPswLabel;
    @BindView(R.id.confirm_pwd_et)
    EditText confirmPwdEt;
    @BindView(R.id.tv_confirm_pwd_key)
    TextView tvConfirmPwdKey;
    @BindView(R.id.old_error_tv)
    TextView oldErrorTv;
    @BindView(R.id.new_error_tv)
    TextView newErrorTv;
    @BindView(R.id.confirm_error_tv)
    TextView confirmErrorTv;
    @BindView(R.id.old_pwd_ll)
    LinearLayout oldPwdLl;
    @BindView(R.id.new_pwd_ll)
    LinearLayout newPwdLl;
    @BindView(R.id.confirm_pwd_ll)
    LinearLayout confirmPwdLl;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_account_update_password;
    }

    @Override
    public final void initViews() {
        // Binds the presenter to this view and its model
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        // The keyboard types into these three fields; each later handler assumes exactly these
        // three inputs.
        hkvKeyboard.bindEditTexts(new AccountUpdatePasswordListener(this), oldPwdEt, newPwdEt, confirmPwdEt);
        hkvKeyboard.switchPanel(2);
        // When AppUtils.isLFlagZeroOrTwo() is true, the OK label gets "\nEnter" on the numeric
        // panel and " Enter" on the letter panel; otherwise both show the plain OK string.
        hkvKeyboard.setNumConfirmStr(AppUtils.isLFlagZeroOrTwo() ? CommonUtils.appendFormatted(R.string.bt_ok, new StringBuilder(), "\nEnter") : AppUtils.getStringRes(R.string.bt_ok));
        hkvKeyboard.setLetterConfirmStr(AppUtils.isLFlagZeroOrTwo() ? CommonUtils.appendFormatted(R.string.bt_ok, new StringBuilder(), " Enter") : AppUtils.getStringRes(R.string.bt_ok));
        // Focus starts on the old-password field, so the first Enter press moves to the
        // new-password field rather than submitting.
        oldPwdEt.requestFocus();
        oldPwdEt.setOnKeyListener(this);
        newPwdEt.setOnKeyListener(this);
        confirmPwdEt.setOnKeyListener(this);
        // Each field gets its own transformation and its own text watcher, so a change to how one
        // field masks or reacts to input does not affect the other two.
        oldPwdEt.setTransformationMethod(new PasswordMaskTransformation());
        oldPwdEt.addTextChangedListener(new OldPasswordTextWatcher(this));
        newPwdEt.setTransformationMethod(new PasswordTransformation());
        newPwdEt.addTextChangedListener(new AccountPasswordTextWatcher(this));
        confirmPwdEt.setTransformationMethod(new MaskTransformation());
        confirmPwdEt.addTextChangedListener(new ConfirmPasswordWatcher(this));
        ViewStyleUtils.setLeftGravity(tvOldPswLabel);
        ViewStyleUtils.setLeftGravity(tvNewPswLabel);
        ViewStyleUtils.setLeftGravity(tvConfirmPswLabel);
        // The key-hint labels follow the same flag as the Enter suffix on the keyboard, so the
        // hints and the keyboard labels appear together.
        tvOldPwdKey.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        tvNewPwdKey.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        tvConfirmPwdKey.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        // The title is built from the cached login object, for example a user_name of "cashier"
        // and a user_code of "07" gives "cashier 07/" followed by the change-password label; with
        // no cached object or no user, the layout's own title stays.
        LoginBean loginBean = (LoginBean) ACache.get(AppContextHolder.context).getAsObject("LoginBean", LoginBean.class);
        if (loginBean != null && loginBean.data.user != null) {
            LoginBean.UserBean userBean = loginBean.data.user;
            titleView.setTitle(userBean.user_name + " " + userBean.user_code + "/" + AppUtils.getStringRes(R.string.label_change_password));
        }

    }

    // Enter keys are consumed here and handled in dispatchKeyEvent
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        return KeyEvent.KEYCODE_ENTER == keyCode || KeyEvent.KEYCODE_NUMPAD_ENTER == keyCode;
    }

    @Override
    public final void showErrorTip(String msg) {
        showTipPopup(0, msg, false);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are mapped and acted on; every other event goes straight to the
        // default handling.
        if (!KeyMapper.isKeyDown(event)) {
            return super.dispatchKeyEvent(event);
        }
        String key = KeyMapper.keyToText(event);
        // Escape is offered to the title view first, and when it handles it the event stops here.
        if (titleView.handleEscKey(key)) {
            return true;
        }
        switch (key) {
            case "F1":
                focusAndSelectAll(oldPwdEt);
                break;
            case "F5":
                focusAndSelectAll(newPwdEt);
                break;
            case "F8":
                focusAndSelectAll(confirmPwdEt);
                break;
            case "Enter":
                submitPassword();
                break;
            default:
                break;
        }
        // Even after F1/F5/F8/Enter are handled, the event still goes on to the default dispatch.
        return super.dispatchKeyEvent(event);
    }

    /**
     * Selecting the whole text lets the next keystroke replace it. Clearing every error label and
     * restoring the normal text and highlight colors undoes what showFieldError sets.
     */
    public final void focusAndSelectAll(EditText editText) {
        editText.requestFocus();
        editText.setSelection(0, editText.getText().toString().length());
        showOnlyError(null);
        editText.setHighlightColor(SkinCompatResources.getColor(AppContextHolder.context, R.color.v2_text_high_15ffffff));
        editText.setTextColor(SkinCompatResources.getColor(AppContextHolder.context, R.color.v2_text_80ffffff_31353c_ffffff_333333));

    }

    /**
     * Enter acts as "next" on the first two fields and as "submit" from the confirm field.
     * Submitting only goes ahead when focus can be moved to the confirm field; otherwise nothing
     * happens.
     */
    public final void submitPassword() {
        if (oldPwdEt.hasFocus()) {
            newPwdEt.requestFocus();
        } else if (newPwdEt.hasFocus()) {
            confirmPwdEt.requestFocus();
        } else if (confirmPwdEt.requestFocus()) {
            TextView needFocusError;
            // Empty fields are checked in order old, new, confirm, and only the first empty one is
            // reported. For example, with old filled and new empty, focus goes to the new field
            // and only newErrorTv shows tip_new_pwd_empty.
            if (TextViewUtils.isEmpty(oldPwdEt)) {
                oldPwdEt.requestFocus();
                oldErrorTv.setText(R.string.tip_old_pwd_empty);
                needFocusError = oldErrorTv;
            } else if (TextViewUtils.isEmpty(newPwdEt)) {
                newPwdEt.requestFocus();
                newErrorTv.setText(R.string.tip_new_pwd_empty);
                needFocusError = newErrorTv;
            } else if (TextViewUtils.isEmpty(confirmPwdEt)) {
                confirmPwdEt.requestFocus();
                confirmErrorTv.setText(R.string.tip_confirm_pwd_empty);
                needFocusError = confirmErrorTv;
            } else {
                AccountPasswordPresenter presenter = this.presenter;
                // All three texts are sent as typed. The subscription is added to the presenter's
                // subscriptions list so it is kept together with the presenter's others, and its
                // result reaches showBaseResult.
                Subscription subscription = presenter.model
                        .changePassword(oldPwdEt.getText().toString(), newPwdEt.getText().toString(), confirmPwdEt.getText().toString())
                        .subscribe(new AccountPasswordCallback(presenter, presenter.context));
                presenter.subscriptions.add(subscription);
                // Returning here skips showOnlyError, so the error labels stay as they are until
                // the result arrives.
                return;
            }
            showOnlyError(needFocusError);
        }
    }

    /**
     * Selects the field's text, colors it red, gives its container a red stroke, and makes msg the
     * only visible error. The other containers' backgrounds are left unchanged.
     */
    public final void showFieldError(ViewGroup viewGroup, EditText etView, TextView errorTextView, String msg) {
        etView.setSelection(0, etView.getText().toString().length());
        etView.setTextColor(SkinCompatResources.getColor(AppContextHolder.context, R.color.v2_text_ff5454));
        etView.setHighlightColor(SkinCompatResources.getColor(AppContextHolder.context, R.color.v2_text_30ff5454));
        viewGroup.setBackgroundResource(R.drawable.stroke_r4_ff5454_ff5454_ff2e47_ff2e47);
        errorTextView.setText(msg);
        showOnlyError(errorTextView);
    }

    /**
     * Resets the text colors when view is an EditText, gives all three containers the neutral
     * stroke, and then gives view's parent the highlighted stroke. view's parent must be a
     * LinearLayout, or the cast throws.
     */
    public void refreshView(View view) {
        if (view instanceof EditText) {
            ((EditText) view).setTextColor(SkinCompatResources.getColor(AppContextHolder.context, R.color.v2_text_80ffffff_31353c_ffffff_333333));
            ((EditText) view).setHighlightColor(SkinCompatResources.getColor(this, R.color.v2_text_high_15ffffff));
        }
        oldPwdLl.setBackgroundResource(R.drawable.v2_stroke_r4_20ffffff_d4d5da_323232_ffffff);
        newPwdLl.setBackgroundResource(R.drawable.v2_stroke_r4_20ffffff_d4d5da_323232_ffffff);
        confirmPwdLl.setBackgroundResource(R.drawable.v2_stroke_r4_20ffffff_d4d5da_323232_ffffff);
        LinearLayout linearLayout = (LinearLayout) view.getParent();
        linearLayout.setBackgroundResource(R.drawable.stroke_r4_1c87ff_1c87ff_ed7c32_166ff8);

    }

    @Override
    public final void showBaseResult(BaseBean result) {
        // Code "0" is the success path: the new field's text is cached under "LoginPassword", and
        // a one-button notice with a countdown of 3 is shown whose button closes this screen.
        if (TextUtils.equals("0", result.getCode())) {
            ACache.get(this).put("LoginPassword", newPwdEt.getText().toString());
            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_success;
            notifyConfigBean.title = AppUtils.getStringRes(R.string.label_modify_suc);
            notifyConfigBean.content = AppUtils.getStringRes(R.string.tip_password_changed_suc);
            notifyConfigBean.btCount = 1;
            notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
            notifyConfigBean.bt1KeyStr = "Enter";
            notifyConfigBean.countDownTime = 3L;
            notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {
                @Override
                public final void onFirstButtonClick() {
                    finishSafely();
                }
            };
            StrongNotifyHelper.getInstance().showStrongNotify(context, notifyConfigBean);
            return;
        }
        LinearLayout needFocusLL;
        EditText needFocusET;
        TextView needFocusET2;
        // Codes "103", "104" and "105" focus and mark the old, new and confirm field in that
        // order, each with the server message. Any other code only shows the message in a popup,
        // and no field is marked.
        if (TextUtils.equals("103", result.getCode())) {
            oldPwdEt.requestFocus();
            needFocusLL = oldPwdLl;
            needFocusET = oldPwdEt;
            needFocusET2 = oldErrorTv;
        } else if (TextUtils.equals("104", result.getCode())) {
            newPwdEt.requestFocus();
            needFocusLL = newPwdLl;
            needFocusET = newPwdEt;
            needFocusET2 = newErrorTv;
        } else if (TextUtils.equals("105", result.getCode())) {
            confirmPwdEt.requestFocus();
            needFocusLL = confirmPwdLl;
            needFocusET = confirmPwdEt;
            needFocusET2 = confirmErrorTv;
        } else {
            showTipPopup(0, result.getMessage(), false);
            return;
        }
        showFieldError(needFocusLL, needFocusET, needFocusET2, result.getMessage());
    }

    /**
     * INVISIBLE rather than GONE keeps each label's space, so the form layout does not shift.
     * Passing null hides all three labels.
     */
    public final void showOnlyError(TextView visible) {
        oldErrorTv.setVisibility(View.INVISIBLE);
        newErrorTv.setVisibility(View.INVISIBLE);
        confirmErrorTv.setVisibility(View.INVISIBLE);
        if (visible != null) {
            visible.setVisibility(View.VISIBLE);
        }
    }

}
