/*
 * Loads the storehouse list for a request through the inherited model. A reply with code "0" goes
 * to storeHouseLoaded with the request; any other code, or a failed request, ends in showErrorTip.
 */
package com.garsavel.kpos.presenter;

import android.text.TextUtils;

import com.garsavel.kpos.bean.ReqStoreHouseBean;
import com.garsavel.kpos.bean.StoreHousesBean;
import com.garsavel.kpos.contract.StoreHousesContract$Presenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

import rx.Subscription;

public class StoreHousesPresenter extends StoreHousesContract$Presenter{
    public final void loadStoreHouses(final ReqStoreHouseBean data) {
        Subscription subscription = model
                .getStoreHouses(data)
                .subscribe(new LoadingSubscriber<StoreHousesBean>(context, false) {
                    @Override
                    public final void onSuccess(StoreHousesBean bean) {
                        // Reads code and message as public fields of StoreHousesBean. A null code
                        // fails the comparison and shows the message.
                        if(TextUtils.equals("0", bean.code)) {
                            view.storeHouseLoaded(bean, data);
                        } else {
                            view.showErrorTip(bean.message);
                        }
                    }

                    @Override
                    public final void showError(String msg) {
                        view.showErrorTip(msg);
                    }
                });
        subscriptions.add(subscription);
    }
}
