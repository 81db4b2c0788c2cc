/*
 * Delivers a TakeOutOrderNodeBean to TakeOutTimeLinePresenter's view through showTakeOutOrderNode,
 * and shows an error tip when the request itself fails.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.TakeOutOrderNodeBean;
import com.garsavel.kpos.presenter.TakeOutTimeLinePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class TakeOutTimeLineCallback extends LoadingSubscriber {
    public final TakeOutTimeLinePresenter presenter;

    public TakeOutTimeLineCallback(TakeOutTimeLinePresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        TakeOutOrderNodeBean bean = (TakeOutOrderNodeBean) result;
        // There is no code check: any TakeOutOrderNodeBean, failed or not, is handed to
        // showTakeOutOrderNode.
        presenter.view.showTakeOutOrderNode(bean);
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }
}
