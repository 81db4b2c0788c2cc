/*
 * Keeps PendingOrderActivity's orderPage in step with the PageView: both directions store the new
 * page number in orderPage before calling refreshOrderPage(true), so the refresh runs after the
 * page has changed.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class PendingOrderPageListener implements PageView.PageChangeListener {
 public final PendingOrderActivity activity;

 public PendingOrderPageListener(PendingOrderActivity activity) {
  this.activity = activity;
 }

 @Override public final void onPrePage(int currentPage) {
   activity.orderPage = currentPage;
   activity.refreshOrderPage(true);
  }

 @Override public final void onNextPage(int currentPage) {
   activity.orderPage = currentPage;
   activity.refreshOrderPage(true);
  }
}
