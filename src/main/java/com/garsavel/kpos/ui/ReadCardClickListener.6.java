package com.garsavel.kpos.ui;

import android.view.View;

/**
 * Forwards read-card button clicks to VipInputActivity.onViewClicked.
 */
public final class ReadCardClickListener extends s3.b_2 {
   public final VipInputActivity activity;

   public ReadCardClickListener(VipInputActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void a(View view) {
      this.activity.onViewClicked(view);
   }
}
