package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.QueryTabsItemResultBean;
import com.garsavel.kpos.presenter.InventoryOperatePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class QueryTabsItemCallback2 extends LoadingSubscriber {
    public final InventoryOperatePresenter presenter;

    @Override
    public final void onSuccess(Object obj) {
        // Every reply is passed on unchecked, so showQueryTabsItem must handle non-success codes. A
        // null response is passed through as null.
        presenter.view.showQueryTabsItem((QueryTabsItemResultBean) obj);
    }

    public QueryTabsItemCallback2(InventoryOperatePresenter inventoryOperatePresenter, Context context) {
        super(context, false);
        this.presenter = inventoryOperatePresenter;
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }

}
