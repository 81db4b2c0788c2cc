/*
 * Handles a TicketTemplateAllBean reply for TicketTemplatePresenter. On code "0" the bean goes to
 * showTicketTemplateList; otherwise its message goes to showErrorTip, as do request errors.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.TicketTemplateAllBean;
import com.garsavel.kpos.presenter.TicketTemplatePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class TicketTemplateListCallback extends LoadingSubscriber<TicketTemplateAllBean> {
    public final TicketTemplatePresenter presenter;
    public TicketTemplateListCallback(TicketTemplatePresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(TicketTemplateAllBean ticketTemplateAllBean) {
        // This is an exact string match where only "0" succeeds, so a null, empty or "00" code is
        // treated as a failure.
        if ("0".equals(ticketTemplateAllBean.getCode())) {
            presenter.view.showTicketTemplateList(ticketTemplateAllBean);
        } else {
            presenter.view.showErrorTip(ticketTemplateAllBean.getMessage());
        }
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
}
