/*
 * Handles a return-order reply for ShopCartPresenter, passing the ReturnOrderBean to
 * returnOrderResult when the code is "0" or "8" and showing an error tip for any other code or a
 * failed request; the rule matches OrderHangCallback's.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.ReturnOrderBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ShopCartReturnOrderCallback extends LoadingSubscriber {
    public final ShopCartPresenter presenter;

    public ShopCartReturnOrderCallback(ShopCartPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        ReturnOrderBean bean = (ReturnOrderBean) result;
        // Code "8" is handled like success.
        if ("0".equals(bean.getCode()) || "8".equals(bean.getCode())) {
            presenter.view.returnOrderResult(bean);
        } else {
            presenter.view.showErrorTip(bean.getMessage());
        }
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }
}
