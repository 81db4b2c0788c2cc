/*
 * One listener class serves two switches in the secondary self-service settings, chosen by mode.
 * In mode 0 it shows or hides the self-auth container. In any other mode, switching on sends an
 * unbind request for the selected unattended type through the presenter's model, and switching off
 * refreshes the unattended visibility.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import com.garsavel.kpos.presenter.SecondarySelfSettingPresenter;
import com.garsavel.kpos.v2.view.V2SwitchButton;

import rx.Subscription;

import app.callback2.SecondarySelfSettingCallback2;

public final class SecondarySelfSwitchListener implements V2SwitchButton.OnCheckedChangeListener {

   public final int mode; // 0: self-auth container visibility, otherwise: unattended switch
   public final SecondarySelfSettingFragment fragment;

   public SecondarySelfSwitchListener(SecondarySelfSettingFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final void onCheckedChanged(View view, boolean isChecked) {
      switch (mode) {
         case 0: {
            fragment.llSelfAuthContain.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            break;
         }
         default: {
            if (isChecked) {
               SecondarySelfSettingPresenter presenter = fragment.presenter;
               String purchaseId = fragment.ddsUnattendedType.getCurrentBean().id;
               // The purchase id comes from the dropdown's current bean. The subscription is added
               // to presenter.subscriptions so the presenter holds it, and the result goes to
               // SecondarySelfSettingCallback2.
               Subscription subscription = presenter.model
                       .unbindSelfDevice(purchaseId).subscribe(new SecondarySelfSettingCallback2(presenter, presenter.context));
               presenter.subscriptions.add(subscription);
            } else {
               fragment.updateUnattendedVisibility();
            }
            break;
         }
      }
   }
}
