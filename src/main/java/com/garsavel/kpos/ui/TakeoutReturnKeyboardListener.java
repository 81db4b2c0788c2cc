package com.garsavel.kpos.ui;

import android.widget.EditText;

public final class TakeoutReturnKeyboardListener extends android.support.v4.media.a_2 {
    public final TakeoutReturnOrderGoodActivity takeoutReturnOrderActivity;

    public TakeoutReturnKeyboardListener(TakeoutReturnOrderGoodActivity activity) {
        super();
        this.takeoutReturnOrderActivity = activity;
    }

    @Override
    public void a() {
        // Keeps the keyboard icon's selected state matching whether the keyboard is showing.
        this.takeoutReturnOrderActivity.ivKeyboard.setSelected(this.takeoutReturnOrderActivity.hkvKeyboard.isShowing());
    }

    @Override
    public void b() {
        this.takeoutReturnOrderActivity.searchGoods();
    }

    /**
     * Both EditText overrides only refresh the search box input, and the passed EditText is
     * ignored.
     */
    @Override
    public void e(EditText editText) {
        this.takeoutReturnOrderActivity.ibvSearch.refreshInput();
    }

    @Override
    public void g(EditText editText) {
        this.takeoutReturnOrderActivity.ibvSearch.refreshInput();
    }
}
