/*
 * Delivers an order bargain reply to the FullOrderOperatePresenter's view along with a string
 * given at construction. Codes "0" and "8" reach bargainResult, and any other code shows the
 * bean's message. Messages passed to showError are shown as tips.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.OrderBargainBean;
import com.garsavel.kpos.presenter.FullOrderOperatePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class OrderBargainCallback extends LoadingSubscriber {
    public final FullOrderOperatePresenter presenter;
    /**
     * Passed back unchanged to bargainResult with each accepted reply.
     */
    public final String value;

    public OrderBargainCallback(FullOrderOperatePresenter presenter, Context context, String value) {
        super(context, false);
        this.presenter = presenter;
        this.value = value;
    }

    @Override
    public final void onSuccess(Object data) {
        OrderBargainBean bean = (OrderBargainBean) data;
        // A null code matches neither string, so such a reply falls through to the error tip.
        if ("0".equals(bean.code) || "8".equals(bean.code)) {
            presenter.view.bargainResult(bean, value);
        } else {
            presenter.view.showErrorTip(bean.message);
        }
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
