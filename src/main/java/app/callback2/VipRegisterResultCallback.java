/*
 * Reports a VIP registration result to the register presenter's view, sending success to
 * registerResult and every failure message to registerMessage.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.VipRegisterResultBean;
import com.garsavel.kpos.presenter.VipRegisterPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class VipRegisterResultCallback extends LoadingSubscriber<VipRegisterResultBean> {
    public final VipRegisterPresenter presenter;

    public VipRegisterResultCallback(VipRegisterPresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    /**
     * Code "0" calls registerResult. Otherwise, including a null code, the response message goes
     * to registerMessage.
     */
    @Override
    public final void onNext(VipRegisterResultBean retResult) {
        if ("0".equals(retResult.code)) {
            presenter.view.registerResult(retResult);
        } else {
            presenter.view.registerMessage(retResult.message);
        }
    }

    /**
     * Failures from the base subscriber also go to registerMessage instead of the generic tip, so
     * the view shows both kinds of failure the same way.
     */
    @Override
    public final void showError(String message) {
        presenter.view.registerMessage(message);
    }
}
