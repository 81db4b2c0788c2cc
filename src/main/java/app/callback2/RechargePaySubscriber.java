/*
 * Delivers a recharge payment result to RechargeDetailPresenter's view. On both success and error
 * it then sets the presenter's ready flag to true. The request bean given at construction is kept
 * alongside the presenter.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.presenter.RechargeDetailPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class RechargePaySubscriber extends LoadingSubscriber<PayBean> {
    public final ReqPayBean payRequest;
    public final RechargeDetailPresenter presenter;

    @Override
    public final void onSuccess(PayBean payBean) {
        RechargeDetailPresenter rechargeDetailPresenter = this.presenter;
        String code = this.payRequest.code;
        rechargeDetailPresenter.view.showPayResult(payBean);
        // Set after the view call, so ready becomes true once a payment response arrives, whatever
        // code it carries.
        rechargeDetailPresenter.ready = true;
    }

    public RechargePaySubscriber(RechargeDetailPresenter rechargeDetailPresenter, Context context, ReqPayBean reqPayBean) {
        super(context, false);
        this.presenter = rechargeDetailPresenter;
        this.payRequest = reqPayBean;
    }

    @Override
    public final void showError(String str) {
        RechargeDetailPresenter rechargeDetailPresenter = this.presenter;
        rechargeDetailPresenter.view.showErrorTip(str);
        // Matches the success path, so a reported error also leaves ready true after the tip is
        // shown.
        rechargeDetailPresenter.ready = true;
    }
}
