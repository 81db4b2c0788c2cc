/*
 * Forwards a workplace operation request to the model. On a "0" code it returns the reply together
 * with the original request to the view.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.bean.OperateWorkplaceBean;
import com.garsavel.kpos.bean.ReqOperateWorkplaceBean;
import com.garsavel.kpos.contract.FunctionContract$Presenter;
import com.garsavel.kpos.utils.ResultSubscriber;

import rx.Subscription;

public class FunctionPresenter extends FunctionContract$Presenter {

    /**
     * Overrides a contract method, so this signature must stay in step with
     * FunctionContract$Presenter.
     */
    @Override
    public final void operateWorkplace(ReqOperateWorkplaceBean request) {
        Subscription subscription = model.operateWorkplace(request)
                .subscribe(new ResultSubscriber<OperateWorkplaceBean>(context,true) {
                    @Override
                    public void onSuccess(OperateWorkplaceBean bean) {
                        // Any code other than "0", including null, shows the server message as an
                        // error tip.
                        if ("0".equals(bean.code))
                            view.workplaceOperated(bean, request);
                        else
                            view.showErrorTip(bean.message);
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.showErrorTip(errorMsg);
                    }
                });
        subscriptions.add(subscription);
    }

}
