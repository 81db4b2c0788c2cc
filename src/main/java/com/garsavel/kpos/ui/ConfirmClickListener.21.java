package com.garsavel.kpos.ui;

import android.view.View;

/**
 * Forwards confirm button clicks to VipInputActivity.onViewClicked.
 */
public final class ConfirmClickListener extends s3.b_2 {
   public final VipInputActivity activity;

   public ConfirmClickListener(VipInputActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void a(View view) {
      this.activity.onViewClicked(view);
   }
}
