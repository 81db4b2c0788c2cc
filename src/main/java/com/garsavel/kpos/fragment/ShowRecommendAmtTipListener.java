/*
 * Forwards clicks on the view at R.id.iv_show_recommend_amt_tip to the fragment's shared onClick,
 * once ButterKnife's debounce lets the click through.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ShowRecommendAmtTipListener extends DebouncingOnClickListener {
  public final AISettingFragment fragment;

  public ShowRecommendAmtTipListener(AISettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
