/*
 * Handles a reprint request for the order query list view. A bean with code "0" goes to
 * reprintResult. Any other code, and any request error, is shown through showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.ReprintBean;
import com.garsavel.kpos.presenter.OrderQueryListPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ReprintCallback extends LoadingSubscriber {

    public final OrderQueryListPresenter presenter;

    public ReprintCallback(OrderQueryListPresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }

    @Override
    public final void onSuccess(Object data) {
        ReprintBean reprintBean = (ReprintBean) data;
        // A null code takes the error branch, since "0".equals(null) is false.
        if ("0".equals(reprintBean.getCode())){
            presenter.view.reprintResult(reprintBean);
        }else {
            presenter.view.showErrorTip(reprintBean.getMessage());
        }
    }
}
