package callback;

import android.content.Context;

import com.garsavel.kpos.bean.QueryTabsItemResultBean;
import com.garsavel.kpos.presenter.InventoryOperatePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

/**
 * Hands the preset goods found for a key to the stock-count screen; the screen reads the code
 * itself (a failed search puts it back on the first category), transport errors go to showErrorTip.
 */
public final class QueryTabsItemSubscriber extends LoadingSubscriber<QueryTabsItemResultBean> {
    public final InventoryOperatePresenter presenter;

    public QueryTabsItemSubscriber(InventoryOperatePresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(QueryTabsItemResultBean bean) {
        presenter.view.showQueryTabsItem(bean);
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }
}
