/*
 * Reacts to an income and expenditure reply for IncomeExpenditureSecondPresenter: on code "0" the
 * view's onIncomeExpenditureSecondReset runs with no data, otherwise the reply message goes to
 * showErrorTip.
 */
package app.callback2;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.IncomeExpenditureSecondPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class IncomeExpenditureSecondCallback2 extends LoadingSubscriber {
    public final IncomeExpenditureSecondPresenter presenter;

    public IncomeExpenditureSecondCallback2(IncomeExpenditureSecondPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object t) {
        BaseBean baseBean = (BaseBean) t;
        if (TextUtils.equals("0", baseBean.getCode())) {
            // Only the code is read on success; nothing else from the BaseBean reaches the view.
            presenter.view.onIncomeExpenditureSecondReset();
        } else {
            presenter.view.showErrorTip(baseBean.getMessage());
        }
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
}
