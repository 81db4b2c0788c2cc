package cn.calmebex.yoyouicore;

import cn.calmebex.yoyocore.Reply;

import bean.ReqPayInfoBean;

/**
 * Static shortcuts that forward each request to the shared YoyoClient.
 */
public class YoYoUiUtils {
    public static Reply<?> doInstantlyFeedBack(ReqPayInfoBean reqPayInfoBean) {
        return YoyoClient.newInstance().doInstantlyFeedBack(reqPayInfoBean);
    }

    public static Reply<?> learnLocal(ReqPayInfoBean reqPayInfoBean) {
        return YoyoClient.newInstance().learnLocal(reqPayInfoBean);
    }
}
