/*
 * Checks an inventory batch list response and either gives it to the batch list presenter's view
 * or shows its message as an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.InventoryBatchListBean;
import com.garsavel.kpos.presenter.InventoryBatchListPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class InventoryBatchListCallback extends LoadingSubscriber<InventoryBatchListBean> {
    public final InventoryBatchListPresenter presenter;

    public InventoryBatchListCallback(InventoryBatchListPresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    /**
     * Writing "0".equals keeps a null code from throwing and sends it to the error branch. For
     * example, code "1" with message "x" shows the tip "x".
     */
    @Override
    public final void onNext(InventoryBatchListBean retResult) {
        if ("0".equals(retResult.code)) {
            presenter.view.onInventoryBatchLoaded(retResult);
        } else {
            presenter.view.showErrorTip(retResult.message);
        }
    }

    /**
     * Failures reported by the base subscriber use the same tip.
     */
    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
