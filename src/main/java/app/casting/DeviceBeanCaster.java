/*
 * Maps an integer index, fixed when the object is built, to one bean type and checks each value
 * passed to call against that type, returning the same reference untouched. Nothing is converted;
 * a non-null value of another type makes call throw ClassCastException, while null passes any cast
 * and comes back as null.
 */
package app.casting;

import com.garsavel.kpos.bean.AiCallConfigBean;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ClearVipBean;
import com.garsavel.kpos.bean.CouponPrintBean;
import com.garsavel.kpos.bean.ErpInfoBean;
import com.garsavel.kpos.bean.GiftInfoBean;
import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.OderDeleteDataBean;
import com.garsavel.kpos.bean.OrderBean;
import com.garsavel.kpos.bean.OrderQueryListBean;
import com.garsavel.kpos.bean.OrderQueryReturnCardDetailBean;
import com.garsavel.kpos.bean.OrderRestoreBean;
import com.garsavel.kpos.bean.OrderSycnCountBean;
import com.garsavel.kpos.bean.OtherDeviceBean;
import com.garsavel.kpos.bean.PayBeforeBean;
import com.garsavel.kpos.bean.PresetSettingOperateResultBean;
import com.garsavel.kpos.bean.PresetTabInfoBean;
import com.garsavel.kpos.bean.ReprintBean;
import com.garsavel.kpos.bean.RespPayItemPage;
import com.garsavel.kpos.bean.ShopCartBean;
import com.garsavel.kpos.bean.TabsItemResultBean;
import com.garsavel.kpos.bean.TabsResultBean;
import com.garsavel.kpos.bean.UpgradeBean;
import com.garsavel.kpos.bean.VipRechargeCouponDetailBean;

import rx.functions.Func1;

public final class DeviceBeanCaster implements Func1 {
    /**
     * Read only by call to pick the target type; final, so each instance repeats the same check on
     * every call.
     */
    public final int index;

    /**
     * Takes any int without validation.
     */
    public DeviceBeanCaster(int index) {
        this.index = index;
    }

    /**
     * Example: new DeviceBeanCaster(1).call(x) returns x when x is a LoginBean and throws
     * otherwise; the Object return type gives callers no static typing.
     */
    @Override
    public final Object call(Object o) {
        // Indexes are not unique type codes: 0, 21 and 23 all check InputBean, 1 and 5 LoginBean,
        // 11 and 20 OtherDeviceBean, 14 and 15 ReprintBean.
        switch (this.index) {
            case 0:
                return (InputBean) o;
            case 1:
                return (LoginBean) o;
            case 2:
                return (OrderRestoreBean) o;
            case 3:
                return (ShopCartBean) o;
            case 4:
                return (TabsResultBean) o;
            case 5:
                return (LoginBean) o;
            case 6:
                return (BaseBean) o;
            case 7:
                return (ErpInfoBean) o;
            case 8:
                return (OderDeleteDataBean) o;
            case 9:
                return (UpgradeBean) o;
            case 10:
                return (ClearVipBean) o;
            case 11:
                return (OtherDeviceBean) o;
            case 12:
                return (AiCallConfigBean) o;
            case 13:
                return (OrderBean) o;
            case 14:
                return (ReprintBean) o;
            case 15:
                return (ReprintBean) o;
            case 16:
                return (OrderQueryListBean) o;
            case 17:
                return (OrderSycnCountBean) o;
            case 18:
                return (OrderQueryReturnCardDetailBean) o;
            case 19:
                return (CouponPrintBean) o;
            case 20:
                return (OtherDeviceBean) o;
            case 21:
                return (InputBean) o;
            case 22:
                return (PayBeforeBean) o;
            case 23:
                return (InputBean) o;
            case 24:
                return (GiftInfoBean) o;
            case 25:
                return (RespPayItemPage) o;
            case 26:
                return (PresetSettingOperateResultBean) o;
            case 27:
                return (TabsItemResultBean) o;
            case 28:
                return (PresetTabInfoBean) o;
            // No range check is made anywhere, so every index outside 0 to 28, negatives included,
            // checks VipRechargeCouponDetailBean here.
            default:
                return (VipRechargeCouponDetailBean) o;
        }
    }
}
