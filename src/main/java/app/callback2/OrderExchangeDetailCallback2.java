/*
 * Checks an order exchange-detail response before it reaches the view. A bean whose code is "0"
 * goes to exchangeDetailLoaded. Any other code, including null, shows the bean's message as an
 * error tip, and transport errors go to showErrorTip directly.
 */
package app.callback2;

public final class OrderExchangeDetailCallback2 extends com.garsavel.kpos.utils.LoadingSubscriber {
    public final com.garsavel.kpos.presenter.OrderExchangeDetailPresenter presenter;

    public OrderExchangeDetailCallback2(com.garsavel.kpos.presenter.OrderExchangeDetailPresenter orderExchangeDetailPresenter, android.content.Context context) {
        super(context, false);
        this.presenter = orderExchangeDetailPresenter;
    }

    @Override
    public final void showError(java.lang.String str) {
        this.presenter.view.showErrorTip(str);
    }

    @Override
    public final void onSuccess(java.lang.Object obj) {
        // The cast throws ClassCastException for any other type. A null obj passes the cast but
        // then throws NullPointerException when code is read.
        com.garsavel.kpos.bean.OrderQueryExchangeDetailBean orderQueryExchangeDetailBean = (com.garsavel.kpos.bean.OrderQueryExchangeDetailBean) obj;
        if ("0".equals(orderQueryExchangeDetailBean.code)) {
            this.presenter.view.exchangeDetailLoaded(orderQueryExchangeDetailBean);
        } else {
            this.presenter.view.showErrorTip(orderQueryExchangeDetailBean.message);
        }
    }
}
