/*
 * Delivers an inventory list to the inventory list presenter's view when the response code is "0",
 * and otherwise shows its message as an error tip. Its constructor passes false to the base
 * subscriber, while the batch list callback passes true.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.InventoryListBean;
import com.garsavel.kpos.presenter.InventoryListPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class InventoryListCallback extends LoadingSubscriber<InventoryListBean> {
    public final InventoryListPresenter presenter;

    public InventoryListCallback(InventoryListPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    /**
     * A null code falls into the error branch instead of throwing. A null retResult would throw.
     */
    @Override
    public final void onNext(InventoryListBean retResult) {
        if ("0".equals(retResult.code)) {
            presenter.view.showInventoryList(retResult);
        } else {
            presenter.view.showErrorTip(retResult.message);
        }
    }

    /**
     * Failures from the base subscriber end in the same tip.
     */
    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
