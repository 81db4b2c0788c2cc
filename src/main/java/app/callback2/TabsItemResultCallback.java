/*
 * Handles a tab item reply for ShopCartPresenter. A TabsItemResultBean with code "0" is passed to
 * the view's tabsItemResult; any other code, or a request error, is shown as an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.TabsItemResultBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class TabsItemResultCallback extends LoadingSubscriber {
    public final ShopCartPresenter presenter;

    public TabsItemResultCallback(ShopCartPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        presenter.view.showErrorTip(msg);
    }

    @Override
    public void onSuccess(Object t) {
        TabsItemResultBean b = (TabsItemResultBean) t;
        // A null code counts as failure because the comparison starts from the literal.
        if ("0".equals(b.code)) {
            presenter.view.tabsItemResult(b);
        } else {
            presenter.view.showErrorTip(b.message);
        }
    }
}
