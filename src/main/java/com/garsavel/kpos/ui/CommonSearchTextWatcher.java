/*
 * Keeps the search field's clear icon in step with its content, hidden when the text is empty and
 * visible otherwise, and keeps the cursor at the end after each edit.
 */
package com.garsavel.kpos.ui;

import android.text.Editable;
import android.view.View;

import app.text.SimpleTextWatcher;

/**
 * 通用搜索监听 — 输入框内容变化时切换删除按钮显示并将光标移到末尾。
 */
public final class CommonSearchTextWatcher extends SimpleTextWatcher {
    private final CommonSearchActivity activity;

    public CommonSearchTextWatcher(CommonSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.toString().length() == 0) {
            activity.iv_goods_code_del.setVisibility(View.GONE);
        } else {
            activity.iv_goods_code_del.setVisibility(View.VISIBLE);
        }
        // The selection is set to the full length, e.g. 4 for "abcd", so typing continues at the
        // end.
        activity.et_search.setSelection(editable.length());
    }
}
