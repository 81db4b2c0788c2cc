/*
 * Butterknife binding for PlayerActivity. It finds R.id.player as a CustomVideoView and stores it
 * in mVideoView. unbind clears the field and throws IllegalStateException if it is called a second
 * time.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.player.CustomVideoView;

import butterknife.internal.Utils;

public class PlayerActivity_ViewBinding implements Unbinder {
  public PlayerActivity target;

  public PlayerActivity_ViewBinding(PlayerActivity target, View source) {
    this.target = target;

    target.mVideoView = Utils.castView(Utils.findRequiredView(source, R.id.player, "field 'mVideoView'"), R.id.player, "field 'mVideoView'", CustomVideoView.class);
  }

  @Override
  public final void unbind() {
    PlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;

  }
}
