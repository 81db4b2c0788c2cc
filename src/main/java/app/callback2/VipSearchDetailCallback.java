/*
 * Passes a VIP detail response to the register presenter's view. On success it adds the operate
 * value of the originating request; on failure it sends the message to registerMessage.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.ReqVipRegisterBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.presenter.VipRegisterPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class VipSearchDetailCallback extends LoadingSubscriber<VipSearchDetail> {
    public final VipRegisterPresenter presenter;
    /**
     * Held so the success branch can read request.operate, so it must be non-null when a
     * successful response arrives.
     */
    public final ReqVipRegisterBean request;

    public VipSearchDetailCallback(VipRegisterPresenter presenter, Context context, ReqVipRegisterBean request) {
        super(context, true);
        this.presenter = presenter;
        this.request = request;
    }

    /**
     * For example, code "0" calls vipDetailSaved with the result and request.operate, while code
     * "1" or a null code sends the message to registerMessage.
     */
    @Override
    public final void onNext(VipSearchDetail retResult) {
        if ("0".equals(retResult.code)) {
            presenter.view.vipDetailSaved(retResult, request.operate);
        } else {
            presenter.view.registerMessage(retResult.message);
        }
    }

    /**
     * Failures from the base subscriber share the registerMessage path.
     */
    @Override
    public final void showError(String message) {
        presenter.view.registerMessage(message);
    }
}
