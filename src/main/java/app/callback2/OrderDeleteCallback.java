/*
 * Passes an order delete reply, cast to OderDeleteDataBean, to the MiddlePresenter's view.
 * Messages passed to showError are shown as a tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.OderDeleteDataBean;
import com.garsavel.kpos.presenter.MiddlePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class OrderDeleteCallback extends LoadingSubscriber {
    public final MiddlePresenter presenter;

    public OrderDeleteCallback(MiddlePresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object data) {
        OderDeleteDataBean bean = (OderDeleteDataBean) data;
        // No code check is made, so deleteDataLoaded receives failure replies as well as
        // successful ones.
        presenter.view.deleteDataLoaded(bean);
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
