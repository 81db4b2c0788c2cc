package cn.calmebex.yoyouicore;

import cn.calmebex.yoyocore.Reply;

import androidx.fragment.app.FragmentActivity;

/**
 * Operations YoyoClient exposes; each takes the host activity and returns a Reply of any payload
 * type.
 */
public interface YoyoComponent {
    Reply<?> doInstantlyFeedBack(FragmentActivity reqPayInfoBean);

    Reply<?> learnLocal(FragmentActivity reqPayInfoBean);
}
