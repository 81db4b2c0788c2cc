/*
 * Delivers PayInfo to ShopCartPresenter's view: code "0" goes to payInfoResult, any other code
 * shows info.message, and a failed request shows the error text.
 */
package app.callback2;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.bean.PayInfo;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ShopCartPayInfoCallback extends LoadingSubscriber {
    public final ShopCartPresenter presenter;

    public ShopCartPayInfoCallback(ShopCartPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        PayInfo info = (PayInfo) result;
        // TextUtils.equals is null-safe, so a missing code shows an error tip rather than
        // throwing.
        if (TextUtils.equals("0", info.code)) {
            presenter.view.payInfoResult(info);
        } else {
            presenter.view.showErrorTip(info.message);
        }
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }
}
