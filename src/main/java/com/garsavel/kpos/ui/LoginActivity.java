package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback2.LoginCallback;
import app.callback2.SystemAboutCallback;
import app.kpos.view.LoginView;
import app.ui.window.EventBusHelper;
import api.AppConfig;
import cardui.BaseNfcActivity;
import app.compat.UiTaskRunnable;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.DateUtils;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.PackageUtils;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.RegisterPosInfoBean;
import com.garsavel.kpos.bean.ReqLoginBean;
import com.garsavel.kpos.bean.ReqPosInfoBean;
import com.garsavel.kpos.bean.SystemAboutBean;
import com.garsavel.kpos.model.LoginModel;
import com.garsavel.kpos.presenter.LoginPresenter;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.view.ThousandsEditText;

import rx.Subscription;

/***
 * 登录页面：收银员输入账号和密码登录，成功后经加载页进入收银主页。
 */
public class LoginActivity extends BaseNfcActivity<LoginPresenter, LoginModel> implements LoginView {

    public static final int INPUT_CODE = 0;
    public static final int initFlag = 0;

    // Bound by LoginActivity_ViewBinding.
    InputBoxView ibvAccount;
    InputBoxView ibvPwd;
    ImageView logo_img;
    ImageView out_img;
    ViewGroup llPrivacy;
    TextView tvPrivacy;
    ImageView ivPrivacy;
    HoverKeyboardView hkv_keyboard;
    ViewGroup llBack;
    TextView tvVersionInfo;
    TextView tvExit;
    View viewPlaceHold;
    TextView tvStoreHouse;
    TextView tvFrontVersion;

    public ThousandsEditText accountEdit, pwdEdit;
    /**
     * The account of the last login on this device, prefilled; empty when none is cached.
     */
    public String account = "";
    /**
     * The registration saved on this device; null before the POS is registered.
     */
    public RegisterPosInfoBean registerPosInfo;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public final void initViews() {
        // The presenter is wired to this view and model here, before any request can use it.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        logo_img.setImageResource(AppThemeUtils.getLogoRes());
        tvVersionInfo.setText(String.format(AppUtils.getStringRes(R.string.tip_version_info), DateUtils.getCurrentYear() + ""));
        tvFrontVersion.setText(PackageUtils.getAppVersionName(this));
        registerPosInfo = (RegisterPosInfoBean) JsonUtils.fromJson(SpUtils.getStringValue("sp_register_pos_info"), RegisterPosInfoBean.class);

        accountEdit = ibvAccount.getEditText();
        pwdEdit = ibvPwd.getEditText();
        ibvAccount.setInputBoxOperateListener(new LoginInputWatcher(this));
        ibvPwd.setInputBoxOperateListener(new LoginTextListener(this));
        hkv_keyboard.bindEditTextArray(new LoginKeyboardListener(this), accountEdit, pwdEdit);
        hkv_keyboard.switchPanel(2);

        // The cashier of the last login is offered again.
        LoginBean lastLogin = (LoginBean) ACache.get(this).getAsObject("LoginBean", LoginBean.class);
        if (lastLogin != null && lastLogin.data != null && lastLogin.data.user != null && !TextUtils.isEmpty(lastLogin.data.user.user_code)) {
            account = lastLogin.data.user.user_code;
            accountEdit.setText(account);
        }
        accountEdit.post(new UiTaskRunnable(this, 16));
        refreshInputState();

        ReqPosInfoBean reqPosInfoBean = new ReqPosInfoBean();
        reqPosInfoBean.scene = "1";
        if (registerPosInfo != null) {
            reqPosInfoBean.server_type = registerPosInfo.serverType;
            reqPosInfoBean.server_name = TextUtils.equals("1", registerPosInfo.serverType) ? "" : registerPosInfo.serverAddress;
            reqPosInfoBean.pos_code = registerPosInfo.posCode;
            reqPosInfoBean.store_house_no = registerPosInfo.storeHouseNo;
            reqPosInfoBean.erp_no = registerPosInfo.erpNo;
            reqPosInfoBean.company_no = registerPosInfo.companyNo;
            reqPosInfoBean.branch_no = registerPosInfo.storeNo;
            reqPosInfoBean.shop_admin_id = TextUtils.equals("1", registerPosInfo.serverType) ? registerPosInfo.shopAdminId : "";
        }
        LoginPresenter loginPresenter = presenter;
        Subscription subscription = loginPresenter.model.getSystemAbout(reqPosInfoBean)
                .subscribe(new SystemAboutCallback(loginPresenter, loginPresenter.context));
        loginPresenter.subscriptions.add(subscription);
    }

    /**
     * The keyboard's confirm key works once both boxes are filled and the privacy terms are
     * accepted.
     */
    public final void refreshInputState() {
        hkv_keyboard.setConfirmEnable(!TextUtils.isEmpty(accountEdit.getText()) && !TextUtils.isEmpty(pwdEdit.getText())
                && ivPrivacy.isSelected());
    }

    public final void onInputChanged() {
        refreshInputState();
    }

    /**
     * Logo, privacy row, exit row and the placeholder under the boxes.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_privacy) {
            ivPrivacy.setSelected(!ivPrivacy.isSelected());
            refreshInputState();
        } else if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.logo_img) {
            navigateTo(PosInfoActivity.class);
        } else if (id == R.id.view_placeHold) {
            if (hkv_keyboard.isKeyboardShowing()) hkv_keyboard.hide();
            else hkv_keyboard.show();
        }
    }

    /**
     * Sends the account and password to the service. The loading screen opens at once and waits
     * for the result.
     */
    public final void login() {
        account = accountEdit.getText().toString().trim();
        String password = pwdEdit.getText().toString();
        // The account is checked before the password, so at most one tip shows per attempt.
        if (TextUtils.isEmpty(account)) {
            showTipPopup(0, AppUtils.getStringRes(R.string.tip_input_authorized_cashier_no), false);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showTipPopup(0, AppUtils.getStringRes(R.string.tip_enter_your_password), false);
            return;
        }
        RegisterPosInfoBean posInfo = registerPosInfo == null ? new RegisterPosInfoBean() : registerPosInfo;
        String serverName = TextUtils.equals("1", posInfo.serverType) ? "" : posInfo.serverAddress;
        String shopAdminId = TextUtils.equals("1", posInfo.serverType) ? posInfo.shopAdminId : "";
        ReqLoginBean reqLoginBean = new ReqLoginBean(account, password, posInfo.serverType, serverName, posInfo.companyNo,
                posInfo.storeNo, posInfo.posCode, "1", posInfo.storeHouseNo, shopAdminId,
                posInfo.erpNo, "0", AppThemeUtils.getCurrentTheme().themeType, posInfo.shareDeviceCode, posInfo.operateMode);
        navigateTo(LoadingActivity.class);
        LoginPresenter loginPresenter = presenter;
        Subscription subscription = loginPresenter.model.login(reqLoginBean)
                .subscribe(new LoginCallback(loginPresenter, loginPresenter.context));
        loginPresenter.subscriptions.add(subscription);
    }

    /**
     * Code "0" signs the cashier in: the token and the login are kept for the screens after this
     * one, and the loading screen goes on to the home screen. Any other code shows the service's
     * message here.
     */
    @Override
    public final void showLoginResult(LoginBean loginBean) {
        if (!TextUtils.equals("0", loginBean.code)) {
            showErrorTip(loginBean.message);
            return;
        }
        AppConfig.token = loginBean.data.user.token;
        ACache.get(this).put("LoginBean", loginBean);
        EventBusHelper.post(new EventBusMessageBean<>("event_bus_login_success"));
        finish();
    }

    @Override
    public final void showLoginAbout(SystemAboutBean systemAboutBean) {
        if (systemAboutBean != null && systemAboutBean.data != null) {
            tvStoreHouse.setText(systemAboutBean.data.store_house_name);
        }
    }

    @Override
    public final void showErrorTip(String message) {
        // The loading screen closes and the cashier stays here to try again.
        EventBusHelper.post(new EventBusMessageBean<>("event_bus_hide_login_progress"));
        pwdEdit.setText("");
        showTipPopup(0, message, false);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    // Enter with an account but no password moves to the password box.
                    if (!TextUtils.isEmpty(accountEdit.getText()) && TextUtils.isEmpty(pwdEdit.getText())) {
                        hkv_keyboard.setCurrentEditText(pwdEdit);
                    } else if (ivPrivacy.isSelected()) {
                        login();
                    }
                    break;
                case KeyEvent.KEYCODE_F1:
                    hkv_keyboard.setCurrentEditText(accountEdit);
                    break;
                case KeyEvent.KEYCODE_F5:
                    hkv_keyboard.setCurrentEditText(pwdEdit);
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
