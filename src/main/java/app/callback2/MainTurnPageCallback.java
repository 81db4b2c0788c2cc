/*
 * Sends a page-turn reply to the main view. Only code "0" reaches showOrderRestoreObject, the same
 * view method MainOrderHangCallback uses. Other codes show their message through showErrorTip,
 * which also reports errors passed to showError.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.TurnPageBean;
import com.garsavel.kpos.presenter.MainPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class MainTurnPageCallback extends LoadingSubscriber {
    public final MainPresenter presenter;

    @Override
    public final void onSuccess(Object response) {
        // The cast fails with ClassCastException for any reply that is not a TurnPageBean.
        BaseBean bean = (TurnPageBean) response;
        if ("0".equals(bean.getCode())) {
            presenter.view.showOrderRestoreObject(bean);
        } else {
            presenter.view.showErrorTip(bean.getMessage());
        }
    }

    public MainTurnPageCallback(MainPresenter mainPresenter, Context context) {
        super(context, false);
        this.presenter = mainPresenter;
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }

}
