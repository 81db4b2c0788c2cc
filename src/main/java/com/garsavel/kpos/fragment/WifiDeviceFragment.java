/*
 * Edits the IP address and port of a Wi-Fi printer using an on-screen hover keyboard, saves them
 * through PrintAdmin and can start a test print through the parent PrinterFragment. initView loads
 * the first saved Wi-Fi device into the fields and stores the fields as JSON in originalData.
 * isReady compares a fresh copy of that JSON with originalData to report unsaved edits. Saving
 * refreshes originalData, and release restores the saved values or the defaults.
 */
package com.garsavel.kpos.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.base.BaseFragment;
import butterknife.BindView;
import butterknife.OnClick;
import keyboard.SoftKeyboardUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.PrintDevicesBean;
import com.garsavel.kpos.print.PrintAdmin;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.StateCallback;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;

import java.util.HashMap;
import java.util.List;

public class WifiDeviceFragment extends BaseFragment implements StateCallback {

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.et_ip)
    EditText etIp;
    @BindView(R.id.iv_ip_keyboard)
    ImageView ivIpKeyboard;
    @BindView(R.id.et_port)
    EditText etPort;
    @BindView(R.id.iv_port_keyboard)
    ImageView ivPortKeyboard;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;

    /**
     * JSON of the trimmed IP and port, taken at load or at the last save; isReady compares against
     * it.
     */
    public String originalData = "";
    public float textSize;
    /**
     * Kept so initView can remove the previous watchers before adding new ones; release can call
     * initView again, and without the removal each call would add another watcher to the same
     * field.
     */
    private TextWatcher ipTextWatcher;
    private TextWatcher portTextWatcher;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_wifi_device;
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initData2() {

    }

    @Override
    public final void initView() {
        Context context = getContext();
        Resources resources = context.getResources();
        // The R32 size is applied to the IP field only.
        textSize = resources.getDimension(R.dimen.R32);
        ViewStyleUtils.setScaledTextSize(etIp, textSize);

        PrintAdmin.getInstance();
        List<PrintDevicesBean> wifiDevices = PrintAdmin.getWifiDevices();
        // With no saved Wi-Fi device the fields keep their current text; otherwise only the first
        // device in the list is shown, with the cursor placed after the IP text.
        if (!wifiDevices.isEmpty()){
            etIp.setText(wifiDevices.get(0).getIp());
            etPort.setText(wifiDevices.get(0).getPort());
            etIp.setSelection(etIp.getText().toString().length());
        }

        // disableSoftInput is applied to both fields only from API 21, leaving the hover keyboard
        // bound below as the input path.
        if (Build.VERSION.SDK_INT >= 21) {
            SoftKeyboardUtils.disableSoftInput(etIp);
            SoftKeyboardUtils.disableSoftInput(etPort);
        }
        // 绑定EditText到键盘
        hkvKeyboard.bindEditTextArray(new WifiFieldCallback(this), etIp, etPort);
        hkvKeyboard.switchPanel(2);
        // The keyboard starts hidden; the icons that toggle it are shown only when
        // AppUtils.isLFlagSet() returns true.
        hkvKeyboard.hide();
        ivIpKeyboard.setVisibility(AppUtils.isLFlagSet() ? View.VISIBLE : View.GONE);
        ivPortKeyboard.setVisibility(AppUtils.isLFlagSet() ? View.VISIBLE : View.GONE);
        etIp.requestFocus();

        etIp.removeTextChangedListener(ipTextWatcher);
        etPort.removeTextChangedListener(portTextWatcher);
        ipTextWatcher = new IpTextWatcher(this);
        portTextWatcher = new PortTextWatcher(this);
        etIp.addTextChangedListener(ipTextWatcher);
        etPort.addTextChangedListener(portTextWatcher);

        // The snapshot is taken after the saved values are loaded, so a freshly opened screen
        // reports no changes.
        originalData = getSettingsJson();
    }

    @OnClick({R.id.iv_ip_keyboard, R.id.iv_port_keyboard, R.id.tv_save, R.id.tv_test_print})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_ip_keyboard:
                // The current field is set before toggling, so the keyboard targets the field
                // whose icon was tapped.
                hkvKeyboard.setCurrentEditText(etIp);
                toggleKeyboard(etIp);
                break;
            case R.id.iv_port_keyboard:
                hkvKeyboard.setCurrentEditText(etPort);
                toggleKeyboard(etPort);
                break;
            case R.id.tv_save:
                // The snapshot is taken at save time, so leaving right after a save reports no
                // unsaved edits.
                originalData = getSettingsJson();
                LogUtils2.logWithTag("WifiDeviceFragment", "wifi-保存");
                PrintAdmin.getInstance();
                PrintAdmin.saveWifiDevice(etIp.getText().toString(), etPort.getText().toString());
                showTipPopup(1, AppUtils.getStringRes(R.string.tip_save_suc));
                break;
            case R.id.tv_test_print:
                LogUtils2.logWithTag("WifiDeviceFragment", "wifi-测试打印");
                // Test print runs only when this fragment sits inside a PrinterFragment whose
                // ticketFragment is set, printing its templateInfo with 0; otherwise the click
                // does nothing.
                Fragment parentFragment = getParentFragment();
                if (parentFragment instanceof PrinterFragment) {
                    TicketFragment ticketFragment = ((PrinterFragment) parentFragment).ticketFragment;
                    if (ticketFragment != null) {
                        ticketFragment.printTicket(ticketFragment.templateInfo, 0);
                    }
                }
                break;
        }
    }

    /**
     * Shows the hover keyboard if hidden and hides it if showing, then focuses the given field; a
     * null keyboard or a null field skips that step.
     */
    public final void toggleKeyboard(EditText targetEditText) {
        if (hkvKeyboard != null) {
            if (hkvKeyboard.isKeyboardShowing()) {
                hkvKeyboard.hide();
            } else {
                hkvKeyboard.show();
            }
        }
        if (targetEditText != null) {
            targetEditText.requestFocus();
        }
    }

    @Override
    public final boolean isReady() {
        String exitData = getSettingsJson();
        if (!TextUtils.equals(originalData, exitData)) {
            LogUtils2.logWithTag(getClass().getSimpleName() + "保存提醒", "originalData:" + originalData + " exitData:" + exitData);
        }
        return !TextUtils.equals(originalData, exitData);
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void release() {
        PrintAdmin.getInstance();
        List<PrintDevicesBean> wifiDevices = PrintAdmin.getWifiDevices();
        // With no saved Wi-Fi device the fields go to an empty IP and port 9100; otherwise
        // initView reloads the first saved device and takes the snapshot again.
        if (AppUtils.isEmpty(wifiDevices)) {
            etIp.setText("");
            etPort.setText("9100");
        } else {
            initView();
        }
    }

    public final String getSettingsJson() {
        // Both the snapshot and the later comparison are built this way from trimmed text, so
        // added surrounding spaces alone never count as an edit.
        HashMap<String, String> infoMap = new HashMap<>();
        infoMap.put("ip", etIp.getText().toString().trim());
        infoMap.put("port", etPort.getText().toString().trim());
        return JsonUtils.toJson(infoMap);
    }
}
