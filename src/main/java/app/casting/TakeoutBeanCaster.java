/*
 * Picks a bean type by an index stored at construction and, in call, casts the argument to it and
 * returns the argument itself. The check throws ClassCastException when a non-null argument is of
 * another type and lets null through; no field changes after construction, so one instance gives
 * the same check each time.
 */
package app.casting;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ErpInfoBean;
import com.garsavel.kpos.bean.LoginValidBean;
import com.garsavel.kpos.bean.OderDeleteDataBean;
import com.garsavel.kpos.bean.OrderRestoreBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.PayInfo;
import com.garsavel.kpos.bean.RegisterBean;
import com.garsavel.kpos.bean.ReprintBean;
import com.garsavel.kpos.bean.RespReturnPrepayBean;
import com.garsavel.kpos.bean.ReturnOrderBean;
import com.garsavel.kpos.bean.ReturnStatusBean;
import com.garsavel.kpos.bean.SecondarySelfConfigInfoBean;
import com.garsavel.kpos.bean.ShortcutKeyBean;
import com.garsavel.kpos.bean.TakeOutGoodsReplacePriceRangeResultBean;
import com.garsavel.kpos.bean.TakeoutOrderListBean;
import com.garsavel.kpos.bean.TakeoutPrintTemplateBean;
import com.garsavel.kpos.bean.TakeoutRefundPartBean;
import com.garsavel.kpos.bean.TicketConfigBean;
import com.garsavel.kpos.bean.TicketTemplateAllBean;
import com.garsavel.kpos.bean.UpdateItemBean;
import com.garsavel.kpos.bean.WorkplaceBean;

import rx.functions.Func1;

public final class TakeoutBeanCaster implements Func1 {
    /**
     * Chooses the switch branch in call; there is no setter and no range check.
     */
    public final int index;

    public TakeoutBeanCaster(int index) {
        this.index = index;
    }

    /**
     * Example: new TakeoutBeanCaster(12).call(p) returns p when p is a PayInfo, the only index
     * here that checks that type.
     */
    @Override
    public final Object call(Object o) {
        // BaseBean dominates the table, checked at 5, 6, 10, 15, 17, 18, 19, 20 and 22, so these
        // nine indexes behave identically; every other type appears once.
        switch (this.index) {
            // Index 0 is the only one that checks PayBean in this class.
            case 0:
                return (PayBean) o;
            case 1:
                return (RespReturnPrepayBean) o;
            case 2:
                return (ReturnOrderBean) o;
            case 3:
                return (RegisterBean) o;
            case 4:
                return (SecondarySelfConfigInfoBean) o;
            case 5:
                return (BaseBean) o;
            case 6:
                return (BaseBean) o;
            case 7:
                return (ErpInfoBean) o;
            case 8:
                return (OrderRestoreBean) o;
            case 9:
                return (LoginValidBean) o;
            case 10:
                return (BaseBean) o;
            case 11:
                return (ReturnStatusBean) o;
            case 12:
                return (PayInfo) o;
            case 13:
                return (WorkplaceBean) o;
            case 14:
                return (ReprintBean) o;
            case 15:
                return (BaseBean) o;
            case 16:
                return (OderDeleteDataBean) o;
            case 17:
                return (BaseBean) o;
            case 18:
                return (BaseBean) o;
            case 19:
                return (BaseBean) o;
            case 20:
                return (BaseBean) o;
            case 21:
                return (ShortcutKeyBean) o;
            case 22:
                return (BaseBean) o;
            case 23:
                return (TakeOutGoodsReplacePriceRangeResultBean) o;
            case 24:
                return (TakeoutOrderListBean) o;
            case 25:
                return (TakeoutPrintTemplateBean) o;
            case 26:
                return (TakeoutRefundPartBean) o;
            case 27:
                return (TicketTemplateAllBean) o;
            case 28:
                return (TicketConfigBean) o;
            // Every index outside 0 to 28, negative or large, ends here and checks UpdateItemBean,
            // which no numbered case uses.
            default:
                return (UpdateItemBean) o;
        }

    }
}
