package com.garsavel.kpos.ui;

import android.view.View;

/**
 * Forwards tv_verify clicks to the activity's onViewClicked, which submits the code.
 */
public final class VerifyClickListener extends s3.b_2 {
    public final VerificationCodeActivity activity;

    public VerifyClickListener(VerificationCodeActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void a(View view) {
      activity.onViewClicked(view);
    }
}
