/*
 * Relays debounced clicks on the privacy row to LoginActivity.onClick. That handler is shared with
 * three other listeners and receives the clicked view.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LoginActivity_ViewBinding$PrivacyClickListener extends DebouncingOnClickListener {
    public final LoginActivity val$target;

    public LoginActivity_ViewBinding$PrivacyClickListener(LoginActivity activity) {
        super();
        this.val$target = activity;
    }

    @Override
    public final void doClick(View view) {
        this.val$target.onClick(view);
    }
}
