/*
 * Sends a preset item change to the model and reports the outcome to the view.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.bean.AddPresetItemBean;
import com.garsavel.kpos.contract.AddPresetItemContract$Presenter;
import com.garsavel.kpos.utils.ResultSubscriber;

import rx.Subscription;

public class AddPresetItemPresenter extends AddPresetItemContract$Presenter {

    /**
     * The five arguments go to the model in the same order they are received.
     */
    public final void addPresetItem(String mOperate, String mAddItem, String mPresetName, String mPresetCaption, String mPresetColor) {
        Subscription subscription = model.addPresetItem(mOperate, mAddItem, mPresetName, mPresetCaption, mPresetColor).subscribe(new ResultSubscriber<AddPresetItemBean>(context,false) {
            @Override
            public void onSuccess(AddPresetItemBean response) {
                // Code "0" counts as success and passes the preset caption, not the response, to
                // showItemStockError. Other codes show the server message as a tip.
                if("0".equals(response.code)){
                    view.showItemStockError(mPresetCaption);
                }else {
                    view.showErrorTip(response.message);
                }
            }

            @Override
            public void showError(String string) {
                view.showErrorTip(string);
            }
        });
        subscriptions.add(subscription);
    }

}
