/*
 * Handles an item update reply for the UpdateItemPresenter. An UpdateItemBean with code "0", "8"
 * or "10" is passed to showCreditsUpdateItem, and any other code shows the bean's message.
 * Messages passed to showError become tips.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.UpdateItemBean;
import com.garsavel.kpos.presenter.UpdateItemPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class UpdateItemCallback extends LoadingSubscriber {
    public final UpdateItemPresenter presenter;

    public UpdateItemCallback(UpdateItemPresenter presenter, Context context) {
        super(context, 0);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object data) {
        UpdateItemBean bean = (UpdateItemBean) data;
        // Three codes count as accepted here. For example, code "10" shows the updated item, while
        // "9" shows the error tip.
        if ("0".equals(bean.getCode()) || "8".equals(bean.getCode()) || "10".equals(bean.getCode())) {
            presenter.view.showCreditsUpdateItem(bean);
        } else {
            presenter.view.showErrorTip(bean.getMessage());
        }
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
