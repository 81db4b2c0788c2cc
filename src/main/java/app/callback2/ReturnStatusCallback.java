/*
 * Routes a return status reply to the middle view. Code "0" hands the bean to returnStatusResult.
 * Other codes show its message through showErrorTip, which also receives the text given to
 * showError.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.ReturnStatusBean;
import com.garsavel.kpos.presenter.MiddlePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ReturnStatusCallback extends LoadingSubscriber {
    public final MiddlePresenter presenter;

    @Override
    public final void onSuccess(Object response) {
        ReturnStatusBean bean = (ReturnStatusBean) response;
        // A reply whose code is null or anything other than "0" is reported as an error with the
        // bean's message.
        if ("0".equals(bean.getCode())) {
            presenter.view.returnStatusResult(bean);
        } else {
            presenter.view.showErrorTip(bean.getMessage());
        }
    }

    public ReturnStatusCallback(MiddlePresenter middlePresenter, Context context, String error) {
        super(context, false);
        this.presenter = middlePresenter;
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }

}
