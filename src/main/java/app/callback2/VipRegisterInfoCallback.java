/*
 * Loads VIP registration info into the register presenter's view when the response code is "0",
 * and otherwise shows its message as an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.VipRegisterInfoBean;
import com.garsavel.kpos.presenter.VipRegisterPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class VipRegisterInfoCallback extends LoadingSubscriber<VipRegisterInfoBean> {
    public final VipRegisterPresenter presenter;

    public VipRegisterInfoCallback(VipRegisterPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    /**
     * Code "0" calls registerInfoLoaded. Any other code, or a null code, shows the message as an
     * error tip.
     */
    @Override
    public final void onNext(VipRegisterInfoBean retResult) {
        if ("0".equals(retResult.code)) {
            presenter.view.registerInfoLoaded(retResult);
        } else {
            presenter.view.showErrorTip(retResult.message);
        }
    }

    /**
     * Failures from the base subscriber use the same tip.
     */
    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
