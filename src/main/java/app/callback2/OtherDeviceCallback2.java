/*
 * Routes an other-device reply to the ShopCartPresenter's view. An OtherDeviceBean with code "0"
 * goes to otherDeviceLoaded, and any other code shows the bean's message. Messages passed to
 * showError become tips.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.OtherDeviceBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class OtherDeviceCallback2 extends LoadingSubscriber {
    public final ShopCartPresenter presenter;

    /**
     * Takes the context first and the presenter second, so callers must pass the arguments in that
     * order.
     */
    public OtherDeviceCallback2(Context context, ShopCartPresenter presenter) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object data) {
        OtherDeviceBean bean = (OtherDeviceBean) data;
        // A null code does not equal "0", so such a reply is shown as an error tip.
        if ("0".equals(bean.code)) {
            presenter.view.otherDeviceLoaded(bean);
        } else {
            presenter.view.showErrorTip(bean.message);
        }
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
