/*
 * Turns the reply to a cash-exchange confirmation into a view call on ExchangeGoodsPresenter: a
 * code of "0" hands the bean to cashConfirmResult and any other code shows its message. Error
 * messages given to showError also become a tip.
 */
package app.callback2;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.bean.RespExchangeCashConfirmBean;
import com.garsavel.kpos.presenter.ExchangeGoodsPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ExchangeCashConfirmCallback extends LoadingSubscriber {
    public final ExchangeGoodsPresenter presenter;

    public ExchangeCashConfirmCallback(ExchangeGoodsPresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object t) {
        RespExchangeCashConfirmBean bean = (RespExchangeCashConfirmBean) t;
        // TextUtils.equals is null-safe, so a null code falls to the else branch; "00" or " 0"
        // also count as failure because the code is neither trimmed nor parsed.
        if (TextUtils.equals("0", bean.code)) {
            presenter.view.cashConfirmResult(bean);
        } else {
            presenter.view.showErrorTip(bean.message);
        }
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
}
