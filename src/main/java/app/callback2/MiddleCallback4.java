/*
 * Reports the outcome of a request for the middle presenter's view. A success value is read as a
 * BaseBean, and a transport error goes to showErrorTip unchanged.
 */
package app.callback2;

public final class MiddleCallback4 extends com.garsavel.kpos.utils.LoadingSubscriber {
    public final com.garsavel.kpos.presenter.MiddlePresenter presenter;

    public MiddleCallback4(com.garsavel.kpos.presenter.MiddlePresenter middlePresenter, android.content.Context context) {
        super(context, true);
        this.presenter = middlePresenter;
    }

    @Override
    public final void showError(java.lang.String str) {
        this.presenter.view.showErrorTip(str);
    }

    @Override
    public final void onSuccess(java.lang.Object obj) {
        com.garsavel.kpos.bean.BaseBean baseBean = (com.garsavel.kpos.bean.BaseBean) obj;
        // Calling equals on the literal means a null code takes the error branch instead of
        // throwing. Code "0" reports dataCleared, while "1" or null shows the bean's message.
        if ("0".equals(baseBean.getCode())) {
            this.presenter.view.dataCleared();
        } else {
            this.presenter.view.showErrorTip(baseBean.getMessage());
        }
    }
}
