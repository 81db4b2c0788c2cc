/*
 * On the take-out goods replacement search screen, moves etSearch's cursor to the end after each
 * text change.
 */
package com.garsavel.kpos.ui;

import android.text.Editable;

import app.text.SimpleTextWatcher;

import com.garsavel.kpos.utils.ViewStyleUtils;

/**
 * 外卖商品替换搜索界面
 * 输入框输入监听
 */
public final class TakeOutSearchWatcher extends SimpleTextWatcher {
    public final TakeOutGoodsReplaceSearchActivity activity;

    public TakeOutSearchWatcher(TakeOutGoodsReplaceSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        ViewStyleUtils.moveCursorToEnd(activity.etSearch);
    }
}
