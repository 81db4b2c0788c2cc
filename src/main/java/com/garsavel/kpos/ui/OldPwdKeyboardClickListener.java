/*
 * Forwards clicks on the old-password keyboard icon, after ButterKnife's debouncing drops rapid
 * repeats, to the activity's onViewClicked, which toggles the hover keyboard and focuses the
 * old-password field.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class OldPwdKeyboardClickListener extends DebouncingOnClickListener {
    public final VipUpdatePasswordActivity activity;

    public OldPwdKeyboardClickListener(VipUpdatePasswordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        activity.onViewClicked(v);
    }
}
