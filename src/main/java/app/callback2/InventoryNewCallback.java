/*
 * Reports the outcome of creating an inventory to the batch list presenter's view, using
 * onInventoryError instead of the generic tip for every failure.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.InventoryNewBean;
import com.garsavel.kpos.presenter.InventoryBatchListPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class InventoryNewCallback extends LoadingSubscriber<InventoryNewBean> {
    public final InventoryBatchListPresenter presenter;

    public InventoryNewCallback(InventoryBatchListPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    /**
     * Code "0" goes to onInventoryCreated. Any other code, null included, sends the response
     * message to onInventoryError.
     */
    @Override
    public final void onNext(InventoryNewBean retResult) {
        if ("0".equals(retResult.code)) {
            presenter.view.onInventoryCreated(retResult);
        } else {
            presenter.view.onInventoryError(retResult.message);
        }
    }

    /**
     * Failures from the base subscriber take the same onInventoryError path, so the view handles
     * both kinds of failure in one place.
     */
    @Override
    public final void showError(String message) {
        presenter.view.onInventoryError(message);
    }
}
