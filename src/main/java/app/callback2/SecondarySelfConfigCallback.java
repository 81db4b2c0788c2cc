/*
 * Passes a SecondarySelfConfigInfoBean to ShopCartPresenter's view via secondarySelfConfigLoaded
 * along with a config type fixed in the constructor; there is no code check, and a failed request
 * shows an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.SecondarySelfConfigInfoBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class SecondarySelfConfigCallback extends LoadingSubscriber {
    public final ShopCartPresenter presenter;
    /**
     * Always "100" for this class; callers cannot choose it.
     */
    public final String configType;

    /**
     * Parameter order is context then presenter, the reverse of the other callbacks in this
     * package.
     */
    public SecondarySelfConfigCallback(Context context, ShopCartPresenter presenter) {
        super(context, false);
        this.presenter = presenter;
        configType = "100";
    }

    @Override
    public final void onSuccess(Object result) {
        SecondarySelfConfigInfoBean bean = (SecondarySelfConfigInfoBean) result;
        presenter.view.secondarySelfConfigLoaded(bean, configType);
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }
}
