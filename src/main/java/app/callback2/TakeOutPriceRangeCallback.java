/*
 * Checks a take-out goods replace price range response and gives it to the replace presenter's
 * view on code "0", or shows its message as an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.TakeOutGoodsReplacePriceRangeResultBean;
import com.garsavel.kpos.presenter.TakeOutGoodsReplacePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class TakeOutPriceRangeCallback extends LoadingSubscriber<TakeOutGoodsReplacePriceRangeResultBean> {
    public final TakeOutGoodsReplacePresenter presenter;

    public TakeOutPriceRangeCallback(TakeOutGoodsReplacePresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    /**
     * The literal on the left makes a null code take the error branch. For example, code "0" calls
     * onGoodsPriceRangeLoaded, while code "1" shows the message.
     */
    @Override
    public final void onNext(TakeOutGoodsReplacePriceRangeResultBean retResult) {
        if ("0".equals(retResult.code)) {
            presenter.view.onGoodsPriceRangeLoaded(retResult);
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
