/*
 * Reacts to each edit of ShopCartActivity's preset search box while pkvKeyboard is showing. It
 * keeps the cursor at the end and schedules a delayed search message.
 */
package com.garsavel.kpos.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import api.AppConfig;

import app.text.SimpleTextWatcher;

import com.garsavel.kpos.utils.ViewStyleUtils;

public final class ShopCartSearchTextWatcher extends SimpleTextWatcher {
    public final ShopCartActivity activity;

    public ShopCartSearchTextWatcher(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // All pending mainHandler messages and callbacks are cancelled first, so a burst of edits
        // leaves only the message queued by the last one.
        activity.mainHandler.removeCallbacksAndMessages(null);
        if (activity.pkvKeyboard.isShowing()) {
            ViewStyleUtils.moveCursorToEnd(activity.ibvPreset.getEditText());
            // With exactly one character, the preset list is emptied and its item, search and
            // image panels are hidden.
            if (s.length() == 1) {
                activity.presetGoodAdapter.updateData(null);
                activity.pvPresetItem.setVisibility(View.GONE);
                activity.pvPresetSearch.setVisibility(View.GONE);
                activity.pvPresetImg.setVisibility(View.GONE);
            }

            if (TextUtils.equals(AppConfig.menuMode, "1")) {
                // In menuMode "1", message 1000 is sent 100 ms later for any length except 1,
                // including empty text.
                if (s.length() != 1) {
                    activity.mainHandler.sendEmptyMessageDelayed(1000, 100);
                }
            }
        }
    }
}
