/*
 * Updates the takeout catalogue on the view only when a reply has code "0". Replies with other
 * codes and errors passed to showError are dropped without any message. onCompleted is overridden
 * to do nothing.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.TakeoutCatalogue;
import com.garsavel.kpos.presenter.TakeOutOrderListPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class TakeOutCatalogueCallback extends LoadingSubscriber {
    public final TakeOutOrderListPresenter presenter;

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onSuccess(Object response) {
        TakeoutCatalogue catalogue = (TakeoutCatalogue) response;
        // There is no else branch, so a reply that is not "0" leaves the view unchanged.
        if ("0".equals(catalogue.code)) {
            presenter.view.onCatalogueUpdated(catalogue);
        }
    }

    public TakeOutCatalogueCallback(TakeOutOrderListPresenter takeOutOrderListPresenter, Context context) {
        super(context, false);
        this.presenter = takeOutOrderListPresenter;
    }

    @Override
    public final void showError(String error) {
    }

}
