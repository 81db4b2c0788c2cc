/*
 * Keeps VipRegisterActivity's idCard in step with the input, clears a visible error once text is
 * entered, and refreshes the save button on every change.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;

import app.text.SimpleTextWatcher;
import com.garsavel.kpos.utils.ViewStyleUtils;

/**
 * 身份证输入监听
 */
public final class VipIdCardTextWatcher extends app.text.SimpleTextWatcher {
    public final VipRegisterActivity activity;

    public VipIdCardTextWatcher(VipRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Stored on every change, including when the field is emptied.
        activity.idCard = s.toString();
        if (!TextUtils.isEmpty(s) && activity.tvVipIdCardError.getVisibility() == View.VISIBLE) {
            activity.tvVipIdCardError.setVisibility(View.INVISIBLE);
            // 光标移动到最后
            ViewStyleUtils.moveCursorToEnd(activity.etVipIdCard);
            // Reapplies the field's focused state after the error is hidden.
            activity.onFieldFocusChanged(activity.etVipIdCard, true);
        }
        // Runs on every change, whether or not the error was cleared.
        activity.updateSaveButton();
    }
}
