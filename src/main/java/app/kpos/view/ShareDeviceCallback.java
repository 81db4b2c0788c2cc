/*
 * Listener for device sharing. A status change, share info, a share list with its request bean, a
 * scanned share code and a share detail each arrive through their own method.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.ReqShareDeviceInfoListBean;
import com.garsavel.kpos.bean.RespShareCodeScanBean;
import com.garsavel.kpos.bean.RespShareDeviceInfoBean;
import com.garsavel.kpos.bean.RespShareDeviceInfoDetailBean;
import com.garsavel.kpos.bean.RespShareDeviceInfoListBean;

public interface ShareDeviceCallback extends ErrorTipListener
{
    /**
     * A status change carries only an unnamed string and a boolean, and this interface does not
     * define what either one means.
     */
    void shareStatusChanged(String s,boolean b);

    void shareInfoLoaded(RespShareDeviceInfoBean respShareDeviceInfoBean ,String s);

    void shareListLoaded(RespShareDeviceInfoListBean respShareDeviceInfoListBean, ReqShareDeviceInfoListBean reqShareDeviceInfoListBean);

    void shareCodeScanned(RespShareCodeScanBean respShareCodeScanBean);

    void shareDetailLoaded(RespShareDeviceInfoDetailBean respShareDeviceInfoDetailBean);
}
