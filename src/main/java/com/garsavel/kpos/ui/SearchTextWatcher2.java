/*
 * After every text change, moves the cursor to the end of the take-out replace search field, so
 * later input continues from the end.
 */
package com.garsavel.kpos.ui;

import android.text.Editable;

import app.text.SimpleTextWatcher;
import com.garsavel.kpos.utils.ViewStyleUtils;

public final class SearchTextWatcher2 extends SimpleTextWatcher {
    public final TakeOutGoodsReplaceActivity activity;

    public SearchTextWatcher2(TakeOutGoodsReplaceActivity takeOutGoodsReplaceActivity) {
        this.activity = takeOutGoodsReplaceActivity;
    }

    @Override // app.text.SimpleTextWatcher, android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        ViewStyleUtils.moveCursorToEnd(this.activity.etSearch);
    }
}
