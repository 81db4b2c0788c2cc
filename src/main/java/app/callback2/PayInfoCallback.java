/*
 * Delivers payment info for MiddlePresenter: a reply with code "0" reaches payInfoResult, while
 * any other code, null included, shows its message with showErrorTip.
 */
package app.callback2;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.bean.PayInfo;
import com.garsavel.kpos.presenter.MiddlePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class PayInfoCallback extends LoadingSubscriber{
    public final MiddlePresenter presenter;

    public PayInfoCallback(MiddlePresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object t) {
        PayInfo bean = (PayInfo) t;
        // TextUtils.equals compares the strings exactly, so "0" passes while " 0" or "00" fails.
        if (TextUtils.equals("0",bean.code)){
            presenter.view.payInfoResult(bean);
        }else {
            presenter.view.showErrorTip(bean.message);
        }
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
}
