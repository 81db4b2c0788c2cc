/*
 * Passes the branch info reply for SecondarySelfSettingPresenter to the view's
 * unattendedBranchLoaded, and error messages to showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.UnattendedBandBranchInfoBean;
import com.garsavel.kpos.presenter.SecondarySelfSettingPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class UnattendedBandBranchCallback extends LoadingSubscriber {
    public final SecondarySelfSettingPresenter presenter;

    public UnattendedBandBranchCallback(SecondarySelfSettingPresenter presenter, Context context) {
        // Passes true to the superclass constructor, as the other SecondarySelfSettingPresenter
        // callbacks shown here do.
        super(context, true);
        this.presenter = presenter;
    }

    /**
     * The branch info goes to the view unchecked, so unattendedBranchLoaded must handle responses
     * with failure codes.
     */
    @Override
    public final void onSuccess(Object t) {
        // A null reply passes this cast and reaches unattendedBranchLoaded as null.
        UnattendedBandBranchInfoBean bean = (UnattendedBandBranchInfoBean) t;
        presenter.view.unattendedBranchLoaded(bean);
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
}
