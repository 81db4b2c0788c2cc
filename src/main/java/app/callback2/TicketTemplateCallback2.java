/*
 * Clears ticket templates in TicketTemplatePresenter's view once a reply arrives with code "0";
 * any other code shows the reply message, and showError messages also go to showErrorTip.
 */
package app.callback2;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.TicketTemplatePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class TicketTemplateCallback2 extends LoadingSubscriber {
    public final TicketTemplatePresenter presenter;

    public TicketTemplateCallback2(TicketTemplatePresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object t) {
        BaseBean bean = (BaseBean) t;
        // For example, code "0" calls clearTicketTemplates, while a null code or "1" shows
        // getMessage instead.
        if (TextUtils.equals("0", bean.getCode())) {
            presenter.view.clearTicketTemplates();
        } else {
            presenter.view.showErrorTip(bean.getMessage());
        }
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
}
