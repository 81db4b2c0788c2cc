package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes upload-button clicks, as let through by DebouncingOnClickListener, to
 * PosInfoActivity.onClick.
 */
public final class TkUploadClickListener extends DebouncingOnClickListener {
  public final PosInfoActivity activity;

  public TkUploadClickListener(PosInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
