package com.garsavel.kpos.fragment;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends clicks on the save view to the fragment's onViewClicked.
 */
public final class SecondarySelfSettingFragment_ViewBinding$ViewBindingClickListener extends DebouncingOnClickListener {
  public final SecondarySelfSettingFragment fragment;

  public SecondarySelfSettingFragment_ViewBinding$ViewBindingClickListener(SecondarySelfSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View v) {
    fragment.onViewClicked(v);
  }
}
