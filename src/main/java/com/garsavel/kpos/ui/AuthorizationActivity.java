/*
 * Shows an authorization screen that collects either a cashier number and password or a card
 * number, sends it through the presenter's model, and reports the outcome to the caller. A caller
 * uses start to put an AuthConfigBean into the shared pendingConfigs map under its uuKey, and
 * passes only that key in the Intent. getLayoutId then looks the config up, initData3 reads it and
 * picks the input mode, and onDestroy removes the entry. Input can come from the on-screen keypad,
 * hardware keys, scanned text in onScanSuccess or a USB card reader through onCardRead, and every
 * submit path ends in onViewClicked. Replies arrive in showAuthorizeResult, showAuthorizeBase or
 * showErrorTip, which report to the config's commonStrongCallBack.
 */
package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;
import app.text.KeypadAdapter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AuthConfigBean;
import com.garsavel.kpos.bean.AuthorizeBean;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ReadCardBean;
import com.garsavel.kpos.bean.ReqReInitAuthBean;
import com.garsavel.kpos.bean.RespAuthBean;
import com.garsavel.kpos.contract.AuthorizeContract$Model;
import com.garsavel.kpos.model.AuthorizeModel;
import com.garsavel.kpos.presenter.AuthorizPresenter;
import com.garsavel.kpos.self.dialog.SelfAuthVerifyDialog;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.CardReader;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.ThousandsEditText;

import app.log.layout.MiscUtils;
import app.auth.AuthCallback;
import auth.StrongNotifyHelper;
import app.base.BaseActivity;
import app.base.BasePresenter;
import cardui.BaseNfcActivity;
import util.DateCalc;
import api.AppConfig;
import app.base.AppContextHolder;
import app.kpos.view.AuthorizeView;
import callback.NotifyCallback;
import app.ui.KeyEventHandler;
import app.callback2.AuthorizeQueryCallback;
import app.callback2.AuthorizeSubmitCallback;
import app.callback2.AuthorizeBaseCallback;
import rxbus.SubscriptionHolder;

import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

public class AuthorizationActivity extends BaseNfcActivity<AuthorizPresenter, AuthorizeModel> implements AuthorizeView, KeyEventHandler.KeyEventListener, CardReader.CardReadListener {
    /**
     * Static and shared by all instances, keyed by uuKey, so the config object and the callback it
     * holds reach the activity without going into the Intent. Entries are added in start and
     * removed in onDestroy. Starting twice with the same uuKey overwrites the first entry, and
     * whichever screen is destroyed first removes it.
     */
    public static final ConcurrentHashMap<String, AuthConfigBean> pendingConfigs = new ConcurrentHashMap<>();
    public AuthConfigBean authConfig;
    /**
     * Stays "" until initData3 copies the config's flag, and is sent back in every RespAuthBean.
     */
    public String authFlag = "";
    public String authType;
    public String authValue;
    public SelfAuthVerifyDialog authDialog;
    /**
     * Read from the Intent in getLayoutId, and used both to remove the map entry on destroy and to
     * match close events in onMessageEvent.
     */
    public String configKey;
    public KeyEventHandler cardInputHandler;
    // "0": cashier number and password, "1": card number
    public String inputMode;
    public ReadCardBean readCard;

    /**
     * trySubmit, onScanSuccess and fillCardAndSubmit all click this button from code, so every
     * submit runs the checks in onViewClicked.
     */
    @BindView(R.id.tk_tv_confirm)
    TkTextView okBt;

    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    /**
     * Opened in initData3 only when swiping is switched on and the saved card settings allow it;
     * closed in onDestroy.
     */
    public final CardReader cardSwipeHelper = new CardReader();
    /**
     * Bound to the edit fields by updateInputMode, so it receives events only for the boxes of the
     * current mode.
     */
    public final KeypadAdapter keyboardListener = new KeypadAdapter() {
        @Override
        public final void onBackspace() {
            // In account mode this runs trySubmit; in card mode it does nothing.
            if (TextUtils.equals("0", AuthorizationActivity.this.inputMode)) {
                AuthorizationActivity.this.trySubmit();
            }
        }

        @Override
        public final void onEditFocus(EditText editText) {
            // Refreshes only the boxes that are visible in the current mode; any other mode value
            // refreshes none.
            if (TextUtils.equals("0", AuthorizationActivity.this.inputMode)) {
                AuthorizationActivity.this.ibvPwd.refreshState();
                AuthorizationActivity.this.ibvAccount.refreshState();
            } else if (TextUtils.equals("1", AuthorizationActivity.this.inputMode)) {
                AuthorizationActivity.this.ibvCard.refreshState();
            }
        }

        @Override
        public final void clearInput() {
            // Keeps viewKeyBoard in step with the hover keyboard: VISIBLE while it is showing,
            // GONE otherwise.
            AuthorizationActivity.this.viewKeyBoard.setVisibility(AuthorizationActivity.this.hkvKeyboard.isKeyboardShowing() ? View.VISIBLE : View.GONE);
        }
    };

    @BindView(R.id.ll_function_k)
    LinearLayout llFunctionK;
    /**
     * pwdEdit, accountEdit and cardEdit are taken from their InputBoxViews in initData3 and stay
     * null until then.
     */
    public ThousandsEditText pwdEdit;

    @BindView(R.id.ibv_account)
    InputBoxView ibvAccount;

    @BindView(R.id.ibv_card)
    InputBoxView ibvCard;

    @BindView(R.id.ibv_pwd)
    InputBoxView ibvPwd;
    public ThousandsEditText accountEdit;

    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;

    @BindView(R.id.view_key_board)
    View viewKeyBoard;

    @BindView(R.id.tk_tv_cancel)
    TkTextView tkTvCancel;
    public ThousandsEditText cardEdit;

    @Override
    public final void showAuthorize(AuthorizeBean authorizeBean) {
        // Marks the card box as encrypted, then takes the same success path as
        // showAuthorizeResult.
        ibvCard.setEncrypt(true);
        showAuthorizeResult(authorizeBean);
    }

    @Override
    public final void initViews() {
        // Connects the presenter to this view and to the model; onViewClicked later reaches the
        // model through presenter.model.
        BasePresenter basePresenter = presenter;
        AuthorizeContract$Model authorizeModel = model;
        basePresenter.view = this;
        basePresenter.model = authorizeModel;
    }

    /**
     * Requires authConfig from getLayoutId; with no pendingConfigs entry for the key it is null
     * and the screen closes. The mode starts from orderMode, then jumpType "1" forces account
     * mode. Self checkout forces card mode last and so wins.
     */
    @Override
    public final void initData3() {
        if (authConfig == null) {
            finishSafely();
            return;
        }
        // If orderMode is neither "0" nor "1" and no later rule changes it, updateInputMode shows
        // neither layout and confirming does nothing.
        inputMode = AppConfig.orderMode;
        if (TextUtils.equals("1", authConfig.jumpType)) {
            inputMode = "0";
        }
        if (AppUtils.isSelfCheckoutEnabled()) {
            // Self checkout attaches watchers to all three boxes and also opens a verification
            // dialog built from the same config.
            ibvAccount.setInputBoxOperateListener(new AuthAccountWatcher(this));
            ibvPwd.setInputBoxOperateListener(new AuthPwdWatcher(this));
            ibvCard.setInputBoxOperateListener(new AuthCardNoWatcher(this));
            inputMode = "1";
            authDialog = SelfAuthVerifyDialog.create(activity, authConfig, new AuthorizationVerifyListener(this));
            authDialog.show();
        }
        // Saved card-reader settings stored as JSON under "sp_read_card"; readCard is checked for
        // null before use in onScanSuccess.
        readCard = JsonUtils.fromJsonByType(ReadCardBean.class, SpUtils.getStringValue("sp_read_card"));
        accountEdit = ibvAccount.getEditText();
        pwdEdit = ibvPwd.getEditText();
        cardEdit = ibvCard.getEditText();
        authType = authConfig.type;
        authValue = authConfig.value;
        authFlag = authConfig.flag;
        LoginBean loginBean = (LoginBean) ACache.get(AppContextHolder.appContext).getAsObject("LoginBean", LoginBean.class);
        // Card swiping is only set up when the login config switches it on
        if (loginBean != null && TextUtils.equals("1", loginBean.data.config.pos_auth_swipe_card_switch)) {
            CardReader cardReader = cardSwipeHelper;
            // Order used here: request USB permission, open, send a poll, then register this
            // activity to receive onCardRead.
            if (CardReader.isCardReadable(readCard)) {
                cardReader.requestUsbPermission(getApplicationContext());
                cardReader.open();
                cardReader.sendPollCommand();
                cardReader.listener = this;
            }
        }
        // Must run after the three edit fields are assigned, because it binds them to the keypad
        // and gives one of them focus.
        updateInputMode();
        ibvCard.setEncrypt(true);
        // An empty auth_name gives an empty title instead of a missing one.
        dtvTitle.setTitle(!TextUtils.isEmpty(authConfig.auth_name) ? authConfig.auth_name : "");
    }

    @Override
    public final void onDestroy() {
        // The listener is cleared before close, so a late read no longer calls back into this
        // screen.
        cardSwipeHelper.listener = null;
        cardSwipeHelper.close();
        KeyEventHandler keyEventHandler = this.cardInputHandler;
        if (keyEventHandler != null) {
            keyEventHandler.release();
            cardInputHandler = null;
        }
        // Drops this screen's config so the map does not keep it, or its callback, after the
        // screen is gone.
        pendingConfigs.remove(configKey);
        super.onDestroy();
        // The self-checkout dialog is dismissed only if it is still showing.
        if (DateCalc.isShowing(authDialog)) {
            authDialog.dismiss();
        }
    }

    @OnClick({R.id.tk_tv_cancel, R.id.tk_tv_confirm})
    public void onViewClicked(View source) {
        // Cancel finishes the screen without calling the config's callback.
        int sid = source.getId();
        if (sid == R.id.tk_tv_cancel) {
            finishSafely();
        } else if (sid == R.id.tk_tv_confirm) {
            // Account mode needs both fields to be non-empty after trimming; each missing field
            // shows its own tip and stops the submit.
            if (TextUtils.equals("0", inputMode)) {
                String account = MiscUtils.getTrimmedText(accountEdit);
                if (TextUtils.isEmpty(account)) {
                    showTipPopup(0, AppUtils.getStringRes(R.string.tip_input_authorized_cashier_no), false);
                    return;
                }
                String pwd = MiscUtils.getTrimmedText(pwdEdit);
                if (TextUtils.isEmpty(pwd)) {
                    showTipPopup(0, AppUtils.getStringRes(R.string.tip_input_authorized_cashier_pwd), false);
                    return;
                } else if (TextUtils.equals("1", authConfig.jumpType)) {
                    ReqReInitAuthBean reqParam = new ReqReInitAuthBean();
                    reqParam.auth_type = authType;
                    reqParam.user_no = account;
                    reqParam.password = pwd;
                    AuthorizPresenter authorizPresenter = presenter;
                    SubscriptionHolder subscriptions = authorizPresenter.subscriptions;
                    // If the presenter has no subscription holder, the request is never sent and
                    // the screen stays as it is.
                    if (subscriptions == null) {
                        return;
                    }
                    subscriptions.add(authorizPresenter.model.reInitAuthorize(reqParam)
                            .subscribe(new AuthorizeBaseCallback(authorizPresenter, authorizPresenter.context)));
                    return;
                } else {
                    // Otherwise the session token, the credentials and the config's type and value
                    // go to authorizeOnline.
                    AuthorizPresenter authorizPresenter = presenter;
                    Subscription subscription = authorizPresenter.model
                            .authorizeOnline(AppConfig.token, account, pwd, authType, authValue)
                            .subscribe(new AuthorizeQueryCallback(authorizPresenter, authorizPresenter.context));
                    authorizPresenter.subscriptions.add(subscription);
                    return;
                }
            }
            // Modes other than "0" and "1" end here with no request.
            if (!TextUtils.equals("1", inputMode)) {
                return;
            }
            // Card mode sends the trimmed card number with the token, type and value to authorize.
            String card = MiscUtils.getTrimmedText(cardEdit);
            if (TextUtils.isEmpty(card)) {
                showTipPopup(0, AppUtils.getStringRes(R.string.tip_input_authorized_cashier_card), false);
                return;
            }
            AuthorizPresenter authorizPresenter = presenter;
            Subscription subscription = authorizPresenter.model
                    .authorize(AppConfig.token, card, authType, authValue)
                    .subscribe(new AuthorizeSubmitCallback(authorizPresenter, authorizPresenter.context));
            authorizPresenter.subscriptions.add(subscription);
        }
    }

    /**
     * The config has to be stored before startActivity so that getLayoutId can find it by the key
     * sent in the extra.
     */
    public static void start(Context context, AuthConfigBean authConfig) {
        pendingConfigs.put(authConfig.uuKey, authConfig);
        Intent intent = new Intent(context, AuthorizationActivity.class);
        intent.putExtra("extra_params_config_key", authConfig.uuKey);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        // Runs before initData3, which depends on authConfig being set here; with an unknown key
        // it is null.
        configKey = getIntent().getStringExtra("extra_params_config_key");
        authConfig = pendingConfigs.get(configKey);
        return R.layout.v2_authorize_activity;
    }

    @Override
    public final boolean isEventBusEnabled() {
        // Turns on event bus delivery, which onMessageEvent needs.
        return true;
    }

    @Override
    public final void showAuthorizeResult(AuthorizeBean authorizeBean) {
        // The response code and message from the server go to onSuccess unchanged, with the type,
        // value and flag from the config; the screen closes even when no callback is set.
        if (authConfig != null && authConfig.commonStrongCallBack != null) {
            RespAuthBean.DataBean dataBean = new RespAuthBean.DataBean();
            dataBean.type = authType;
            dataBean.value = authValue;
            dataBean.flag = authFlag;
            authConfig.commonStrongCallBack.onSuccess(new RespAuthBean(authorizeBean.code, authorizeBean.message, dataBean));
        }
        finishSafely();
    }

    @Override
    public final void showAuthorizeBase(BaseBean baseBean) {
        // Same as showAuthorizeResult, but the code and message come from a BaseBean reply.
        if (authConfig != null && authConfig.commonStrongCallBack != null) {
            RespAuthBean.DataBean dataBean = new RespAuthBean.DataBean();
            dataBean.type = authType;
            dataBean.value = authValue;
            dataBean.flag = authFlag;
            authConfig.commonStrongCallBack.onSuccess(new RespAuthBean(baseBean.getCode(), baseBean.getMessage(), dataBean));
        }
        finishSafely();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled; every other event goes straight to the framework at
        // the end.
        if (KeyMapper.isKeyDown(event)) {
            int baseCode = event.getKeyCode();
            // Android key codes: 111 is Escape and 4 is Back, and both press Cancel before mode
            // handling continues; 67 is Delete and goes directly to the framework.
            if (baseCode == 111 || 4 == event.getKeyCode()) {
                tkTvCancel.performClick();
            } else if (baseCode == 67) {
                return super.dispatchKeyEvent(event);
            }
            // In card mode every key-down is consumed and passed to cardInputHandler, so no key
            // reaches the focused field by the normal route.
            if (TextUtils.equals("1", inputMode)) {
                if (cardInputHandler != null) {
                    cardInputHandler.handleKeyEvent(event);
                }
                return true;
            } else if (!TextUtils.equals("0", inputMode)) {
                return super.dispatchKeyEvent(event);
            } else {
                // In account mode, Enter runs trySubmit, F1 and F5 jump to the account and
                // password fields, and Tab switches between them; the target field's text is
                // selected so new typing replaces it.
                String action = KeyMapper.keyToText(event);
                if ("Enter".equals(action)) {
                    trySubmit();
                } else {
                    ThousandsEditText targetEdit = null;
                    if ("F1".equals(action)) {
                        hkvKeyboard.setCurrentEditText(accountEdit);
                        targetEdit = accountEdit;
                    } else if ("F5".equals(action)) {
                        hkvKeyboard.setCurrentEditText(pwdEdit);
                        targetEdit = pwdEdit;
                    } else if ("Tab".equals(action)) {
                        if (accountEdit.hasFocus()) {
                            hkvKeyboard.setCurrentEditText(pwdEdit);
                            targetEdit = pwdEdit;
                        } else if (pwdEdit.hasFocus()) {
                            hkvKeyboard.setCurrentEditText(accountEdit);
                            targetEdit = accountEdit;
                        }
                    }
                    if (targetEdit != null) {
                        targetEdit.selectAll();
                    }
                }
            }
        }
        // Key-ups, and key-downs that account mode does not consume, continue to the framework.
        return super.dispatchKeyEvent(event);
    }

    // Confirms when both fields are filled, otherwise moves from the account field to the password field
    public final void trySubmit() {
        String pwd = pwdEdit.getText().toString();
        String account = accountEdit.getText().toString();
        // Example: account "1001" with an empty password and focus on the account field moves the
        // keypad to the password field; with both filled it clicks confirm.
        if (!TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(account)) {
            okBt.performClick();
        } else if (accountEdit.hasFocus() && !TextUtils.isEmpty(account)) {
            hkvKeyboard.setCurrentEditText(pwdEdit);
        }
    }

    public final void updateInputMode() {
        // The F1 and F5 labels match the shortcuts in dispatchKeyEvent. When isLFlagSet is true
        // the function-key row is hidden and the keypad shown; when it is false the row is shown
        // and the keypad hidden.
        if (TextUtils.equals("0", inputMode)) {
            ibvAccount.setVisibility(View.VISIBLE);
            ibvAccount.setLeftText("F1");
            ibvPwd.setVisibility(View.VISIBLE);
            ibvPwd.setLeftText("F5");
            ibvCard.setVisibility(View.GONE);
            hkvKeyboard.bindEditTextArray(keyboardListener, accountEdit, pwdEdit);
            hkvKeyboard.switchPanel(2);
            llFunctionK.setVisibility(AppUtils.isLFlagSet() ? View.GONE : View.VISIBLE);
            if (AppUtils.isLFlagSet()) {
                hkvKeyboard.show();
            } else {
                hkvKeyboard.hide();
            }
            accountEdit.requestFocus();
        } else if (TextUtils.equals("1", inputMode)) {
            llFunctionK.setVisibility(View.VISIBLE);
            // Card mode creates the handler that dispatchKeyEvent feeds; the card box hides its
            // cursor and the keypad stays hidden.
            cardInputHandler = new KeyEventHandler(this);
            ibvAccount.setVisibility(View.GONE);
            ibvPwd.setVisibility(View.GONE);
            ibvCard.getEditText().setCursorVisible(false);
            ibvCard.setVisibility(View.VISIBLE);
            hkvKeyboard.bindEditTextArray(keyboardListener, cardEdit);
            hkvKeyboard.switchPanel(2);
            hkvKeyboard.hide();
            cardEdit.requestFocus();
        }
    }

    @Override
    public final void onCardRead(String cardNo) {
        // The reader may call back off the main thread, so the number is moved to the UI thread
        // before any view is touched.
        runOnUiThread(new ShowInputRunnable(this, cardNo));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean eventBusMessageBean) {
        String strType = eventBusMessageBean.getType();
        // Only the screen whose configKey equals the event data closes, through the cancel path,
        // so other open authorization screens are not affected.
        if (strType.equals("close_auth_activity") && eventBusMessageBean.getData() != null
                && TextUtils.equals(configKey, eventBusMessageBean.getData().toString())) {
            tkTvCancel.performClick();
        }
    }

    @Override
    public final void onScanSuccess(String nfcCode) {
        // Scanned input is terminated by "Enter"
        if (nfcCode.contains("Enter")) {
            // Example: "12345Enter" is longer than 5, so the text before the last "Enter"
            // ("12345") has the readCard affixes removed, is put in the card box, and then confirm
            // is clicked.
            if (nfcCode.length() > 5 && !nfcCode.equals("EnterEnter")) {
                String scanSuccessText = nfcCode.substring(0, nfcCode.lastIndexOf("Enter"));
                if (readCard != null) {
                    scanSuccessText = CardReader.stripAffixes(readCard, scanSuccessText);
                }
                cardEdit.setText(scanSuccessText);
                cardEdit.setSelection(cardEdit.getText().length());
                cardEdit.requestFocus();
            } else if (!TextUtils.equals(nfcCode, "Enter") || TextUtils.isEmpty(cardEdit.getText())) {
                return;
            }
            okBt.performClick();
        } else if (nfcCode.length() > 1) {
            cardEdit.setText(nfcCode);
            cardEdit.selectAll();
        }
    }

    @Override
    public final void showErrorTip(String content) {
        // A single-button error notice whose button is also bound to the Enter key.
        NotifyConfigBean notifyParam = new NotifyConfigBean();
        notifyParam.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyParam.iconResId = R.drawable.v2_ic_notify_error;
        notifyParam.title = AppUtils.getStringRes(R.string.tip_authorization_fail);
        notifyParam.content = content;
        notifyParam.btCount = 1;
        notifyParam.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
        notifyParam.bt1KeyStr = "Enter";
        notifyParam.commonStrongCallBack = new NotifyCallback(9) {
            @Override
            public final void onFirstButtonClick() {
                // On the button press, card mode shows the card box unmasked and marked as an
                // error, and account mode clears the password and puts focus back on the account
                // field.
                if (TextUtils.equals("1", AuthorizationActivity.this.inputMode)) {
                    AuthorizationActivity.this.ibvCard.setEncrypt(false);
                    AuthorizationActivity.this.ibvCard.showError();
                } else if (TextUtils.equals("0", AuthorizationActivity.this.inputMode)) {
                    AuthorizationActivity.this.pwdEdit.setText("");
                    ViewStyleUtils.requestEditFocus(AuthorizationActivity.this.ibvAccount.getEditText());
                }
                // Reports onFailure to the caller but leaves the screen open so the user can try
                // again.
                AuthConfigBean config = AuthorizationActivity.this.authConfig;
                if (config != null && config.commonStrongCallBack != null) {
                    RespAuthBean.DataBean dataBean = new RespAuthBean.DataBean();
                    dataBean.type = AuthorizationActivity.this.authType;
                    dataBean.value = AuthorizationActivity.this.authValue;
                    dataBean.flag = AuthorizationActivity.this.authFlag;
                    AuthCallback commonStrongCallBack = AuthorizationActivity.this.authConfig.commonStrongCallBack;
                    new RespAuthBean("-1", content, dataBean);
                    commonStrongCallBack.onFailure();
                }
            }
        };

        StrongNotifyHelper notifyHelper = StrongNotifyHelper.getInstance();
        BaseActivity baseActivity = activity;
        notifyHelper.showStrongNotify(baseActivity, notifyParam);
        // In self checkout the verification dialog shows the same message as well.
        if (AppUtils.isSelfCheckoutEnabled() && authDialog != null) {
            authDialog.showErrorTip(content);
        }
    }
}
