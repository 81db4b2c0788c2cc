/*
 * Delivers a VIP top-item reply to the VIP search view. Code "0" hands the bean to topItemLoaded.
 * Other codes send the message to vipMessage instead of showErrorTip, and errors given to
 * showError go there too.
 */
package app.callback2;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.bean.RespTopItemBean;
import com.garsavel.kpos.presenter.VipSearchPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class VipTopItemCallback extends LoadingSubscriber {
    public final VipSearchPresenter presenter;

    @Override
    public final void onSuccess(Object response) {
        RespTopItemBean bean = (RespTopItemBean) response;
        // TextUtils.equals does not throw on a null code; it returns false, so the message branch
        // runs.
        if (TextUtils.equals("0", bean.code)) {
            presenter.view.topItemLoaded(bean);
        } else {
            presenter.view.vipMessage(bean.message);
        }
    }

    public VipTopItemCallback(VipSearchPresenter vipSearchPresenter, Context context) {
        super(context, false);
        this.presenter = vipSearchPresenter;
    }

    @Override
    public final void showError(String error) {
        presenter.view.vipMessage(error);
    }

}
