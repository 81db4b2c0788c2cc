/*
 * Records the template name row's screen bounds after layout, storing left, top, right and bottom
 * in the activity's templateNameLocation, which is created on first use.
 */
package com.garsavel.kpos.ui;

import android.view.ViewTreeObserver;

import com.garsavel.kpos.bean.ViewLocationBean;

/**
 * 设置小票模板名称界面
 * View布局完成监听
 */
public final class TicketTemplateLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TicketTemplateSaveActivity activity;

    public TicketTemplateLayoutListener2(TicketTemplateSaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself on its first call, so only the first layout pass is
        // recorded.
        activity.llTemplateName.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (activity.templateNameLocation == null) {
            activity.templateNameLocation = new ViewLocationBean();
        }
        //1. 获取位置参数
        int[] location = new int[2];
        activity.llTemplateName.getLocationOnScreen(location);
        // Right and bottom come from the measured size, e.g. a row at (40, 120) measuring 300 by
        // 60 gives right 340 and bottom 180.
        activity.templateNameLocation.left = location[0];
        activity.templateNameLocation.top = location[1];
        activity.templateNameLocation.right = activity.templateNameLocation.left + activity.llTemplateName.getMeasuredWidth();
        activity.templateNameLocation.bottom = activity.templateNameLocation.top + activity.llTemplateName.getMeasuredHeight();
    }
}
