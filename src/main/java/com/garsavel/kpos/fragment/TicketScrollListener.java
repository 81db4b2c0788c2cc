/*
 * Closes both selector popups only when the vertical position jumps by more than 10 pixels in a
 * single callback. Smaller moves and horizontal scrolling leave them open.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

/**
 * Closes the paper width and space selectors when the ticket settings scroll.
 */
public final class TicketScrollListener implements View.OnScrollChangeListener {

   public final TicketFragment fragment;

   public TicketScrollListener(TicketFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
      TicketFragment fragment = this.fragment;
      // For example, a scroll from 100 to 112 closes both popups, while 100 to 110 does not.
      if (Math.abs(oldScrollY - scrollY) > 10) {
         fragment.cssvPaperWidth.dismissPopup();
         fragment.cssvSpace.dismissPopup();
      }
   }
}
