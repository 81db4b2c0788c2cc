/*
 * Takes a WebSocketInfoBean reply for ShopCartPresenter, and only code "0" reaches
 * webSocketInfoLoaded.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.WebSocketInfoBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ShopCartCallback extends LoadingSubscriber<WebSocketInfoBean> {
    public final ShopCartPresenter presenter;
    public ShopCartCallback(ShopCartPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    /**
     * This method is empty, so request errors are dropped without notifying the view.
     */
    @Override
    public final void showError(String message) {
    }

    @Override
    public final void onSuccess(WebSocketInfoBean bean) {
        // There is no else branch, so non-zero or null codes are dropped as well.
        if ("0".equals(bean.code)) {
            presenter.view.webSocketInfoLoaded(bean);
        }
    }
}
