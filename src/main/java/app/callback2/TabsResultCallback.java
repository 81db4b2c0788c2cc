/*
 * Passes a TabsResultBean to ShopCartPresenter's view through tabsLoaded, and shows request errors
 * as an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.TabsResultBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class TabsResultCallback extends LoadingSubscriber {
    public final ShopCartPresenter presenter;

    public TabsResultCallback(ShopCartPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        presenter.view.showErrorTip(msg);
    }

    @Override
    public void onSuccess(Object t) {
        // No code is checked here, so every reply that reaches onSuccess goes to tabsLoaded
        // whatever its code.
        TabsResultBean b = (TabsResultBean) t;
        presenter.view.tabsLoaded(b);
    }
}
