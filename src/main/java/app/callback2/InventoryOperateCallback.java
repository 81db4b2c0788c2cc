/*
 * Passes every inventory tabs reply straight to showTabsPage, without checking its code. The view
 * must therefore tell a success from a reported failure. Only errors passed to showError reach
 * showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.TabsResultBean;
import com.garsavel.kpos.presenter.InventoryOperatePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class InventoryOperateCallback extends LoadingSubscriber {
    public final InventoryOperatePresenter presenter;

    @Override
    public final void onSuccess(Object obj) {
        // A null response casts to null and is forwarded as null.
        presenter.view.showTabsPage((TabsResultBean) obj);
    }

    public InventoryOperateCallback(InventoryOperatePresenter inventoryOperatePresenter, Context context) {
        super(context, false);
        this.presenter = inventoryOperatePresenter;
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }

}
