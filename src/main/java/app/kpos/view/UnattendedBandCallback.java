/*
 * Listener for unattended-band setup: branch info, a secondary-self config paired with a branchId
 * string, and two BaseBean results that are told apart only by method name.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.SecondarySelfConfigInfoBean;
import com.garsavel.kpos.bean.UnattendedBandBranchInfoBean;

public interface UnattendedBandCallback extends ErrorTipListener
{
    void unattendedBranchLoaded(UnattendedBandBranchInfoBean bean);

    void secondarySelfConfigLoaded(SecondarySelfConfigInfoBean bean, String branchId);

    void unattendedBaseSaved(BaseBean baseBean);

    void unattendedBaseResult(BaseBean baseBean);
}
