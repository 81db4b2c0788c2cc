/*
 * Delivers a shortcut-key template response to the view. A success value is cast to
 * ShortcutKeyTemplateBean and passed to templateLoaded with no code check, and error strings go to
 * showErrorTip.
 */
package app.callback2;

public final class ShortcutKeyCallback3 extends com.garsavel.kpos.utils.LoadingSubscriber {
    public final com.garsavel.kpos.presenter.ShortcurtKeyPresenter presenter;

    public ShortcutKeyCallback3(com.garsavel.kpos.presenter.ShortcurtKeyPresenter shortcurtKeyPresenter, android.content.Context context) {
        super(context, false);
        this.presenter = shortcurtKeyPresenter;
    }

    @Override
    public final void showError(java.lang.String str) {
        this.presenter.view.showErrorTip(str);
    }

    @Override
    public final void onSuccess(java.lang.Object obj) {
        this.presenter.view.templateLoaded((com.garsavel.kpos.bean.ShortcutKeyTemplateBean) obj);
    }
}
