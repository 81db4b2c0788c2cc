/*
 * Routes the outcome of an item-stock request to AddPresetItemPresenter's view. Any response is
 * shown as item stock, and no response code is checked. An error message becomes an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.ItemStockBean;
import com.garsavel.kpos.presenter.AddPresetItemPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class AddPresetItemSubscriber extends LoadingSubscriber<ItemStockBean> {
    public final AddPresetItemPresenter presenter;

    @Override
    public final void onSuccess(ItemStockBean itemStockBean) {
        // Failure codes inside the bean also reach showItemStock.
        this.presenter.view.showItemStock(itemStockBean);
    }

    public AddPresetItemSubscriber(AddPresetItemPresenter addPresetItemPresenter, Context context) {
        super(context, false);
        this.presenter = addPresetItemPresenter;
    }

    @Override
    public final void showError(String str) {
        this.presenter.view.showErrorTip(str);
    }
}
