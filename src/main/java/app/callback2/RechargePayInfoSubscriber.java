/*
 * Passes recharge pay info to RechargeDetailPresenter's view with no code check, and shows errors
 * as tips. Unlike RechargePaySubscriber, it does not touch the presenter's ready flag.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.PayInfo;
import com.garsavel.kpos.presenter.RechargeDetailPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class RechargePayInfoSubscriber extends LoadingSubscriber<PayInfo> {
    public final RechargeDetailPresenter presenter;

    @Override
    public final void onSuccess(PayInfo payInfo) {
        // Failure codes inside PayInfo reach showPayInfo as well.
        this.presenter.view.showPayInfo(payInfo);
    }

    public RechargePayInfoSubscriber(RechargeDetailPresenter rechargeDetailPresenter, Context context) {
        super(context, false);
        this.presenter = rechargeDetailPresenter;
    }

    @Override
    public final void showError(String str) {
        this.presenter.view.showErrorTip(str);
    }
}
