/*
 * Checks an order input reply for the InputPresenter and re-enables the presenter afterwards. Five
 * codes send the bean and the original request to onOrderInputChecked; other codes show the bean's
 * message. Messages passed to showError become tips, and that path also sets the presenter's
 * enabled flag back to true.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.presenter.InputPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class OrderInputAltCallback extends LoadingSubscriber {
    public final ReqOrderInputBean order;
    public final InputPresenter presenter;

    public OrderInputAltCallback(InputPresenter presenter, Context context, ReqOrderInputBean order) {
        super(context, false);
        this.presenter = presenter;
        this.order = order;
    }

    @Override
    public final void onSuccess(Object data) {
        InputBean bean = (InputBean) data;
        // Codes "0", "8", "17", "18" and "701" are accepted here. For example, "18" reaches
        // onOrderInputChecked, while "108" shows an error tip.
        if ("0".equals(bean.getCode()) || "8".equals(bean.getCode()) || "17".equals(bean.getCode()) || "18".equals(bean.getCode())
                || "701".equals(bean.getCode())) {
            presenter.view.onOrderInputChecked(bean, order);
        } else {
            presenter.view.showErrorTip(bean.getMessage());
        }
        // The flag is set only after the view call, so it still holds its earlier value while
        // onOrderInputChecked or showErrorTip runs.
        presenter.enabled = true;
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
        presenter.enabled = true;
    }
}
