/*
 * Hands a stock reply to the goods view. Both "0" and "8" count as loaded and reach
 * itemStockLoaded. Every other code sends the message to goodsError, which also receives the text
 * passed to showError.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.ItemStockBean;
import com.garsavel.kpos.presenter.GoodsPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class GoodsStockCallback extends LoadingSubscriber {
    public final GoodsPresenter presenter;

    @Override
    public final void onSuccess(Object response) {
        ItemStockBean bean = (ItemStockBean) response;
        // A reply with code "8" is shown exactly like a "0" reply, with no separate handling.
        if ("0".equals(bean.code) || "8".equals(bean.code)) {
            presenter.view.itemStockLoaded(bean);
        } else {
            presenter.view.goodsError(bean.message);
        }
    }

    public GoodsStockCallback(GoodsPresenter goodsPresenter, Context context) {
        super(context);
        this.presenter = goodsPresenter;
    }

    @Override
    public final void showError(String error) {
        presenter.view.goodsError(error);
    }

}
