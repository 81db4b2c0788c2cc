package com.garsavel.kpos.fragment;

import android.view.View;

/**
 * Forwards the test print click to WifiDeviceFragment.onClick.
 */
public final class TestPrintClickListener extends s3.b_2 {
  public final WifiDeviceFragment target;

  public TestPrintClickListener(WifiDeviceFragment target) {
    this.target = target;
  }

  @Override
  public final void a(View view) {
    target.onClick(view);
  }
}
