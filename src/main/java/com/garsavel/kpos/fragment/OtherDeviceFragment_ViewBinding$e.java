/*
 * Forwards debounced clicks on the serial port scan button to the fragment's shared onViewClicked
 * handler together with the clicked view.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OtherDeviceFragment_ViewBinding$e extends DebouncingOnClickListener {
  public final OtherDeviceFragment fragment;

  public OtherDeviceFragment_ViewBinding$e(OtherDeviceFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
