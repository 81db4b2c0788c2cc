/*
 * Listener that receives the StoreHousesBean together with a ReqStoreHouseBean.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.ReqStoreHouseBean;
import com.garsavel.kpos.bean.StoreHousesBean;

public interface StoreHouseCallback extends ErrorTipListener
{
    void storeHouseLoaded(StoreHousesBean storeHousesBean, ReqStoreHouseBean reqStoreHouseBean);
}
