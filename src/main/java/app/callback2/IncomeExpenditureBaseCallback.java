/*
 * Handles a plain BaseBean reply for IncomeExpenditureFirstPresenter. Code "0" makes the view
 * reset through onIncomeExpenditureReset; any other code, or a request error, shows the message as
 * an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.IncomeExpenditureFirstPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class IncomeExpenditureBaseCallback extends LoadingSubscriber {
    public final IncomeExpenditureFirstPresenter presenter;

    public IncomeExpenditureBaseCallback(IncomeExpenditureFirstPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        presenter.view.showErrorTip(msg);
    }

    @Override
    public void onSuccess(Object t) {
        BaseBean b = (BaseBean) t;
        // Only the exact string "0" counts as success, so "00" or null show the message.
        if ("0".equals(b.getCode())) {
            presenter.view.onIncomeExpenditureReset();
        } else {
            presenter.view.showErrorTip(b.getMessage());
        }
    }
}
