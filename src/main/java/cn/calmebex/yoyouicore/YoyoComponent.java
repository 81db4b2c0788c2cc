package cn.calmebex.yoyouicore;

import cn.calmebex.yoyocore.Reply;

import androidx.fragment.app.FragmentActivity;

/**
 * Operations YoyoClient exposes; each takes a ReqPayInfoBean and returns a Reply of any payload
 * type.
 */
public interface YoyoComponent {
    Reply<?> doInstantlyFeedBack(FragmentActivity reqPayInfoBean);

    Reply<?> learnLocal(FragmentActivity reqPayInfoBean);
}
