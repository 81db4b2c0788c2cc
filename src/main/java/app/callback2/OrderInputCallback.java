/*
 * Submits the outcome of an order input for the InputPresenter and re-enables the presenter in
 * both the success and error paths. Thirteen reply codes send the bean and the original request to
 * onOrderInputSubmitted. Any other code, and any message passed to showError, is shown with
 * showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.presenter.InputPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class OrderInputCallback extends LoadingSubscriber {
    public final ReqOrderInputBean order;
    public final InputPresenter presenter;

    public OrderInputCallback(InputPresenter presenter, Context context, ReqOrderInputBean order) {
        super(context, 0);
        this.presenter = presenter;
        this.order = order;
    }

    @Override
    public final void onSuccess(Object data) {
        InputBean bean = (InputBean) data;
        // The accepted codes are 0, 8, 17, 108, 109, 301, 502, 504, 505, 512, 513, 517 and 701.
        // For example, "108" is submitted, but "18" is not in the list and so shows its message as
        // a tip.
        if ("0".equals(bean.getCode()) || "8".equals(bean.getCode()) || "17".equals(bean.getCode()) || "108".equals(bean.getCode())
                || "109".equals(bean.getCode()) || "301".equals(bean.getCode()) || "502".equals(bean.getCode()) || "504".equals(bean.getCode())
                || "505".equals(bean.getCode()) || "512".equals(bean.getCode()) || "513".equals(bean.getCode()) || "517".equals(bean.getCode())
                || "701".equals(bean.getCode())) {
            presenter.view.onOrderInputSubmitted(bean, order);
        } else {
            presenter.view.showErrorTip(bean.getMessage());
        }
        // Runs after the view call, so the presenter stays in its earlier enabled state until the
        // view has handled the reply.
        presenter.enabled = true;
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
        presenter.enabled = true;
    }
}
