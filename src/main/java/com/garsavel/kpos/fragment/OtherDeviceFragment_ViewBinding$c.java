/*
 * Forwards debounced clicks on the prefix keyboard icon to the fragment's shared onViewClicked
 * handler, which tells sources apart by the view passed.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OtherDeviceFragment_ViewBinding$c extends DebouncingOnClickListener {
  public final OtherDeviceFragment fragment;

  public OtherDeviceFragment_ViewBinding$c(OtherDeviceFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
