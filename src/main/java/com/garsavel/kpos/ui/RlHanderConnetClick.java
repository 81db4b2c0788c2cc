/*
 * Forwards debounced clicks on rl_hander_connet to ServerSelectActivity.onClick, which selects
 * that row, opens InterfaceInitActivity and then closes the screen.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

final public class RlHanderConnetClick extends DebouncingOnClickListener {
      public final ServerSelectActivity activity;

      public RlHanderConnetClick(ServerSelectActivity activity) {
        this.activity = activity;
      }

      @Override
      public final void doClick(View view) {
        activity.onClick(view);
      }
    }
