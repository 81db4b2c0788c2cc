package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.TabsItemResultBean;
import com.garsavel.kpos.presenter.InventoryOperatePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class InventoryItemResultCallback extends LoadingSubscriber {
    public final InventoryOperatePresenter presenter;

    @Override
    public final void onSuccess(Object obj) {
        // Every successful reply is passed on without a code check, so showTabsItem must handle
        // failures the server reports.
        presenter.view.showTabsItem((TabsItemResultBean) obj);
    }

    public InventoryItemResultCallback(InventoryOperatePresenter inventoryOperatePresenter, Context context) {
        super(context, false);
        this.presenter = inventoryOperatePresenter;
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }

}
