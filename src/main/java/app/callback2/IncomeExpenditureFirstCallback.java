/*
 * Routes an IncomeExpenditureDetailBean reply to IncomeExpenditureFirstPresenter's view. Code "0"
 * goes to onIncomeExpenditureDetailLoaded, and any other code or a request error is shown through
 * showErrorTip. The superclass is built with false here, unlike several sibling callbacks that
 * pass true.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.IncomeExpenditureDetailBean;
import com.garsavel.kpos.presenter.IncomeExpenditureFirstPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class IncomeExpenditureFirstCallback extends LoadingSubscriber<IncomeExpenditureDetailBean> {

    public final IncomeExpenditureFirstPresenter presenter;
    public IncomeExpenditureFirstCallback(IncomeExpenditureFirstPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }

    @Override
    public final void onSuccess(IncomeExpenditureDetailBean incomeExpenditureDetailBean) {
        // A null code fails this check and is reported as an error.
        if ("0".equals(incomeExpenditureDetailBean.code)) {
            presenter.view.onIncomeExpenditureDetailLoaded(incomeExpenditureDetailBean);
        }else {
            presenter.view.showErrorTip(incomeExpenditureDetailBean.message);
        }
    }

}
