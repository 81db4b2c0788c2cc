package com.garsavel.kpos.ui;

import android.view.View;

import com.garsavel.kpos.view.DropDownSelectView;
import com.garsavel.kpos.view.SwitchButton;

/**
 * Second-display settings: the member switch (the member-input row shows only while members are
 * shown) and the content choice (none, pictures or video).
 */
public final class SecondDisplayVipListener implements SwitchButton.SwitchChangeListener, DropDownSelectView.DropDownSelectCallBack {
    public final SecondDisplaySettingActivity activity;

    public SecondDisplayVipListener(SecondDisplaySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitchChanged(SwitchButton button, boolean isOn) {
        activity.setting.is_show_vip = isOn ? "1" : "0";
        activity.llVipInput.setVisibility(isOn ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemSelected2(int index) {
        activity.applyDisplayMode(index);
    }
}
