package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.TakeOutConfigBean;

/**
 * View of the takeout delivery-method and refund-reason screens (ChooseDeliverActivity,
 * DealRefundActivity): the takeout configuration that TakeOutConfigPresenter loads.
 */
public interface TakeOutConfigCallback extends ErrorTipListener {
    void onTakeOutConfigResult(TakeOutConfigBean takeOutConfigBean);
}
