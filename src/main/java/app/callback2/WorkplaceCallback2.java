/*
 * Delivers workplace data to MiddlePresenter's view. A WorkplaceBean with code "0" goes to
 * workplaceLoaded; a non-zero code or a request error is shown as an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.WorkplaceBean;
import com.garsavel.kpos.presenter.MiddlePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class WorkplaceCallback2 extends LoadingSubscriber {
    public final MiddlePresenter presenter;

    public WorkplaceCallback2(MiddlePresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        presenter.view.showErrorTip(msg);
    }

    @Override
    public void onSuccess(Object t) {
        WorkplaceBean b = (WorkplaceBean) t;
        // A null bean matches neither branch, so the view gets no call at all.
        if (b != null && "0".equals(b.getCode())) {
            presenter.view.workplaceLoaded(b);
        } else if (b != null) {
            presenter.view.showErrorTip(b.getMessage());
        }
    }
}
