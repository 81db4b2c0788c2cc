package subscriber;

import android.content.Context;

import com.garsavel.kpos.bean.PrintNameBean;
import com.garsavel.kpos.presenter.TicketTemplatePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

/**
 * Result of asking the name a new receipt template gets: on "0" the view shows it, otherwise the
 * server's message.
 */
public final class PrintNameSubscriber extends LoadingSubscriber<PrintNameBean> {
    public final TicketTemplatePresenter presenter;

    public PrintNameSubscriber(TicketTemplatePresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(PrintNameBean bean) {
        if ("0".equals(bean.code)) {
            presenter.view.showPrintName(bean);
        } else {
            presenter.view.showErrorTip(bean.message);
        }
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }
}
