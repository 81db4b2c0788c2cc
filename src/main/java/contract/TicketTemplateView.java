package contract;

import app.kpos.view.PrintView;

/**
 * View of the receipt settings page (TicketFragment): the ticket configuration, preview, template
 * and reset results that TicketTemplatePresenter and its subscribers hand back.
 */
public interface TicketTemplateView extends PrintView {
}
