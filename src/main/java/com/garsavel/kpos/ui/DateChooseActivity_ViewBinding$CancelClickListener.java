package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards cancel clicks to the activity's shared click handler.
 */
public final class DateChooseActivity_ViewBinding$CancelClickListener extends DebouncingOnClickListener {
  public final DateChooseActivity activity;

  public DateChooseActivity_ViewBinding$CancelClickListener(DateChooseActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
