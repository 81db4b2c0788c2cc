/*
 * Forwards debounced clicks on the IP keyboard icon to the fragment's onViewClicked, passing the
 * view so the fragment can tell the source.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OtherDeviceFragment_ViewBinding$a extends DebouncingOnClickListener {
  public final OtherDeviceFragment fragment;

  public OtherDeviceFragment_ViewBinding$a(OtherDeviceFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
