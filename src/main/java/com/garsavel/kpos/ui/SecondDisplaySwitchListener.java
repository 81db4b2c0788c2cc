/*
 * Writes a switch state into the second display setting as "1" for on and "0" for off. The mode
 * fixed at construction picks the field: 0 sets is_vip_operator, and any other mode sets
 * is_show_item_zoom.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.SwitchButton;

public final class SecondDisplaySwitchListener implements SwitchButton.SwitchChangeListener {

    public final SecondDisplaySettingActivity activity;

    public final int mode;

    public SecondDisplaySwitchListener(SecondDisplaySettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onSwitchChanged(SwitchButton button, boolean isOpen) {
        switch (mode) {
            case 0:
                activity.setting.is_vip_operator = isOpen ? "1" : "0";
                break;
            default:
                activity.setting.is_show_item_zoom = isOpen ? "1" : "0";
                break;
        }
    }
}
