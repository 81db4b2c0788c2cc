/*
 * Keypad listener for the inventory preset panel. clearInput syncs the preset icon, field and tabs
 * with whether the keyboard is showing, and onBackspace acts as a submit key that either sends
 * order input or reruns the preset search.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.garsavel.kpos.R;

import app.log.layout.MiscUtils;
import app.util.NumberUtils;
import app.text.KeypadAdapter;

public final class InventoryPresetCallback extends KeypadAdapter {
    public final InventoryOperateV2Activity activity;

    @Override
    public final void clearInput() {
        activity.ivPresetKeyboard.setSelected(activity.pkvKeyboard.isShowing());
        String presetText = MiscUtils.getInputText(activity.ibvPreset);
        if (activity.pkvKeyboard.isShowing()) {
            activity.ibvPreset.getEditText().requestFocus();
            // A single character empties the item list and hides both pagers; any other length,
            // including empty, re-queries at the current preset search page.
            if (presetText.length() != 1) {
                activity.queryPresetGoods("" + activity.presetSearchPage);
            } else {
                activity.presetItemAdapter.clear();
                activity.pvPresetItem.setVisibility(View.GONE);
                activity.pvPresetSearch.setVisibility(View.GONE);
            }
            activity.presetTabAdapter.setSelectedTabNo("");
            activity.presetSecondTabAdapter.setSelectedTabNo("");
        } else {
            activity.ibvPreset.getEditText().setText("");
            activity.ibvPreset.getEditText().clearFocus();
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.tvShopCartTotalPriceL.getLayoutParams();
        // The margin is the R264 dimension only in the three-column layout with the keyboard
        // showing; in every other case it is zero.
        layoutParams.rightMargin = activity.columnCount == 3 && activity.pkvKeyboard.isShowing() ? Math.round(activity.getResources().getDimension(R.dimen.R264)) : 0;
        activity.tvShopCartTotalPriceL.setLayoutParams(layoutParams);
    }

    @Override
    public final void onBackspace() {
        // Text of thirteen or more digits is submitted as order input; shorter or non-numeric text
        // resets both search flags and queries preset goods from page 1.
        if (activity.ibvPreset.getEditText().getText().length() >= 13 && NumberUtils.isNumeric(activity.ibvPreset.getEditText().getText().toString())) {
            activity.submitOrderInput();
        } else {
            activity.itemSearchFlag = "0";
            activity.scaleSearchMode = "0";
            activity.queryPresetGoods("1");
        }
    }

    public InventoryPresetCallback(InventoryOperateV2Activity activity01) {
        super();
        activity = activity01;
    }
}
