/*
 * Delivers a VIP charge payment result to the charge presenter's view along with the operate value
 * of the request it answered, and sends failures to chargeError.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.presenter.VipChargePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class VipChargePayCallback2 extends LoadingSubscriber<PayBean> {
    public final VipChargePresenter presenter;
    /**
     * Kept so the response can be tied back to the request's operate field, so it must be
     * non-null.
     */
    public final ReqPayBean request;

    public VipChargePayCallback2(VipChargePresenter presenter, Context context, ReqPayBean request) {
        super(context, true);
        this.presenter = presenter;
        this.request = request;
    }

    /**
     * There is no code check; payResult gets the bean together with request.operate.
     */
    @Override
    public final void onNext(PayBean retResult) {
        String code = request.code;
        presenter.view.payResult(retResult, request.operate);
    }

    /**
     * Uses chargeError instead of the generic tip for failures.
     */
    @Override
    public final void showError(String message) {
        presenter.view.chargeError(message);
    }
}
