package com.garsavel.kpos.fragment;

import android.view.View;

/**
 * Forwards the save button click to WifiDeviceFragment.onClick.
 */
public final class SaveClickListener extends s3.b_2 {
  public final WifiDeviceFragment target;

  public SaveClickListener(WifiDeviceFragment target) {
    this.target = target;
  }

  @Override
  public final void a(View view) {
    target.onClick(view);
  }
}
