/*
 * Tracks the name typed into VipRegisterActivity: each change copies the text into activity.name
 * and then refreshes the save button.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;

import app.text.SimpleTextWatcher;

import com.garsavel.kpos.utils.ViewStyleUtils;

public final class VipRegisterNameWatcher extends SimpleTextWatcher {
    public final VipRegisterActivity activity;

    public VipRegisterNameWatcher(VipRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.name = s.toString();

        // With non-empty text and the name error showing, the error is hidden (INVISIBLE, so it
        // keeps its space), the cursor moves to the end, and the field is marked focused again. An
        // empty name leaves the error unchanged.
        if (!TextUtils.isEmpty(s)) {
            if (activity.tvVipNameError.getVisibility() == View.VISIBLE) {
                activity.tvVipNameError.setVisibility(View.INVISIBLE);
                ViewStyleUtils.moveCursorToEnd(activity.etVipName);
                activity.onFieldFocusChanged(activity.etVipName, true);
            }
        }

        activity.updateSaveButton();
    }
}
