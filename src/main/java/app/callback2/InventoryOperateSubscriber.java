package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.TabsResultBean;
import com.garsavel.kpos.presenter.InventoryOperatePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class InventoryOperateSubscriber extends LoadingSubscriber<TabsResultBean> {
    public final InventoryOperatePresenter presenter;

    @Override
    public final void onSuccess(TabsResultBean tabsResultBean) {
        // The tabs result is forwarded without a code check, so showTabs runs even when the
        // body reports a failure.
        this.presenter.view.showTabs(tabsResultBean);
    }

    public InventoryOperateSubscriber(InventoryOperatePresenter inventoryOperatePresenter, Context context) {
        super(context, false);
        this.presenter = inventoryOperatePresenter;
    }

    @Override
    public final void showError(String str) {
        this.presenter.view.showErrorTip(str);
    }
}
