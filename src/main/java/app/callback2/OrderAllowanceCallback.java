/*
 * Delivers an order allowance reply to the FullOrderOperatePresenter's view together with the
 * request that produced it. Codes "0" and "8" go to allowanceResult, and other codes show the
 * bean's message as a tip. Messages passed to showError become tips too.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.OrderAllowanceBean;
import com.garsavel.kpos.bean.ReqOrderAllowance;
import com.garsavel.kpos.presenter.FullOrderOperatePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class OrderAllowanceCallback extends LoadingSubscriber {
    /**
     * Held so that allowanceResult receives the original request alongside the reply bean.
     */
    public final ReqOrderAllowance allowance;
    public final FullOrderOperatePresenter presenter;

    public OrderAllowanceCallback(FullOrderOperatePresenter presenter, Context context, ReqOrderAllowance allowance) {
        super(context, false);
        this.presenter = presenter;
        this.allowance = allowance;
    }

    @Override
    public final void onSuccess(Object data) {
        OrderAllowanceBean bean = (OrderAllowanceBean) data;
        // Code "8" is treated like "0". For example, a reply coded "8" still reaches
        // allowanceResult rather than the error tip.
        if ("0".equals(bean.code) || "8".equals(bean.code)) {
            presenter.view.allowanceResult(bean, allowance);
        } else {
            presenter.view.showErrorTip(bean.message);
        }
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
