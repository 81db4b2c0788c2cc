/*
 * Handles a goods search response for GoodsPresenter. Code "0" hands the bean to goodsSearchSaved,
 * and any other code or reported error shows a tip. Behaviour is the same as
 * GoodsSearchRetrySubscriber.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.GoodsSearchBean;
import com.garsavel.kpos.presenter.GoodsPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class GoodsSearchSubscriber extends LoadingSubscriber<GoodsSearchBean> {
    public final GoodsPresenter presenter;

    @Override
    public final void onSuccess(GoodsSearchBean goodsSearchBean) {
        // For example, code "0" saves the search, while "2" or null shows getMessage() as a tip.
        if ("0".equals(goodsSearchBean.getCode())) {
            this.presenter.view.goodsSearchSaved(goodsSearchBean);
        } else {
            this.presenter.view.showErrorTip(goodsSearchBean.getMessage());
        }
    }

    public GoodsSearchSubscriber(GoodsPresenter goodsPresenter, Context context) {
        // Uses the one-argument LoadingSubscriber constructor, unlike the two-argument form used
        // elsewhere in this package.
        super(context);
        this.presenter = goodsPresenter;
    }

    @Override
    public final void showError(String str) {
        this.presenter.view.showErrorTip(str);
    }
}
