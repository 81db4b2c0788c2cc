/*
 * Casts whatever it receives to a bean type chosen by an index set once in the constructor, then
 * returns the same reference. The switch in call is the only place the index acts; a non-null
 * argument of the wrong type makes call throw ClassCastException, and null is returned for any
 * index since a cast of null always succeeds.
 */
package app.casting;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.OrderSettingBean;
import com.garsavel.kpos.bean.PresetSettingResultBean;
import com.garsavel.kpos.bean.PrinterSettingBean;
import com.garsavel.kpos.bean.RegisterBean;
import com.garsavel.kpos.bean.RespReAddBean;
import com.garsavel.kpos.bean.RespShareDeviceInfoBean;
import com.garsavel.kpos.bean.ReturnOrderBean;
import com.garsavel.kpos.bean.ShortcutKeyBean;
import com.garsavel.kpos.bean.ShortcutKeyTemplateDeleteBean;
import com.garsavel.kpos.bean.StoreHousesBean;
import com.garsavel.kpos.bean.TabsItemResultBean;
import com.garsavel.kpos.bean.TabsResultBean;
import com.garsavel.kpos.bean.TakeOutNotPrintResultBean;
import com.garsavel.kpos.bean.TakeOutOrderDetailBean;
import com.garsavel.kpos.bean.TakeOutQueryGoodsResultBean;
import com.garsavel.kpos.bean.TurnPageBean;
import com.garsavel.kpos.bean.UnattendedBandBranchInfoBean;
import com.garsavel.kpos.bean.UpdateItemBean;
import com.garsavel.kpos.bean.UpgradeBean;
import com.garsavel.kpos.bean.VipReturnCardBean;
import com.garsavel.kpos.bean.VipTicketDetailBean;
import com.garsavel.kpos.bean.WebSocketInfoBean;

import rx.functions.Func1;

public final class SettingBeanCaster implements Func1 {
    /**
     * Read only in call; as a final field it keeps every call on an instance tied to one target
     * type.
     */
    public final int index;

    public SettingBeanCaster(int index) {
        this.index = index;
    }

    @Override
    public final Object call(Object o) {
        // Many indexes share a type here: TabsResultBean for 1, 10 and 17, PrinterSettingBean for
        // 2 and 11, and BaseBean for 8, 14, 18 and 28 as well as the default.
        switch (this.index) {
            case 0:
                return (PresetSettingResultBean) o;
            case 1:
                return (TabsResultBean) o;
            case 2:
                return (PrinterSettingBean) o;
            case 3:
                return (VipTicketDetailBean) o;
            case 4:
                return (VipReturnCardBean) o;
            case 5:
                return (ReturnOrderBean) o;
            case 6:
                return (RegisterBean) o;
            case 7:
                return (UnattendedBandBranchInfoBean) o;
            case 8:
                return (BaseBean) o;
            case 9:
                return (RespShareDeviceInfoBean) o;
            case 10:
                return (TabsResultBean) o;
            case 11:
                return (PrinterSettingBean) o;
            case 12:
                return (UpgradeBean) o;
            case 13:
                return (OrderSettingBean) o;
            case 14:
                return (BaseBean) o;
            case 15:
                return (RespReAddBean) o;
            case 16:
                return (TabsItemResultBean) o;
            case 17:
                return (TabsResultBean) o;
            case 18:
                return (BaseBean) o;
            case 19:
                return (TakeOutNotPrintResultBean) o;
            case 20:
                return (TurnPageBean) o;
            case 21:
                return (UpdateItemBean) o;
            case 22:
                return (WebSocketInfoBean) o;
            case 23:
                return (ShortcutKeyBean) o;
            case 24:
                return (ShortcutKeyTemplateDeleteBean) o;
            case 25:
                return (StoreHousesBean) o;
            case 26:
                return (TakeOutQueryGoodsResultBean) o;
            case 27:
                return (TakeOutOrderDetailBean) o;
            // Index 28 and the default branch both check BaseBean, so no index in this class maps
            // to a type outside the numbered cases.
            case 28:
                return (BaseBean) o;
            // Any index not in 0 to 28, such as 29 or -1, is handled here with no error, giving
            // the same BaseBean check as 8, 14, 18 and 28.
            default:
                return (BaseBean) o;
        }
    }
}
