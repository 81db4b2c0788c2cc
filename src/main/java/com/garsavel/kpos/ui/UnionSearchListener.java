/*
 * Keypad callbacks for UnionSearchActivity: focus highlights the search bar border, and clearInput
 * copies the keyboard's showing state onto ivKeyCodeShow. The backspace callback selects the
 * search text and then toggles hkvKeyboard.
 */
package com.garsavel.kpos.ui;

import android.widget.EditText;

import com.garsavel.kpos.R;
import app.text.KeypadAdapter;

/**
 * 综合查询输入监听器
 *
 * onEditFocus()  输入框获得焦点时高亮搜索框边框。
 * clearInput()  键盘显示状态变化时同步更新图标选中状态。
 * onBackspace()  调用 selectSearchText() 后切换键盘显示/隐藏。
 */
public final class UnionSearchListener extends KeypadAdapter {

    public final UnionSearchActivity activity;

    public UnionSearchListener(UnionSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditFocus(EditText editText) {
        activity.llUnionSearch.setBackgroundResource(R.drawable.stroke_r4_main_standard);
    }

    @Override
    public void clearInput() {
        // The icon is selected exactly while the keyboard is showing.
        activity.ivKeyCodeShow.setSelected(activity.hkvKeyboard.isKeyboardShowing());
    }

    @Override
    public void onBackspace() {
        activity.selectSearchText();
        // With no keyboard, the toggle is skipped, but the text has already been selected.
        if (activity.hkvKeyboard == null) {
            return;
        }
        // The keyboard flips between shown and hidden on each call.
        if (activity.hkvKeyboard.isKeyboardShowing()) {
            activity.hkvKeyboard.hide();
        } else {
            activity.hkvKeyboard.show();
        }
    }
}
