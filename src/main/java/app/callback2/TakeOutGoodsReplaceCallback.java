/*
 * Reports a take-out goods replace response to its presenter's view, choosing the branch by the
 * response code and carrying a string captured at construction.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.TakeOutGoodsReplacePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class TakeOutGoodsReplaceCallback extends LoadingSubscriber<BaseBean> {
    public final TakeOutGoodsReplacePresenter presenter;
    /**
     * Reaches the view only on the branch for code "0".
     */
    public final String value;

    public TakeOutGoodsReplaceCallback(TakeOutGoodsReplacePresenter presenter, Context context, String value) {
        super(context, true);
        this.presenter = presenter;
        this.value = value;
    }

    /**
     * Code "0" calls onGoodsReplaceError with the stored value. Any other code, null included,
     * shows the response message instead.
     */
    @Override
    public final void onNext(BaseBean retResult) {
        if ("0".equals(retResult.getCode())) {
            presenter.view.onGoodsReplaceError(value);
        } else {
            presenter.view.showErrorTip(retResult.getMessage());
        }
    }

    /**
     * Failures from the base subscriber show as a generic tip.
     */
    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
