/*
 * Passes the InventorySubmitBean from an inventory submission to InventoryOperatePresenter's view
 * via showInventorySubmitResult without checking its code; a failed request shows an error tip.
 * InventoryInfoCallback reports to the same presenter in the same way.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.InventorySubmitBean;
import com.garsavel.kpos.presenter.InventoryOperatePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class InventorySubmitCallback extends LoadingSubscriber {
    public final InventoryOperatePresenter presenter;

    public InventorySubmitCallback(InventoryOperatePresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        InventorySubmitBean bean = (InventorySubmitBean) result;
        // The bean is passed on as is, whatever its code.
        presenter.view.showInventorySubmitResult(bean);
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }
}
