package com.garsavel.kpos.ui;

import callback.NotifyCallback;
import com.garsavel.kpos.bean.ReqPresetSettingOperateBean;
import com.welterex.common.commonutils.JsonUtils;

public final class PresetSettingTask extends NotifyCallback {
    public final PresetSettingActivity activity;

    @Override
    public void onSecondButtonClick() {
        // The work is posted on the activity's handler to run 10 ms later, not run inline.
        // Confirmed: the tabs and goods chosen in delete mode are removed (operate "400").
        Runnable task = () -> {
            ReqPresetSettingOperateBean req = new ReqPresetSettingOperateBean();
            req.operate = "400";
            req.value = JsonUtils.toJson(activity.operateList);
            activity.sendOperate(req);
        };
        activity.handler.postDelayed(task, 10L);
    }

    public PresetSettingTask(PresetSettingActivity activity) {
        super(9);
        this.activity = activity;
    }
}
