/*
 * Limits the VIP memo to 20 units as counted by getTextLength, keeps the activity's memo field in
 * step, clears a visible error and refreshes the save button.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;

import app.text.SimpleTextWatcher;
import com.garsavel.kpos.utils.ViewStyleUtils;
import loader.ImageLoader;

/**
 * 备注输入监听
 */
public final class VipMemoTextWatcher extends app.text.SimpleTextWatcher {
    public final VipRegisterActivity activity;

    public VipMemoTextWatcher(VipRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int length = ImageLoader.getTextLength(s.toString());
        // When the count passes 20, the field is reset to the last accepted memo with the cursor
        // at its end. If memo reached 20 and a keystroke makes it 21, the text goes back to the
        // 20-unit version.
        if (length > 20) {
            // setText calls this watcher again with the earlier accepted memo.
            activity.etMemo.setText(activity.memo);
            activity.etMemo.setSelection(activity.memo.length());
        } else {
            activity.memo = s.toString();
            if (!TextUtils.isEmpty(s) && activity.tvMemoError.getVisibility() == View.VISIBLE) {
                activity.tvMemoError.setVisibility(View.INVISIBLE);
                // 光标移动到最后
                ViewStyleUtils.moveCursorToEnd(activity.etMemo);
                activity.onFieldFocusChanged(activity.etMemo, true);
            }
            // On the revert path, neither memo nor the save button is updated.
            activity.updateSaveButton();
        }
    }
}
