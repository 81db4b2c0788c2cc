/*
 * On every change to the order discount field, keeps the cursor at the end, applies
 * loadingHelper's input limit, clears the error tip text and calls setErrorState(true).
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.utils.EditTextUtils;

import app.text.SimpleTextWatcher;

/**
 * 订单整单折扣编辑处理。
 * 从 UpdateOrderDiscountActivity 提取，输入变化时清除错误提示。
 */
public final class UpdateOrderDiscountTextWatcher extends SimpleTextWatcher {

    private final UpdateOrderDiscountActivity activity;

    public UpdateOrderDiscountTextWatcher(UpdateOrderDiscountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        EditTextUtils.moveCursorToEnd(activity.etOrderDiscount);
        activity.loadingHelper.limitInput(activity.etOrderDiscount, s, false);

        // Runs on each change, so any error shown earlier is cleared as soon as the user edits the
        // field.
        activity.tvErrorTip.setText("");
        activity.setErrorState(true);
    }
}
