package com.garsavel.kpos.ui;

import android.view.View;

/**
 * Forwards cancel button clicks to VipInputActivity.onViewClicked.
 */
public final class CancelClickListener extends s3.b_2 {
   public final VipInputActivity activity;

   public CancelClickListener(VipInputActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void a(View view) {
      this.activity.onViewClicked(view);
   }
}
