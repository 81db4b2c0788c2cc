/*
 * Ties the Edit label of ShortcutKeySaveActivity to a checkbox: checking shows tvEdit, and
 * unchecking hides it and calls setEditMode("2").
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.CompoundButton;

/**
 * 快捷键选择变更监听器
 *
 * 当 CheckBox 选择状态变化时，控制"编辑"按钮的可见性；
 * 取消选择时调用 setEditMode("2")。
 */
public final class ShortcutKeyCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ShortcutKeySaveActivity activity;

    public ShortcutKeyCheckListener(ShortcutKeySaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.tvEdit.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        // Checking only reveals the label; edit mode changes only on uncheck.
        if (isChecked) {
            return;
        }
        activity.setEditMode("2");
    }
}
