/*
 * When skin loading succeeds, runs the base success handling first. It then posts an
 * ActionRunnable with id 9 to the save button, so that follow-up runs later on the UI thread.
 */
package com.garsavel.kpos.fragment;

import app.text.SkinLoadListener;

import cn.calmebex.yoyouicore.ui.view.dialog.ActionRunnable;

public final class ThemeColorSaveCallback extends SkinLoadListener {

   public final ThemeColorFragment fragment;

   public ThemeColorSaveCallback(ThemeColorFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onSuccess() {
      super.onSuccess();
      fragment.tvSave.post(new ActionRunnable(this, 9));
   }
}
