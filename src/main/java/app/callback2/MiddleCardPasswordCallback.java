/*
 * Passes an IC card password response to the middle presenter's view and sends failures to its
 * error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.ICCardPasswordBean;
import com.garsavel.kpos.presenter.MiddlePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class MiddleCardPasswordCallback extends LoadingSubscriber<ICCardPasswordBean> {
    public final MiddlePresenter presenter;

    public MiddleCardPasswordCallback(MiddlePresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    /**
     * There is no code check, so the view inspects the bean itself. The shop cart card password
     * callback does the same for its own view.
     */
    @Override
    public final void onNext(ICCardPasswordBean retResult) {
        presenter.view.icCardPasswordResult(retResult);
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
