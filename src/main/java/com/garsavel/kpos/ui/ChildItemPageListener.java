/*
 * Forwards page changes from a PageView to ChildItemActivity; moving back and moving forward both
 * call showPage with the new page number, so the activity alone decides what to display.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class ChildItemPageListener implements PageView.PageChangeListener {
 public final ChildItemActivity activity;

 public ChildItemPageListener(ChildItemActivity activity) {
  this.activity = activity;
 }

 @Override public final void onPrePage(int currentPage) {
   activity.showPage(currentPage);
  }

 @Override public final void onNextPage(int currentPage) {
   activity.showPage(currentPage);
  }
}
