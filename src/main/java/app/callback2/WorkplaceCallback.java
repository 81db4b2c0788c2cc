/*
 * Delivers a workplace response to the function presenter's view. Code "0" calls workplaceLoaded.
 * Any other code shows the bean's message, and a failed request shows its error message.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.WorkplaceBean;
import com.garsavel.kpos.presenter.FunctionPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class WorkplaceCallback extends LoadingSubscriber {

    public final FunctionPresenter presenter;

    public WorkplaceCallback(FunctionPresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }

    @Override
    public final void onSuccess(Object data) {
        WorkplaceBean workplaceBean = (WorkplaceBean) data;
        // Exact string match: "0" succeeds, while a null code or "00" takes the error branch.
        if ("0".equals(workplaceBean.getCode())){
            presenter.view.workplaceLoaded(workplaceBean);
        }else {
            presenter.view.showErrorTip(workplaceBean.getMessage());
        }
    }
}
