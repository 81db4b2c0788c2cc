/*
 * Delivers the second-level income and expenditure detail to the view of
 * IncomeExpenditureSecondPresenter when the reply code is "0", and otherwise shows the reply's
 * message as an error tip.
 */
package app.callback2;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.bean.IncomeExpenditureSecondDetailBean;
import com.garsavel.kpos.presenter.IncomeExpenditureSecondPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class IncomeExpenditureDetailCallback extends LoadingSubscriber {
    public final IncomeExpenditureSecondPresenter presenter;

    public IncomeExpenditureDetailCallback(IncomeExpenditureSecondPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object t) {
        // A null reply passes the cast but makes bean.code throw NullPointerException on the next
        // line.
        IncomeExpenditureSecondDetailBean bean = (IncomeExpenditureSecondDetailBean) t;
        // Code "0" loads the detail; a code such as "1", or a null code, shows bean.message
        // instead.
        if (TextUtils.equals("0",bean.code)){
            presenter.view.onIncomeExpenditureSecondDetailLoaded(bean);
        }else {
            presenter.view.showErrorTip(bean.message);
        }
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
}
