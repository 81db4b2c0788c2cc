/*
 * Looks up the loading screen's container, message text and progress bar by id, casts each to its
 * expected type and stores it on LoadingActivity; unbind nulls the same three fields. No click
 * listeners are bound here.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.RoundProgressBar;

import butterknife.internal.Utils;

public class LoadingActivity_ViewBinding implements Unbinder {
  public LoadingActivity target;

  public LoadingActivity_ViewBinding(LoadingActivity target, View source) {
    this.target = target;

    target.rl_show_progress = Utils.castView(Utils.findRequiredView(source, R.id.rl_show_progress, "field 'rl_show_progress'"), R.id.rl_show_progress, "field 'rl_show_progress'", RelativeLayout.class);
    target.tv_show_loading_msg = Utils.castView(Utils.findRequiredView(source, R.id.tv_show_loading_msg, "field 'tv_show_loading_msg'"), R.id.tv_show_loading_msg, "field 'tv_show_loading_msg'", TextView.class);
    target.mProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.progress, "field 'mProgressBar'"), R.id.progress, "field 'mProgressBar'", RoundProgressBar.class);
  }

  @Override
  public final void unbind() {
    LoadingActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_show_progress = null;
    target.tv_show_loading_msg = null;
    target.mProgressBar = null;
  }
}
