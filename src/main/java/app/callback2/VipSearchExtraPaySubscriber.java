/*
 * Confirms an extra-pay request for VipSearchPresenter. The response BaseBean only decides success
 * or failure. On code "0", the view gets the ExtraPayInfoBean supplied at construction, not
 * anything read from the response.
 */
package app.callback2;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ExtraPayInfoBean;
import com.garsavel.kpos.presenter.VipSearchPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class VipSearchExtraPaySubscriber extends LoadingSubscriber<BaseBean> {
    /**
     * The caller's extra-pay data is held until the response arrives, then handed on as the same
     * object when the code is "0".
     */
    public final ExtraPayInfoBean extraPayInfo;
    public final VipSearchPresenter presenter;

    @Override
    public final void onSuccess(BaseBean baseBean) {
        // TextUtils.equals returns false for a null code, so null shows getMessage() as a tip. For
        // example, "0" loads the stored info, while "1" shows the message.
        if (TextUtils.equals("0", baseBean.getCode())) {
            this.presenter.view.extraPayInfoLoaded(this.extraPayInfo);
        } else {
            this.presenter.view.showErrorTip(baseBean.getMessage());
        }
    }

    public VipSearchExtraPaySubscriber(VipSearchPresenter vipSearchPresenter, Context context, ExtraPayInfoBean extraPayInfoBean) {
        super(context, true);
        this.presenter = vipSearchPresenter;
        this.extraPayInfo = extraPayInfoBean;
    }

    @Override
    public final void showError(String str) {
        this.presenter.view.showErrorTip(str);
    }
}
