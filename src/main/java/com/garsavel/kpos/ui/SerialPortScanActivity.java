/*
 * Settings screen for a serial scanner's port and baud rate. initData3 reads the saved JSON from
 * preferences, defaulting to an empty port at 9600, lists the available ports and a fixed baud
 * list, and selects the saved values. Save writes the current choices as JSON and, unless
 * isRk3288Device is true, opens the serial port with them. Leaving compares buildConfigJson with
 * the last loaded or saved JSON and asks before discarding changes.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;

import android_serialport_api.SerialPortFinder;

import butterknife.BindView;
import butterknife.OnClick;

import cardui.TitleBaseActivity;

import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.bean.SerialPortBean;
import com.garsavel.kpos.utils.ScaleManager2;
import com.garsavel.kpos.utils.ScalerManager;
import com.garsavel.kpos.utils.SerialPortManager;
import com.garsavel.kpos.view.DropDownSelectView;


import java.util.ArrayList;
import java.util.UUID;

import app.util.NumberUtils;

public class SerialPortScanActivity extends TitleBaseActivity {

    public static final int defaultFlag;
    public final ArrayList<SelectTagBean> portTags = new ArrayList<>();
    public final ArrayList<SelectTagBean> baudTags = new ArrayList<>();
    public SerialPortBean serialConfig;
    /**
     * Snapshot compared in finishSafely; it is set in initData3 and after each save.
     */
    public String savedConfigJson = "";
    @BindView(R.id.ddsv_port)
    DropDownSelectView ddsvPort;
    @BindView(R.id.ddsv_baud_rate)
    DropDownSelectView ddsvBaudRate;

    static {
        defaultFlag = 0;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_serial_port_scan;
    }

    @Override
    public final String getTitleText() {
        return com.garsavel.kpos.utils.AppUtils.getStringRes(R.string.label_serial_scanning_gun_settings);
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initData3() {
        String strValue = SpUtils.getStringValue("sp_serial_port_scan");
        serialConfig = (SerialPortBean) JsonUtils.fromJson(strValue, SerialPortBean.class);
        // With nothing saved, the defaults are an empty port and 9600.
        if (serialConfig == null) {
            serialConfig = new SerialPortBean();
            serialConfig.port = "";
            serialConfig.rate = 9600;
        }

        ddsvPort.setLifecycle(getLifecycle());
        portTags.clear();
        String[] portLists = new String[0];
        // A saved port path containing "/usb/" lists ports from ScalerManager; any other path
        // lists the finder's device paths. With no finder, the list stays empty.
        if (serialConfig.port.contains("/usb/")) {
            ArrayList<String> commPorts = ScalerManager.getInstance().scanCommPorts();
            portLists = commPorts.toArray(new String[commPorts.size()]);
        } else {
            ScaleManager2.getInstance().initFinder();
            SerialPortFinder portFinder = ScaleManager2.getInstance().portFinder;
            if (portFinder != null)
                portLists = portFinder.getAllDevicesPath();
        }
        // -1 means the saved port is not in the list. The list is then shown with a hint and no
        // selection. If a path appears twice, the last match wins.
        int defaultPort = -1;
        for (int i = 0; i < portLists.length; i++) {
            SelectTagBean bt = new SelectTagBean("", TextUtils.equals(portLists[i], serialConfig.port), portLists[i]);
            if (TextUtils.equals(portLists[i], serialConfig.port)) {
                defaultPort = i;
            }
            portTags.add(bt);
        }
        if (defaultPort >= 0) {
            ddsvPort.setDataAndSelect(defaultPort, portTags);
        } else {
            String emptyHint = com.garsavel.kpos.utils.AppUtils.getStringRes(R.string.tip_select_the_device_port);
            ddsvPort.mDataList = portTags;
            ddsvPort.emptyHint = emptyHint;
            ddsvPort.selectAt(-1);
        }

        // 波特率
        ddsvBaudRate.setLifecycle(getLifecycle());
        baudTags.clear();
        String[] baudLists = getResources().getStringArray(R.array.baud_rate_num);//波特率固定列表
        // Index 0 is kept when the saved rate matches no entry, so the first baud entry is
        // selected. Example: a saved 9600 selects the entry "9600".
        int defaultRate = 0;
        for (int i = 0; i < baudLists.length; i++) {
            boolean isSavedRate = TextUtils.equals(baudLists[i], String.valueOf(serialConfig.rate));
            SelectTagBean bt = new SelectTagBean("", isSavedRate, baudLists[i]);
            boolean matchesSavedRate = TextUtils.equals(baudLists[i], "" + serialConfig.rate);
            if (matchesSavedRate) {
                defaultRate = i;
            }
            baudTags.add(bt);
        }
        ddsvBaudRate.setDataAndSelect(defaultRate, baudTags);
        // The snapshot comes from the stored config, not from the dropdowns. A saved rate missing
        // from the list, which falls back to the first entry, therefore counts as a change when
        // leaving.
        savedConfigJson = JsonUtils.toJson(serialConfig);
    }

    @OnClick({R.id.save_bt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_bt:
                // Read the same way as in buildConfigJson, but used here only for the log and for
                // opening the port.
                String port = ddsvPort.getCurrentBean() != null ? ddsvPort.getCurrentBean().tagName : "";
                int rate = ddsvBaudRate.getCurrentBean() != null ? NumberUtils.toInt(ddsvBaudRate.getCurrentBean().tagName) : 9600;
                LogUtils2.logWithTag("SerialPortScanActivity", "串口扫码枪-保存 port:" + port + " rate:" + rate);
                String configJson = buildConfigJson();
                // Updating the snapshot stops finishSafely from prompting after a save.
                savedConfigJson = configJson;
                SpUtils.saveString("sp_serial_port_scan", configJson);
                showTipPopup(1, com.garsavel.kpos.utils.AppUtils.getStringRes(R.string.tip_save_suc), false);
                app.scale.ScaleManager2.getInstance();
                // On devices where isRk3288Device is false, the port is reopened at once with the
                // new settings; otherwise the settings are only saved.
                boolean rk3288Device = app.scale.ScaleManager2.isRk3288Device();
                if (!rk3288Device) {
                    SerialPortManager.getInstance().open(rate, port);
                    return;
                }
                break;
        }
    }

    @Override
    public final void finishSafely() {
        String configJson = buildConfigJson();
        // Unsaved changes open a two-button reminder. Only the first button, bound to Esc, is
        // handled here, and it closes without saving.
        boolean modified = !TextUtils.equals(savedConfigJson, configJson);
        if (modified) {
            NotifyConfigBean bean = new NotifyConfigBean();
            bean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            bean.iconResId = R.drawable.v2_ic_notify_warn;
            bean.title = com.garsavel.kpos.utils.AppUtils.getStringRes(R.string.label_save_reminder);
            bean.content = com.garsavel.kpos.utils.AppUtils.getStringRes(R.string.tip_save_reminder_warning);
            bean.btCount = 2;
            bean.bt1Str = com.garsavel.kpos.utils.AppUtils.getStringRes(R.string.bt_do_not_save);
            bean.bt1KeyStr = "Esc";
            bean.bt2Str = com.garsavel.kpos.utils.AppUtils.getStringRes(R.string.bt_go_save);
            bean.bt2KeyStr = "Enter";
            bean.uuKey = UUID.randomUUID().toString();
            bean.commonStrongCallBack = new callback.NotifyCallback(9) {
                @Override
                public final void onFirstButtonClick() {
                    SerialPortScanActivity.this.finish();
                }
            };
            auth.StrongNotifyHelper.getInstance().showStrongNotify(activity, bean);
        } else {
            finish();
        }
    }

    /**
     * Builds JSON from the current dropdown choices, using an empty port and 9600 when nothing is
     * selected. This is the same format initData3 reads back.
     */
    public final String buildConfigJson() {
        SerialPortBean serialPortBean = new SerialPortBean();
        serialPortBean.port = ddsvPort.getCurrentBean() != null ? ddsvPort.getCurrentBean().tagName : "";
        serialPortBean.rate = ddsvBaudRate.getCurrentBean() != null ? NumberUtils.toInt(ddsvBaudRate.getCurrentBean().tagName) : 9600;
        return JsonUtils.toJson(serialPortBean);
    }
}
