/*
 * Passes a custom-pay request's outcome to the presenter's view. An error string goes to
 * showErrorTip, and a success value is cast to CustomPayInputBean and handed to
 * customPayInputLoaded without checking any result code.
 */
package app.callback2;

public final class CustomPayCallback extends com.garsavel.kpos.utils.LoadingSubscriber {
    public final com.garsavel.kpos.presenter.CustomPayPresenter presenter;

    public CustomPayCallback(com.garsavel.kpos.presenter.CustomPayPresenter customPayPresenter, android.content.Context context) {
        super(context, true);
        this.presenter = customPayPresenter;
    }

    @Override
    public final void showError(java.lang.String str) {
        this.presenter.view.showErrorTip(str);
    }

    @Override
    public final void onSuccess(java.lang.Object obj) {
        this.presenter.view.customPayInputLoaded((com.garsavel.kpos.bean.CustomPayInputBean) obj);
    }

    /**
     * The empty body means the superclass's own completion handling does not run for this
     * callback.
     */
    @Override
    public final void onCompleted() {
    }
}
