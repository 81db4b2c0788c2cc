/*
 * Collects an authorizing cashier's account and password, typed on the hover keypad or hardware
 * keys, and asks the presenter to register or re-authorize this POS machine. The submitLogin
 * method checks both fields and picks the shop id, store number, init type and server address
 * according to the screen named in the "server_init" extra. It then passes them to
 * sendAuthorizeRequest. That method calls registerByCode when the isModify extra is true and
 * registerMachine otherwise. The result comes back through registerResult, which on code "0" saves
 * the register flag, posts the new pos code on the event bus and closes the screen.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.AppContextHolder;
import app.kpos.view.RegisterCallback;
import app.ui.window.EventBusHelper;
import api.AppConfig;
import auth.StrongNotifyHelper;
import cardui.BaseNfcActivity;
import callback.NotifyCallback;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.RegisterBean;
import com.garsavel.kpos.bean.RegisterModeBean;
import com.garsavel.kpos.bean.RegisterPosInfoBean;
import com.garsavel.kpos.model.SecondModel;
import com.garsavel.kpos.presenter.SecondPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.ThousandsEditText;
import app.text.KeypadAdapter;

/***
 * 授权登录页面：输入收银员账号和密码后请求授权注册。
 */
public class AuthorizeLoginActivity extends BaseNfcActivity<SecondPresenter, SecondModel> implements RegisterCallback {

    // 来源页面
    public String sourceActivity = "";
    // 页面传入的 server_pos
    public String serverPos = "";
    /**
     * 是否是修改pos机从此界面进入
     */
    public boolean isModify = false;

    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.ll_function_k)
    LinearLayout llFunctionK;
    @BindView(R.id.tk_tv_cancel)
    TkTextView tkTvCancel;
    @BindView(R.id.tk_tv_confirm)
    TkTextView okBt;

    @BindView(R.id.ibv_account)
    InputBoxView ibvAccount;
    @BindView(R.id.ibv_pwd)
    InputBoxView ibvPwd;
    @BindView(R.id.ibv_card)
    InputBoxView ibvCard;
    /**
     * Point at the edit boxes inside ibvAccount and ibvPwd; they are assigned in initData, so they
     * stay null until it runs.
     */
    public ThousandsEditText accountEditText, pwdEditText;

    @Override
    public final int getLayoutId() {
        return R.layout.authorize_login_activity;
    }

    @Override
    public final void initData() {
        ACache.get(this);
        boolean isLFlagSet = AppUtils.isLFlagSet();
        // The function-key row is hidden when the L flag is set and shown otherwise.
        llFunctionK.setVisibility(isLFlagSet ? View.GONE : View.VISIBLE);

        accountEditText = ibvAccount.getEditText();
        pwdEditText = ibvPwd.getEditText();

        // Registers the two edit boxes with the keypad in account-then-password order. The adapter
        // refreshes both input boxes on every focus change, so the highlight follows the current
        // field.
        hkvKeyboard.bindEditTextArray(new KeypadAdapter() {
            @Override
            public final void onEditFocus(EditText editText) {
                ibvPwd.refreshState();
                ibvAccount.refreshState();
            }

            @Override
            public final void onSubmit() {
                tkTvCancel.performClick();
            }

            @Override
            public final void onBackspace() {
                submitLogin();
            }
        }, accountEditText, pwdEditText);
        // The keypad starts hidden when AppUtils.isLFlagZeroOrTwo() returns true. Focus always
        // starts in the account box.
        if (AppUtils.isLFlagZeroOrTwo()) hkvKeyboard.hide();
        else hkvKeyboard.show();
        hkvKeyboard.switchPanel(2);
        accountEditText.requestFocus();

        // Either extra may be absent and come back null. A null sourceActivity matches no branch
        // in submitLogin, so no request is sent.
        sourceActivity = getIntent().getStringExtra("server_init");
        serverPos = getIntent().getStringExtra("server_pos");
        // 是否是修改pos机从此界面进入
        isModify = getIntent().getBooleanExtra("isModify", false);
        // Normalized so that the posId argument given to the presenter is never null.
        if (TextUtils.isEmpty(serverPos)) serverPos = "";
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // 处理快捷键
        if (KeyMapper.isKeyDown(event)) {
            // Only key-down events are handled here. The event still reaches super afterwards in
            // every case, even after finish().
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    finish();
                    break;
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    String value1 = accountEditText.getText().toString();
                    String value2 = pwdEditText.getText().toString();
                    // Enter walks the form. Account "1001" with an empty password moves the keypad
                    // to the password box. Any other combination clicks confirm, and submitLogin
                    // then reports the missing field.
                    if (!TextUtils.isEmpty(value1) && TextUtils.isEmpty(value2)) {
                        if (hkvKeyboard != null) hkvKeyboard.setCurrentEditText(pwdEditText);
                    } else okBt.performClick();
                    break;
                // F1 and F5 jump straight to the account and password boxes.
                case KeyEvent.KEYCODE_F1:
                    if (hkvKeyboard != null) hkvKeyboard.setCurrentEditText(accountEditText);
                    break;
                case KeyEvent.KEYCODE_F5:
                    if (hkvKeyboard != null) hkvKeyboard.setCurrentEditText(pwdEditText);
                    break;
                case KeyEvent.KEYCODE_ESCAPE:
                    finish();
                    break;

            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 提交登录信息
     */
    public final void submitLogin() {
        String value;
        value = accountEditText.getText().toString();
        // The account is checked before the password. Each empty case shows its own tip and
        // returns before the loading indicator appears.
        if (TextUtils.isEmpty(value)) {
            showTipPopup(0, AppUtils.getStringRes(R.string.tip_input_authorized_cashier_no), false);
            return;
        }
        String pwd = pwdEditText.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            showTipPopup(0, AppUtils.getStringRes(R.string.tip_input_authorized_cashier_pwd), false);
            return;
        }
        showDefaultLoading();
        RegisterPosInfoBean posInfo;
        // Defaults are init type "2" with an empty admin id, store number and URL; each branch
        // overwrites only what it uses.
        String adminId = "", storeNo = "", initType = "2", registerUrl = "";
        // Both of these sources read the shared AppConfig.registerPosInfo. Only the merchant path
        // also sends shopAdminId, with init type "1".
        if ("ServerStoreActivity".equals(sourceActivity)) {
            posInfo = AppConfig.registerPosInfo;
            storeNo = posInfo.storeNo;
            initType = "2";
            registerUrl = posInfo.serverAddress;
        } else if ("MerchantInitActivity".equals(sourceActivity)) {
            posInfo = AppConfig.registerPosInfo;
            adminId = posInfo.shopAdminId;
            storeNo = posInfo.storeNo;
            initType = "1";
            registerUrl = posInfo.serverAddress;
        } else if ("PosMachineFragment".equals(sourceActivity)) {
            // From PosMachineFragment the info is read back as JSON from preferences. An erpType
            // of YUN_HUAN takes the merchant-style type "1". Any other type, or missing info, uses
            // type "2", with empty strings when the info is null.
            String posInfoJson = SpUtils.getStringValue("sp_register_pos_info");  // pos机，服务商 商户 号等信息
            posInfo = (RegisterPosInfoBean) JsonUtils.fromJson(posInfoJson, RegisterPosInfoBean.class);
            // 获取商户号和店铺号
            if (posInfo != null && TextUtils.equals("YUN_HUAN", posInfo.erpType)) {
                adminId = posInfo.shopAdminId;
                storeNo = posInfo.storeNo;
                initType = "1";
                registerUrl = posInfo.serverAddress;
            } else {
                storeNo = posInfo == null ? "" : posInfo.storeNo;
                initType = "2";
                registerUrl = posInfo == null ? "" : posInfo.serverAddress;
            }
        } else return;
        // posId is serverPos from the intent; value and pwd are the entered credentials.
        sendAuthorizeRequest(adminId, storeNo, initType, registerUrl, serverPos, value, pwd);
    }

    // 授权 成功 发送广播
    @Override
    public final void registerResult(RegisterBean registerBean) {
        // 修改pos机授权
        dismissLoading();
        // Any code other than "0" shows the server message and keeps the screen open, so the user
        // can try again.
        if ("0".equals(registerBean.code)) {
            RegisterBean.DataEntity data = registerBean.data;
            // Only a re-authorization from PosMachineFragment writes the returned pos_code into
            // the cached LoginBean, read from and saved back to the app-wide ACache under
            // "LoginBean".
            if ("PosMachineFragment".equals(sourceActivity)) {
                if (data != null) {
                    // 更新缓存登录信息中的 pos_id
                    ACache mCache = ACache.get(AppContextHolder.appContext);
                    LoginBean mLoginBean = (LoginBean) mCache.getAsObject("LoginBean", LoginBean.class);
                    mLoginBean.data.user.pos_id = data.pos_code;
                    ACache.get(AppContextHolder.appContext).put("LoginBean", mLoginBean);
                }
            }
            // Saved for every successful result, whatever the source screen.
            SpUtils.saveString("register", "1");
            // 授权成功 关闭该页面
            EventBusHelper.post(new EventBusMessageBean<>("pos_code_modify_suc", data == null ? "" : data.pos_code));
            finish();
        } else {
            showTipPopup(0, registerBean.message, false);
        }
    }

    /**
     * Left empty: this screen reacts only to registerResult and showErrorTip.
     */
    @Override
    public final void registerFailed(RegisterBean registerBean, String errMsg) {
    }

    @Override
    public final void registerModeLoaded(RegisterModeBean registerModeBean) {
    }

    /**
     * 商户号  密码授权（调用注册接口）
     */
    public final void sendAuthorizeRequest(String shopId, String shopCode, String initType, String registerUrl, String posId, String username, String password) {
        // The modify path sends only posId and the credentials. Registration also sends shop id,
        // store number, init type, server URL and a trailing "0".
        if (isModify) {
            //修改pos机时调用的接口
            presenter.registerByCode(posId, username, password);
        } else {
            //注册pos机调用的接口
            presenter.registerMachine(shopId, shopCode, initType, registerUrl, posId, username, password, "0");
        }
    }

    @OnClick({R.id.tk_tv_cancel, R.id.tk_tv_confirm})
    public void onViewClicked(View view) {
        // Both buttons arrive through the debounced click forwarders. Cancel closes the screen;
        // confirm runs the same check-and-submit path as Enter.
        int id = view.getId();
        switch (id) {
            case R.id.tk_tv_cancel:
                finish();
                break;
            case R.id.tk_tv_confirm:
                submitLogin();
                break;
        }
    }

    @Override
    public final void initViews() {
        // The presenter is wired to this view and model here, before any submit can use
        // presenter.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void showErrorTip(String message) {
        // Builds a one-button strong notification with the authorization-failure title and the
        // given message as content; its button is labelled with the Enter key.
        NotifyConfigBean configBean = new NotifyConfigBean();

        configBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        configBean.iconResId = R.drawable.v2_ic_notify_error;
        configBean.title = AppUtils.getStringRes(R.string.tip_authorization_fail);
        configBean.content = message;
        configBean.btCount = 1;
        configBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
        configBean.bt1KeyStr = "Enter";


        configBean.commonStrongCallBack = new NotifyCallback(9) {
            @Override
            public final void onFirstButtonClick() {
                // On OK the password is cleared and the account text is selected, so the user
                // re-enters both, starting with the account.
                pwdEditText.setText("");
                ViewStyleUtils.focusAndSelectAll(accountEditText);
            }
        };

        StrongNotifyHelper.getInstance().showStrongNotify(activity, configBean);
    }
}
