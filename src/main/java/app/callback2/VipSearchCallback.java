/*
 * Loads a VIP search result for VipOperatePresenter: code "0" passes the detail to
 * vipDetailLoaded, other codes show the reply message, and showError messages go to showErrorTip
 * too.
 */
package app.callback2;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.presenter.VipOperatePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class VipSearchCallback extends LoadingSubscriber {
    public final VipOperatePresenter presenter;

    public VipSearchCallback(VipOperatePresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object t) {
        VipSearchDetail bean = (VipSearchDetail) t;
        // The code and message are public fields of VipSearchDetail; a null bean throws
        // NullPointerException here.
        if (TextUtils.equals("0",bean.code)){
            presenter.view.vipDetailLoaded(bean);
        }else {
            presenter.view.showErrorTip(bean.message);
        }
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
}
