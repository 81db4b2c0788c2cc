/*
 * Listener for workplaces: a loaded workplace, or an operation result passed together with a
 * ReqOperateWorkplaceBean.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.OperateWorkplaceBean;
import com.garsavel.kpos.bean.ReqOperateWorkplaceBean;
import com.garsavel.kpos.bean.WorkplaceBean;

public interface WorkplaceCallback extends ErrorTipListener
{
    void workplaceLoaded(WorkplaceBean workplaceBean);
    void workplaceOperated(OperateWorkplaceBean operateWorkplaceBean, ReqOperateWorkplaceBean reqOperateWorkplaceBean);
}
