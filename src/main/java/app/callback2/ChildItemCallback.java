/*
 * Delivers a ChildItemResultBean to ChildItemPresenter's view: code "0" passes the whole bean to
 * childItemResult, while any other code or a failed request shows an error tip with the message or
 * error text.
 */
package app.callback2;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.bean.ChildItemResultBean;
import com.garsavel.kpos.presenter.ChildItemPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ChildItemCallback extends LoadingSubscriber {
    public final ChildItemPresenter presenter;

    public ChildItemCallback(ChildItemPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        ChildItemResultBean bean = (ChildItemResultBean) result;
        // A null code fails this test and shows bean.message.
        if (TextUtils.equals("0", bean.code)) {
            presenter.view.childItemResult(bean);
        } else {
            presenter.view.showErrorTip(bean.message);
        }
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }
}
