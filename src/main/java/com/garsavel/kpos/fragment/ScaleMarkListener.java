/*
 * Forwards clicks on the view at R.id.tv_scale_mark, which has no fragment field, to the
 * fragment's shared onClick after ButterKnife's debounce check.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ScaleMarkListener extends DebouncingOnClickListener {
  public final AISettingFragment fragment;

  public ScaleMarkListener(AISettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
