/*
 * Lets the user enter an interface server's IP and port, then either test that address or submit
 * it as the server address, and move on according to the entry mode. initData3 fills the fields
 * from a saved address and wires up the on-screen keypad and text watchers. It keeps the confirm
 * button enabled only while both fields have text. Taps, keypad keys and hardware keys all end in
 * onClick or handleEnterKey, which build an http URL into serverUrl and send it through the
 * presenter's model tagged "enter" or "test". registerFailed later reads serverUrl and the shared
 * AppConfig.registerPosInfo, so serverUrl must be set before each request is sent. entryMode,
 * taken from the launch intent, picks the screen to open on success and on back.
 */
package com.garsavel.kpos.ui;

import android.annotation.SuppressLint;
import app.text.KeypadAdapter;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.AppConfig;
import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;
import butterknife.BindView;
import butterknife.OnClick;
import cardui.BaseNfcActivity;
import app.ui.window.EventBusHelper;
import app.text.SimpleTextWatcher;
import app.kpos.view.RegisterCallback;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.DateUtils;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.RegisterBean;
import com.garsavel.kpos.bean.RegisterModeBean;
import com.garsavel.kpos.bean.RegisterPosInfoBean;
import com.garsavel.kpos.model.SecondModel;
import com.garsavel.kpos.presenter.SecondPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.TkTextView;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

public class InterfaceInitActivity extends BaseNfcActivity<SecondPresenter, SecondModel> implements View.OnClickListener, RegisterCallback {
    /**
     * Tip type passed to showTipPopup for errors; the connection-success tip passes 1 instead.
     */
    public static final int TIP_TYPE_ERROR = 0;

    @BindView(R.id.btn_km_welcome)
    TkTextView btnKmWelcome;

    @BindView(R.id.ll_back_pre)
    LinearLayout llBackPre;

    @BindView(R.id.et_ip_address)
    EditText et_ip_address;

    @BindView(R.id.et_ip_port)
    EditText et_ip_port;

    @BindView(R.id.tv_test)
    TextView tv_test;
    @BindView(R.id.tv_second_pre)
    TextView tv_second_pre;

    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;

    @BindView(R.id.tv_key_ip)
    TextView tvKeyIp;

    @BindView(R.id.tv_key_port)
    TextView tvKeyPort;

    @BindView(R.id.tv_version_info)
    TextView tvVersionInfo;

    @BindView(R.id.view_line_ip)
    View viewLineIp;

    @BindView(R.id.view_line_port)
    View viewLinePort;

    @BindView(R.id.iv_key_ip)
    ImageView ivKeyIp;

    @BindView(R.id.iv_key_port)
    ImageView ivKeyPort;

    /**
     * Stays "0" unless the launch intent supplies a non-empty mode; "0" opens ServerStoreActivity
     * after a successful submit and returns to ServerSelectActivity on back, while "1" posts an
     * update event instead.
     */
    public String entryMode = "0";
    /**
     * Port field text size in pixels, read before any scaling, so the watchers can restore the
     * unscaled size whenever a field has text.
     */
    public float defaultTextSize;
    /**
     * URL of the most recent request; on a successful "enter" result it is copied into
     * registerPosInfo.serverAddress.
     */
    public String serverUrl = "";

    @Override
    public void initViews() {
        // 将当前界面与 Model 绑定到 Presenter
        SecondPresenter presenter = this.presenter;
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public void initData3() {
        ACache.get(this);
        // Read before setScaledTextSize runs, otherwise the captured size would already be the
        // scaled one.
        defaultTextSize = et_ip_port.getTextSize();
        ViewStyleUtils.setScaledTextSize(et_ip_address, defaultTextSize);
        ViewStyleUtils.setScaledTextSize(et_ip_port, defaultTextSize);

        tvVersionInfo.setText(String.format(AppUtils.getStringRes(R.string.tip_version_info3), DateUtils.getCurrentYear()));
        // Where isLFlagZeroOrTwo holds, the back label is built on an "Esc " prefix, in line with
        // the Escape key that dispatchKeyEvent maps to the back row.
        tv_second_pre.setText(AppUtils.isLFlagZeroOrTwo() ? MiscUtils.appendFormattedInt(R.string.bt_back, new StringBuilder("Esc ")) : AppUtils.getStringRes(R.string.bt_back));

        // Each icon and text-hint pair is exclusive: these devices show the text key hints and
        // hide the icons, and others do the reverse.
        ivKeyIp.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.GONE : View.VISIBLE);
        tvKeyIp.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        ivKeyPort.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.GONE : View.VISIBLE);
        tvKeyPort.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        // When isLFlagSet holds, the button is hidden and the keypad is shown; handleEnterKey can
        // still submit through performClick, which runs the listener on a hidden view as long as
        // it is enabled.
        btnKmWelcome.setVisibility(AppUtils.isLFlagSet() ? View.GONE : View.VISIBLE);
        // 获取传来的参数
        String entryMode = getIntent().getStringExtra("");
        // Later lines read serverAddress and erpType from this object and a successful submit
        // writes to it, so it must exist before anything else here.
        if (null == AppConfig.registerPosInfo) {
            AppConfig.registerPosInfo = new RegisterPosInfoBean();
        }

        // entryMode 为 1 时从本地缓存读取已保存的注册信息
        if (TextUtils.equals("1", entryMode)) {
            String registerPosInfoStr = SpUtils.getStringValue("sp_register_pos_info");
            // When the cached JSON yields null, the existing object is kept rather than replaced.
            RegisterPosInfoBean registerPosInfoBean = (RegisterPosInfoBean) JsonUtils.fromJson(registerPosInfoStr, RegisterPosInfoBean.class);
            if (null != registerPosInfoBean) {
                AppConfig.registerPosInfo = registerPosInfoBean;
            }
        }
        // A null or empty extra leaves entryMode at its default "0".
        if (!TextUtils.isEmpty(entryMode)) this.entryMode = entryMode;
        // 绑定虚拟键盘
        hkvKeyboard.bindEditTextArray(new KeypadAdapter() {
            @Override
            public void onBackspace() {
                // The keypad's "function" (confirm) key lands here; its "back" key deletes by
                // itself in HoverKeyboardView.inputKey.
                handleEnterKey();
            }

            @Override
            public void onEditFocus(EditText editText) {
                // The focused field's underline takes the main colour and the other goes back to
                // the border colour, so only one line is highlighted at a time.
                if (editText == et_ip_address) {
                    viewLineIp.setBackgroundColor(SkinCompatResources.getColor(activity, R.color.main_standard));
                    viewLinePort.setBackgroundColor(SkinCompatResources.getColor(activity, R.color.border_line2_20));
                } else if (editText == et_ip_port) {
                    viewLinePort.setBackgroundColor(SkinCompatResources.getColor(activity, R.color.main_standard));
                    viewLineIp.setBackgroundColor(SkinCompatResources.getColor(activity, R.color.border_line2_20));
                }
            }
        }, et_ip_address, et_ip_port);

        // The keypad is visible only when isLFlagSet holds, the same case in which the confirm
        // button is hidden.
        if (AppUtils.isLFlagSet()) hkvKeyboard.show();
        else hkvKeyboard.hide();
        // 设置软键盘【回车】监听
        ViewStyleUtils.setEnterKeyListener(et_ip_address);
        ViewStyleUtils.setEnterKeyListener(et_ip_port);

        hkvKeyboard.switchPanel(2);

        et_ip_address.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Any edit first restores the unscaled size, and only an empty field is scaled
                // again; typing "1" into an empty field shows it at defaultTextSize, and deleting
                // it brings back the scaled size.
                et_ip_address.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
                if (TextUtils.isEmpty(s.toString())) {
                    ViewStyleUtils.setScaledTextSize(et_ip_address, defaultTextSize);
                }
                // Every edit re-checks whether both fields are filled.
                updateConfirmButton();
            }
        });

        et_ip_port.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                et_ip_port.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
                if (TextUtils.isEmpty(s.toString())) {
                    ViewStyleUtils.setScaledTextSize(et_ip_port, defaultTextSize);
                }
                updateConfirmButton();
            }
        });

        // YU_SHANG 类型时从已保存的地址中解析 IP 和端口
        String serverAddress = AppConfig.registerPosInfo.serverAddress;
        String[] address;
        if (!TextUtils.isEmpty(serverAddress) && TextUtils.equals("YU_SHANG", AppConfig.registerPosInfo.erpType)
                && (address = serverAddress.split(":")).length >= 3) {
            et_ip_address.setText(address[1].replaceAll("//", ""));
            et_ip_port.setText(address[2]);
            ViewStyleUtils.focusAndSelectAll(et_ip_address);
        } else {
            // Without a usable saved address both fields stay empty and the IP field takes focus.
            et_ip_address.requestFocus();
        }
        // The watchers fire only on changes, so the button state is set once here for fields that
        // were never filled.
        updateConfirmButton();
    }

    // 已输入 IP 但端口为空时切换到端口输入框，否则提交
    public final void handleEnterKey() {
        String ip = et_ip_address.getText().toString();
        String port = et_ip_port.getText().toString();
        // With the IP filled and the port empty, focus moves to the port. Any other case submits
        // through the button click while it is enabled.
        if (TextUtils.isEmpty(ip) || !TextUtils.isEmpty(port)) {
            if (btnKmWelcome.isEnabled()) {
                btnKmWelcome.performClick();
            }
        } else {
            if (null != hkvKeyboard) {
                hkvKeyboard.setCurrentEditText(et_ip_port);
            }
        }
    }

    public final void updateConfirmButton() {
        // The button and the keypad's confirm key share one rule: both are enabled only when
        // neither field is empty.
        boolean enable = !TextViewUtils.isEmpty(et_ip_address) && !TextViewUtils.isEmpty(et_ip_port);
        btnKmWelcome.setEnabled(enable);
        hkvKeyboard.setConfirmEnable(enable);
    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.btn_km_welcome, R.id.tv_test, R.id.ll_back_pre})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_km_welcome:
                String ip = et_ip_address.getText().toString();
                String port = et_ip_port.getText().toString();
                serverUrl = "http://" + ip.trim() + ":" + port.trim();
                // 提交请求参数
                SecondPresenter presenter = this.presenter;
                // The "enter" tag marks a real submit, as opposed to "test", which registerFailed
                // checks for; the subscription is kept in the presenter's subscription list.
                Subscription subscription = presenter.model.loadSecondaryConfig(serverUrl).subscribe(new app.callback2.RegisterCallback(presenter, presenter.context, "enter"));
                presenter.subscriptions.add(subscription);
                break;

            case R.id.tv_test:
                // 测试链接
                String ipAddress = et_ip_address.getText().toString();
                String message;
                // The IP is checked first, so with both fields empty only the address tip is
                // shown.
                if (TextUtils.isEmpty(ipAddress)) {
                    message = AppUtils.getStringRes(R.string.tip_input_interface_init_address);
                } else {
                    String ipPort = et_ip_port.getText().toString();
                    if (TextUtils.isEmpty(ipPort)) {
                        message = AppUtils.getStringRes(R.string.tip_input_interface_init_port);
                    } else {
                        // A test only reports the outcome in a tip, but it still overwrites
                        // serverUrl with this URL.
                        serverUrl = "http://" + ipAddress + ":" + ipPort;
                        SecondPresenter testPresenter = this.presenter;
                        Subscription testSubscription = testPresenter.model.loadSecondaryConfig(serverUrl).subscribe(new app.callback2.RegisterCallback(testPresenter, testPresenter.context, "test"));
                        testPresenter.subscriptions.add(testSubscription);
                        // Returning here skips the error popup below, which is reached only when a
                        // field is empty.
                        return;
                    }
                }
                showTipPopup(TIP_TYPE_ERROR, message, false);
                break;
            case R.id.ll_back_pre:
                // Only entry mode "0" reopens the server selection screen before this one closes;
                // other modes just finish.
                if ("0".equals(entryMode)) navigateTo(ServerSelectActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void showErrorTip(String errorMsg) {
        showTipPopup(TIP_TYPE_ERROR, errorMsg, false);
    }

    @Override
    public void registerResult(RegisterBean registerBean) {

    }

    @Override
    public void registerFailed(RegisterBean data, String enter) {
        // A code of "0" counts as a successful connection for both tags; any other code shows the
        // connect-failure tip.
        if ("0".equals(data.code)) {
            if ("test".equals(enter)) {
                // 连接成功
                showTipPopup(1, AppUtils.getStringRes(R.string.tip_connect_suc), false);
            } else {
                // serverUrl holds the URL from the latest submit or test click, and it is stored
                // here in the shared registration info.
                AppConfig.registerPosInfo.serverAddress = serverUrl;
                // Mode "0" continues to the store screen and mode "1" posts the updated info under
                // "event_update_server_name"; any other mode only closes this screen.
                if ("0".equals(entryMode)) {
                    navigateTo(ServerStoreActivity.class);
                } else if ("1".equals(entryMode)) {
                    EventBusHelper.post(new EventBusMessageBean<>("event_update_server_name", AppConfig.registerPosInfo));
                }
                finishSafely();
            }
        } else {
            // 连接失败
            showTipPopup(TIP_TYPE_ERROR, AppUtils.getStringRes(R.string.tip_interface_connect_fail), false);
        }
    }

    @Override
    public void registerModeLoaded(RegisterModeBean data) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_interface_init;
    }

    @Override
    public boolean shouldCreateHelper() {
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 处理实体按键
        if (KeyMapper.isKeyDown(event)) {
            int keyCode = event.getKeyCode();
            switch (keyCode) {
                // Back and Escape go through the back row's click, so they follow the same
                // entry-mode rule as a tap.
                case KeyEvent.KEYCODE_BACK:
                case KeyEvent.KEYCODE_ESCAPE:
                    llBackPre.performClick();
                    break;
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    // Hardware Enter behaves like the keypad confirm key: fill the port first,
                    // otherwise submit.
                    handleEnterKey();
                    break;
                // F2 and F5 jump to the IP and port fields, moving both view focus and the
                // keypad's current field so typed keys land in the focused field.
                case KeyEvent.KEYCODE_F2:
                    et_ip_address.requestFocus();
                    if (null != hkvKeyboard) {
                        hkvKeyboard.setCurrentEditText(et_ip_address);
                    }
                    break;
                case KeyEvent.KEYCODE_F5:
                    et_ip_port.requestFocus();
                    if (null != hkvKeyboard) {
                        hkvKeyboard.setCurrentEditText(et_ip_port);
                    }
                    break;
                case KeyEvent.KEYCODE_TAB:
                    // Tab moves only forward from IP to port; from the port field it does nothing
                    // here.
                    if (et_ip_address.hasFocus()) {
                        et_ip_port.requestFocus();
                        if (null != hkvKeyboard) {
                            hkvKeyboard.setCurrentEditText(et_ip_port);
                        }
                    }
                    break;
            }
        }
        // The event is passed on to default handling in every case, including after the keys
        // handled above.
        return super.dispatchKeyEvent(event);
    }
}
