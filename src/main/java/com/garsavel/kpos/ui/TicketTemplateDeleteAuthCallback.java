/*
 * When the notification's second button is pressed, updates the ticket template through the
 * presenter's model with "200" and the stored value. The result goes to a TicketTemplateCallback2
 * bound to the presenter and its context.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.presenter.TicketTemplatePresenter;

import callback.NotifyCallback;
import app.callback2.TicketTemplateCallback2;
import rx.Subscription;

public final class TicketTemplateDeleteAuthCallback extends NotifyCallback {
    public final TicketTemplateDeleteActivity activity;
    public final String value;

    public TicketTemplateDeleteAuthCallback(TicketTemplateDeleteActivity ticketTemplateDeleteActivity, String value) {
        super(9);
        this.activity = ticketTemplateDeleteActivity;
        this.value = value;
    }

    @Override
    public final void onSecondButtonClick() {
        TicketTemplatePresenter ticketTemplatePresenter = this.activity.presenter;
        Subscription subscribe = ticketTemplatePresenter.model.updateTicketTemplate("200", this.value).subscribe(new TicketTemplateCallback2(ticketTemplatePresenter, ticketTemplatePresenter.context));
        // The subscription is kept in the presenter's subscriptions, and each press starts and
        // adds another request.
        ticketTemplatePresenter.subscriptions.add(subscribe);
    }
}
