package com.garsavel.kpos.ui;

import android.widget.EditText;

public final class ReturnOrderKeyboardListener extends android.support.v4.media.a_2 {
    public final ReturnOrderGoodActivity activity;

    public ReturnOrderKeyboardListener(ReturnOrderGoodActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a() {
        ReturnOrderGoodActivity returnOrderGoodActivity = this.activity;
        // Keeps the keyboard icon's selected state equal to whether the on-screen keyboard is
        // shown.
        returnOrderGoodActivity.ivKeyboard.setSelected(returnOrderGoodActivity.hkvKeyboard.isKeyboardShown());
    }

    @Override
    public final void b() {
        activity.searchGood();
    }

    @Override
    public final void e(EditText editText) {
        // Every text change in the search field refreshes the search box state.
        activity.ibvSearch.refreshState();
    }

    @Override
    public final void g(EditText editText) {
        activity.ibvSearch.refreshState();
    }
}
