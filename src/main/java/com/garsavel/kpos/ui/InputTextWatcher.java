/*
 * Watches the preset search input on the inventory screen, but acts only while its keyboard shows.
 * At one character it clears and hides the preset results. At any other length in menu mode "1" it
 * schedules message 1000 after 100 ms.
 */
package com.garsavel.kpos.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import api.AppConfig;
import app.text.SimpleTextWatcher;
import com.garsavel.kpos.utils.ViewStyleUtils;

public final class InputTextWatcher extends SimpleTextWatcher {
    public final InventoryOperateV2Activity activity;

    public InputTextWatcher(InventoryOperateV2Activity inventoryOperateV2Activity) {
        this.activity = inventoryOperateV2Activity;
    }

    @Override // app.text.SimpleTextWatcher, android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // All pending messages are dropped first, so a burst of typing leaves at most the latest
        // scheduled message.
        this.activity.uiHandler.removeCallbacksAndMessages(null);
        if (this.activity.pkvKeyboard.isShowing()) {
            ViewStyleUtils.moveCursorToEnd(this.activity.ibvPreset.getEditText());
            // For example, typing "a" clears and hides the preset views, while "ab" in menu mode
            // "1" schedules the message. Empty text also passes the != 1 check.
            if (editable.length() == 1) {
                this.activity.presetItemAdapter.clear();
                this.activity.pvPresetItem.setVisibility(View.GONE);
                this.activity.pvPresetSearch.setVisibility(View.GONE);
            }
            if (TextUtils.equals(AppConfig.menuMode, "1") && editable.length() != 1) {
                this.activity.uiHandler.sendEmptyMessageDelayed(1000, 100L);
            }
        }
    }
}
