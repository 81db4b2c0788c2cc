/*
 * Handles a VIP card return for the order query list view. A bean with code "0" goes to
 * returnCardResult. Other codes show the bean's message, and request failures show the error
 * message.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.VipReturnCardBean;
import com.garsavel.kpos.presenter.OrderQueryListPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class VipReturnCardCallback2 extends LoadingSubscriber {

    public final OrderQueryListPresenter presenter;

    public VipReturnCardCallback2(OrderQueryListPresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }

    @Override
    public final void onSuccess(Object data) {
        VipReturnCardBean returnCardBean = (VipReturnCardBean) data;
        // The fields are read directly. A null code fails the null-safe comparison and is shown as
        // an error.
        if ("0".equals(returnCardBean.code)){
            presenter.view.returnCardResult(returnCardBean);
        }else {
            presenter.view.showErrorTip(returnCardBean.message);
        }
    }
}
