/*
 * Passes a member open-card response to the VIP operate view. Success values are cast to
 * VipOpenCardBean and handed to openCardResult with no code check, and error strings go to
 * showErrorTip.
 */
package app.callback2;

public final class VipOpenCardCallback extends com.garsavel.kpos.utils.LoadingSubscriber {
    public final com.garsavel.kpos.presenter.VipOperatePresenter presenter;

    public VipOpenCardCallback(com.garsavel.kpos.presenter.VipOperatePresenter vipOperatePresenter, android.content.Context context) {
        super(context, true);
        this.presenter = vipOperatePresenter;
    }

    @Override
    public final void showError(java.lang.String str) {
        this.presenter.view.showErrorTip(str);
    }

    @Override
    public final void onSuccess(java.lang.Object obj) {
        this.presenter.view.openCardResult((com.garsavel.kpos.bean.VipOpenCardBean) obj);
    }
}
