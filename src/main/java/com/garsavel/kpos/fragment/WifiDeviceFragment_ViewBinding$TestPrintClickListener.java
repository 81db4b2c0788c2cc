package com.garsavel.kpos.fragment;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the test print click to WifiDeviceFragment.onClick.
 */
public final class WifiDeviceFragment_ViewBinding$TestPrintClickListener extends DebouncingOnClickListener {
  public final WifiDeviceFragment target;

  public WifiDeviceFragment_ViewBinding$TestPrintClickListener(WifiDeviceFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
