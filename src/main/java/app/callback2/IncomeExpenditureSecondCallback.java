/*
 * Routes an IncomeExpenditureSecondBean reply to IncomeExpenditureSecondPresenter's view. Code "0"
 * goes to onIncomeExpenditureSecondLoaded, and any other code or a request error is shown through
 * showErrorTip, so each reply triggers exactly one of the two view calls.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.IncomeExpenditureSecondBean;
import com.garsavel.kpos.presenter.IncomeExpenditureSecondPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class IncomeExpenditureSecondCallback extends LoadingSubscriber<IncomeExpenditureSecondBean> {

    public final IncomeExpenditureSecondPresenter presenter;
    public IncomeExpenditureSecondCallback(IncomeExpenditureSecondPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }

    @Override
    public final void onSuccess(IncomeExpenditureSecondBean incomeExpenditureSecondBean) {
        // This is an exact match on "0", so a null or differently formatted code falls to the
        // error branch.
        if ("0".equals(incomeExpenditureSecondBean.code)) {
            presenter.view.onIncomeExpenditureSecondLoaded(incomeExpenditureSecondBean);
        }else {
            presenter.view.showErrorTip(incomeExpenditureSecondBean.message);
        }
    }

}
