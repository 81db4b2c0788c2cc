/*
 * Routes a return-order reply to the middle view. Codes "0" and "8" both reach returnOrderResult
 * with the bean. All other codes show the bean's message through showErrorTip, which also receives
 * errors passed to showError.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.ReturnOrderBean;
import com.garsavel.kpos.presenter.MiddlePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class MiddleReturnOrderCallback extends LoadingSubscriber {
    public final MiddlePresenter presenter;

    @Override
    public final void onSuccess(Object response) {
        ReturnOrderBean bean = (ReturnOrderBean) response;
        // getCode is called twice, and a null code fails both checks and shows the error tip.
        if ("0".equals(bean.getCode()) || "8".equals(bean.getCode())) {
            presenter.view.returnOrderResult(bean);
        } else {
            presenter.view.showErrorTip(bean.getMessage());
        }
    }

    public MiddleReturnOrderCallback(MiddlePresenter middlePresenter, Context context) {
        super(context, false);
        this.presenter = middlePresenter;
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }

}
