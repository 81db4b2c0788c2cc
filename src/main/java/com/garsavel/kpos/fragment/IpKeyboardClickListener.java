package com.garsavel.kpos.fragment;

import android.view.View;

/**
 * Forwards the IP keyboard icon click to WifiDeviceFragment.onClick.
 */
public final class IpKeyboardClickListener extends s3.b_2 {
  public final WifiDeviceFragment target;

  public IpKeyboardClickListener(WifiDeviceFragment target) {
    this.target = target;
  }

  @Override
  public final void a(View view) {
    target.onClick(view);
  }
}
