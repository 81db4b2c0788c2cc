/*
 * Forwards clicks on the port keyboard icon to WifiDeviceFragment.onClick, where the view id
 * selects the port field for the hover keyboard; rapid repeat clicks are filtered by
 * DebouncingOnClickListener.
 */
package com.garsavel.kpos.fragment;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class PortKeyboardClickListener extends DebouncingOnClickListener {
  public final WifiDeviceFragment target;

  public PortKeyboardClickListener(WifiDeviceFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
