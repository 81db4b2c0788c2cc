/*
 * Same shape as MainTabsCallback for the same presenter: the TabsResultBean goes unchecked to the
 * view, this time through showOrderRestoreTabsPage, and a failed request becomes an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.TabsResultBean;
import com.garsavel.kpos.presenter.MainPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class MainTabsRefreshCallback extends LoadingSubscriber {
    public final MainPresenter presenter;

    public MainTabsRefreshCallback(MainPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        // Any code, including an error code, is handed on; no "0" test guards this call.
        TabsResultBean tabsResultBean = (TabsResultBean) result;
        // First-level tabs: this reports through showOrderRestoreTabsPage, while MainTabsCallback
        // reports the second level through showOrderRestoreTabsResult.
        presenter.view.showOrderRestoreTabsPage(tabsResultBean);
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }
}
