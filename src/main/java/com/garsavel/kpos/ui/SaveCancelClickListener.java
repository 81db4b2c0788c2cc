/*
 * Forwards debounced clicks on the save_cancel_tv view to ShortcutKeySaveActivity.onViewClicked,
 * which closes the screen for that view's id.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SaveCancelClickListener extends DebouncingOnClickListener {
  public final ShortcutKeySaveActivity activity;

  public SaveCancelClickListener(ShortcutKeySaveActivity activity) {
    this.activity = activity;
  }

  @Override public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
