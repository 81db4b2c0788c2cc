/*
 * Passes debounced clicks from the R.id.iv_vip_consume_voice image, set up in
 * PosMachineFragment_ViewBinding, to PosMachineFragment.onViewClicked, handing along the clicked
 * view.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class IvVipConsumeVoiceClickListener extends DebouncingOnClickListener {
  public final PosMachineFragment fragment;

  public IvVipConsumeVoiceClickListener(PosMachineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
