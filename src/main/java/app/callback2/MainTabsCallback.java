/*
 * Hands a TabsResultBean to MainPresenter's view with no code check, so success and error
 * responses alike reach showOrderRestoreTabsResult; only a failed request is turned into an error
 * tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.TabsResultBean;
import com.garsavel.kpos.presenter.MainPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class MainTabsCallback extends LoadingSubscriber {
    public final MainPresenter presenter;

    public MainTabsCallback(MainPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast throws ClassCastException if the subscriber is given any other result type.
        TabsResultBean tabsResultBean = (TabsResultBean) result;
        // Second-level tabs: this reports through showOrderRestoreTabsResult, while
        // MainTabsRefreshCallback reports the first level through showOrderRestoreTabsPage.
        presenter.view.showOrderRestoreTabsResult(tabsResultBean);
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }
}
