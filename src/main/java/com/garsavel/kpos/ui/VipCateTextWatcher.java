/*
 * Attached to the member category input of the open-card page. Each text change resets that
 * field's error display.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import com.garsavel.kpos.utils.ViewStyleUtils;

import app.text.SimpleTextWatcher;

/**
 * {@link YSVipOpenCardActivity} 中 {@code etVipCate} 的输入监听：
 * 输入变化时隐藏错误提示、恢复输入框样式，并把光标定到末尾。
 */
public final class VipCateTextWatcher extends SimpleTextWatcher {

    public final YSVipOpenCardActivity activity;

    public VipCateTextWatcher(YSVipOpenCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Hiding the error and restyling the field run only while the error is showing. The cursor
        // move runs on every change.
        if (activity.tvVipSelectError.getVisibility() == View.VISIBLE) {
            activity.tvVipSelectError.setVisibility(View.INVISIBLE);
            activity.highlightInput(activity.etVipCate);
        }
        ViewStyleUtils.moveCursorToEnd(activity.etVipCate);
    }
}
