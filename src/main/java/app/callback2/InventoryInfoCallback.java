/*
 * Passes an InventoryInfoBean straight to InventoryOperatePresenter's view through
 * showInventoryInfo with no code check, so the view receives failed responses too; a failed
 * request shows an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.InventoryInfoBean;
import com.garsavel.kpos.presenter.InventoryOperatePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class InventoryInfoCallback extends LoadingSubscriber {
    public final InventoryOperatePresenter presenter;

    public InventoryInfoCallback(InventoryOperatePresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        InventoryInfoBean bean = (InventoryInfoBean) result;
        // No "0" test precedes this call, whatever the bean's code.
        presenter.view.showInventoryInfo(bean);
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }
}
