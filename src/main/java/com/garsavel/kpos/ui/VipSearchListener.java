/*
 * Handles VIP search page changes and the click that toggles the keyboard. A page change clears
 * is_select on every entry of the activity's extraList, marks the item at position in the given
 * list, saves its vip_no as the chosen VIP and refreshes the adapter with that list. A click does
 * nothing while hkvKeyboard is showing; otherwise it hides the register tag and toggles the
 * keyboard.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import app.text.ViewListener;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.utils.PageController;
import com.garsavel.kpos.v2.view.HoverKeyboardView;

import java.util.ArrayList;

public final class VipSearchListener implements ViewListener, PageController.OnPageChangeListener {
    public final VipSearchActivity activity;

    public VipSearchListener(VipSearchActivity vipSearchActivity) {
        this.activity = vipSearchActivity;
    }

    @Override
    public final void onPageChanged(int position, ArrayList arrayList) {
        int index = 0;
        while (true) {
            VipSearchActivity vipSearchActivity = this.activity;
            if (index < vipSearchActivity.extraList.size()) {
                vipSearchActivity.extraList.get(index).is_select = false;
                index++;
            } else {
                // arrayList must hold VipSearchDetailChild items, and position must index into it.
                VipSearchDetail.VipSearchDetailChild vipSearchDetailChild = (VipSearchDetail.VipSearchDetailChild) arrayList.get(position);
                vipSearchDetailChild.is_select = true;
                vipSearchActivity.vipNo = vipSearchDetailChild.vip_no;
                vipSearchActivity.vipListAdapter.updateData(arrayList);
                return;
            }
        }
    }

    @Override
    public final void onViewClick(View view) {
        VipSearchActivity vipSearchActivity = this.activity;
        if (vipSearchActivity.hkvKeyboard.isKeyboardShowing()) {
            return;
        }
        vipSearchActivity.tktvListRegisterVip.setVisibility(View.GONE);
        HoverKeyboardView hoverKeyboardView = vipSearchActivity.hkvKeyboard;
        // Past the early return, isKeyboardShowing was false when the click arrived, so this
        // toggle calls show().
        if (hoverKeyboardView != null) {
            boolean isKeyboardShowing = hoverKeyboardView.isKeyboardShowing();
            if (isKeyboardShowing) {
                hoverKeyboardView.hide();
            } else {
                hoverKeyboardView.show();
            }
        }
    }
}
