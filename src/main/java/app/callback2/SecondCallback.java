/*
 * Passes a RegisterModeBean reply straight to SecondPresenter's view through registerModeLoaded,
 * while request errors go to showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.RegisterModeBean;
import com.garsavel.kpos.presenter.SecondPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class SecondCallback extends LoadingSubscriber<RegisterModeBean> {
    public final SecondPresenter presenter;
    public SecondCallback(SecondPresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }
    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }

    @Override
    public final void onSuccess(RegisterModeBean registerModeBean) {
        // The bean's code is not checked, so a failure reply also reaches registerModeLoaded.
        presenter.view.registerModeLoaded(registerModeBean);
        // 注册模式 返回
    }
}
