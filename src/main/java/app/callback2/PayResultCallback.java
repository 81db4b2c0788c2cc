package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.presenter.PayPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class PayResultCallback extends LoadingSubscriber {
    public final PayPresenter presenter;

    public PayResultCallback(Context context, PayPresenter presenter, String loadingText) {
        super(context, loadingText, true, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object data) {
        PayBean bean = (PayBean) data;
        // payIdle is set true before onPayStarted runs, and showError sets it true as well, so both
        // outcomes leave it true.
        presenter.payIdle = true;
        presenter.view.onPayStarted(bean);
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
        presenter.payIdle = true;
    }
}
