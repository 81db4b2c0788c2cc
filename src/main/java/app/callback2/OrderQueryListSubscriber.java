/*
 * Treats a plain BaseBean response for OrderQueryListPresenter as a yes/no outcome. Code "0" calls
 * queryDone, any other code shows the bean's message, and a reported error shows its text.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.OrderQueryListPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class OrderQueryListSubscriber extends LoadingSubscriber<BaseBean> {
    public final OrderQueryListPresenter presenter;

    @Override
    public final void onSuccess(BaseBean baseBean) {
        // For example, "0" leads to queryDone, while "3" or null shows getMessage() as a tip.
        if ("0".equals(baseBean.getCode())) {
            this.presenter.view.queryDone();
        } else {
            this.presenter.view.showErrorTip(baseBean.getMessage());
        }
    }

    public OrderQueryListSubscriber(OrderQueryListPresenter orderQueryListPresenter, Context context) {
        super(context, false);
        this.presenter = orderQueryListPresenter;
    }

    @Override
    public final void showError(String str) {
        this.presenter.view.showErrorTip(str);
    }
}
