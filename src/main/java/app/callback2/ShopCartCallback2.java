/*
 * Closes out a shop cart request for ShopCartPresenter by calling closeDone with no data and no
 * code check; error messages go to showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ShopCartCallback2 extends LoadingSubscriber {
    public final ShopCartPresenter presenter;

    public ShopCartCallback2(ShopCartPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object t) {
        // Only the cast uses the reply; a wrong type throws ClassCastException and closeDone is
        // skipped.
        BaseBean baseBean = (BaseBean) t;
        presenter.view.closeDone();
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
}
