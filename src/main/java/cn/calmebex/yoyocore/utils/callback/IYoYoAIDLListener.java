package cn.calmebex.yoyocore.utils.callback;

/**
 * 服务连接/断开的回调
 */
public interface IYoYoAIDLListener {
    // AIDL 服务连接成功
    void onServiceConnect();

    // AIDL 服务断开
    void onServiceDisconnect();
}
