/*
 * Hands a register response to the second presenter's view. Every success value is cast to
 * RegisterBean and passed to registerFailed together with the string fixed at construction. Error
 * strings go to showErrorTip.
 */
package app.callback2;

public final class RegisterCallback extends com.garsavel.kpos.utils.LoadingSubscriber {
    public final com.garsavel.kpos.presenter.SecondPresenter presenter;

    /**
     * Set once by the constructor and forwarded unchanged with each success result.
     */
    public final java.lang.String extra;

    public RegisterCallback(com.garsavel.kpos.presenter.SecondPresenter secondPresenter, android.content.Context context, java.lang.String extra) {
        super(context, true);
        this.presenter = secondPresenter;
        this.extra = extra;
    }

    @Override
    public final void showError(java.lang.String str) {
        this.presenter.view.showErrorTip(str);
    }

    @Override
    public final void onSuccess(java.lang.Object obj) {
        this.presenter.view.registerFailed((com.garsavel.kpos.bean.RegisterBean) obj, this.extra);
    }
}
