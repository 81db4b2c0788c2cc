/*
 * Dialog callback for the hardware setup screen that acts on whichever fragment the fragment
 * switcher currently shows, but only when that fragment implements StateCallback.
 */
package com.garsavel.kpos.ui;

import androidx.fragment.app.Fragment;

import com.garsavel.kpos.utils.StateCallback;

import callback.NotifyCallback;

public final class HardwareFragmentAction extends NotifyCallback {
    public HardwareFragmentAction(SetUpHardwareActivity setUpHardwareActivity, int position) {
        super(9);
        this.activity = setUpHardwareActivity;
        this.position = position;
    }

    public final SetUpHardwareActivity activity;

    public final int position;

    @Override
    public void onFirstButtonClick() {
        Fragment fragment = activity.fragmentSwitcher.currentFragment;
        if (fragment != null && (fragment instanceof StateCallback)) {
            ((StateCallback) fragment).reset();
        }
    }

    @Override
    public void onSecondButtonClick() {
        SetUpHardwareActivity setUpHardwareActivity = this.activity;
        Fragment fragment = setUpHardwareActivity.fragmentSwitcher.currentFragment;
        // The old fragment is released before selectMachine moves to the machine at the position
        // stored when this callback was built.
        if (fragment != null && (fragment instanceof StateCallback)) {
            ((StateCallback) fragment).release();
        }
        setUpHardwareActivity.selectMachine(position);
    }
}
