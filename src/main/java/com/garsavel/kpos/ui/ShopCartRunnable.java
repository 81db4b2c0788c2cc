/*
 * Deferred UI tasks for ShopCartActivity, chosen by the mode fixed at construction. Mode 0 sizes
 * the last-order panel, mode 1 fits the preset item list beside the keypad, mode 2 hides the self
 * loading view, and other modes invalidate the pay view. Modes 0 and 1 read measured sizes, so
 * they only give useful results once layout has measured those views.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppThemeUtils;

import app.adapter.PresetGoodAdapter;

public final class ShopCartRunnable implements Runnable {

    public final ShopCartActivity activity;

    public final int mode;

    public ShopCartRunnable(ShopCartActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                //重新设置上一单宽度
                int lastPrice = AppThemeUtils.getPanelWidth(activity.currentGroupPos, activity);

                int orderPanelWidth;

                // The panel width is capped. When lastPrice exceeds flLeft's measured width, the
                // panel takes flLeft's width minus R20 on each side; for example, 800 px with R20
                // of 20 px gives 760 px. Otherwise lastPrice is used as the width.
                if (lastPrice > activity.flLeft.getMeasuredWidth()) {
                    float horizontalPadding = activity.getResources().getDimension(R.dimen.R20);
                    orderPanelWidth = Math.round(activity.flLeft.getMeasuredWidth() - horizontalPadding * 2);
                } else {
                    orderPanelWidth = lastPrice;
                }
                activity.rlLastOrder.getLayoutParams().width = orderPanelWidth;
                activity.rlLastOrder.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                PresetGoodAdapter adapter = activity.presetGoodAdapter;
                int listHeight = activity.rvPresetItem.getMeasuredHeight();
                int keyboardHeight = activity.llPresetKeyBoard.getMeasuredHeight();
                boolean keyboardShown = activity.pkvKeyboard.isShowing();
                // With the keyboard beside the list, the items take the two-column width.
                adapter.twoColumn = keyboardShown;
                adapter.recalculateItemWidth();
                //预设商品数据适配和数字键盘大小一致
                float height = (activity.rvPresetItem.getMeasuredHeight() - 3 * activity.getResources().getDimension(R.dimen.R12)) / 4;
                activity.pvPresetItem.getLayoutParams().height = Math.round(height);
                break;
            }
            case 2: {
                activity.hideSelfLoading();
                break;
            }
            default: {
                activity.tkTvPay.invalidate();
            }
        }
    }
}
