package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 外卖退货页面返回按钮的防抖点击监听器
 * 点击时转发给Activity的onViewClicked
 */
public final class TakeoutReturnOrderGoodActivity_ViewBinding$TitleBackClickListener extends DebouncingOnClickListener {
    /**
     * Called through DebouncingOnClickListener, which filters repeated clicks. The view is passed on
     * so onViewClicked can branch on it.
     */
    @Override
    public final void doClick(View v) {
        activity.onViewClicked(v);
    }

    public final TakeoutReturnOrderGoodActivity activity;

    public TakeoutReturnOrderGoodActivity_ViewBinding$TitleBackClickListener(TakeoutReturnOrderGoodActivity target) {
        super();
        activity = target;
    }

}
