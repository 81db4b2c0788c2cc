/*
 * Returns a reprint reply to the cart view together with the request it was created for. Every
 * reply goes to reprintResult without a code check, and errors passed to showError go to
 * showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.ReprintBean;
import com.garsavel.kpos.bean.ReqReprintBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ShopCartReprintCallback extends LoadingSubscriber {
    /**
     * This is the request given to the constructor, passed back with each reply so the view gets
     * both.
     */
    public final ReqReprintBean request;
    public final ShopCartPresenter presenter;

    @Override
    public final void onSuccess(Object response) {
        presenter.view.reprintResult((ReprintBean) response, request);
    }

    public ShopCartReprintCallback(ShopCartPresenter shopCartPresenter, Context context, ReqReprintBean reqReprintBean) {
        super(context, false);
        this.presenter = shopCartPresenter;
        this.request = reqReprintBean;
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }

}
