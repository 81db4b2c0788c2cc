package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.PayInfo;
import com.garsavel.kpos.presenter.VipChargePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

/**
 * Passes the charge pay info to the view with no code check. Any result code reaches
 * payInfoResult.
 */
public final class VipChargePayCallback extends LoadingSubscriber {

    public final VipChargePresenter presenter;

    public VipChargePayCallback(VipChargePresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }

    @Override
    public final void onSuccess(Object data) {
        PayInfo payInfo = (PayInfo) data;
        presenter.view.payInfoResult(payInfo);
    }
}
