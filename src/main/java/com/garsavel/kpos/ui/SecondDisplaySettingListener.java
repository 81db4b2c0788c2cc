/*
 * Serves the second-display settings screen both as the range popup's scope listener and as a
 * switch listener, with mode choosing which switch it handles.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;

import api.AppConfig;

import app.ui.popup.RangePopup;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.SwitchButton;

/**
 * 屏显设置界面监听
 */
public final class SecondDisplaySettingListener implements RangePopup.RangeSelectListener, SwitchButton.SwitchChangeListener {
    /**
     * Read only in onSwitchChanged: 1 takes the first branch, and every other value takes the
     * default branch.
     */
    public final int mode;
    public final SecondDisplaySettingActivity activity;
    public SecondDisplaySettingListener(SecondDisplaySettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public void onScopeSelected(String scope) {
        // The arrow is reset whether or not the scope changed.
        activity.ivRange.setImageResource(R.drawable.ic_icon_arrow_down);
        // The presenter is called only when the chosen scope differs from the saved one, so
        // choosing the same scope again sends no request.
        if (!TextUtils.equals(activity.setting.scope, scope)) {
            activity.presenter.dualScreenSetting(AppConfig.token, "100", scope, "");
        }
    }

    @Override
    public void onSwitchChanged(SwitchButton switchButton, boolean isOn) {
        switch (mode){
            case 1: // 扫小程序码开关监听
                activity.tvAppletsCode.setVisibility(isOn ? View.VISIBLE : View.GONE);
                // Switch states are kept on the setting object as "1" or "0"; no request is sent
                // here.
                activity.setting.is_show_mini_pro = isOn ? "1" : "0";
                break;
            default: // 菜品称重开关监听
                activity.setting.is_show_item_weight = isOn ? "1" : "0";
                break;
        }
    }
}
