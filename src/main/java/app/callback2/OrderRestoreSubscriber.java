package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.OrderRestoreBean;
import com.garsavel.kpos.presenter.MainPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class OrderRestoreSubscriber extends LoadingSubscriber<OrderRestoreBean> {
    public final MainPresenter presenter;

    @Override
    public final void onSuccess(OrderRestoreBean orderRestoreBean) {
        // The restore result is forwarded without checking its code, so showOrderRestore receives
        // failure responses as well as successful ones.
        this.presenter.view.showOrderRestore(orderRestoreBean);
    }

    public OrderRestoreSubscriber(MainPresenter mainPresenter, Context context) {
        super(context, false);
        this.presenter = mainPresenter;
    }

    @Override
    public final void showError(String str) {
        this.presenter.view.showErrorTip(str);
    }
}
