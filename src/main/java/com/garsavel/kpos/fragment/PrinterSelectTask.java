/*
 * On the dialog's first button, calls release, silently selects position in the top selector, and
 * shows the tab fragment for that position. position must be valid both for the selector and for
 * showTagFragment.
 */
package com.garsavel.kpos.fragment;

import callback.NotifyCallback;

/**
 * Switches the printer settings to the tab at the given position.
 */
public final class PrinterSelectTask extends NotifyCallback {

   public final PrinterFragment fragment;
   public final int position;

   public PrinterSelectTask(PrinterFragment fragment, int position) {
      super(9);
      this.fragment = fragment;
      this.position = position;
   }

   @Override
   public final void onFirstButtonClick() {
      fragment.release();
      fragment.singleSelectView_top.selectItemSilently(position);
      fragment.showTagFragment(position);
   }
}
