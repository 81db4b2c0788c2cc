/*
 * Delivers a share-device list response to shareListLoaded, together with the request bean kept at
 * construction, so the view sees which request produced the list. No code check is made here, and
 * request errors become error tips.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.ReqShareDeviceInfoListBean;
import com.garsavel.kpos.bean.RespShareDeviceInfoListBean;
import com.garsavel.kpos.presenter.ShareDeviceInfoPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ShareDeviceListCallback extends LoadingSubscriber {
    public final ReqShareDeviceInfoListBean request;
    public final ShareDeviceInfoPresenter presenter;

    public ShareDeviceListCallback(ShareDeviceInfoPresenter presenter, Context context, String title,
                                   ReqShareDeviceInfoListBean req) {
        super(context, title, true, false);
        this.presenter = presenter;
        this.request = req;
    }

    @Override
    public final void onSuccess(Object data) {
        RespShareDeviceInfoListBean scanBean = (RespShareDeviceInfoListBean) data;
        // request is passed unchanged, so the view receives the same instance the caller built.
        presenter.view.shareListLoaded(scanBean,request);
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
