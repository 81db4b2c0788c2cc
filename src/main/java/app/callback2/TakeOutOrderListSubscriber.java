/*
 * Loads a takeout order list for TakeOutOrderListPresenter, treating codes "0", "404" and "505" as
 * loaded and showing any other code's message as a tip. Like the catalogue subscriber, it
 * overrides onCompleted with an empty body, but it passes true to LoadingSubscriber where that one
 * passes false.
 */
package app.callback2;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.bean.TakeoutOrderListBean;
import com.garsavel.kpos.presenter.TakeOutOrderListPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class TakeOutOrderListSubscriber extends LoadingSubscriber<TakeoutOrderListBean> {
    public final TakeOutOrderListPresenter presenter;

    @Override
    public final void onSuccess(TakeoutOrderListBean takeoutOrderListBean) {
        // The check mixes "0".equals with TextUtils.equals. Both return false for null, so a null
        // code shows the tip. For example, "404" reaches onTakeoutOrdersLoaded, while "201" shows
        // getMessage().
        if (!"0".equals(takeoutOrderListBean.code) && !TextUtils.equals("404", takeoutOrderListBean.code) && !TextUtils.equals("505", takeoutOrderListBean.code)) {
            this.presenter.view.showErrorTip(takeoutOrderListBean.message);
        } else {
            this.presenter.view.onTakeoutOrdersLoaded(takeoutOrderListBean);
        }
    }

    // Completion needs no extra handling here.
    @Override
    public final void onCompleted() {
    }

    public TakeOutOrderListSubscriber(TakeOutOrderListPresenter takeOutOrderListPresenter, Context context) {
        super(context, true);
        this.presenter = takeOutOrderListPresenter;
    }

    @Override
    public final void showError(String str) {
        this.presenter.view.showErrorTip(str);
    }
}
