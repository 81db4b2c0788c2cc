/*
 * Checks a packing-box response before it reaches the view. A result with code "0" is passed to
 * onPackingBoxLoaded, and every other code shows the result's message. Error strings from the
 * subscriber go straight to showErrorTip.
 */
package app.callback2;

public final class PackingBoxCallback extends com.garsavel.kpos.utils.LoadingSubscriber {
    public final com.garsavel.kpos.presenter.PackingBoxPresenter presenter;

    public PackingBoxCallback(com.garsavel.kpos.presenter.PackingBoxPresenter packingBoxPresenter, android.content.Context context) {
        super(context, false);
        this.presenter = packingBoxPresenter;
    }

    @Override
    public final void showError(java.lang.String str) {
        this.presenter.view.showErrorTip(str);
    }

    @Override
    public final void onSuccess(java.lang.Object obj) {
        com.garsavel.kpos.bean.PackingBoxResultBean packingBoxResultBean = (com.garsavel.kpos.bean.PackingBoxResultBean) obj;
        // TextUtils.equals compares null-safely, and the literal is never null. So a null code
        // compares false and takes the error branch instead of throwing.
        if (android.text.TextUtils.equals("0", packingBoxResultBean.code)) {
            this.presenter.view.onPackingBoxLoaded(packingBoxResultBean);
        } else {
            this.presenter.view.showErrorTip(packingBoxResultBean.message);
        }
    }
}
