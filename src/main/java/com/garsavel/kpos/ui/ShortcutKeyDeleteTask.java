package com.garsavel.kpos.ui;

import com.garsavel.kpos.presenter.ShortcurtKeyPresenter;

import app.callback2.ShortcutKeyStatusCallback;
import callback.NotifyCallback;
import rx.Subscription;

public final class ShortcutKeyDeleteTask extends NotifyCallback {
    public final ShortcutKeyTemplateDeleteActivity activity;
    public final String templateId;

    public ShortcutKeyDeleteTask(ShortcutKeyTemplateDeleteActivity activity, String templateId) {
        super(9);
        this.activity = activity;
        this.templateId = templateId;
    }

    @Override
    public final void onSecondButtonClick() {
        // Deletes the template by its id through the presenter's model. The subscription is added
        // to the presenter's subscriptions so it is tracked with the presenter's other requests.
        ShortcurtKeyPresenter presenter = activity.presenter;
        Subscription subscription = presenter.model.deleteShortcutKey("200", templateId)
                .subscribe(new ShortcutKeyStatusCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

}
