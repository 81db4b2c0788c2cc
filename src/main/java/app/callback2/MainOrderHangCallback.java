/*
 * Delivers an order hang reply to the main view. Codes "0" and "8" both pass the bean to
 * showOrderRestoreObject. Any other code shows its message as an error tip, and so do errors
 * passed to showError.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.OrderHangBean;
import com.garsavel.kpos.presenter.MainPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class MainOrderHangCallback extends LoadingSubscriber {
    public final MainPresenter presenter;

    @Override
    public final void onSuccess(Object response) {
        // The cast checks that the reply is an OrderHangBean, but only its BaseBean code and
        // message are read here.
        BaseBean bean = (OrderHangBean) response;
        if ("0".equals(bean.getCode()) || "8".equals(bean.getCode())) {
            presenter.view.showOrderRestoreObject(bean);
        } else {
            presenter.view.showErrorTip(bean.getMessage());
        }
    }

    public MainOrderHangCallback(MainPresenter mainPresenter, Context context) {
        super(context, false);
        this.presenter = mainPresenter;
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }

}
