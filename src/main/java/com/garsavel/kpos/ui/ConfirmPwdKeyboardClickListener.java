/*
 * Forwards clicks on the confirm-password keyboard icon, after ButterKnife's debouncing drops
 * rapid repeats, to the activity's onViewClicked, which toggles the hover keyboard and focuses the
 * confirm field.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class ConfirmPwdKeyboardClickListener extends DebouncingOnClickListener {
    public final VipUpdatePasswordActivity activity;

    public ConfirmPwdKeyboardClickListener(VipUpdatePasswordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        activity.onViewClicked(v);
    }
}
