/*
 * Attached by RefundPayActivity_ViewBinding to the tk_tv_edit_del text view; passes each debounced
 * click, with its view, to RefundPayActivity.onViewClicked.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OnEditDelClickListener extends DebouncingOnClickListener {
  public final RefundPayActivity activity;

  public OnEditDelClickListener(RefundPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
