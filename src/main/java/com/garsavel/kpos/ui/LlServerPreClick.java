/*
 * Forwards debounced clicks on ll_server_pre to ServerSelectActivity.onClick, which opens
 * StartInitActivity and then closes that screen.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

final public class LlServerPreClick extends DebouncingOnClickListener {
      public final ServerSelectActivity activity;

      public LlServerPreClick(ServerSelectActivity activity) {
        this.activity = activity;
      }

      @Override
      public final void doClick(View view) {
        activity.onClick(view);
      }
    }
