package subscriber;

import android.content.Context;

import com.garsavel.kpos.bean.OrderSyncBean;
import com.garsavel.kpos.presenter.OrderQuerySyncPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class OrderSyncSubscriber extends LoadingSubscriber<OrderSyncBean> {
    public final OrderQuerySyncPresenter presenter;

    public OrderSyncSubscriber(OrderQuerySyncPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(OrderSyncBean bean) {
        if ("0".equals(bean.code)) {
            presenter.view.orderSynced(bean);
        } else {
            presenter.view.showErrorTip(bean.message);
        }
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }
}
