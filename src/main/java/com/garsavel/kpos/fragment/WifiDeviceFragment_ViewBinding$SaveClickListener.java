package com.garsavel.kpos.fragment;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the save button click to WifiDeviceFragment.onClick.
 */
public final class WifiDeviceFragment_ViewBinding$SaveClickListener extends DebouncingOnClickListener {
  public final WifiDeviceFragment target;

  public WifiDeviceFragment_ViewBinding$SaveClickListener(WifiDeviceFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
