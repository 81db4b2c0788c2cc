/*
 * Lazily created, process-wide YoyoComponent whose two operations pass the activity straight to
 * YoyoChildUtils.INSTANCE and return that Reply as is.
 */
package cn.calmebex.yoyouicore;

import cn.calmebex.yoyocore.Reply;

import androidx.fragment.app.FragmentActivity;

public class YoyoClient implements YoyoComponent {

    /**
     * volatile makes the assignment in newInstance visible to threads that read the field without
     * taking the lock.
     */
    private static volatile YoyoComponent client = null;

    public static YoyoComponent newInstance() {

        // Double-checked locking: once the field is set, the unlocked test skips the lock. The
        // second test inside the lock stops two threads that both saw null from each building a
        // client.
        if (client == null) {
            synchronized (YoyoClient.class) {
                if (client == null) {
                    client = new YoyoClient();
                }
            }
        }
        return client;
    }

    @Override
    public Reply<?> doInstantlyFeedBack(FragmentActivity reqPayInfoBean) {
        return YoyoChildUtils.INSTANCE.doInstantlyFeedBack(reqPayInfoBean);
    }

    @Override
    public Reply<?> learnLocal(FragmentActivity reqPayInfoBean) {
        return YoyoChildUtils.INSTANCE.learnLocal(reqPayInfoBean);
    }
}
