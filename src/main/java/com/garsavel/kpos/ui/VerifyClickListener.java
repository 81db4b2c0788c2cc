/*
 * Sends a click on the verify view to VerificationCodeActivity.onViewClicked; the ButterKnife base
 * class filters rapid repeat clicks before calling doClick.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class VerifyClickListener extends DebouncingOnClickListener {
    public final VerificationCodeActivity activity;

    public VerifyClickListener(VerificationCodeActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
      activity.onViewClicked(view);
    }
}
