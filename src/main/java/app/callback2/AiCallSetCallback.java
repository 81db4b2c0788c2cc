/*
 * Routes an AiCheckOpenBean reply to AICallSetPresenter's view. Code "0" passes the bean to
 * showAiCheckOpen, while any other code and any request error are shown as text through
 * showAiCallMessage rather than showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.AiCheckOpenBean;
import com.garsavel.kpos.presenter.AICallSetPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class AiCallSetCallback extends LoadingSubscriber<AiCheckOpenBean> {
    public final AICallSetPresenter presenter;
    public AiCallSetCallback(AICallSetPresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showAiCallMessage(errorMsg);
    }

    @Override
    public final void onSuccess(AiCheckOpenBean aiCheckOpenBean) {
        // Comparing from the literal side means a null code goes to the message branch instead of
        // throwing.
        if ("0".equals(aiCheckOpenBean.code)) {
            presenter.view.showAiCheckOpen(aiCheckOpenBean);
        } else {
            presenter.view.showAiCallMessage(aiCheckOpenBean.message);
        }
    }
}
