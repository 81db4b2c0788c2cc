/*
 * Forwards the RespReturnPrepayBean from a prepay return to RefundPresenter's view through
 * showReturnPrepay with no code check; a failed request shows an error tip. It reports to the same
 * presenter as RefundPayCallback.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.ReqReturnPrepayBean;
import com.garsavel.kpos.bean.RespReturnPrepayBean;
import com.garsavel.kpos.presenter.RefundPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ReturnPrepayCallback extends LoadingSubscriber {
    public final RefundPresenter presenter;

    public ReturnPrepayCallback(RefundPresenter presenter, Context context, ReqReturnPrepayBean req) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        RespReturnPrepayBean bean = (RespReturnPrepayBean) result;
        // The bean reaches the view whatever its code.
        presenter.view.showReturnPrepay(bean);
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }
}
