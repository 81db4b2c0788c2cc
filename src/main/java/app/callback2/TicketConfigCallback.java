/*
 * Handles a ticket configuration reply for TicketTemplatePresenter. Code "0" makes the view reset
 * its print view through resetPrintView; any other code, or a request error, shows the message as
 * an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.TicketConfigBean;
import com.garsavel.kpos.presenter.TicketTemplatePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class TicketConfigCallback extends LoadingSubscriber {
    public final TicketTemplatePresenter presenter;

    public TicketConfigCallback(TicketTemplatePresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        presenter.view.showErrorTip(msg);
    }

    @Override
    public void onSuccess(Object t) {
        TicketConfigBean b = (TicketConfigBean) t;
        // Nothing in the bean beyond its code and message is read.
        if ("0".equals(b.code)) {
            presenter.view.resetPrintView();
        } else {
            presenter.view.showErrorTip(b.message);
        }
    }
}
