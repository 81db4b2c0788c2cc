/*
 * One-shot global-layout listener for TicketTemplateSaveActivity. On the first layout pass it
 * unregisters itself, then stores llTemplateType's screen position and measured size into
 * templateTypeLocation, creating that bean if needed.
 */
package com.garsavel.kpos.ui;

import android.view.ViewTreeObserver;

import com.garsavel.kpos.bean.ViewLocationBean;

/**
 * Records the on-screen bounds of the template type layout once it has been laid out.
 */
public final class TicketTemplateLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final TicketTemplateSaveActivity ticketTemplateSaveActivity;

    public TicketTemplateLayoutListener(TicketTemplateSaveActivity ticketTemplateSaveActivity) {
        this.ticketTemplateSaveActivity = ticketTemplateSaveActivity;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first, so later layout passes neither call back again nor overwrite the bounds.
        ticketTemplateSaveActivity.llTemplateType.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // An existing bean is reused and overwritten, not replaced.
        if (ticketTemplateSaveActivity.templateTypeLocation == null) {
            ticketTemplateSaveActivity.templateTypeLocation = new ViewLocationBean();
        }

        // getLocationOnScreen fills x at index 0 and y at index 1, in screen coordinates.
        int[] location = new int[2];
        ticketTemplateSaveActivity.llTemplateType.getLocationOnScreen(location);
        ticketTemplateSaveActivity.templateTypeLocation.left = location[0];
        ticketTemplateSaveActivity.templateTypeLocation.top = location[1];
        // right and bottom come from the measured size. A view at (100, 200) measuring 300 by 80
        // gives a right of 400 and a bottom of 280.
        ticketTemplateSaveActivity.templateTypeLocation.right = ticketTemplateSaveActivity.templateTypeLocation.left + ticketTemplateSaveActivity.llTemplateType.getMeasuredWidth();
        ticketTemplateSaveActivity.templateTypeLocation.bottom = ticketTemplateSaveActivity.templateTypeLocation.top + ticketTemplateSaveActivity.llTemplateType.getMeasuredHeight();
    }
}
