/*
 * Reports the reply to a VIP payment for the VIP search view. Code "0" calls vipPayDone, without
 * passing the bean. Any other code sends the bean's message to vipError, which also receives
 * errors from showError.
 */
package app.callback2;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.VipSearchPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class VipSearchCallback2 extends LoadingSubscriber {
    public final VipSearchPresenter presenter;

    @Override
    public final void onSuccess(Object obj) {
        BaseBean bean = (BaseBean) obj;
        // TextUtils.equals treats two nulls as equal, but the literal is never null, so a null
        // code goes to the error branch.
        if (TextUtils.equals("0", bean.getCode())) {
            presenter.view.vipPayDone();
        } else {
            presenter.view.vipError(bean.getMessage());
        }
    }

    public VipSearchCallback2(VipSearchPresenter vipSearchPresenter, Context context) {
        super(context, true);
        this.presenter = vipSearchPresenter;
    }

    @Override
    public final void showError(String error) {
        presenter.view.vipError(error);
    }

}
