/*
 * Hands the goods-detail reply for an exchange to ExchangeGoodsPresenter's view through
 * goodsDetailLoaded without reading any result code, and forwards error messages to showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.ExchangeGoodsDetailInfoBean;
import com.garsavel.kpos.presenter.ExchangeGoodsPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ExchangeGoodsDetailCallback extends LoadingSubscriber {
    public final ExchangeGoodsPresenter presenter;

    public ExchangeGoodsDetailCallback(ExchangeGoodsPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object t) {
        ExchangeGoodsDetailInfoBean bean = (ExchangeGoodsDetailInfoBean) t;
        // No code check happens here, so goodsDetailLoaded also receives replies that carry a
        // failure code.
        presenter.view.goodsDetailLoaded(bean);
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
}
