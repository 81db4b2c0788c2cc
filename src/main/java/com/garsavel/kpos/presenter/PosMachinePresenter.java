/*
 * Sends terminal registration, POS login settings and dual-screen settings to the model, and
 * reports each result to the view. Each subscription joins the inherited subscriptions collection,
 * and subscriber errors go to showErrorTip. Only the dual-screen result is checked for code "0".
 */
package com.garsavel.kpos.presenter;

import android.text.TextUtils;

import com.garsavel.kpos.bean.RegisterBean;
import com.garsavel.kpos.bean.SettingDualScreenBean;
import com.garsavel.kpos.bean.SettingPosBean;
import com.garsavel.kpos.contract.PosMachineContract$Presenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

import rx.Subscription;

public class PosMachinePresenter extends PosMachineContract$Presenter {
    public final void registerMachine(String keyVer, String accessToken, String terminalCode, String terminalName, String ipAddress, String macAddress, String clientIPAddress, String onLine) {
        // macAddress, clientIPAddress and onLine are not forwarded; the model receives "", "" and
        // "1" in their place. The other five arguments pass through unchanged, and the
        // RegisterBean reaches the view without a code check.
        Subscription subscription = model.registerPosMachine(keyVer, accessToken, terminalCode, terminalName, ipAddress,
                "", "", "1").subscribe(new LoadingSubscriber(context, false) {
            @Override
            public final void onSuccess(Object o) {
                RegisterBean registerBean = (RegisterBean) o;
                view.onRegisterResult(registerBean);
            }

            @Override
            public final void showError(String error) {
                view.showErrorTip(error);
            }
        });
        subscriptions.add(subscription);
    }

    public final void loadPosSetting(String loginCode, String loginName, String loginPassword) {
        Subscription subscription = model.settingPos(loginCode, loginName, loginPassword).subscribe(new LoadingSubscriber(context, true) {
            @Override
            public final void onSuccess(Object o) {
                SettingPosBean bean = (SettingPosBean) o;
                // loginName is echoed to the view alongside the result, which is not checked for a
                // code.
                view.onPosSettingSaved(bean, loginName);
            }

            @Override
            public final void showError(String error) {
                view.showErrorTip(error);
            }
        });
        subscriptions.add(subscription);
    }

    public final void dualScreenSetting(String loginName, String printerName, String dualEnabled, String remark) {
        Subscription subscription = model.settingDualScreen(loginName, printerName, dualEnabled, remark).subscribe(new LoadingSubscriber(context, true) {
            @Override
            public final void onSuccess(Object o) {
                SettingDualScreenBean bean = (SettingDualScreenBean) o;
                // Code "0" passes the bean and the requested printerName to the view; any other
                // code, null included, shows bean.message.
                if (TextUtils.equals("0", bean.code)) {
                    view.onDualScreenSettingSaved(bean, printerName);
                } else {
                    view.showErrorTip(bean.message);
                }
            }

            @Override
            public final void showError(String error) {
                view.showErrorTip(error);
            }
        });
        subscriptions.add(subscription);
    }
}
