/*
 * Handles the preset keypad's two actions on the shop cart screen. clearInput keeps the preset
 * icon and the preset field in step with the keyboard: while it shows, the field gets focus, a
 * text of exactly one character clears the preset results, any other length resubmits the current
 * board page, and both tab selections are cleared; while it is hidden, the field is emptied and
 * loses focus. It then sets the total-price right margin. onBackspace submits text of 13 or more
 * characters as a preset and otherwise resets the ai flags to "0" and submits code "1".
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.RelativeLayout;

import app.log.layout.MiscUtils;
import com.garsavel.kpos.R;
import app.text.KeypadAdapter;

public final class ShopCartPresetKeyboardListener extends KeypadAdapter {
    public final ShopCartActivity activity;

    public ShopCartPresetKeyboardListener(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void clearInput() {
        activity.ivPresetKeyboard.setSelected(activity.pkvKeyboard.isShowing());
        String presetText = MiscUtils.getInputText(activity.ibvPreset);
        if (activity.pkvKeyboard.isShowing()) {
            activity.ibvPreset.getEditText().requestFocus();
            // Any length other than 1 submits the current page, so an empty field reloads page
            // currentBoardPage, while a single character hides the item, search and image preset
            // views.
            if (presetText.length() != 1) {
                activity.submitCode("" + activity.currentBoardPage);
            } else {
                activity.presetGoodAdapter.clear();
                activity.pvPresetItem.setVisibility(View.GONE);
                activity.pvPresetSearch.setVisibility(View.GONE);
                activity.pvPresetImg.setVisibility(View.GONE);
            }

            activity.presetTabAdapter.setSelectedTabNo("");
            activity.tabAdapter.setSelectedTabNo("");
        } else {
            activity.ibvPreset.getEditText().setText("");
            activity.ibvPreset.getEditText().clearFocus();
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.tvShopCartTotalPriceL.getLayoutParams();
        // The R264 margin applies only in group 3 with the keyboard showing; in every other case
        // it is 0.
        params.rightMargin = activity.currentGroupPos == 3 && activity.pkvKeyboard.isShowing()
                ? Math.round(activity.getResources().getDimension(R.dimen.R264)) : 0;
        activity.tvShopCartTotalPriceL.setLayoutParams(params);
    }

    @Override
    public void onBackspace() {
        // For example, a 13-digit entry goes to submitPreset, while "123" clears the ai flags and
        // submits code "1".
        if (activity.ibvPreset.getEditText().getText().length() >= 13) {
            activity.submitPreset();
        } else {
            activity.aiResultFlag = "0";
            activity.aiStatusFlag = "0";
            activity.submitCode("1");
        }
    }
}
