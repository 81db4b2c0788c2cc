package com.garsavel.kpos.fragment;

import android.view.View;

/**
 * Forwards the port keyboard icon click to WifiDeviceFragment.onClick.
 */
public final class PortKeyboardClickListener extends s3.b_2 {
  public final WifiDeviceFragment target;

  public PortKeyboardClickListener(WifiDeviceFragment target) {
    this.target = target;
  }

  @Override
  public final void a(View view) {
    target.onClick(view);
  }
}
