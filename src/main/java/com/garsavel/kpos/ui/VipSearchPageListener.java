/*
 * Passes PageView page changes to VipSearchActivity; back and forward both call showCouponPage
 * with the new page number.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class VipSearchPageListener implements PageView.PageChangeListener {
 public final VipSearchActivity activity;

 public VipSearchPageListener(VipSearchActivity activity) {
  this.activity = activity;
 }

 @Override public final void onPrePage(int currentPage) {
   activity.showCouponPage(currentPage);
  }

 @Override public final void onNextPage(int currentPage) {
   activity.showCouponPage(currentPage);
  }
}
