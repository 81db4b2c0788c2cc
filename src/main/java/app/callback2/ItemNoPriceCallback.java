/*
 * Routes an item-no price lookup to the presenter's view. A bean with code "0" goes to
 * showItemNoPrice. Any other code shows the bean's message, and a failed request shows its error
 * message, both as error tips.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.ItemNoPriceInfoBean;
import com.garsavel.kpos.presenter.ItemNoPricePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ItemNoPriceCallback extends LoadingSubscriber {

    public final ItemNoPricePresenter presenter;

    public ItemNoPriceCallback(ItemNoPricePresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }

    @Override
    public final void onSuccess(Object data) {
        ItemNoPriceInfoBean bean = (ItemNoPriceInfoBean) data;
        // A null code fails this null-safe comparison and is treated as an error.
        if ("0".equals(bean.getCode())) {
            presenter.view.showItemNoPrice(bean);
        } else {
            presenter.view.showErrorTip(bean.getMessage());
        }
    }
}
