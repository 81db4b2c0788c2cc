/*
 * Handles a VIP card return query reply for the VipOperatePresenter. A VipReturnCardBean with code
 * "0" goes to returnCardResult, and any other code shows the bean's message. Messages passed to
 * showError are shown as tips.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.VipReturnCardBean;
import com.garsavel.kpos.presenter.VipOperatePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class VipReturnCardQueryCallback extends LoadingSubscriber {
    public final VipOperatePresenter presenter;

    public VipReturnCardQueryCallback(VipOperatePresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object data) {
        VipReturnCardBean bean = (VipReturnCardBean) data;
        // This reply uses the same bean type as the save callback, but an accepted bean goes to
        // returnCardResult instead of returnCardSaved.
        if ("0".equals(bean.code)) {
            presenter.view.returnCardResult(bean);
        } else {
            presenter.view.showErrorTip(bean.message);
        }
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
