/*
 * Lets the user pick a serial device path and baud rate for a receipt printer and keeps the choice
 * as JSON in shared preferences under "sp_serial_port_printer". initView loads that JSON, lists
 * the available devices, fills both dropdowns with the saved values preselected and keeps a JSON
 * snapshot of the loaded config. Saving rebuilds the JSON from the dropdowns, stores it as the new
 * snapshot and opens the printer. isReady compares the snapshot with the current selection to
 * detect unsaved edits, and release discards edits by re-running initView.
 */
package com.garsavel.kpos.fragment;

import android.text.TextUtils;
import android.view.View;

import android_serialport_api.SerialPortFinder;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseFragment;
import app.util.NumberUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.bean.SerialPortBean;
import com.garsavel.kpos.print.CustomSerialPrinter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ScalerManager;
import com.garsavel.kpos.utils.ScaleManager2;
import com.garsavel.kpos.utils.StateCallback;
import com.garsavel.kpos.view.DropDownSelectView;

import java.util.ArrayList;

public class SerialPortPrinterFragment extends BaseFragment implements StateCallback {
    @BindView(R.id.ddsv_port)
    DropDownSelectView ddsvPort;
    @BindView(R.id.ddsv_baud_rate)
    DropDownSelectView ddsvBaudRate;

    /**
     * Both tag lists are reused and cleared at the start of each initView, so reloading never
     * appends duplicate entries.
     */
    public final ArrayList portTags = new ArrayList();
    public final ArrayList baudRateTags = new ArrayList();

    public SerialPortBean portConfig;
    /**
     * Snapshot of the last loaded or saved config; isReady compares it with buildConfigJson to
     * decide whether there are unsaved changes.
     */
    public String savedConfigJson = "";

    @Override
    public final void initData2() {
    }

    @Override
    public final void initView() {
        String serialPortJson = SpUtils.getStringValue("sp_serial_port_printer");
        portConfig = (SerialPortBean) JsonUtils.fromJson(serialPortJson, SerialPortBean.class);
        
        // When nothing was loaded, fall back to an empty port and 9600 baud, the same defaults
        // used by save and buildConfigJson.
        if (portConfig == null) {
            portConfig = new SerialPortBean();
            portConfig.port = "";
            portConfig.rate = 9600;
        }

        ddsvPort.setLifecycle(getLifecycle());
        ArrayList portTagsList = portTags;
        portTagsList.clear();
        
        String[] devices;
        // The device source follows the saved port. A saved path containing "/usb/" lists devices
        // from the ScalerManager comm scan; any other path, including an empty one, lists the
        // serial finder's device paths.
        if (portConfig.port.contains("/usb/")) {
            ArrayList commDevices = ScalerManager.getInstance().scanCommPorts();
            devices = (String[]) commDevices.toArray(new String[commDevices.size()]);
        } else {
            ScaleManager2.getInstance().initFinder();
            SerialPortFinder portFinder = ScaleManager2.getInstance().portFinder;
            // A null finder gives an empty device list, so the port dropdown shows only the hint.
            devices = portFinder != null ? portFinder.getAllDevicesPath() : new String[0];
        }
        
        int matchedIndex = -1;
        int index = 0;
        for (String device : devices) {
            // Only the entry equal to the saved port is flagged as selected. If the same path
            // appears twice, matchedIndex keeps the later position.
            SelectTagBean tag = new SelectTagBean("", TextUtils.equals(device, portConfig.port), device);
            if (TextUtils.equals(device, portConfig.port)) {
                matchedIndex = index;
            }
            portTagsList.add(tag);
            index++;
        }
        
        // Example: devices ["/dev/ttyS0", "/dev/ttyS1"] with saved port "/dev/ttyS1" gives
        // matchedIndex 1, which is preselected. With no match, the list is assigned directly and
        // selectAt(-1) shows the hint instead of an entry.
        if (matchedIndex >= 0) {
            ddsvPort.setDataAndSelect(matchedIndex, portTagsList);
        } else {
            String noSelectedHint = AppUtils.getStringRes(R.string.tip_select_the_device_port);
            ddsvPort.mDataList = portTagsList;
            ddsvPort.emptyHint = noSelectedHint;
            ddsvPort.selectAt(-1);
        }

        ddsvBaudRate.setLifecycle(getLifecycle());
        ArrayList baudTagsList = baudRateTags;
        baudTagsList.clear();
        
        // Rates are matched as strings against the saved int. A saved rate of 9600 matches "9600".
        // A rate missing from the array leaves index 0, so the first listed rate is shown.
        String[] baudRates = getResources().getStringArray(R.array.baud_rate_num);
        int selectedBaudIndex = 0;
        for (int i = 0; i < baudRates.length; i++) {
            SelectTagBean tag = new SelectTagBean("", TextUtils.equals(baudRates[i], String.valueOf(portConfig.rate)), baudRates[i]);
            if (TextUtils.equals(baudRates[i], "" + portConfig.rate)) {
                selectedBaudIndex = i;
            }
            baudTagsList.add(tag);
        }
        
        ddsvBaudRate.setDataAndSelect(selectedBaudIndex, baudTagsList);
        // The snapshot comes from portConfig, not from the dropdowns. If the dropdowns end up
        // showing values other than the loaded ones, isReady reports a change.
        savedConfigJson = JsonUtils.toJson(portConfig);
    }

    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_bt: {
                String port = "";
                if (ddsvPort.getCurrentBean() != null) {
                    port = ddsvPort.getCurrentBean().tagName;
                }

                // These local values match what buildConfigJson writes. They feed only the log
                // line and the printer open call.
                int rate = 9600;
                if (ddsvBaudRate.getCurrentBean() != null) {
                    rate = NumberUtils.toInt(ddsvBaudRate.getCurrentBean().tagName);
                }

                LogUtils2.logWithTag("SerialPortPrinterFragment", "串口打印机-保存 port:" + port + " rate:" + rate);
                // Storing the freshly built JSON as the snapshot makes isReady return false right
                // after a save.
                savedConfigJson = buildConfigJson();
                SpUtils.saveString("sp_serial_port_printer", savedConfigJson);
                
                showTipPopup(1, AppUtils.getStringRes(R.string.tip_save_suc));
                
                app.scale.ScaleManager2.getInstance();
                // The printer is reopened with the new rate and port only when isRk3288Device
                // reports false.
                if (!app.scale.ScaleManager2.isRk3288Device()) {
                    CustomSerialPrinter.getInstance().open(rate, port);
                }
                break;
            }
            case R.id.test_print_bt: {
                LogUtils2.logWithTag("SerialPortPrinterFragment", "串口-测试打印");
                
                Fragment parentFragment = getParentFragment();
                // Test print works only when this fragment sits inside a PrinterFragment whose
                // ticketFragment is set; otherwise the click does nothing.
                if (parentFragment == null || !(parentFragment instanceof PrinterFragment)) {
                    break;
                }
                
                PrinterFragment printerFragment = (PrinterFragment) parentFragment;
                TicketFragment ticketFragment = printerFragment.ticketFragment;
                if (ticketFragment != null) {
                    ticketFragment.printTicket(ticketFragment.templateInfo, 0);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void reset() {
    }

    @Override
    public final boolean isReady() {
        // Returns true when the current selection differs from the snapshot, and logs both JSON
        // strings in that case.
        String currentConfigJson = buildConfigJson();
        if (!TextUtils.equals(savedConfigJson, currentConfigJson)) {
            LogUtils2.logWithTag(getClass().getSimpleName().concat("保存提醒"), "originalData:" + savedConfigJson + " exitData:" + currentConfigJson);
        }
        return !TextUtils.equals(savedConfigJson, currentConfigJson);
    }

    @Override
    public final void release() {
        // Reloading from preferences throws away any unsaved dropdown choice.
        initView();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_serial_port_printer;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        // Closes any open dropdown popup when the fragment is shown or hidden, so it does not stay
        // on screen.
        ddsvPort.dismissPopup();
        ddsvBaudRate.dismissPopup();
    }

    /**
     * Uses the same defaults as save: empty port when no port is chosen, and 9600 when no rate is
     * chosen. This keeps its output comparable as a plain string with the stored JSON.
     */
    public final String buildConfigJson() {
        SerialPortBean bean = new SerialPortBean();
        bean.port = ddsvPort.getCurrentBean() != null ? ddsvPort.getCurrentBean().tagName : "";
        bean.rate = ddsvBaudRate.getCurrentBean() != null ? NumberUtils.toInt(ddsvBaudRate.getCurrentBean().tagName) : 9600;
        return JsonUtils.toJson(bean);
    }
}
