/*
 * Handles the reply to saving a VIP card return for the VipOperatePresenter. A VipReturnCardBean
 * with code "0" goes to returnCardSaved, and any other code shows the bean's message. Messages
 * passed to showError become tips.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.VipReturnCardBean;
import com.garsavel.kpos.presenter.VipOperatePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class VipReturnCardCallback extends LoadingSubscriber {
    public final VipOperatePresenter presenter;

    /**
     * Takes the context before the presenter, and passes the loading text on to LoadingSubscriber.
     */
    public VipReturnCardCallback(Context context, VipOperatePresenter presenter, String loadingText) {
        super(context, loadingText, true, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object data) {
        VipReturnCardBean bean = (VipReturnCardBean) data;
        // The code is read as a plain field, and a null value takes the error branch.
        if ("0".equals(bean.code)) {
            presenter.view.returnCardSaved(bean);
        } else {
            presenter.view.showErrorTip(bean.message);
        }
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
