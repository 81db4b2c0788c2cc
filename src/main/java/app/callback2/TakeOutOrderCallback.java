/*
 * Routes a takeout order reply to the takeout list view. Codes "0", "404" and "505" all hand the
 * bean to onTakeoutResult, which must tell them apart. Other codes send the message to
 * onTakeoutMessage, which also receives errors given to showError.
 */
package app.callback2;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.TakeOutOrderListPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class TakeOutOrderCallback extends LoadingSubscriber {
    public final TakeOutOrderListPresenter presenter;

    @Override
    public final void onSuccess(Object response) {
        BaseBean bean = (BaseBean) response;
        // For example, code "404" skips the message branch and reaches onTakeoutResult with the
        // full bean, while "500" sends only the message to onTakeoutMessage.
        if ("0".equals(bean.getCode()) || TextUtils.equals("404", bean.getCode()) || TextUtils.equals("505", bean.getCode())) {
            presenter.view.onTakeoutResult(bean);
        } else {
            presenter.view.onTakeoutMessage(bean.getMessage());
        }
    }

    public TakeOutOrderCallback(TakeOutOrderListPresenter takeOutOrderListPresenter, Context context) {
        super(context, true);
        this.presenter = takeOutOrderListPresenter;
    }

    @Override
    public final void showError(String error) {
        presenter.view.onTakeoutMessage(error);
    }

}
