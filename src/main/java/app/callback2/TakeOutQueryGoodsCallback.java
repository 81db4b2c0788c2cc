/*
 * Checks a take-out goods query response and hands it to the replace presenter's view when the
 * code is "0", and otherwise shows its message as an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.TakeOutQueryGoodsResultBean;
import com.garsavel.kpos.presenter.TakeOutGoodsReplacePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class TakeOutQueryGoodsCallback extends LoadingSubscriber<TakeOutQueryGoodsResultBean> {
    public final TakeOutGoodsReplacePresenter presenter;

    public TakeOutQueryGoodsCallback(TakeOutGoodsReplacePresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    /**
     * Any code other than "0", null included, ends in the error tip.
     */
    @Override
    public final void onNext(TakeOutQueryGoodsResultBean retResult) {
        if ("0".equals(retResult.code)) {
            presenter.view.onGoodsQueried(retResult);
        } else {
            presenter.view.showErrorTip(retResult.message);
        }
    }

    /**
     * Failures from the base subscriber use the same tip.
     */
    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
