package com.garsavel.kpos.fragment;

import android.view.View;

/**
 * Sends clicks on the save view to the fragment's onViewClicked.
 */
public final class ViewBindingClickListener extends s3.b_2 {
  public final SecondarySelfSettingFragment fragment;

  public ViewBindingClickListener(SecondarySelfSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(View p0) {
    fragment.onViewClicked(p0);
  }
}
