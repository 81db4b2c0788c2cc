/*
 * Loads salesperson data for UpdateItemPresenter: on code "0" the bean goes to
 * showCreditsSalesperson, and otherwise its message goes to showErrorTip, the same target used for
 * showError messages.
 */
package app.callback2;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.bean.SalespersonBean;
import com.garsavel.kpos.presenter.UpdateItemPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class SalespersonCallback extends LoadingSubscriber {
    public final UpdateItemPresenter presenter;

    public SalespersonCallback(UpdateItemPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object t) {
        SalespersonBean bean = (SalespersonBean) t;
        // Any code other than exactly "0", including null, takes the error branch; for instance
        // "1" shows getMessage.
        if (TextUtils.equals("0",bean.getCode())){
            presenter.view.showCreditsSalesperson(bean);
        }else {
            presenter.view.showErrorTip(bean.getMessage());
        }
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
}
