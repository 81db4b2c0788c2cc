/*
 * Follows the same sequence as PrinterSelectTask for the scales settings. On the first dialog
 * button it calls release, silently selects position in the top selector, and shows the fragment
 * for that tab.
 */
package com.garsavel.kpos.fragment;

import callback.NotifyCallback;

/**
 * Navigates fragment when select top.
 */
public final class ScalesSelectTask extends NotifyCallback {

   public final ScalesSettingFragment fragment;
   public final int position;

   public ScalesSelectTask(ScalesSettingFragment fragment, int position) {
      super(9);
      this.fragment = fragment;
      this.position = position;
   }

   @Override
   public final void onFirstButtonClick() {
      fragment.release();
      fragment.singleSelectView_top.selectItemSilently(position);
      fragment.showFragmentForTab(position);
   }
}
