package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.AddPackingBoxResultBean;
import com.garsavel.kpos.bean.PackingBoxResultBean;
import com.garsavel.kpos.bean.ReqPackingBoxBean;

/**
 * View of the packing-box screen: the boxes offered for a weighed good, and the result of adding
 * the good with the chosen box.
 */
public interface PackingBoxCallback extends ErrorTipListener {
    void onPackingBoxLoaded(PackingBoxResultBean packingBoxResultBean);

    void onPackingBoxAdded(AddPackingBoxResultBean addPackingBoxResultBean, ReqPackingBoxBean reqPackingBoxBean);
}
