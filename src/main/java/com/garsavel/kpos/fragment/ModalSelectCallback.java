/*
 * After a successful modal switch, reaches the AI setting fragment through the load task's
 * fragment and owner chain. It moves the dsvModals selection to the task's position and shows a
 * tip popup with the switch-success text.
 */
package com.garsavel.kpos.fragment;

import app.ai.AiModalLoadTask;
import app.ai.callback.ModalSwitchCallback;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;

public final class ModalSelectCallback implements ModalSwitchCallback {

    public final AiModalLoadTask task;

    public ModalSelectCallback(AiModalLoadTask task) {
        this.task = task;
    }

    @Override
    public final void onModalSwitched() {
        AiModalLoadTask task = this.task;
        task.fragment.owner.fragment.dsvModals.setSelectPosition(task.position);
        task.fragment.owner.fragment.showTipPopup(1, AppUtils.getStringRes(R.string.tip_switch_ai_modal_success));
    }
}
