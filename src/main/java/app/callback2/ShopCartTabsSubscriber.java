/*
 * Passes a tabs-item query result to ShopCartPresenter's view through tabsItemLoaded with no code
 * check, and turns errors into tips. ShopCartSubmitSubscriber takes the same bean type but routes
 * it to tabsItemQueried along with extra request values.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.QueryTabsItemResultBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ShopCartTabsSubscriber extends LoadingSubscriber<QueryTabsItemResultBean> {
    public final ShopCartPresenter presenter;

    @Override
    public final void onSuccess(QueryTabsItemResultBean queryTabsItemResultBean) {
        // Failure codes in the bean reach tabsItemLoaded too.
        this.presenter.view.tabsItemLoaded(queryTabsItemResultBean);
    }

    public ShopCartTabsSubscriber(ShopCartPresenter shopCartPresenter, Context context) {
        super(context, false);
        this.presenter = shopCartPresenter;
    }

    @Override
    public final void showError(String str) {
        this.presenter.view.showErrorTip(str);
    }
}
