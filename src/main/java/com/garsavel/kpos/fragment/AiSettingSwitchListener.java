/*
 * Relays AI setting screen events to AISettingFragment. A drop-down pick shows the bind state of
 * the chosen device tag. The switch either starts the presenter's open check or hides the main
 * content and closes the call. It keeps no state of its own beyond the fragment it writes back to.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import app.callback2.AiCallSetCallback;

import com.garsavel.kpos.bean.AiDeviceConfigInfoBean;
import com.garsavel.kpos.presenter.AICallSetPresenter;
import com.garsavel.kpos.view.DropDownSelectView;
import com.garsavel.kpos.view.SwitchButton;

import rx.Subscription;

public final class AiSettingSwitchListener implements SwitchButton.SwitchChangeListener, DropDownSelectView.DropDownSelectCallBack {

    public final AISettingFragment fragment;

    public AiSettingSwitchListener(AISettingFragment aiSettingFragment) {
        this.fragment = aiSettingFragment;
    }

    @Override
    public final void onItemSelected2(int i) {
        AISettingFragment aiSettingFragment = this.fragment;
        // The deviceTags entry at i must carry an AiDeviceConfigInfoBean as extraInfo, or the cast
        // throws, so the tag list and this lookup must stay in step.
        aiSettingFragment.showBindState(((AiDeviceConfigInfoBean) aiSettingFragment.deviceTags.get(i).extraInfo).hasBind);
    }

    @Override
    public final void onSwitchChanged(SwitchButton view, boolean isChecked) {
        AISettingFragment aiSettingFragment = this.fragment;
        // Turning the switch on only starts the open check, whose subscription is tracked by
        // subscriptions. Turning it off hides the content at once and closes the call.
        if (isChecked) {
            AICallSetPresenter presenter = aiSettingFragment.presenter;
            // The callback receives the presenter and its context, so the result of checkAiOpen is
            // handled there, not in this listener.
            Subscription subscription = presenter.model.checkAiOpen().subscribe(new AiCallSetCallback(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
            return;
        }
        aiSettingFragment.llMainContent.setVisibility(View.GONE);
        aiSettingFragment.closeAiCall();
    }
}
