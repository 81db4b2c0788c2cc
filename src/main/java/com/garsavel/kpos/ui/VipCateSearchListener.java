package com.garsavel.kpos.ui;

import android.widget.EditText;

public final class VipCateSearchListener extends android.support.v4.media.a_2 {
    public final VipCateSearchActivity activity;

    public VipCateSearchListener(VipCateSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the keyboard icon selected exactly while the keyboard is showing.
     */
    @Override
    public void a() {
        activity.ivKeyboard.setSelected(activity.hkvKeyboard.isShowing());
    }

    @Override
    public void b() {
        activity.searchCategories();
    }

    /**
     * Clearing the field also empties the input box.
     */
    @Override
    public void g(EditText editText) {
        activity.ibvInput.clear();
    }
}
