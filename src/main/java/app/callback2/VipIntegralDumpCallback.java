/*
 * Handles a VIP integral dump reply for VipOperatePresenter. A VipIntegralDumpBean with code "0"
 * goes to the view's integralDumpLoaded; other codes and request errors show their message as an
 * error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.VipIntegralDumpBean;
import com.garsavel.kpos.presenter.VipOperatePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class VipIntegralDumpCallback extends LoadingSubscriber {
    public final VipOperatePresenter presenter;

    public VipIntegralDumpCallback(VipOperatePresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        presenter.view.showErrorTip(msg);
    }

    @Override
    public void onSuccess(Object t) {
        VipIntegralDumpBean b = (VipIntegralDumpBean) t;
        // A null code, or any code besides "0", is treated as failure.
        if ("0".equals(b.code)) {
            presenter.view.integralDumpLoaded(b);
        } else {
            presenter.view.showErrorTip(b.message);
        }
    }
}
