/*
 * Selects one of several bean types by an index stored at construction and, on each call, casts
 * the incoming object to that type and returns it as is. The cast is only a runtime check: a
 * mismatched non-null object raises ClassCastException out of call, and a null argument is
 * returned as null for any index.
 */
package app.casting;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ICCardPasswordBean;
import com.garsavel.kpos.bean.InvoiceOrderGoodsDetailBean;
import com.garsavel.kpos.bean.ItemNoPriceInfoBean;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.OderDeleteDataBean;
import com.garsavel.kpos.bean.OrderHangBean;
import com.garsavel.kpos.bean.OrderQueryRechargeDetailBean;
import com.garsavel.kpos.bean.OrderRemarkBean;
import com.garsavel.kpos.bean.OrderRestoreBean;
import com.garsavel.kpos.bean.OrderSaleDetailBean;
import com.garsavel.kpos.bean.OrderSettingBean;
import com.garsavel.kpos.bean.OrderSyncBean;
import com.garsavel.kpos.bean.PackingBoxResultBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.PresetClsSettingBean;
import com.garsavel.kpos.bean.QueryTabsItemResultBean;
import com.garsavel.kpos.bean.RegisterBean;
import com.garsavel.kpos.bean.ReprintBean;
import com.garsavel.kpos.bean.RespReAddBean;
import com.garsavel.kpos.bean.UpdateItemBean;
import com.garsavel.kpos.bean.XddInfoBean;

import rx.functions.Func1;

public final class ItemBeanCaster implements Func1 {
    /**
     * Only call reads this; being final, it fixes the target type for the whole life of the
     * instance.
     */
    public final int index;

    public ItemBeanCaster(int index) {
        this.index = index;
    }

    /**
     * As a raw RxJava Func1, call takes and returns Object, so its result still needs a cast
     * wherever a typed bean is wanted.
     */
    @Override
    public final Object call(Object o) {
        // Several indexes lead to the same type: BaseBean for 0, 9, 12, 13 and 19, PayBean for 16,
        // 17, 24 and 25, OrderHangBean for 5 and 26; changing a case number alters the check for
        // any instance built with it.
        switch (this.index) {
            case 0:
                return (BaseBean) o;
            case 1:
                return (InvoiceOrderGoodsDetailBean) o;
            case 2:
                return (ItemNoPriceInfoBean) o;
            case 3:
                return (LoginBean) o;
            case 4:
                return (QueryTabsItemResultBean) o;
            case 5:
                return (OrderHangBean) o;
            case 6:
                return (UpdateItemBean) o;
            case 7:
                return (RespReAddBean) o;
            case 8:
                return (ICCardPasswordBean) o;
            case 9:
                return (BaseBean) o;
            case 10:
                return (OrderSettingBean) o;
            case 11:
                return (OrderRemarkBean) o;
            case 12:
                return (BaseBean) o;
            case 13:
                return (BaseBean) o;
            case 14:
                return (XddInfoBean) o;
            case 15:
                return (OrderRestoreBean) o;
            case 16:
                return (PayBean) o;
            case 17:
                return (PayBean) o;
            case 18:
                return (OrderSaleDetailBean) o;
            case 19:
                return (BaseBean) o;
            case 20:
                return (OrderQueryRechargeDetailBean) o;
            case 21:
                return (ReprintBean) o;
            case 22:
                return (OrderSyncBean) o;
            case 23:
                return (PackingBoxResultBean) o;
            case 24:
                return (PayBean) o;
            case 25:
                return (PayBean) o;
            case 26:
                return (OrderHangBean) o;
            case 27:
                return (OderDeleteDataBean) o;
            case 28:
                return (RegisterBean) o;
            // Reached by any index other than 0 to 28, so new ItemBeanCaster(100).call(x) checks x
            // against PresetClsSettingBean.
            default:
                return (PresetClsSettingBean) o;
        }
    }
}
