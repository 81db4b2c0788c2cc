/*
 * Passes a tabs-item query result straight to MainPresenter's view as order-restore tabs, and
 * turns errors into tips. No response code is checked, so showOrderRestoreTabs also receives beans
 * carrying failure codes.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.QueryTabsItemResultBean;
import com.garsavel.kpos.presenter.MainPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class MainTabsSubscriber extends LoadingSubscriber<QueryTabsItemResultBean> {
    public final MainPresenter presenter;

    @Override
    public final void onSuccess(QueryTabsItemResultBean queryTabsItemResultBean) {
        this.presenter.view.showOrderRestoreTabs(queryTabsItemResultBean);
    }

    /**
     * The parameter shares the field's name, so the assignment needs this.presenter to reach the
     * field.
     */
    public MainTabsSubscriber(MainPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String str) {
        this.presenter.view.showErrorTip(str);
    }
}
