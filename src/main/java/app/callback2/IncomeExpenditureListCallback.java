/*
 * Delivers an income and expenditure list to IncomeExpenditureFirstPresenter's view. An
 * IncomeExpenditureFirstListBean with code "0" is passed whole to onIncomeExpenditureListLoaded;
 * otherwise its message is shown as an error tip, as are request errors.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.IncomeExpenditureFirstListBean;
import com.garsavel.kpos.presenter.IncomeExpenditureFirstPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class IncomeExpenditureListCallback extends LoadingSubscriber {
    public final IncomeExpenditureFirstPresenter presenter;

    public IncomeExpenditureListCallback(IncomeExpenditureFirstPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        presenter.view.showErrorTip(msg);
    }

    @Override
    public void onSuccess(Object t) {
        // The cast assumes the subscription emits this bean type; any other type throws
        // ClassCastException.
        IncomeExpenditureFirstListBean b = (IncomeExpenditureFirstListBean) t;
        if ("0".equals(b.code)) {
            presenter.view.onIncomeExpenditureListLoaded(b);
        } else {
            presenter.view.showErrorTip(b.message);
        }
    }
}
