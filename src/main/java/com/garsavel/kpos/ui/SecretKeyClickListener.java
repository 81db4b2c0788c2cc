package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Forwards debounced clicks on the secret key icon to the held activity's onViewClicked.
 */
public final class SecretKeyClickListener extends DebouncingClickListener {

    public final SetXddInfoActivity activity;

    public SecretKeyClickListener(SetXddInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.onViewClicked(view);
    }
}
