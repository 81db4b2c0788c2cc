/*
 * Handles a TicketTemplateAllBean reply for TicketTemplatePresenter. Code "0" goes to
 * showTicketTemplates, while other codes and request errors go to showErrorTip.
 * TicketTemplateListCallback takes the same bean type and differs only in calling
 * showTicketTemplateList on success.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.TicketTemplateAllBean;
import com.garsavel.kpos.presenter.TicketTemplatePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class TicketTemplateCallback extends LoadingSubscriber<TicketTemplateAllBean> {
    public final TicketTemplatePresenter presenter;
    public TicketTemplateCallback(TicketTemplatePresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(TicketTemplateAllBean ticketTemplateAllBean) {
        // A null code fails this comparison and is shown as an error.
        if ("0".equals(ticketTemplateAllBean.getCode())) {
            presenter.view.showTicketTemplates(ticketTemplateAllBean);
        } else {
            presenter.view.showErrorTip(ticketTemplateAllBean.getMessage());
        }
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
}
