/*
 * Reports the result of a cart clear to MainPresenter's view. A response calls clearOrderRestore,
 * while a reported error only shows a tip and does not call clearOrderRestore.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.MainPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class MainCartClearSubscriber extends LoadingSubscriber<BaseBean> {
    public final MainPresenter presenter;

    @Override
    public final void onSuccess(BaseBean baseBean) {
        // Any response counts as a successful clear. clearOrderRestore runs without checking the response
        // code.
        this.presenter.view.clearOrderRestore();
    }

    public MainCartClearSubscriber(MainPresenter mainPresenter, Context context) {
        super(context, false);
        this.presenter = mainPresenter;
    }

    @Override
    public final void showError(String str) {
        // The error text goes straight to the tip.
        this.presenter.view.showErrorTip(str);
    }
}
