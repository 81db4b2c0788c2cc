/*
 * Settings page for a scale of type scale_yi_ti. initData loads the cached scale settings, falls
 * back to defaults when they belong to another type, and fills the model, port and baud rate
 * drop-downs. The model list always holds the none label and the generic scale label, plus one
 * device-specific model when ScaleManager2 finds Build.MODEL. Port and baud rate rows are visible
 * only while the generic scale is selected, both on load and through the model callback. isReady
 * compares a snapshot taken at load with the current selections. The refresh_save_ai_success event
 * and release both reload everything.
 */
package com.garsavel.kpos.fragment;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import android_serialport_api.SerialPortFinder;

import butterknife.BindView;

import com.welterex.common.basebean.EventBusMessageBean;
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

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * ================================================
 *
 * 用途:整体秤
 *
 * ================================================
 */
public class WholeScaleFragment extends BaseFragment implements StateCallback {

    /////////////////控件 Begin/////////////////
    @BindView(R.id.ll_machine_model)
    LinearLayout llMachineModel;
    @BindView(R.id.ddsv_machine_model)
    DropDownSelectView ddsvMachineModel;
    @BindView(R.id.ll_port)
    LinearLayout llPort;
    @BindView(R.id.ddsv_port)
    DropDownSelectView ddsvPort;
    @BindView(R.id.ll_baud_rate)
    LinearLayout llBaudRate;
    @BindView(R.id.ddsv_baud_rate)
    DropDownSelectView ddsvBaudRate;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    public String originalData = "";
    public final ArrayList<SelectTagBean> machineModels = new ArrayList<>();
    public final ArrayList<SelectTagBean> portList = new ArrayList<>();
    public final ArrayList<SelectTagBean> baudRates = new ArrayList<>();
    /**
     * Model names in display order, rebuilt by initData; machineModels wraps each one as a tag.
     */
    public final ArrayList<String> machineOptions = new ArrayList<>();
    public CallRelationBean scaleInfo;

    public WholeScaleFragment() {

    }

    /**
     * 选择机型后，仅通用秤显示端口和波特率
     */
    public static void onMachineModelSelected(WholeScaleFragment fragment, int position) {

        // Both rows follow one rule: choosing the generic scale label shows port and baud rate,
        // while none or a device model hides them.
        fragment.llPort.setVisibility(TextUtils.equals(fragment.machineModels.get(position).tagName, AppUtils.getStringRes(R.string.label_currency_scale)) ? View.VISIBLE : View.GONE);
        fragment.llBaudRate.setVisibility(TextUtils.equals(fragment.machineModels.get(position).tagName, AppUtils.getStringRes(R.string.label_currency_scale)) ? View.VISIBLE : View.GONE);
    }

    @Override
    public final int getLayoutId() {

        return R.layout.fragment_whole_scale;
    }

    @Override
    public final void initData2() {

    }

    @Override
    public final void initView() {

        ddsvMachineModel.setLifecycle(getLifecycle());
        ddsvPort.setLifecycle(getLifecycle());
        ddsvBaudRate.setLifecycle(getLifecycle());

        // Each model pick toggles the port and baud rate rows.
        ddsvMachineModel.setCallBackListener(position -> onMachineModelSelected(this, position));

        initData();
    }

    public final void initData() {

        scaleInfo = (CallRelationBean) ACache.get(getContext()).getAsObject("scale_info", CallRelationBean.class);
        // The cache key is shared with ValuationScaleFragment, so settings saved there are
        // replaced by defaults here.
        if (scaleInfo == null || !TextUtils.equals("scale_yi_ti", scaleInfo.type)) {

            scaleInfo = new CallRelationBean();
            scaleInfo.type = "scale_yi_ti";
            scaleInfo.machine = AppUtils.getStringRes(R.string.label_none);
            scaleInfo.status = "0";
        }

        //////////////////机型 Begin//////////////////
        machineOptions.clear();
        machineOptions.add(AppUtils.getStringRes(R.string.label_none));
        machineOptions.add(AppUtils.getStringRes(R.string.label_currency_scale));

        String[] machines = getResources().getStringArray(R.array.pos_yi_ti);
        // No device-specific entry is added when Build.MODEL equals the currency_model resource.
        // Otherwise indexOfModel picks the matching name from the pos_yi_ti array, and -1 adds
        // nothing.
        if (!TextUtils.equals(AppUtils.getStringRes(R.string.currency_model), Build.MODEL)) {

            int index = ScaleManager2.getInstance().indexOfModel(Build.MODEL);
            if (index != -1) {

                machineOptions.add(machines[index]);
            }
        }

        // Taken before the port default below is applied, so an empty cached port stays empty in
        // the snapshot.
        originalData = JsonUtils.toJson(scaleInfo);

        machineModels.clear();
        // Falls back to the first option, the none label, when the saved model is not offered.
        int position = 0;
        for (int i = 0; i < machineOptions.size(); i++) {

            if (TextUtils.equals(machineOptions.get(i), scaleInfo.machine)) {
                position = i;
            }
            SelectTagBean tag = new SelectTagBean("", TextUtils.equals(machineOptions.get(i), scaleInfo.machine), machineOptions.get(i));
            machineModels.add(tag);
        }
        ddsvMachineModel.setDataAndSelect(position, machineModels);
        //////////////////机型 End//////////////////
        //////////////////端口 Begin//////////////////
        portList.clear();
        if (TextUtils.isEmpty(scaleInfo.port)) {

            scaleInfo.port = AppUtils.getStringRes(R.string.label_currency_path);
        }
        String[] names;
        // A path containing /usb/ lists USB communication ports; otherwise serial device paths are
        // listed, or none if the finder is absent.
        if (scaleInfo.port.contains("/usb/")) {

            ArrayList<String> strings = ScalerManager.getInstance().scanCommPorts();
            names = strings.toArray(new String[strings.size()]);
        } else {

            ScaleManager2.getInstance().initFinder();
            SerialPortFinder finder = ScaleManager2.getInstance().portFinder;
            names = finder != null ? finder.getAllDevicesPath() : new String[0];
        }
        // Unlike ValuationScaleFragment, an unmatched port falls back to the first entry instead
        // of showing a hint.
        position = 0;
        for (int i = 0; i < names.length; i++) {

            SelectTagBean tag = new SelectTagBean("", TextUtils.equals(names[i], scaleInfo.port), names[i]);
            if (TextUtils.equals(names[i], scaleInfo.port)) {
                position = i;
            }
            portList.add(tag);
        }
        ddsvPort.setDataAndSelect(position, portList);
        //////////////////端口 End//////////////////
        //////////////////波特率 Begin//////////////////
        baudRates.clear();
        String[] baudRates = getResources().getStringArray(R.array.baud_rate_num);
        position = 0;
        for (int i = 0; i < baudRates.length; i++) {

            // Rates are matched as text against the array entries; no match selects the first
            // entry.
            SelectTagBean tag = new SelectTagBean("", TextUtils.equals(baudRates[i], String.valueOf(scaleInfo.rate)), baudRates[i]);
            if (TextUtils.equals(baudRates[i], String.valueOf(scaleInfo.rate))) {
                position = i;
            }
            this.baudRates.add(tag);
        }
        ddsvBaudRate.setDataAndSelect(position, this.baudRates);
        //////////////////波特率 End//////////////////

        if (TextUtils.equals(AppUtils.getStringRes(R.string.label_currency_scale), scaleInfo.machine)) {

            llPort.setVisibility(View.VISIBLE);
            llBaudRate.setVisibility(View.VISIBLE);
        } else {

            llPort.setVisibility(View.GONE);
            llBaudRate.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean isReady() {

        boolean isReady = false;
        // When the snapshot holds the generic scale label, all fields are compared; otherwise only
        // the chosen model name is searched for as a substring of the snapshot JSON.
        if (originalData.contains(AppUtils.getStringRes(R.string.label_currency_scale))) {

            String exitData = JsonUtils.toJson(collectScaleInfo());
            if (!TextUtils.equals(originalData, exitData)) {

                LogUtils2.logWithTag(getClass().getSimpleName() + "保存提醒", "originalData:" + originalData + " exitData:" + exitData);
            }
            isReady = TextUtils.equals(originalData, exitData);
        } else {

            // For example, if the snapshot machine is none and none is still selected, contains
            // finds it and no change is reported.
            String tagName = ddsvMachineModel.getCurrentBean().tagName;
            if (!originalData.contains(tagName)) {

                LogUtils2.logWithTag(getClass().getSimpleName() + "保存提醒", "originalData:" + originalData + " tagName:" + tagName);
            }
            isReady = originalData.contains(tagName);
        }
        // Inverted so that true means unsaved changes, as on the other pages.
        return !isReady;
    }

    @Override
    public final void reset() {

    }

    @Override
    public final void release() {

        // Reloads the cached settings, dropping unsaved selections.
        initData();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {

        ddsvMachineModel.dismissPopup();
        ddsvBaudRate.dismissPopup();
        ddsvPort.dismissPopup();
    }

    @Override
    public final boolean isEventBusEnabled() {

        return true;
    }

    /**
     * Runs on the main thread, which initData needs because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean msgBean) {

        switch (msgBean.getType()) {

            case "refresh_save_ai_success": {

                // Reloads settings from the cache and takes a new snapshot.
                initData();
                break;
            }
            default: {
                break;
            }
        }
    }

    public final CallRelationBean collectScaleInfo() {

        scaleInfo.machine = ddsvMachineModel.getCurrentBean().tagName;
        // A hidden port row stores an empty port.
        scaleInfo.port = llPort.getVisibility() == View.VISIBLE ? ddsvPort.getCurrentBean().tagName : "";
        // Rate is 115200 for the oneplusone_c_l8a model, otherwise the selected rate while its row
        // is visible, otherwise 9600; choosing none therefore gives 9600.
        scaleInfo.rate = (TextUtils.equals(AppUtils.getStringRes(R.string.oneplusone_c_l8a), scaleInfo.machine))
                ? 115200 : (llBaudRate.getVisibility() == View.VISIBLE
                ? NumberUtils.toInt(ddsvBaudRate.getCurrentBean().tagName) : 9600);
        scaleInfo.type = "scale_yi_ti";
        return scaleInfo;
    }
}
