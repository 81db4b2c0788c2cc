package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.presenter.LoginPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

/**
 * Success and error both end in hideLoading. The error message is not shown to the user.
 */
public final class LoginDoneCallback extends LoadingSubscriber {


    public final LoginPresenter presenter;

    public LoginDoneCallback(LoginPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String message) {
        presenter.view.hideLoading();
    }

    @Override
    public final void onSuccess(Object data) {
        // Throws ClassCastException if data is not a LoginBean.
        LoginBean loginBean = (LoginBean) data;
        presenter.view.hideLoading();
    }
}
