/*
 * Handles the reply to a shift-date change for ChangeShiftDatePresenter: code "0" tells the view
 * to complete, any other code shows the server message, and a request failure shows the error
 * text.
 */
package app.callback2;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.ChangeShiftDatePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ChangeShiftDateCallback extends LoadingSubscriber {
    public final ChangeShiftDatePresenter presenter;

    public ChangeShiftDateCallback(ChangeShiftDatePresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        BaseBean bean = (BaseBean) result;
        // TextUtils.equals treats a null code as unequal, so it falls to the error branch.
        if (TextUtils.equals("0", bean.getCode())) {
            presenter.view.complete();
        } else {
            presenter.view.showErrorTip(bean.getMessage());
        }
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }
}
