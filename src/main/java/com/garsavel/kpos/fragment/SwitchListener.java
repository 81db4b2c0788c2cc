/*
 * Maps one POS machine switch to one showData flag, chosen by the type given at construction and
 * stored as "1" or "0". Types 0 to 3 each set one flag with no other effect. Any other type sets
 * the xdd pay flag and also shows or hides tvXdd, using GONE so the hidden view takes no space.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import com.garsavel.kpos.view.SwitchButton;

public final class SwitchListener implements SwitchButton.SwitchChangeListener {
    public final int type;
    public final PosMachineFragment fragment;

    public SwitchListener(PosMachineFragment posMachineFragment, int type) {
        this.type = type;
        this.fragment = posMachineFragment;
    }

    @Override
    public final void onSwitchChanged(SwitchButton view, boolean isChecked) {
        String on = "1";
        String off = "0";
        PosMachineFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                fragment.showData.is_show_sale_man_name_switch = isChecked ? on : off;
                return;
            case 1:
                fragment.showData.is_pay_show_cart_info = isChecked ? on : off;
                return;
            case 2:
                fragment.showData.setIs_merge_same_rows(isChecked ? on : off);
                return;
            case 3:
                fragment.showData.xdd_confirm_success_query = isChecked ? on : off;
                return;
            default:
                fragment.showData.setIs_xdd_pay_open(isChecked ? on : off);
                fragment.tvXdd.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                return;
        }
    }
}
