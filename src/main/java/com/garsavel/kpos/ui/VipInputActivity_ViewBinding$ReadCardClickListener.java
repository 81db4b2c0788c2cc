package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards read-card button clicks to VipInputActivity.onViewClicked.
 */
public final class VipInputActivity_ViewBinding$ReadCardClickListener extends DebouncingOnClickListener {
   public final VipInputActivity activity;

   public VipInputActivity_ViewBinding$ReadCardClickListener(VipInputActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void doClick(View view) {
      this.activity.onViewClicked(view);
   }
}
