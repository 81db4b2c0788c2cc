/*
 * Handles the reply to a credit request for CreditQueryPresenter. A BaseBean with code "0" tells
 * the presenter's view the credit is done; any other code, or a failed call, shows an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.CreditQueryPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class CreditQueryActionCallback extends LoadingSubscriber {
    public final CreditQueryPresenter presenter;

    public CreditQueryActionCallback(CreditQueryPresenter presenter, Context context) {
        // Passes true to LoadingSubscriber, while the sibling reset callback for the same
        // presenter passes false.
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        presenter.view.showErrorTip(msg);
    }

    @Override
    public void onSuccess(Object t) {
        BaseBean b = (BaseBean) t;
        // Comparing from the "0" literal keeps a null code from throwing; null goes to the error
        // branch.
        if ("0".equals(b.getCode())) {
            presenter.view.creditDone();
        } else {
            presenter.view.showErrorTip(b.getMessage());
        }
    }
}
