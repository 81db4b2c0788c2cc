/*
 * Runs a screen where a cashier authorizes an operation by typing, scanning or swiping a code.
 * start puts the AuthConfigBean into the static configs map and passes only its key in the intent;
 * getLayoutId looks it up again, and onDestroy removes it. Keyboard input, scanner text
 * (onScanSuccess) and card reads (onCardRead, then fillInput) all end in a click on the confirm
 * button, which sends a request through the presenter's model. baseResultReceived forwards the
 * reply to the config's callback through onSuccess and closes the screen. showErrorTip shows a
 * notice whose button calls the callback's onCancel instead.
 */
package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cardui.BaseNfcActivity;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AuthConfigBean;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ReadCardBean;
import com.garsavel.kpos.bean.ReqSelfAuthBean;
import com.garsavel.kpos.bean.RespAuthBean;
import com.garsavel.kpos.model.SelfAuthorizeModel;
import com.garsavel.kpos.presenter.SelfAuthorizPresenter;
import com.garsavel.kpos.self.dialog.SelfPermissionVerifyDialog;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.ThousandsEditText;

import java.util.concurrent.ConcurrentHashMap;

import app.log.layout.MiscUtils;

import app.kpos.view.BaseNotifyCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import util.DateCalc;
import app.text.KeypadAdapter;

public class SelfAuthorizationActivity extends BaseNfcActivity<SelfAuthorizPresenter, SelfAuthorizeModel> implements BaseNotifyCallback, app.ui.KeyEventHandler.KeyEventListener, com.garsavel.kpos.utils.CardReader.CardReadListener {

    /**
     * Shared between the static start method and the activity instance it launches: an entry is
     * added in start and removed in that instance's onDestroy, keyed by the config's uuKey.
     */
    public static final ConcurrentHashMap<String, AuthConfigBean> configs = new ConcurrentHashMap<>();

    public String configKey;
    public AuthConfigBean authConfig;
    public ReadCardBean readCard;
    public app.ui.KeyEventHandler keyEventHandler;
    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.ll_function_k)
    LinearLayout llFunctionK;
    @BindView(R.id.tk_tv_cancel)
    TkTextView tkTvCancel;
    @BindView(R.id.tk_tv_confirm)
    TkTextView okBt;
    @BindView(R.id.ibv_card)
    InputBoxView ibvCard;
    @BindView(R.id.view_key_board)
    View viewKeyBoard;
    public ThousandsEditText inputEdit;
    public String authType;
    public String authValue;
    public String authFlag = "";
    public SelfPermissionVerifyDialog permissionDialog;
    public final com.garsavel.kpos.utils.CardReader cardReader = new com.garsavel.kpos.utils.CardReader();

    /**
     * authConfig.uuKey must not be null, since ConcurrentHashMap throws NullPointerException on a
     * null key. Starting again with the same key replaces the stored config.
     */
    public static void start(Context context, AuthConfigBean authConfig) {
        configs.put(authConfig.uuKey, authConfig);
        Intent intent = new Intent(context, SelfAuthorizationActivity.class);
        intent.putExtra("extra_params_config_key", authConfig.uuKey);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        // If nothing is stored under this key, authConfig stays null and initData3 closes the
        // screen.
        configKey = getIntent().getStringExtra("extra_params_config_key");
        authConfig = configs.get(configKey);
        return R.layout.v2_self_authorize_activity;
    }

    @Override
    public final void initViews() {
        // The presenter needs both the view and the model before validateUserCode can reach
        // presenter.model and presenter.subscriptions.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        // Returning here means none of the view setup below runs without a config.
        if (authConfig == null) {
            finishSafely();
            return;
        }
        // 自助收银机权限验证弹窗
        if (com.garsavel.kpos.utils.AppUtils.isSelfCheckoutEnabled()) {
            // In self-checkout mode, a card-number watcher is added and the permission dialog is
            // shown over this screen; showErrorTip and onDestroy later use the same dialog.
            ibvCard.setInputBoxOperateListener(new SelfAuthCardNoWatcher(this));
            permissionDialog = SelfPermissionVerifyDialog.create(activity, authConfig, new SelfAuthVerifyCallback(this));
            permissionDialog.show();
        }
        // Card-format settings come from preferences. onScanSuccess null-checks this before using
        // it to strip affixes.
        readCard = JsonUtils.fromJsonByType(ReadCardBean.class, com.welterex.common.commonutils.SpUtils.getStringValue("sp_read_card"));
        inputEdit = ibvCard.getEditText();
        authType = authConfig.type;
        authValue = authConfig.value;
        authFlag = authConfig.flag;
        LoginBean loginBean = (LoginBean) ACache.get(app.base.AppContextHolder.context).getAsObject("LoginBean", LoginBean.class);
        // The card reader is used only when a LoginBean is cached and its
        // pos_auth_swipe_card_switch is exactly "1". If no login is cached, the reader is skipped.
        if (loginBean != null && TextUtils.equals("1", loginBean.data.config.pos_auth_swipe_card_switch)) {
            com.garsavel.kpos.utils.CardReader reader = cardReader;
            ReadCardBean ref = readCard;
            boolean edited = com.garsavel.kpos.utils.CardReader.isCardReadable(ref);
            // The reader is opened and polled only when isCardReadable accepts the stored
            // settings. Setting the listener sends its reads to onCardRead.
            if (edited) {
                reader.requestUsbPermission(getApplicationContext());
                reader.open();
                reader.sendPollCommand();
                reader.listener = this;
            }
        }
        llFunctionK.setVisibility(View.VISIBLE);
        keyEventHandler = new app.ui.KeyEventHandler(this);
        ibvCard.setVisibility(View.VISIBLE);
        // The hover keyboard drives only the card input field, and keyboardCallback receives its
        // events. The keyboard starts hidden, with focus on the field.
        hkvKeyboard.bindEditTextArray(keyboardCallback, new EditText[]{inputEdit});
        hkvKeyboard.switchPanel(2);
        hkvKeyboard.hide();
        inputEdit.requestFocus();
        ibvCard.setEncrypt(true);
        // Falls back to an empty title when auth_name is empty.
        dtvTitle.setTitle(!TextUtils.isEmpty(authConfig.auth_name) ? authConfig.auth_name : "");
    }

    @Override
    public final void onDestroy() {
        // The listener is cleared before close so that no later read calls fillInput on a
        // destroyed screen.
        cardReader.listener = null;
        cardReader.close();
        if (keyEventHandler != null) {
            keyEventHandler.release();
            keyEventHandler = null;
        }
        // Releases the config entry that start stored under this screen's key.
        configs.remove(configKey);
        super.onDestroy();
        if (DateCalc.isNotNull(permissionDialog)) {
            permissionDialog.dismiss();
        }
    }

    @OnClick({R.id.tk_tv_cancel, R.id.tk_tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tk_tv_cancel:
                finishSafely();
                break;
            case R.id.tk_tv_confirm:
                // A trimmed empty code only shows a tip, and no request is sent.
                String userCode = MiscUtils.getTrimmedText(inputEdit);
                if (TextUtils.isEmpty(userCode)) {
                    showTipPopup(0, com.garsavel.kpos.utils.AppUtils.getStringRes(R.string.tip_input_authorized_cashier_card), false);
                    return;
                }
                validateUserCode(userCode);
                break;
        }
    }

    /**校验输入的账号*/
    private void validateUserCode(String userCode) {
        // The request carries the stored cashier account as user_no, the entered code and the
        // config's type. auth_value is always sent empty.
        String account = com.welterex.common.commonutils.SpUtils.getStringValue("sp_cashier_account");
        ReqSelfAuthBean r = new ReqSelfAuthBean();
        r.user_no = account;
        r.code = userCode;
        r.auth_type = authConfig.type;
        r.auth_value = "";
        // The request is subscribed only when the presenter's subscription holder exists;
        // otherwise confirm does nothing. Adding it there lets the presenter manage the
        // subscription's lifetime.
        if (presenter.subscriptions != null) {
            presenter.subscriptions.add(presenter.model.authorizeSelf(r).subscribe(new app.callback2.SelfAuthorizCallback(presenter, presenter.context)));
        }
    }

    @Override
    public final void baseResultReceived(final BaseBean baseBean) {
        // The reply's code and message are returned with the type, value and flag saved in
        // initData3. The screen closes whether or not a callback is set.
        if (authConfig != null && authConfig.commonStrongCallBack != null) {
            RespAuthBean.DataBean data = new RespAuthBean.DataBean();
            data.type = authType;
            data.value = authValue;
            data.flag = authFlag;
            authConfig.commonStrongCallBack.onSuccess(new RespAuthBean(baseBean.getCode(), baseBean.getMessage(), data));
        }
        finishSafely();
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent e) {
        // Only key-down events are handled here. Escape and Back click cancel and then also reach
        // keyEventHandler. Delete goes to the default dispatch so the field edits normally. Every
        // other key-down is consumed after keyEventHandler sees it.
        if (com.garsavel.kpos.utils.KeyMapper.isKeyDown(e)) {
            if (e.getKeyCode() == KeyEvent.KEYCODE_ESCAPE || KeyEvent.KEYCODE_BACK == e.getKeyCode()) {
                tkTvCancel.performClick();
            } else if (e.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                return super.dispatchKeyEvent(e);
            }
            if (keyEventHandler != null) {
                keyEventHandler.handleKeyEvent(e);
            }
            return true;
        } else {
            return super.dispatchKeyEvent(e);
        }
    }

    @Override
    public final void onScanSuccess(String data) {
        // Example: "12345Enter" is longer than 5 characters, so the text before the last "Enter"
        // ("12345") has card affixes stripped, fills the field, and confirm is clicked. A bare
        // "Enter" confirms only if the field is non-empty. "EnterEnter" does nothing. Text without
        // "Enter" and longer than one character fills and selects the field without confirming.
        if (data.contains("Enter")) {
            if (data.length() > 5 && !data.equals("EnterEnter")) {
                String scannedCode = data.substring(0, data.lastIndexOf("Enter"));
                if (readCard != null) {
                    scannedCode = com.garsavel.kpos.utils.CardReader.stripAffixes(readCard, scannedCode);
                }
                inputEdit.setText(scannedCode);
                inputEdit.setSelection(inputEdit.getText().length());
                inputEdit.requestFocus();
            } else {
                if (!TextUtils.equals(data, "Enter")) {
                    return;
                }
                if (TextUtils.isEmpty(inputEdit.getText())) {
                    return;
                }
            }
            okBt.performClick();
        } else if (data.length() > 1) {
            inputEdit.setText(data);
            inputEdit.selectAll();
        }
    }

    /**监听透传发送过来的数据**/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean eventBusMessageBean) {
        switch (eventBusMessageBean.getType()) {
            case "close_auth_activity":
                // Only the instance whose configKey equals the message data closes, so other open
                // authorization screens ignore it.
                if (eventBusMessageBean.getData() != null && TextUtils.equals(configKey, eventBusMessageBean.getData().toString()))
                    tkTvCancel.performClick();

                break;
        }
    }

    /**
     * Selects the whole code and auto-confirms when it is non-empty. onCardRead calls this on the
     * UI thread.
     */
    public static void fillInput(SelfAuthorizationActivity activity, String no) {
        activity.inputEdit.setText(no);
        activity.inputEdit.setSelection(0, no.length());
        activity.inputEdit.requestFocus();
        if (!TextUtils.isEmpty(activity.inputEdit.getText().toString())) {
            activity.okBt.performClick();
        }
    }

    /**
     * onBackspace here clicks confirm rather than deleting. clearInput shows the keyboard backdrop
     * view only while the keyboard is showing.
     */
    public final KeypadAdapter keyboardCallback = new KeypadAdapter() {
        @Override
        public final void onEditFocus(EditText editText) {
            ibvCard.refreshState();
        }

        @Override
        public final void onBackspace() {
            okBt.performClick();
        }

        @Override
        public final void clearInput() {
            viewKeyBoard.setVisibility(hkvKeyboard.isKeyboardShowing() ? View.VISIBLE : View.GONE);
        }
    };

    @Override
    public final void onCardRead(final String cardId) {
        // The read is posted to the UI thread because fillInput changes views and clicks a button.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fillInput(SelfAuthorizationActivity.this, cardId);
            }
        });
    }

    @Override
    public final void showErrorTip(final String errorMassage) {
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
        notifyConfigBean.title = com.garsavel.kpos.utils.AppUtils.getStringRes(R.string.tip_authorization_fail);
        notifyConfigBean.content = errorMassage;
        notifyConfigBean.btCount = 1;
        notifyConfigBean.bt1Str = com.garsavel.kpos.utils.AppUtils.getStringRes(R.string.bt_ok);
        notifyConfigBean.bt1KeyStr = "Enter";
        // One-button failure notice. Its button marks the input box as an error and reports the
        // failure to the config's callback through onCancel, not onSuccess.
        notifyConfigBean.commonStrongCallBack = new callback.NotifyCallback(9) {
            @Override
            public final void onFirstButtonClick() {
                ibvCard.showError();
                if (authConfig != null && authConfig.commonStrongCallBack != null) {
                    RespAuthBean.DataBean data = new RespAuthBean.DataBean();
                    data.type = authType;
                    data.value = authValue;
                    data.flag = authFlag;
                    new RespAuthBean("-1", errorMassage, data);
                    authConfig.commonStrongCallBack.onCancel();
                }
            }
        };
        auth.StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
        // In self-checkout mode, the same message also appears in the permission dialog that sits
        // over this screen.
        if (com.garsavel.kpos.utils.AppUtils.isSelfCheckoutEnabled()) {
            if (permissionDialog != null) {
                permissionDialog.showErrorTip(errorMassage);
            }
        }
    }
}
