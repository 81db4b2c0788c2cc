/*
 * Routes a goods search reply to the goods view. Code "0" sends the bean to goodsSearchResult. Any
 * other code sends the bean's message to goodsError instead of showErrorTip, and showError does
 * the same with its text.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.GoodsSearchBean;
import com.garsavel.kpos.presenter.GoodsPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class GoodsSearchCallback extends LoadingSubscriber {
    public final GoodsPresenter presenter;

    @Override
    public final void onSuccess(Object response) {
        GoodsSearchBean bean = (GoodsSearchBean) response;
        // A null code fails the literal's equals and is reported as an error.
        if ("0".equals(bean.getCode())) {
            presenter.view.goodsSearchResult(bean);
        } else {
            presenter.view.goodsError(bean.getMessage());
        }
    }

    public GoodsSearchCallback(GoodsPresenter goodsPresenter, Context context) {
        super(context);
        this.presenter = goodsPresenter;
    }

    @Override
    public final void showError(String error) {
        presenter.view.goodsError(error);
    }

}
