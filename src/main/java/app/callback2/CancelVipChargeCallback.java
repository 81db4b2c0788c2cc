package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.CancelVipChargeBean;
import com.garsavel.kpos.presenter.VipChargePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class CancelVipChargeCallback extends LoadingSubscriber {
    public final VipChargePresenter presenter;

    @Override
    public final void onSuccess(Object obj) {
        // There is no code check, so cancelChargeResult receives every reply and must detect
        // failure from the bean.
        presenter.view.cancelChargeResult((CancelVipChargeBean) obj);
    }

    public CancelVipChargeCallback(VipChargePresenter vipChargePresenter, Context context) {
        super(context, false);
        this.presenter = vipChargePresenter;
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }

}
