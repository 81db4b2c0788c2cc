/*
 * Registers a secondary POS in two ways, one with login credentials and master POS data and one
 * with the global AppConfig.token. Both report to the same registerResult callback.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.bean.RegisterBean;
import com.garsavel.kpos.contract.SecondContract$Presenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

import rx.Subscription;

import api.AppConfig;

public class SecondPresenter extends SecondContract$Presenter {
    public final void registerMachine(String loginCode, String loginName, String loginPassword, String masterPosNO, String deviceSerialNumber, String IpAddress, String loginMacAddress, String onLine) {
        // All eight arguments are forwarded unchanged, and the result is not checked for a code.
        Subscription subscription = model.registerSecondPos(loginCode, loginName, loginPassword, masterPosNO, deviceSerialNumber,
                IpAddress, loginMacAddress, onLine).subscribe(new LoadingSubscriber(context, true) {
            @Override
            public final void onSuccess(Object o) {
                RegisterBean registerBean = (RegisterBean) o;
                view.registerResult(registerBean);
            }

            @Override
            public final void showError(String error) {
                view.showErrorTip(error);
            }
        });
        subscriptions.add(subscription);
    }

    public final void registerByCode(String deviceNo, String deviceName, String devType) {
        // The access token is read from AppConfig.token at call time, so it must be set before
        // this runs.
        Subscription subscription = model.registerSecondaryDevice(AppConfig.token, deviceNo, deviceName, devType).subscribe(new LoadingSubscriber(context, true) {
            @Override
            public final void onSuccess(Object o) {
                RegisterBean registerBean = (RegisterBean) o;
                view.registerResult(registerBean);
            }

            @Override
            public final void showError(String error) {
                view.showErrorTip(error);
            }
        });
        subscriptions.add(subscription);
    }
}
