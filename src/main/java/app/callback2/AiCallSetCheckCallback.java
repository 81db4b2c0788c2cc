/*
 * Handles a BaseBean reply for AICallSetPresenter. Code "0" tells the view through
 * showAiCallReady, while any other code or a request error goes to showErrorTip with the matching
 * message.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.AICallSetPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class AiCallSetCheckCallback extends LoadingSubscriber<BaseBean> {
    public final AICallSetPresenter presenter;
    public AiCallSetCheckCallback(AICallSetPresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }

    @Override
    public final void onSuccess(BaseBean baseBean) {
        // A null code makes this check false, so it lands in the error branch.
        if ("0".equals(baseBean.getCode())) {
            presenter.view.showAiCallReady();
        } else {
            presenter.view.showErrorTip(baseBean.getMessage());
        }
    }
}
