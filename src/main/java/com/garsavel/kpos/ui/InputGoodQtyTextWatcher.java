/*
 * On every text change in the goods-quantity field, moves the cursor to the end and passes the
 * current text to qtyFormatter for reformatting.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.utils.ViewStyleUtils;
import app.text.SimpleTextWatcher;

/** 输入商品数量页 etGoodQty 文本回调：移动光标到末尾并格式化输入 */
public final class InputGoodQtyTextWatcher extends SimpleTextWatcher {

    public final InputGoodQtyActivity activity;

    public InputGoodQtyTextWatcher(InputGoodQtyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ViewStyleUtils.moveCursorToEnd(activity.etGoodQty);
        // s is the whole new text of etGoodQty, not just the inserted part, and false is passed
        // unchanged.
        activity.qtyFormatter.formatInput(activity.etGoodQty, s, false);
    }
}
