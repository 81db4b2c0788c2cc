/*
 * Settings page for a scale of type scale_ji_jia. initView loads the cached scale settings and
 * falls back to defaults when none exist or they belong to another type. It then fills the model,
 * port and baud rate drop-downs, preselects the saved values and keeps a JSON snapshot. isReady
 * rebuilds the settings from the current selections through collectScaleInfo and reports true when
 * they differ. release reruns initView, reloading from the cache.
 */
package com.garsavel.kpos.fragment;

import android.text.TextUtils;

import android_serialport_api.SerialPortFinder;

import butterknife.BindView;

import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.CallRelationBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ScaleManager2;
import com.garsavel.kpos.utils.ScalerManager;
import com.garsavel.kpos.utils.StateCallback;
import com.garsavel.kpos.view.DropDownSelectView;

import app.base.BaseFragment;
import app.util.NumberUtils;

import java.util.ArrayList;

/**
 * ================================================
 *
 * 用途:计价称
 *
 * ================================================
 */
public class ValuationScaleFragment extends BaseFragment implements StateCallback {

    /////////////////控件 Begin/////////////////
    @BindView(R.id.ddsv_machine_model)
    DropDownSelectView ddsvMachineModel;

    @BindView(R.id.ddsv_port)
    DropDownSelectView ddsvPort;

    @BindView(R.id.ddsv_baud_rate)
    DropDownSelectView ddsvBaudRate;

    /////////////////非控件 Begin/////////////////
    public final ArrayList<SelectTagBean> machineModels = new ArrayList<>();
    public final ArrayList<SelectTagBean> portList = new ArrayList<>();
    public final ArrayList<SelectTagBean> baudRates = new ArrayList<>();

    /**
     * JSON of scaleInfo as loaded; isReady compares it against the current selections.
     */
    public String originalData = "";
    /**
     * collectScaleInfo overwrites this object's fields in place, so each isReady call also updates
     * it.
     */
    public CallRelationBean scaleInfo;

    public ValuationScaleFragment() {

    }

    @Override
    public final int getLayoutId() {

        return R.layout.fragment_valuation_scale;
    }

    @Override
    public final void initData2() {

    }

    @Override
    public final void initView() {

        ddsvMachineModel.setLifecycle(getLifecycle());
        ddsvPort.setLifecycle(getLifecycle());
        ddsvBaudRate.setLifecycle(getLifecycle());

        // The cache key is shared with WholeScaleFragment, so an entry of another type is replaced
        // by defaults here rather than shown.
        scaleInfo = (CallRelationBean) ACache.get(getContext()).getAsObject("scale_info", CallRelationBean.class);
        if (scaleInfo == null || !TextUtils.equals(scaleInfo.type, "scale_ji_jia")) {

            scaleInfo = new CallRelationBean();
            scaleInfo.type = "scale_ji_jia";
            scaleInfo.machine = AppUtils.getStringRes(R.string.label_none);
            scaleInfo.status = "0";
        }

        //////////////////机型 Begin//////////////////
        machineModels.clear();
        String[] machines = getResources().getStringArray(R.array.pos_ji_jia);
        int position = 0;
        for (int i = 0; i < machines.length; i++) {

            // Each model becomes a tag marked selected when it equals the saved model; position
            // stays 0, the first entry, when nothing matches.
            SelectTagBean tag = new SelectTagBean("", TextUtils.equals(machines[i], scaleInfo.machine), machines[i]);
            if (TextUtils.equals(machines[i], scaleInfo.machine)) {
                position = i;
            }
            machineModels.add(tag);
        }
        ddsvMachineModel.setDataAndSelect(position, machineModels);
        //////////////////机型 End//////////////////
        //////////////////端口 Begin//////////////////
        portList.clear();
        // An empty port takes a default path from resources, and the path decides below whether
        // USB or serial devices are listed.
        if (TextUtils.isEmpty(scaleInfo.port)) {

            scaleInfo.port = AppUtils.getStringRes(R.string.label_currency_path);
        }
        String[] names;
        // A path containing /usb/ lists USB communication ports from ScalerManager; any other path
        // lists serial device paths, and an absent finder gives an empty list.
        if (scaleInfo.port.contains("/usb/")) {

            ArrayList<String> strings = ScalerManager.getInstance().scanCommPorts();
            names = strings.toArray(new String[strings.size()]);
        } else {

            ScaleManager2.getInstance().initFinder();
            SerialPortFinder finder = ScaleManager2.getInstance().portFinder;
            names = finder != null ? finder.getAllDevicesPath() : new String[0];
        }
        // Starts at -1, unlike the model list, so a saved port that is missing from the scan can
        // be detected.
        position = -1;
        for (int i = 0; i < names.length; i++) {

            SelectTagBean tag = new SelectTagBean("", TextUtils.equals(names[i], scaleInfo.port), names[i]);
            if (TextUtils.equals(names[i], scaleInfo.port)) {
                position = i;
            }
            portList.add(tag);
        }
        if (position >= 0) {

            ddsvPort.setDataAndSelect(position, portList);
        } else {

            // With no match the port is cleared before the snapshot is taken, and the drop-down
            // shows a hint with nothing selected.
            scaleInfo.port = "";
            ddsvPort.mDataList = portList;
            ddsvPort.emptyHint = AppUtils.getStringRes(R.string.tip_select_the_device_port);
            ddsvPort.selectAt(-1);
        }
        //////////////////端口 End//////////////////
        //////////////////波特率 Begin//////////////////
        baudRates.clear();
        String[] baudRates = getResources().getStringArray(R.array.baud_rate_num);
        position = 0;
        for (int i = 0; i < baudRates.length; i++) {

            // The saved rate is a number, so it is compared as text; a rate of 9600 selects an
            // entry only if the array holds the exact string "9600", otherwise the first entry.
            SelectTagBean tag = new SelectTagBean("", TextUtils.equals(baudRates[i], String.valueOf(scaleInfo.rate)), baudRates[i]);
            if (TextUtils.equals(baudRates[i], "" + scaleInfo.rate)) {
                position = i;
            }
            this.baudRates.add(tag);
        }
        ddsvBaudRate.setDataAndSelect(position, this.baudRates);
        //////////////////波特率 End//////////////////

        originalData = JsonUtils.toJson(scaleInfo);
    }

    @Override
    public final void reset() {

    }

    @Override
    public final void release() {

        // Reloads from the cache, dropping unsaved selections.
        initView();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {

        // Closes any open drop-down popup whenever the page is shown or hidden.
        ddsvMachineModel.dismissPopup();
        ddsvBaudRate.dismissPopup();
        ddsvPort.dismissPopup();
    }

    @Override
    public final boolean isReady() {

        String exitData = JsonUtils.toJson(collectScaleInfo());
        if (!TextUtils.equals(originalData, exitData)) {

            LogUtils2.logWithTag(getClass().getSimpleName() + "保存提醒", "originalData:" + originalData + " exitData:" + exitData);
        }
        return !TextUtils.equals(originalData, exitData);
    }

    public final CallRelationBean collectScaleInfo() {

        scaleInfo.machine = ddsvMachineModel.getCurrentBean().tagName;
        // Only the port may be unselected; it then becomes an empty string.
        scaleInfo.port = ddsvPort.getCurrentBean() != null ? ddsvPort.getCurrentBean().tagName : "";
        scaleInfo.rate = NumberUtils.toInt(ddsvBaudRate.getCurrentBean().tagName);
        scaleInfo.type = "scale_ji_jia";
        return scaleInfo;
    }
}
