package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 小票模板页面返回按钮的防抖点击监听器
 * 点击时转发给Activity的onViewClicked
 */
public final class TicketTemplateActivity_ViewBinding$TitleBackClickListener extends DebouncingOnClickListener {
    /**
     * Called through DebouncingOnClickListener, which filters repeated clicks. onViewClicked picks
     * the back branch by view id.
     */
    @Override
    public final void doClick(View v) {
        activity.onViewClicked(v);
    }

    public final TicketTemplateActivity activity;

    public TicketTemplateActivity_ViewBinding$TitleBackClickListener(TicketTemplateActivity target) {
        super();
        activity = target;
    }

}
