/*
 * Delivers a WebSocketInfoBean to MiddlePresenter's view only when its code is "0";
 * MiddleCallback3 reports to the same presenter.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.WebSocketInfoBean;
import com.garsavel.kpos.presenter.MiddlePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class WebSocketInfoCallback extends LoadingSubscriber {
    public final MiddlePresenter presenter;

    public WebSocketInfoCallback(MiddlePresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        WebSocketInfoBean bean = (WebSocketInfoBean) result;
        // A null or non-"0" code drops the bean with no error tip, unlike most callbacks here.
        if ("0".equals(bean.code)) {
            presenter.view.webSocketInfoLoaded(bean);
        }
    }

    // Errors are silently ignored.
    @Override
    public final void showError(String error) {}
}
