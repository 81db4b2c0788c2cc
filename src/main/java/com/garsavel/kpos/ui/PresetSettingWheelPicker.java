package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.ReqPresetSettingOperateBean;

import app.reader.CardReaderHelper;

/**
 * 预设设置页选择确认回调。
 */
public final class PresetSettingWheelPicker extends CardReaderHelper {

    private final PresetSettingActivity activity;

    public PresetSettingWheelPicker(PresetSettingActivity activity) {
        super(11);
        this.activity = activity;
    }

    @Override
    public void onDone() {
        // A new request replaces any pending one. Only operate "503" is set, with no value.
        activity.pendingOperateReq = new ReqPresetSettingOperateBean();
        activity.pendingOperateReq.operate = "503";
        activity.sendOperate(activity.pendingOperateReq);
    }
}
