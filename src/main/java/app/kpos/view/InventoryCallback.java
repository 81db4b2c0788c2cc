package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.InventoryBatchListBean;
import com.garsavel.kpos.bean.InventoryNewBean;

/**
 * Results of choosing a stock-count batch: the batches to count, the count started for one of
 * them, or why it could not start.
 */
public interface InventoryCallback extends ErrorTipListener {
    void onInventoryBatchLoaded(InventoryBatchListBean bean);

    void onInventoryCreated(InventoryNewBean bean);

    void onInventoryError(String message);
}
