/*
 * Loads VIP history for VipHistoryPresenter: code "0" passes the RespVipHistoryBean to
 * vipHistoryLoaded, while any other code or a failed request shows an error tip with the message
 * or error text.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.RespVipHistoryBean;
import com.garsavel.kpos.presenter.VipHistoryPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class VipHistoryCallback extends LoadingSubscriber {
    public final VipHistoryPresenter presenter;

    public VipHistoryCallback(VipHistoryPresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        RespVipHistoryBean bean = (RespVipHistoryBean) result;
        // A null code compares false and is shown as an error.
        boolean success = "0".equals(bean.code);
        if (success) {
            presenter.view.vipHistoryLoaded(bean);
        } else {
            presenter.view.showErrorTip(bean.message);
        }
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }
}
