/*
 * Handles a VipChangeIntegralBean reply for VipOperatePresenter. Code "0" goes to
 * integralChangeSaved, and any other code or a request error goes to showErrorTip.
 * VipOperatePointCallback takes the same bean but calls integralChanged and passes false to the
 * superclass.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.VipChangeIntegralBean;
import com.garsavel.kpos.presenter.VipOperatePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class VipOperateCallback extends LoadingSubscriber<VipChangeIntegralBean> {
    public final VipOperatePresenter presenter;
    public VipOperateCallback(VipOperatePresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }

    @Override
    public final void onSuccess(VipChangeIntegralBean vipChangeIntegralBean) {
        // A null code falls through to the error branch.
        if ("0".equals(vipChangeIntegralBean.code)) {
            presenter.view.integralChangeSaved(vipChangeIntegralBean);
        }else{
            presenter.view.showErrorTip(vipChangeIntegralBean.message);
        }
    }
}
