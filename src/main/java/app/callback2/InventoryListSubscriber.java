/*
 * Feeds an inventory list response into InventoryListPresenter's view. A "0" code shows the new
 * inventory. A non-zero code and a reported error both go through showMessage, so the view gets
 * the same kind of text for either failure.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.InventoryNewBean;
import com.garsavel.kpos.presenter.InventoryListPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class InventoryListSubscriber extends LoadingSubscriber<InventoryNewBean> {
    public final InventoryListPresenter presenter;

    @Override
    public final void onSuccess(InventoryNewBean inventoryNewBean) {
        // Reads the public code field directly. Putting "0" first keeps a null code from throwing
        // and sends it to showMessage.
        if ("0".equals(inventoryNewBean.code)) {
            this.presenter.view.showNewInventory(inventoryNewBean);
        } else {
            this.presenter.view.showMessage(inventoryNewBean.message);
        }
    }

    public InventoryListSubscriber(InventoryListPresenter inventoryListPresenter, Context context) {
        super(context, false);
        this.presenter = inventoryListPresenter;
    }

    @Override
    public final void showError(String str) {
        this.presenter.view.showMessage(str);
    }
}
