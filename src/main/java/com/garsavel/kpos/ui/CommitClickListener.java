/*
 * Forwards debounced clicks on the commit_tv view to ShortcutKeySaveActivity.onViewClicked, which
 * dispatches on the clicked view's id.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CommitClickListener extends DebouncingOnClickListener {
  public final ShortcutKeySaveActivity activity;

  public CommitClickListener(ShortcutKeySaveActivity activity) {
    this.activity = activity;
  }

  @Override public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
