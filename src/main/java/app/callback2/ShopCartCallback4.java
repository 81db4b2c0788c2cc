/*
 * Reads a workplace response for the shop-cart view. Error strings go to showErrorTip, and a
 * successful WorkplaceBean is checked by its code before anything is shown.
 */
package app.callback2;

public final class ShopCartCallback4 extends com.garsavel.kpos.utils.LoadingSubscriber {
    public final com.garsavel.kpos.presenter.ShopCartPresenter presenter;

    public ShopCartCallback4(com.garsavel.kpos.presenter.ShopCartPresenter shopCartPresenter, android.content.Context context) {
        super(context, false);
        this.presenter = shopCartPresenter;
    }

    @Override
    public final void showError(java.lang.String str) {
        this.presenter.view.showErrorTip(str);
    }

    @Override
    public final void onSuccess(java.lang.Object obj) {
        com.garsavel.kpos.bean.WorkplaceBean workplaceBean = (com.garsavel.kpos.bean.WorkplaceBean) obj;
        // There are three outcomes. A null bean does nothing, a bean with code "5" shows its
        // message, and a bean with code "0" reaches workplaceLoaded.
        if (workplaceBean != null && !"0".equals(workplaceBean.getCode())) {
            this.presenter.view.showErrorTip(workplaceBean.getMessage());
        } else if (workplaceBean != null) {
            this.presenter.view.workplaceLoaded(workplaceBean);
        }
    }
}
