/*
 * Handles a PayBean reply for IncomeExpenditureFirstPresenter. Code "0" passes the bean to
 * onIncomeExpenditurePaid; otherwise the bean's message or the request error appears through
 * showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.presenter.IncomeExpenditureFirstPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class IncomeExpenditureFirstPayCallback extends LoadingSubscriber<PayBean> {

    public final IncomeExpenditureFirstPresenter presenter;
    public IncomeExpenditureFirstPayCallback(IncomeExpenditureFirstPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }

    @Override
    public final void onSuccess(PayBean orderListBean) {
        // The parameter is a PayBean despite its name, and only its code and message are read
        // here.
        if ("0".equals(orderListBean.code)) {
            presenter.view.onIncomeExpenditurePaid(orderListBean);
        }else {
            presenter.view.showErrorTip(orderListBean.message);
        }
    }
}
