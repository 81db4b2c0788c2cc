/*
 * Checks objects against a bean type selected by an index fixed when the object is created,
 * returning each object unchanged once the cast succeeds. The mapping lives only in the switch of
 * call; a non-null object of another type makes call throw ClassCastException, and a null argument
 * comes back as null for any index.
 */
package app.casting;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ClearVipBean;
import com.garsavel.kpos.bean.OrderRemarkBean;
import com.garsavel.kpos.bean.OtherDeviceBean;
import com.garsavel.kpos.bean.PayInfo;
import com.garsavel.kpos.bean.PresetClsItemsInfoBean;
import com.garsavel.kpos.bean.QueryTabsItemResultBean;
import com.garsavel.kpos.bean.RegisterBean;
import com.garsavel.kpos.bean.RespItemFreshAmtBean;
import com.garsavel.kpos.bean.RespSecondarySelf;
import com.garsavel.kpos.bean.RespShareCodeScanBean;
import com.garsavel.kpos.bean.RespShareDeviceInfoListBean;
import com.garsavel.kpos.bean.ReturnPayBean;
import com.garsavel.kpos.bean.SecondarySelfConfigInfoBean;
import com.garsavel.kpos.bean.ShopCartBean;
import com.garsavel.kpos.bean.ShortcutKeyBean;
import com.garsavel.kpos.bean.ShortcutKeyTemplateBean;
import com.garsavel.kpos.bean.SingleItemCouponResponseBean;
import com.garsavel.kpos.bean.TakeOutOrderNodeBean;
import com.garsavel.kpos.bean.TakeoutCatalogue;
import com.garsavel.kpos.bean.ThemeBean;
import com.garsavel.kpos.bean.TicketConfigBean;

import rx.functions.Func1;

public final class TicketBeanCaster implements Func1 {
    /**
     * Final and read only by call, so the chosen type never changes for an instance.
     */
    public final int index;

    /**
     * Accepts any int, including values no case names.
     */
    public TicketBeanCaster(int index) {
        this.index = index;
    }

    @Override
    public final Object call(Object o) {
        // Shared targets: BaseBean at 2, 6, 15, 17, 21, 24 and 25; QueryTabsItemResultBean at 12
        // and 14; SingleItemCouponResponseBean at 20 and 23. Renumbering a case changes the check
        // done by every instance built with that number.
        switch (this.index) {
            case 0:
                return (PresetClsItemsInfoBean) o;
            case 1:
                return (PayInfo) o;
            case 2:
                return (BaseBean) o;
            case 3:
                return (ReturnPayBean) o;
            case 4:
                return (RespItemFreshAmtBean) o;
            case 5:
                return (RegisterBean) o;
            case 6:
                return (BaseBean) o;
            case 7:
                return (RespShareCodeScanBean) o;
            case 8:
                return (RespShareDeviceInfoListBean) o;
            case 9:
                return (SecondarySelfConfigInfoBean) o;
            // Example: with index 10, a ClearVipBean argument is returned as the same reference,
            // and a PayInfo argument throws ClassCastException.
            case 10:
                return (ClearVipBean) o;
            case 11:
                return (ShortcutKeyBean) o;
            case 12:
                return (QueryTabsItemResultBean) o;
            case 13:
                return (ShopCartBean) o;
            case 14:
                return (QueryTabsItemResultBean) o;
            case 15:
                return (BaseBean) o;
            case 16:
                return (OtherDeviceBean) o;
            case 17:
                return (BaseBean) o;
            case 18:
                return (OrderRemarkBean) o;
            case 19:
                return (RespSecondarySelf) o;
            case 20:
                return (SingleItemCouponResponseBean) o;
            case 21:
                return (BaseBean) o;
            case 22:
                return (ShortcutKeyTemplateBean) o;
            case 23:
                return (SingleItemCouponResponseBean) o;
            case 24:
                return (BaseBean) o;
            case 25:
                return (BaseBean) o;
            case 26:
                return (TakeoutCatalogue) o;
            case 27:
                return (TakeOutOrderNodeBean) o;
            case 28:
                return (ThemeBean) o;
            // No index is rejected; anything other than 0 to 28 checks TicketConfigBean here.
            default:
                return (TicketConfigBean) o;
        }

    }
}
