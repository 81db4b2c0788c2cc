/*
 * Loads a takeout order detail for TakeOutOrderDetailPresenter. The check is written negatively:
 * only a code outside the three accepted values shows its message as a tip. Any other response
 * goes to onTakeOutOrderDetailLoaded.
 */
package app.callback2;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.bean.TakeOutOrderDetailBean;
import com.garsavel.kpos.presenter.TakeOutOrderDetailPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class TakeOutOrderDetailSubscriber extends LoadingSubscriber<TakeOutOrderDetailBean> {
    public final TakeOutOrderDetailPresenter presenter;

    @Override
    public final void onSuccess(TakeOutOrderDetailBean takeOutOrderDetailBean) {
        // For example, "505" makes the third test false, so the whole condition is false and the
        // detail loads. "200" passes all three inequality tests and shows a tip. A null code also
        // shows a tip, because TextUtils.equals returns false against each literal.
        if (!TextUtils.equals("0", takeOutOrderDetailBean.code) && !TextUtils.equals("404", takeOutOrderDetailBean.code) && !TextUtils.equals("505", takeOutOrderDetailBean.code)) {
            this.presenter.view.showErrorTip(takeOutOrderDetailBean.message);
        } else {
            this.presenter.view.onTakeOutOrderDetailLoaded(takeOutOrderDetailBean);
        }
    }

    public TakeOutOrderDetailSubscriber(TakeOutOrderDetailPresenter takeOutOrderDetailPresenter, Context context) {
        super(context, false);
        this.presenter = takeOutOrderDetailPresenter;
    }

    @Override
    public final void showError(String str) {
        this.presenter.view.showErrorTip(str);
    }
}
