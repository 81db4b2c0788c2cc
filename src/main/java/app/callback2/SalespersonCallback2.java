/*
 * Routes a salesperson reply to the ItemNoPricePresenter's view. A SalespersonBean with code "0"
 * goes to showSalesperson, and any other code shows the bean's message as a tip. Messages passed
 * to showError are shown as tips as well.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.SalespersonBean;
import com.garsavel.kpos.presenter.ItemNoPricePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class SalespersonCallback2 extends LoadingSubscriber {
    public final ItemNoPricePresenter presenter;

    public SalespersonCallback2(ItemNoPricePresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object data) {
        SalespersonBean bean = (SalespersonBean) data;
        // The code is read through getCode, and a null value takes the error branch.
        if ("0".equals(bean.getCode())) {
            presenter.view.showSalesperson(bean);
        } else {
            presenter.view.showErrorTip(bean.getMessage());
        }
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
