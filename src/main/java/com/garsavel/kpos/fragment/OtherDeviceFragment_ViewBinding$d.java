/*
 * Forwards debounced clicks on the suffix keyboard icon to the fragment's shared onViewClicked
 * handler, passing the clicked view along unchanged.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OtherDeviceFragment_ViewBinding$d extends DebouncingOnClickListener {
  public final OtherDeviceFragment fragment;

  public OtherDeviceFragment_ViewBinding$d(OtherDeviceFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
