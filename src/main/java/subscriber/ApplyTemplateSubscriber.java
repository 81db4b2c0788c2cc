package subscriber;

import android.content.Context;

import com.garsavel.kpos.bean.TicketConfigBean;
import com.garsavel.kpos.presenter.TicketTemplatePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

/**
 * Result of applying a receipt template: on "0" the applied configuration is shown like a
 * loaded one (save type "500"), otherwise the server's message.
 */
public final class ApplyTemplateSubscriber extends LoadingSubscriber<TicketConfigBean> {
    public final TicketTemplatePresenter presenter;

    public ApplyTemplateSubscriber(TicketTemplatePresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(TicketConfigBean bean) {
        if ("0".equals(bean.code)) {
            presenter.view.showTicketConfig("500", bean);
        } else {
            presenter.view.showPrintMessage("500", bean.code, bean.message);
        }
    }

    @Override
    public final void showError(String error) {
        presenter.view.showPrintMessage("500", "", error);
    }
}
