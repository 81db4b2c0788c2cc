package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.QueryTabsItemResultBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ShopCartSubmitSubscriber extends LoadingSubscriber<QueryTabsItemResultBean> {
    public final String operatorId;
    public final ShopCartPresenter presenter;
    public final String remark;
    public final String storeId;

    @Override
    public final void onSuccess(QueryTabsItemResultBean queryTabsItemResultBean) {
        this.presenter.view.tabsItemQueried(queryTabsItemResultBean, this.storeId, this.operatorId, this.remark);
    }

    /**
     * The three strings become storeId, operatorId and remark, in that order. Swapped arguments
     * at a call site would mix them silently, since all three are plain strings.
     */
    public ShopCartSubmitSubscriber(ShopCartPresenter shopCartPresenter, Context context, String storeId, String operatorId, String remark) {
        super(context, false);
        this.presenter = shopCartPresenter;
        this.storeId = storeId;
        this.operatorId = operatorId;
        this.remark = remark;
    }

    @Override
    public final void showError(String str) {
        this.presenter.view.showErrorTip(str);
    }
}
