/*
 * Hands a tabs item query result to the main presenter's view together with three strings captured
 * at construction, which lets the view match the answer to the request that produced it.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.QueryTabsItemResultBean;
import com.garsavel.kpos.presenter.MainPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class QueryTabsItemCallback extends LoadingSubscriber<QueryTabsItemResultBean> {
    public final MainPresenter presenter;
    /**
     * Kept in the order given to the constructor and passed back in that same order.
     */
    public final String firstValue, secondValue, thirdValue;

    public QueryTabsItemCallback(MainPresenter presenter, Context context,
                                 String firstValue, String secondValue, String thirdValue) {
        super(context, false);
        this.presenter = presenter;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    /**
     * There is no code check; the bean and all three values go straight to
     * showQueryTabsItemWithKeys.
     */
    @Override
    public final void onNext(QueryTabsItemResultBean retResult) {
        presenter.view.showQueryTabsItemWithKeys(retResult, firstValue, secondValue, thirdValue);
    }

    /**
     * Failures from the base subscriber show as a generic error tip.
     */
    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
