/*
 * Forwards clicks on the IP keyboard icon to WifiDeviceFragment.onClick, which acts on the view
 * id; DebouncingOnClickListener drops clicks that come too quickly after one another.
 */
package com.garsavel.kpos.fragment;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class IpKeyboardClickListener extends DebouncingOnClickListener {
  public final WifiDeviceFragment target;

  public IpKeyboardClickListener(WifiDeviceFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
