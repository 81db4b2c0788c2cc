/*
 * Delivers a print name reply to TicketTemplatePresenter. A PrintNameBean with code "0" goes to
 * the view's showPrintName; otherwise its message, or a request error's message, appears through
 * showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.PrintNameBean;
import com.garsavel.kpos.presenter.TicketTemplatePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class PrintNameCallback extends LoadingSubscriber {
    public final TicketTemplatePresenter presenter;

    public PrintNameCallback(TicketTemplatePresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        presenter.view.showErrorTip(msg);
    }

    @Override
    public void onSuccess(Object t) {
        // The cast throws ClassCastException if the emitted object is another bean type.
        PrintNameBean b = (PrintNameBean) t;
        if ("0".equals(b.code)) {
            presenter.view.showPrintName(b);
        } else {
            presenter.view.showErrorTip(b.message);
        }
    }
}
