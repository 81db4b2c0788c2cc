package com.garsavel.kpos.ui;

import android.widget.EditText;

public final class GoodsReplaceListener2 extends android.support.v4.media.a_2 {
    public final GoodsReplaceActivity activity;

    public GoodsReplaceListener2(GoodsReplaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        // Keeps the keyboard icon's selected state matching whether the keyboard view is showing.
        activity.ivKeyboard.setSelected(activity.hkvKeyboard.isShowing());
    }

    @Override
    public final void g(EditText v) {
        activity.ibvSearch.refresh();
    }

    @Override
    public final void b() {
        int i = GoodsReplaceActivity.DEFAULT_TYPE;
        // Completing the input runs the goods search.
        activity.searchGoods();
    }

}
