/*
 * Serves two controls on the second display settings screen. The switch stores is_show_vip as "1"
 * or "0", and a drop-down choice passes its position straight to applyDisplayMode.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.DropDownSelectView;
import com.garsavel.kpos.view.SwitchButton;

public final class SelectionListener implements SwitchButton.SwitchChangeListener, DropDownSelectView.DropDownSelectCallBack {

    public final SecondDisplaySettingActivity activity;

    public SelectionListener(SecondDisplaySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitchChanged(SwitchButton button, boolean checked) {
        activity.setting.is_show_vip = checked ? "1" : "0";
    }

    @Override
    public void onItemSelected2(int position) {
        activity.applyDisplayMode(position);
    }
}
