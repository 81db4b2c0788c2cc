/*
 * Static shortcuts that pass the host activity to the shared client from YoyoClient.newInstance
 * and return its Reply unchanged, so callers never hold a client themselves.
 */
package cn.calmebex.yoyouicore;

import cn.calmebex.yoyocore.Reply;

import androidx.fragment.app.FragmentActivity;

public class YoYoUiUtils {
    public static Reply<?> doInstantlyFeedBack(FragmentActivity reqPayInfoBean) {
        return YoyoClient.newInstance().doInstantlyFeedBack(reqPayInfoBean);
    }

    public static Reply<?> learnLocal(FragmentActivity reqPayInfoBean) {
        return YoyoClient.newInstance().learnLocal(reqPayInfoBean);
    }
}
