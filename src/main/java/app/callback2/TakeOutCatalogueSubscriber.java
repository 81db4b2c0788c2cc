/*
 * Applies a takeout catalogue response for TakeOutOrderListPresenter. Three codes count as
 * acceptable, and every other code is shown through onTakeoutError. The class also overrides
 * onCompleted with an empty body, so nothing extra runs at completion.
 */
package app.callback2;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.bean.TakeoutCatalogue;
import com.garsavel.kpos.presenter.TakeOutOrderListPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class TakeOutCatalogueSubscriber extends LoadingSubscriber<TakeoutCatalogue> {
    public final TakeOutOrderListPresenter presenter;

    @Override
    public final void onSuccess(TakeoutCatalogue takeoutCatalogue) {
        // Codes "0", "404" and "505" all reach onCatalogueAdded. For example, "404" is accepted,
        // while "500" or null goes to onTakeoutError with the bean's message. The takeout list and
        // detail subscribers accept the same three codes.
        if ("0".equals(takeoutCatalogue.code) || TextUtils.equals("404", takeoutCatalogue.code) || TextUtils.equals("505", takeoutCatalogue.code)) {
            this.presenter.view.onCatalogueAdded(takeoutCatalogue);
        } else {
            this.presenter.view.onTakeoutError(takeoutCatalogue.message);
        }
    }

    // Completion needs no extra handling here.
    @Override
    public final void onCompleted() {
    }

    public TakeOutCatalogueSubscriber(TakeOutOrderListPresenter takeOutOrderListPresenter, Context context) {
        super(context, false);
        this.presenter = takeOutOrderListPresenter;
    }

    @Override
    public final void showError(String str) {
        // Reported errors use the same onTakeoutError path as rejected codes, not showErrorTip.
        this.presenter.view.onTakeoutError(str);
    }
}
