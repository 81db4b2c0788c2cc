/*
 * Forwards debounced clicks on tv_version_info to ServerSelectActivity.onClick, where that id
 * matches no branch, so the click has no effect.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

final public class VersionInfoClick extends DebouncingOnClickListener {
      public final ServerSelectActivity activity;

      public VersionInfoClick(ServerSelectActivity activity) {
        this.activity = activity;
      }

      @Override
      public final void doClick(View view) {
        activity.onClick(view);
      }
    }
