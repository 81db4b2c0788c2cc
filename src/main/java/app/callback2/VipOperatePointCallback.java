/*
 * Handles a VipChangeIntegralBean reply for VipOperatePresenter. Code "0" passes the bean to
 * integralChanged; otherwise its message is shown with showErrorTip, which also receives request
 * errors.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.VipChangeIntegralBean;
import com.garsavel.kpos.presenter.VipOperatePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class VipOperatePointCallback extends LoadingSubscriber<VipChangeIntegralBean> {
    public final VipOperatePresenter presenter;
    public VipOperatePointCallback(VipOperatePresenter presenter, Context context) {
        // This passes false to the superclass, whereas VipOperateCallback passes true for the same
        // bean type.
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }

    @Override
    public final void onSuccess(VipChangeIntegralBean vipChangeIntegralBean) {
        if ("0".equals(vipChangeIntegralBean.code)) {
            presenter.view.integralChanged(vipChangeIntegralBean);
        }else{
            presenter.view.showErrorTip(vipChangeIntegralBean.message);
        }
    }
}
