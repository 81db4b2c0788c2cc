package cn.calmebex.yoyouicore;

import cn.calmebex.yoyocore.Reply;

import bean.ReqPayInfoBean;

/**
 * Operations YoyoClient exposes; each takes a ReqPayInfoBean and returns a Reply of any payload
 * type.
 */
public interface YoyoComponent {
    Reply<?> doInstantlyFeedBack(ReqPayInfoBean reqPayInfoBean);

    Reply<?> learnLocal(ReqPayInfoBean reqPayInfoBean);
}
