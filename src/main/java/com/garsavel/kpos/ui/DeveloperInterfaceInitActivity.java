/*
 * Lets the user set the server IP and port, pick an environment from a drop-down and optionally
 * turn on a proxy. It then stores these through SpUtils and starts the app's services. initData3
 * restores the saved port and proxy settings, fills the environment list and wires the on-screen
 * keyboard and the text watchers. Three entry points lead to connectServer: the confirm button,
 * the Enter key once a port is present, and the keypad adapter's onBackspace hook. connectServer
 * writes every setting and then finishes the screen.
 */
package com.garsavel.kpos.ui;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ProxyConfigBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.KposServiceManager;
import com.garsavel.kpos.view.DropDownSelectView;
import com.garsavel.kpos.view.HoverKeyboardView;
import com.garsavel.kpos.view.SwitchButton;

import app.log.layout.MiscUtils;
import app.text.SimpleTextWatcher;
import app.util.NumberUtils;
import cardui.BaseNfcActivity;

import java.util.ArrayList;
import app.text.KeypadAdapter;

/**
 * 地址配置
 */
public class DeveloperInterfaceInitActivity extends BaseNfcActivity implements View.OnClickListener {
    @BindView(R.id.et_ip_address)
    EditText et_ip_address;
    @BindView(R.id.et_ip_port)
    EditText et_ip_port;
    @BindView(R.id.et_proxy_ip)
    EditText etProxyIp;
    @BindView(R.id.et_proxy_port)
    EditText etProxyPort;
    @BindView(R.id.drop_down_select_menu)
    DropDownSelectView dropDownSelectMenu;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.cl_second_root)
    ViewGroup cl_second_root;
    @BindView(R.id.tv_show_msg)
    TextView tv_show_msg;
    @BindView(R.id.loading_pb)
    ProgressBar loadingPb;

    @BindView(R.id.rl_km_welcome)
    RelativeLayout rlKmWelcome;
    @BindView(R.id.tv_second_pre)
    TextView tv_second_pre;
    @BindView(R.id.btn_km_welcome)
    TextView btnKmWelcome;
    @BindView(R.id.ll_back_pre)
    LinearLayout llBackPre;

    @BindView(R.id.ll_notify_msg)
    LinearLayout ll_notify_msg;
    @BindView(R.id.sb_proxy)
    SwitchButton sbProxy;
    @BindView(R.id.ll_proxy_config)
    ViewGroup llProxyConfig;

    /**
     * Built in connectServer as ip:port/api/ and reset to empty in onDestroy.
     */
    public String apiUrl = "";
    /**
     * Environment choices shown in the drop-down; each tag carries an address, a selected flag and
     * a mode name that connectServer stores.
     */
    public final ArrayList<SelectTagBean> envTags = new ArrayList<>();
    /**
     * Passed to setDataAndSelect as the initial selection; the first tag is also the only one
     * created with its selected flag set.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final boolean shouldCreateHelper() {
        return false;
    }

    @Override
    public final void initData3() {
        // All four input fields share the on-screen keyboard; the adapter's onBackspace callback
        // starts connectServer.
        hkvKeyboard.bindEditTexts(new KeypadAdapter() {
            @Override
            public final void onBackspace() {
                connectServer();
            }
        }, et_ip_address, et_ip_port, etProxyIp, etProxyPort);
        hkvKeyboard.switchPanel(2);
        et_ip_address.requestFocus();
        envTags.add(new SelectTagBean("https://test-admin.pos.example", true, "test"));
        envTags.add(new SelectTagBean("https://pre-admin.pos.example", false, "pre"));
        envTags.add(new SelectTagBean("https://dev-admin.pos.example", false, "dev"));
        envTags.add(new SelectTagBean("https://api.pos.example", false, "prod"));
        dropDownSelectMenu.setDataAndSelect(DEFAULT_VALUE, envTags);
        String port = SpUtils.getString("CONSTANT_DEVELOPER_PORT");
        // With no saved port the field starts at "9090".
        if (TextUtils.isEmpty(port)) {
            et_ip_port.setText("9090");
        } else {
            et_ip_port.setText(port);
        }
        String proxyConfigStr = SpUtils.getString("constant_developer_proxy_config");
        // A saved proxy config is parsed from JSON and restores the switch, address and port
        // fields.
        if (!TextUtils.isEmpty(proxyConfigStr)) {
            ProxyConfigBean proxyConfigBean = (ProxyConfigBean) JsonUtils.fromJson(proxyConfigStr, ProxyConfigBean.class);
            sbProxy.setChecked(proxyConfigBean.isOpen);
            etProxyIp.setText(proxyConfigBean.ipAddress);
            etProxyPort.setText(proxyConfigBean.port + "");
        }

        // Puts the cursor at the end of whatever text the IP field holds.
        String text = et_ip_address.getText().toString();
        et_ip_address.setSelection(text.length());

        // When AppUtils.isLFlagZeroOrTwo is true the confirm label gets an "Enter" hint, matching
        // the Enter handling in dispatchKeyEvent.
        if (AppUtils.isLFlagZeroOrTwo()) {
            btnKmWelcome.setText(AppUtils.getStringRes(R.string.bt_ok) + " Enter");
        } else {
            btnKmWelcome.setText(R.string.bt_ok);
        }

        // The confirm area gets full opacity only when both IP and port are non-empty, and half
        // opacity when the IP is cleared. With an IP but no port the opacity is left unchanged.
        et_ip_address.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String ipText = s.toString();
                if (!TextUtils.isEmpty(ipText)) {
                    float textSize;
                    // IP text of 35 or more characters switches to the smaller dimension so long
                    // addresses fit.
                    if (ipText.length() >= 35) {
                        textSize = getResources().getDimension(R.dimen.x33);
                    } else {
                        textSize = getResources().getDimension(R.dimen.x40);
                    }
                    et_ip_address.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    if (TextUtils.isEmpty(et_ip_port.getText())) {
                        return;
                    }
                    rlKmWelcome.setAlpha(1f);
                } else {
                    rlKmWelcome.setAlpha(0.5f);
                }
            }
        });
        // Mirror of the IP watcher: clearing the port dims the confirm area, and a port with an
        // empty IP leaves it as is.
        et_ip_port.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String portText = s.toString();
                if (!TextUtils.isEmpty(portText)) {
                    if (TextUtils.isEmpty(et_ip_address.getText())) {
                        return;
                    }
                    rlKmWelcome.setAlpha(1f);
                } else {
                    rlKmWelcome.setAlpha(0.5f);
                }
            }
        });
        // The proxy address and port fields are shown only while the switch is on.
        sbProxy.setOnCheckedChangeListener((view, isChecked) -> setProxyConfigVisible(this, isChecked));
        if (AppUtils.isLFlagZeroOrTwo()) {
            // With the same flag the back label gets an "Esc " prefix, matching the Escape
            // handling in dispatchKeyEvent.
            tv_second_pre.setText(MiscUtils.appendFormattedInt(R.string.bt_back, new StringBuilder("Esc ")));
        } else {
            tv_second_pre.setText(AppUtils.getStringRes(R.string.bt_back));
        }
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_developer_interface_init;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are acted on; afterwards the event is always passed on to super.
        if (KeyMapper.isKeyDown(event)) {
            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                // Example: with an IP typed and the port empty, Enter moves focus and the keyboard
                // to the port field; pressing Enter again once a port is typed connects.
                if (TextUtils.isEmpty(et_ip_port.getText())) {
                    et_ip_port.requestFocus();
                    if (hkvKeyboard != null) {
                        hkvKeyboard.setCurrentEditText(et_ip_port);
                    }
                } else {
                    connectServer();
                }
            } else if (keyCode == KeyEvent.KEYCODE_ESCAPE) {
                // Escape reuses the back button's click, which finishes the screen.
                llBackPre.performClick();
            }
        }
        return super.dispatchKeyEvent(event);
    }


    @SuppressLint("SetTextI18n")
    @OnClick(value = {R.id.rl_km_welcome, R.id.ll_back_pre})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_km_welcome) {
            connectServer();
        } else if (id == R.id.ll_back_pre) {
            finish();
        }
    }

    public final void connectServer() {
        String ip = et_ip_address.getText().toString();
        // An empty IP aborts before anything is saved; the port is not checked here.
        if (TextUtils.isEmpty(ip)) {
            return;
        }
        ip = ip.trim();
        String port = et_ip_port.getText().toString();
        apiUrl = ip + ":" + port + "/api/";
        ll_notify_msg.setVisibility(View.GONE);
        loadingPb.setVisibility(View.VISIBLE);
        btnKmWelcome.setText(AppUtils.getStringRes(R.string.tip_connecting_service));
        SpUtils.putString2("CONSTANT_DEVELOPER_URL", apiUrl);
        SpUtils.putString2("CONSTANT_DEVELOPER_PORT", port);
        SpUtils.putString2("CONSTANT_WEB_SOCKET", ip + ":" + port + "/ws/");
        // The chosen environment's id and tagName are saved alongside the typed address.
        SpUtils.putString2("CONSTANT_DEVELOPER_ENV_URL", dropDownSelectMenu.getCurrentBean().id);
        SpUtils.putString2("CONSTANT_DEVELOPER_MODE", dropDownSelectMenu.getCurrentBean().tagName);
        // The proxy config is written while the switch is on, or when a saved config exists so
        // that turning the switch off is stored as well.
        if (sbProxy.isChecked() || !TextUtils.isEmpty(SpUtils.getString("constant_developer_proxy_config"))) {
            String proxyPort = etProxyPort.getText().toString();
            String proxyIp = etProxyIp.getText().toString();
            ProxyConfigBean currentProxyConfig = new ProxyConfigBean();
            currentProxyConfig.isOpen = sbProxy.isChecked();
            currentProxyConfig.ipAddress = proxyIp;
            // The proxy port text goes through NumberUtils.toInt before it is stored in the JSON
            // config.
            currentProxyConfig.port = NumberUtils.toInt(proxyPort);
            SpUtils.saveString("constant_developer_proxy_config", JsonUtils.toJson(currentProxyConfig));
        }
        // Services start with the newly saved settings before the screen closes.
        KposServiceManager.getInstance().startServices(this);
        finish();
    }


    /**
     * Static helper called from the switch listener; it switches the proxy fields between visible
     * and gone.
     */
    public static void setProxyConfigVisible(DeveloperInterfaceInitActivity activity, boolean visible) {
        activity.llProxyConfig.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    @Override
    public final void onDestroy() {
        // Clears the built address before the base class teardown.
        apiUrl = "";
        super.onDestroy();
    }


}
