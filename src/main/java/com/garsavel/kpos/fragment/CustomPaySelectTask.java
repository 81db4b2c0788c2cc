/*
 * On the dialog's first button, calls release on the fragment, silently selects position in the
 * top selector, and switches the navigator to the tab fragment at that position. It then calls
 * initView on that tab fragment.
 */
package com.garsavel.kpos.fragment;

import callback.NotifyCallback;
import app.ui.FragmentSwitcher;

/**
 * Switches the custom pay settings to the tab at the given position.
 */
public final class CustomPaySelectTask extends NotifyCallback {

   public final CustomPaySettingFragment fragment;
   public final int position;

   public CustomPaySelectTask(CustomPaySettingFragment fragment, int position) {
      super(9);
      this.fragment = fragment;
      this.position = position;
   }

   @Override
   public final void onFirstButtonClick() {
      fragment.release();
      fragment.singleSelectView_top.selectItemSilently(position);
      FragmentSwitcher navigator = fragment.navigator;
      // position indexes both tabFragments and the top selector, so the two must stay aligned. The
      // entry is cast to CustomPaySettingInfoFragment, so every tab there must have that type.
      navigator.switchTo(fragment.tabFragments.get(position), fragment.singleSelectView_top.getSelectData().id);
      ((CustomPaySettingInfoFragment) fragment.tabFragments.get(position)).initView();
   }
}
