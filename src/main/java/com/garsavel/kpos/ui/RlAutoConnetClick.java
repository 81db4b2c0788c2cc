/*
 * Forwards debounced clicks on rl_auto_connet to ServerSelectActivity.onClick, which selects that
 * row, opens MerchantInitActivity and closes the screen.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

final public class RlAutoConnetClick extends DebouncingOnClickListener {
      public final ServerSelectActivity activity;

      public RlAutoConnetClick(ServerSelectActivity activity) {
        this.activity = activity;
      }

      @Override
      public final void doClick(View view) {
        activity.onClick(view);
      }
    }
