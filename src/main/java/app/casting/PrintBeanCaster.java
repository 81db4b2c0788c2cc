/*
 * Checks objects against a bean type picked by an index given at construction, handing back each
 * object unchanged once it fits. The switch in call is the whole mapping from number to type; with
 * a raw Func1 the cast adds no compile-time type, and its failure surfaces as ClassCastException
 * thrown from call, whereas null goes through for any index.
 */
package app.casting;

import com.garsavel.kpos.bean.AddPackingBoxResultBean;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.InvoiceRegistrationConfirmBean;
import com.garsavel.kpos.bean.MsgListBean;
import com.garsavel.kpos.bean.OrderCreditDetailBean;
import com.garsavel.kpos.bean.OrderQueryExchangeDetailBean;
import com.garsavel.kpos.bean.OrderQueryListBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.PayInfo;
import com.garsavel.kpos.bean.PresetTabInfoBean;
import com.garsavel.kpos.bean.PrinterSettingBean;
import com.garsavel.kpos.bean.QueryTabsItemResultBean;
import com.garsavel.kpos.bean.QuickMenuBean;
import com.garsavel.kpos.bean.RechargePrintBean;
import com.garsavel.kpos.bean.ReturnOrderBean;
import com.garsavel.kpos.bean.ReturnStatusBean;
import com.garsavel.kpos.bean.SettingPosBean;
import com.garsavel.kpos.bean.ShortcutKeyBean;
import com.garsavel.kpos.bean.SystemAboutBean;
import com.garsavel.kpos.bean.TabsResultBean;
import com.garsavel.kpos.bean.VipReturnCardBean;

import rx.functions.Func1;

public final class PrintBeanCaster implements Func1 {
    /**
     * Fixed once in the constructor and never changed, so repeated calls on one instance apply the
     * same check.
     */
    public final int index;

    public PrintBeanCaster(int index) {
        this.index = index;
    }

    @Override
    public final Object call(Object o) {
        // Duplicated targets: BaseBean at 3, 10, 11, 23 and 24; PayInfo at 7 and 8; TabsResultBean
        // at 4 and 27; OrderQueryListBean at 15 and 18; ReturnOrderBean at 17 and 19; PayBean at
        // 22 and 25.
        switch (this.index) {
            case 0:
                return (InvoiceRegistrationConfirmBean) o;
            case 1:
                return (SystemAboutBean) o;
            case 2:
                return (QueryTabsItemResultBean) o;
            case 3:
                return (BaseBean) o;
            case 4:
                return (TabsResultBean) o;
            case 5:
                return (MsgListBean) o;
            case 6:
                return (ReturnStatusBean) o;
            // Example: with index 7, a PayInfo argument is returned as the same object; any other
            // non-null argument throws.
            case 7:
                return (PayInfo) o;
            case 8:
                return (PayInfo) o;
            case 9:
                return (ShortcutKeyBean) o;
            case 10:
                return (BaseBean) o;
            case 11:
                return (BaseBean) o;
            case 12:
                return (PrinterSettingBean) o;
            case 13:
                return (OrderCreditDetailBean) o;
            case 14:
                return (OrderQueryExchangeDetailBean) o;
            case 15:
                return (OrderQueryListBean) o;
            case 16:
                return (VipReturnCardBean) o;
            case 17:
                return (ReturnOrderBean) o;
            case 18:
                return (OrderQueryListBean) o;
            case 19:
                return (ReturnOrderBean) o;
            case 20:
                return (RechargePrintBean) o;
            case 21:
                return (AddPackingBoxResultBean) o;
            case 22:
                return (PayBean) o;
            case 23:
                return (BaseBean) o;
            case 24:
                return (BaseBean) o;
            case 25:
                return (PayBean) o;
            case 26:
                return (SettingPosBean) o;
            case 27:
                return (TabsResultBean) o;
            case 28:
                return (PresetTabInfoBean) o;
            // Indexes below 0 or above 28 are not rejected; they all fall through to this
            // QuickMenuBean check.
            default:
                return (QuickMenuBean) o;
        }

    }
}
