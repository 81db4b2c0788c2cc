/*
 * Connects the VIP pay adapter to the activity's hkvPayList keyboard. onSelect hides the keyboard
 * when it is showing, and otherwise shows it only when AppUtils.isLFlagSet() is true.
 * setFocusInput points the keyboard at the focused EditText.
 */
package com.garsavel.kpos.ui;

import android.widget.EditText;

import app.adapter.VipPayAdapter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;

public final class VipSelectListener implements VipPayAdapter.VipPayListener {
    public final VipSelectActivity activity;

    public VipSelectListener(VipSelectActivity vipSelectActivity) {
        this.activity = vipSelectActivity;
    }

    public final void onSelect() {
        VipSelectActivity vipSelectActivity = this.activity;
        HoverKeyboardView hoverKeyboardView = vipSelectActivity.hkvPayList;
        // When hkvPayList is null, onSelect does nothing.
        if (hoverKeyboardView != null) {
            if (hoverKeyboardView.isKeyboardShowing()) {
                vipSelectActivity.hkvPayList.hide();
            } else if (AppUtils.isLFlagSet()) {
                vipSelectActivity.hkvPayList.show();
            }
        }
    }

    public final void setFocusInput(EditText editText) {
        this.activity.hkvPayList.setCurrentEditText(editText);
    }
}
