package com.newland.pospp.openapi.manager;

/**
 * 磁条卡读卡器管理类
 */
public interface INewlandMagCardReaderManger extends ServiceManager {
    /**
     * 读取磁道数据，异步
     *
     * @param timeout  超时时间
     * @param callback
     */
    void readTrackData(long timeout, INewlandTrackDataCallback callback);
}
