/*
 * Passes an other-device reply for MiddlePresenter to otherDeviceResult together with a fixed
 * channel code when the reply code is "0", and shows the reply message otherwise.
 */
package app.callback2;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.bean.OtherDeviceBean;
import com.garsavel.kpos.presenter.MiddlePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class OtherDeviceCallback extends LoadingSubscriber{
    public final MiddlePresenter presenter;
    /**
     * Set once in the constructor and never changed, so every call to otherDeviceResult from this
     * callback carries the same channel code "100".
     */
    public final String channelCode;

    public OtherDeviceCallback(MiddlePresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
        this.channelCode = "100";
    }

    @Override
    public final void onSuccess(Object t) {
        OtherDeviceBean bean = (OtherDeviceBean)t;
        // Both code and message are read as public fields here, not through getters.
        if (TextUtils.equals("0",bean.code)){
            presenter.view.otherDeviceResult(bean,channelCode);
        }else {
            presenter.view.showErrorTip(bean.message);
        }
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
}
