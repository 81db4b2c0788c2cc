/*
 * Loads a knot report for a token, type, date and flag, then shows it or an error tip.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.bean.KnotBean;
import com.garsavel.kpos.contract.KnotContract$Presenter;
import com.garsavel.kpos.utils.ResultSubscriber;

import rx.Subscription;

public class KnotPresenter extends KnotContract$Presenter {

    public final void loadKnot(String token, String knotType, String date, String flag) {
        // The subscriber's boolean argument is true only when flag is "1". For example, flag "0"
        // or null passes false.
        Subscription subscription = model.getKnot(token, knotType, date, flag).subscribe(new ResultSubscriber<KnotBean>(context,"1".equals(flag)) {
            @Override
            public void onSuccess(KnotBean knotBean) {
                if("0".equals(knotBean.getCode())){
                    // Code "0" shows the report with its type and flag; other codes show the
                    // message.
                    view.showKnot(knotBean, knotType, flag);
                }else {
                    view.showErrorTip(knotBean.getMessage());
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
