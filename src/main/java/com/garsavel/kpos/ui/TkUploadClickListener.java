package com.garsavel.kpos.ui;

import android.view.View;

import viewbinding.DebouncingClickListener;

/**
 * Passes upload-button clicks, as let through by DebouncingClickListener, to
 * PosInfoActivity.onClick.
 */
public final class TkUploadClickListener extends DebouncingClickListener {
  public final PosInfoActivity activity;

  public TkUploadClickListener(PosInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
