/*
 * Dialog callback that, on a click of the first button, starts the presenter model's logout
 * request. MainCartClearSubscriber, built from the presenter and its context, receives the result.
 */
package app.ai;

import com.garsavel.kpos.fragment.MainLeftFragment;
import com.garsavel.kpos.presenter.MainPresenter;

import rx.Subscription;

import app.callback2.MainCartClearSubscriber;
import callback.NotifyCallback;

public final class MainLeftLoadTask extends NotifyCallback {

    public final MainLeftFragment fragment;

    public MainLeftLoadTask(MainLeftFragment fragment) {
        super(9);
        this.fragment = fragment;
    }

    @Override
    public final void onFirstButtonClick() {
        MainPresenter presenter = fragment.presenter;
        Subscription subscribe = presenter.model.logout().subscribe(new MainCartClearSubscriber(presenter, presenter.context));
        // The subscription is added to the presenter's own subscriptions collection rather than
        // dropped.
        presenter.subscriptions.add(subscribe);
    }
}
