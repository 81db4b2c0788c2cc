/*
 * Relays a debounced click on the takeout return screen's keyboard icon to the activity's shared
 * onViewClicked, passing the view so that handler can tell this click from the other bound views.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 外卖退货页面键盘图标的防抖点击监听器
 * 点击时转发给Activity的onViewClicked
 */
public final class TakeoutReturnOrderGoodActivity_ViewBinding$KeyboardClickListener extends DebouncingOnClickListener {
    @Override
    public final void doClick(View v) {
        activity.onViewClicked(v);
    }

    public final TakeoutReturnOrderGoodActivity activity;

    public TakeoutReturnOrderGoodActivity_ViewBinding$KeyboardClickListener(TakeoutReturnOrderGoodActivity target) {
        super();
        activity = target;
    }

}
