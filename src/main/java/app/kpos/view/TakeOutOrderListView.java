package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.TakeoutCatalogue;
import com.garsavel.kpos.bean.TakeoutOrderListBean;

/**
 * Results of the takeout order list endpoints: the catalogue loaded and its counts refreshed, a
 * page of orders, and the answer to a change of an order's state.
 */
public interface TakeOutOrderListView extends ErrorTipListener {
    void onCatalogueAdded(TakeoutCatalogue catalogue);

    void onCatalogueUpdated(TakeoutCatalogue catalogue);

    void onTakeoutOrdersLoaded(TakeoutOrderListBean bean);

    void onTakeoutResult(BaseBean bean);

    void onTakeoutMessage(String message);

    void onTakeoutError(String message);
}
