/*
 * Forwards debounced clicks on the save button to the fragment's onViewClicked; the handler
 * receives the view and can branch on its id.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OtherDeviceFragment_ViewBinding$b extends DebouncingOnClickListener {
  public final OtherDeviceFragment fragment;

  public OtherDeviceFragment_ViewBinding$b(OtherDeviceFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
