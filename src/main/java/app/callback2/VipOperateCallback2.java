/*
 * Finishes a VIP operation for VipOperatePresenter: a reply code of "0" calls vipDone with no
 * data, and any other code shows the message with showErrorTip.
 */
package app.callback2;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.VipOperatePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class VipOperateCallback2 extends LoadingSubscriber {
    public final VipOperatePresenter presenter;

    public VipOperateCallback2(VipOperatePresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object t) {
        BaseBean bean = (BaseBean) t;
        // Only the code decides the branch; "0" succeeds, while null, "1" or " 0" all show
        // getMessage.
        if (TextUtils.equals("0",bean.getCode())){
            presenter.view.vipDone();
        }else {
            presenter.view.showErrorTip(bean.getMessage());
        }
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
}
