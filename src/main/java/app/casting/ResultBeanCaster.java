/*
 * Holds an index chosen at construction and uses it, in call, to cast an incoming object to one of
 * a set of bean types before returning that same object. No data is changed or copied; the effect
 * is a type check that throws ClassCastException for a non-null object of an unrelated type, and
 * null passes for every index.
 */
package app.casting;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.CreditsExchangeBean;
import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.InventorySubmitBean;
import com.garsavel.kpos.bean.InvoiceHistoryOrderDetailBean;
import com.garsavel.kpos.bean.InvoiceOrderListBean;
import com.garsavel.kpos.bean.LoginValidBean;
import com.garsavel.kpos.bean.OrderAllowanceBean;
import com.garsavel.kpos.bean.OrderDetailBean;
import com.garsavel.kpos.bean.OrderQueryListTimeBean;
import com.garsavel.kpos.bean.OrderQuerySaleDetailBean;
import com.garsavel.kpos.bean.PackageDownloadBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.ReprintBean;
import com.garsavel.kpos.bean.ReturnOrderBean;
import com.garsavel.kpos.bean.SalespersonBean;
import com.garsavel.kpos.bean.SettingDualScreenBean;
import com.garsavel.kpos.bean.SingleItemCouponResponseBean;
import com.garsavel.kpos.bean.TabsItemResultBean;
import com.garsavel.kpos.bean.TakeOutNotPrintResultBean;
import com.garsavel.kpos.bean.TurnPageBean;
import com.garsavel.kpos.bean.VipReturnCardBean;
import com.garsavel.kpos.bean.WebSocketInfoBean;
import com.garsavel.kpos.bean.WorkplaceBean;

import rx.functions.Func1;

public final class ResultBeanCaster implements Func1 {
    /**
     * Sets which branch of the switch in call runs; final, so an instance cannot be switched to
     * another type later.
     */
    public final int index;

    /**
     * No bounds are enforced; out-of-range values are resolved by the default branch.
     */
    public ResultBeanCaster(int index) {
        this.index = index;
    }

    @Override
    public final Object call(Object o) {
        // Repeated targets mean an index cannot be read back as a single type: 2 and 3 both check
        // InvoiceOrderListBean, 6, 11, 19 and 25 BaseBean, 18, 20 and 27 PayBean.
        switch (this.index) {
            case 0:
                return (InventorySubmitBean) o;
            case 1:
                return (InvoiceHistoryOrderDetailBean) o;
            case 2:
                return (InvoiceOrderListBean) o;
            case 3:
                return (InvoiceOrderListBean) o;
            case 4:
                return (SalespersonBean) o;
            case 5:
                return (TurnPageBean) o;
            case 6:
                return (BaseBean) o;
            case 7:
                return (TabsItemResultBean) o;
            case 8:
                return (CreditsExchangeBean) o;
            case 9:
                return (SingleItemCouponResponseBean) o;
            case 10:
                return (ReturnOrderBean) o;
            case 11:
                return (BaseBean) o;
            case 12:
                return (WorkplaceBean) o;
            case 13:
                return (WebSocketInfoBean) o;
            case 14:
                return (LoginValidBean) o;
            case 15:
                return (TakeOutNotPrintResultBean) o;
            case 16:
                return (ReprintBean) o;
            case 17:
                return (OrderDetailBean) o;
            // Example: new ResultBeanCaster(18).call(p) and new ResultBeanCaster(27).call(p)
            // behave identically, returning p if it is a PayBean.
            case 18:
                return (PayBean) o;
            case 19:
                return (BaseBean) o;
            case 20:
                return (PayBean) o;
            case 21:
                return (OrderQueryListTimeBean) o;
            case 22:
                return (VipReturnCardBean) o;
            case 23:
                return (OrderQuerySaleDetailBean) o;
            case 24:
                return (PackageDownloadBean) o;
            case 25:
                return (BaseBean) o;
            case 26:
                return (InputBean) o;
            case 27:
                return (PayBean) o;
            case 28:
                return (OrderAllowanceBean) o;
            // Taken by every index except 0 to 28, including negative ones, which all check
            // SettingDualScreenBean.
            default:
                return (SettingDualScreenBean) o;
        }
    }
}
