/*
 * Handles a plain BaseBean reply for VipOperatePresenter. Code "0" tells the view to refresh
 * through vipRefreshed; any other code, or a request error, shows the message as an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.VipOperatePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class VipOperateBaseCallback extends LoadingSubscriber {
    public final VipOperatePresenter presenter;

    public VipOperateBaseCallback(VipOperatePresenter presenter, Context context) {
        // Passes true to LoadingSubscriber, unlike VipIntegralDumpCallback on the same presenter.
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
        if ("0".equals(b.getCode())) {
            presenter.view.vipRefreshed();
        } else {
            presenter.view.showErrorTip(b.getMessage());
        }
    }
}
