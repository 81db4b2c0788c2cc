/*
 * Handles an UpgradeBean reply for MiddlePresenter. Code "0" passes the bean to upgradeResult;
 * otherwise its message or the request error text is shown with showErrorTip. The superclass gets
 * false here, whereas MiddleCallback passes true.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.UpgradeBean;
import com.garsavel.kpos.presenter.MiddlePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class MiddleUpgradeCallback extends LoadingSubscriber<UpgradeBean> {
    public final MiddlePresenter presenter;
    public MiddleUpgradeCallback(MiddlePresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }

    @Override
    public final void onSuccess(UpgradeBean upgradeBean) {
        // A null code counts as a failure.
        if ("0".equals(upgradeBean.getCode())) {
            presenter.view.upgradeResult(upgradeBean);
        }else{
            presenter.view.showErrorTip(upgradeBean.getMessage());
        }
    }
}
