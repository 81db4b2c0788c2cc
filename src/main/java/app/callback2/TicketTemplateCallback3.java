/*
 * Checks a reset-ticket response for the ticket-template view. A ResetTicketBean with code "0" is
 * shown through showResetTicket along with the stored flag. Other codes show the bean's message,
 * and error strings go straight to showErrorTip.
 */
package app.callback2;

public final class TicketTemplateCallback3 extends com.garsavel.kpos.utils.LoadingSubscriber {
    public final com.garsavel.kpos.presenter.TicketTemplatePresenter presenter;

    /**
     * Fixed when the callback is built and forwarded on a successful reset result. It is never
     * read on the error paths.
     */
    public final boolean flag;

    public TicketTemplateCallback3(com.garsavel.kpos.presenter.TicketTemplatePresenter ticketTemplatePresenter, android.content.Context context, boolean flag) {
        super(context, false);
        this.presenter = ticketTemplatePresenter;
        this.flag = flag;
    }

    @Override
    public final void showError(java.lang.String str) {
        this.presenter.view.showErrorTip(str);
    }

    @Override
    public final void onSuccess(java.lang.Object obj) {
        com.garsavel.kpos.bean.ResetTicketBean resetTicketBean = (com.garsavel.kpos.bean.ResetTicketBean) obj;
        if ("0".equals(resetTicketBean.code)) {
            this.presenter.view.showResetTicket(resetTicketBean, this.flag);
        } else {
            this.presenter.view.showErrorTip(resetTicketBean.message);
        }
    }
}
