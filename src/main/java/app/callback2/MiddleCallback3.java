/*
 * Reports a BaseBean result to MiddlePresenter's view through baseResult in both outcomes: the
 * bean itself on success, with no code check, and null when the request fails, so baseResult must
 * handle a null argument.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.MiddlePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class MiddleCallback3 extends LoadingSubscriber {
    public final MiddlePresenter presenter;

    public MiddleCallback3(MiddlePresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        BaseBean bean = (BaseBean) result;
        presenter.view.baseResult(bean);
    }

    @Override
    public final void showError(String error) {
        // A failed request is reported as a null result.
        presenter.view.baseResult(null);
    }
}
