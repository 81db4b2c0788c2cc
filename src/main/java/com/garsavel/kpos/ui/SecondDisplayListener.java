/*
 * Listens to a switch and a time picker on the second display settings screen and writes the
 * choices into the activity's setting bean as strings.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.view.SwitchButton;

import app.ui.popup.PictureTimePopup;

public final class SecondDisplayListener implements SwitchButton.SwitchChangeListener, PictureTimePopup.TimeSelectListener {
    public SecondDisplayListener(SecondDisplaySettingActivity activity, int type) {
        this.mode = type;
        this.activity = activity;
    }

    public final int mode;
    public final SecondDisplaySettingActivity activity;

    @Override
    public final void onSwitchChanged(SwitchButton view, boolean isOn) {
        // Mode 0 stores the VIP flag as "1" or "0"; any other mode stores the item image flag.
        switch (this.mode) {
            case 0:
            {
                activity.setting.is_show_vip = isOn ? "1" : "0";
                break;
            }
            default:
            {
                activity.setting.is_show_item_image = isOn ? "1" : "0";
                SelectTagBean bean = activity.dsvContents.getCurrentBean();
                // Turning images on while the current content bean has id "0" moves the selector
                // to position 1 and applies display mode 1; turning them off changes nothing else.
                if (isOn && bean != null && TextUtils.equals("0", bean.id)) {
                    activity.dsvContents.setSelectPosition(1);
                    activity.applyDisplayMode(1);
                }
                break;
            }
        }
    }

    /**
     * Stores the loop duration string as given and shows it with an "s" suffix, so "5" shows "5s",
     * after setting the arrow icon to the down arrow.
     */
    public void showLoopDuration(String time) {
        activity.ivPictureTime.setImageResource(R.drawable.ic_icon_arrow_down);
        activity.setting.loop_duration = time;
        activity.tvPictureTime.setText(time + "s");
    }
}
