/*
 * One-shot layout listener that records the on-screen bounds of ShortcutKeySaveActivity's
 * llTemplateType into templateTypeLocation, creating that bean on first use.
 */
package com.garsavel.kpos.ui;

import android.view.ViewTreeObserver;

import com.garsavel.kpos.bean.ViewLocationBean;

public final class ShortcutKeyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
 public final ShortcutKeySaveActivity activity;

 public ShortcutKeyLayoutListener(ShortcutKeySaveActivity activity) {
  this.activity = activity;
 }

 @Override public final void onGlobalLayout() {
   ShortcutKeySaveActivity owner = this.activity;
   // Removed first, so the bounds are taken from the first global layout only and later layouts do
   // not overwrite them.
   owner.llTemplateType.getViewTreeObserver().removeOnGlobalLayoutListener(this);
   if (owner.templateTypeLocation == null) {
    owner.templateTypeLocation = new ViewLocationBean();
   }
   int[] numArray = new int[2];
   owner.llTemplateType.getLocationOnScreen(numArray);
   ViewLocationBean templateNameLocation = owner.templateTypeLocation;
   templateNameLocation.left = numArray[0];
   templateNameLocation.top = numArray[1];
   // Right and bottom come from the measured size: a view at (100, 40) measuring 300 by 60 gives
   // right 400 and bottom 100.
   templateNameLocation.right = templateNameLocation.left + owner.llTemplateType.getMeasuredWidth();
   templateNameLocation.bottom = templateNameLocation.top + owner.llTemplateType.getMeasuredHeight();
  }
}
