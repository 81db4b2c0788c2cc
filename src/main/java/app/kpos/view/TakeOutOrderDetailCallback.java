package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.TakeOutOrderDetailBean;

/**
 * Result of asking for one takeout order's detail.
 */
public interface TakeOutOrderDetailCallback extends ErrorTipListener {
    void onTakeOutOrderDetailLoaded(TakeOutOrderDetailBean bean);
}
