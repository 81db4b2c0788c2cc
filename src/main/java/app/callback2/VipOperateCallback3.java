/*
 * Handles a VIP clear reply for the VipOperatePresenter. A BaseBean with code "0" makes the view
 * call vipCleared, and any other code shows the bean's message. Messages passed to showError are
 * shown as tips.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.VipOperatePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class VipOperateCallback3 extends LoadingSubscriber {
    public final VipOperatePresenter presenter;

    public VipOperateCallback3(VipOperatePresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object data) {
        BaseBean bean = (BaseBean) data;
        // A null code does not match "0", so such a reply is reported through showErrorTip.
        if ("0".equals(bean.getCode())) {
            presenter.view.vipCleared();
        } else {
            presenter.view.showErrorTip(bean.getMessage());
        }
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
