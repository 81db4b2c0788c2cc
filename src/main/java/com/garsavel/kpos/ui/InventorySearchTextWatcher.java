/*
 * Reacts to each edit of the inventory preset search box. It shows the clear icon only while there
 * is text, restyles the field and moves the cursor to the end. In menu mode "1" it schedules a
 * delayed refresh.
 */
package com.garsavel.kpos.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import app.text.SimpleTextWatcher;
import api.AppConfig;
import com.garsavel.kpos.R;

import skin.support.content.res.SkinCompatResources;

public final class InventorySearchTextWatcher extends SimpleTextWatcher {
    public final InventoryOperateActivity activity;

    public InventorySearchTextWatcher(InventoryOperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        activity.ivPresetClear.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
        // Removing every pending message first means only the latest edit's refresh survives.
        // Three keystrokes within 200 ms leave one message 1000, sent 200 ms after the last
        // keystroke.
        activity.refreshHandler.removeCallbacksAndMessages(null);
        activity.etPresetSearch
                .setTextColor(SkinCompatResources.getColor(activity.activity, R.color.v2_text_80ffffff_31353c_ffffff_333333));
        activity.etPresetSearch.requestFocus();
        activity.etPresetSearch.setSelection(activity.etPresetSearch.getText().length());
        // Outside menu mode "1" the pending refresh is still cancelled but no new one is
        // scheduled.
        if (TextUtils.equals(AppConfig.menuMode, "1")) {
            activity.refreshHandler.sendEmptyMessageDelayed(1000, 200L);
        }
    }

}
