/*
 * Handles the result of a take-out goods replacement for its presenter's view. A code of "0" calls
 * onGoodsReplaced. Any other code shows the bean's message, and a failed request shows the error
 * message.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.TakeOutGoodsReplaceResultBean;
import com.garsavel.kpos.presenter.TakeOutGoodsReplacePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class GoodsReplaceCallback extends LoadingSubscriber {

    public final TakeOutGoodsReplacePresenter presenter;

    public GoodsReplaceCallback(TakeOutGoodsReplacePresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }

    @Override
    public final void onSuccess(Object data) {
        TakeOutGoodsReplaceResultBean replaceResultBean = (TakeOutGoodsReplaceResultBean) data;
        // The code and message fields are read directly. A null code fails the equals test, so the
        // message is shown as an error tip.
        if ("0".equals(replaceResultBean.code)){
            presenter.view.onGoodsReplaced(replaceResultBean);
        }else {
            presenter.view.showErrorTip(replaceResultBean.message);
        }
    }
}
