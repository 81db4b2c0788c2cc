/*
 * Saves an AI call configuration through the model and reports the reply to the view. A code of
 * "0" shows the saved config, while any other code or a subscriber error shows an error tip.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.bean.AiCallConfigBean;
import com.garsavel.kpos.contract.AICallSetContract$Presenter;
import com.garsavel.kpos.utils.ResultSubscriber;

import rx.Subscription;

public class AICallSetPresenter extends AICallSetContract$Presenter {

    public final void saveAiCallConfig(AiCallConfigBean.DataDTO data) {
        Subscription subscription = model.saveAiCallConfig(data).subscribe(new ResultSubscriber<AiCallConfigBean>(context,false){

            @Override
            public void onSuccess(AiCallConfigBean response) {
                // A null code is not "0", so it falls to the error branch instead of throwing.
                if("0".equals(response.code)){
                    // data.operate is read when the reply arrives, not when the call starts.
                    view.showAiCallConfig(data.operate, response);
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
