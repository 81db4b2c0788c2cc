/*
 * Turns the fragment's show-picture switch back off when the notified action is cancelled or
 * fails. It reaches the fragment through the AiHardwareListener it was built with and passes the
 * fixed value 9 to its superclass.
 */
package com.garsavel.kpos.fragment;

import callback.NotifyCallback;

public final class ShowPicCallback extends NotifyCallback {

    public final AISettingFragment.AiHardwareListener listener;

    public ShowPicCallback(AISettingFragment.AiHardwareListener aiHardwareListener) {
        super(9);
        listener = aiHardwareListener;
    }

    @Override
    public final void onCancel() {
        listener.fragment.sbShowPic.setChecked(false);
    }

    @Override
    public final void onFailure() {
        listener.fragment.sbShowPic.setChecked(false);
    }
}
