/*
 * Wraps one VideoStacker for a single channel, identified by the public fields channelId and
 * channelIndex. clearData and exitSdk do work only once the public initialized flag is true; until
 * then each of them just logs a hint and returns.
 */
package app.renlatra;

import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.videostacker.VideoStacker;

public final class VideoOsdController {
    // 核心组件
    public final VideoStacker videoStacker;
    public String channelId = "";
    public int channelIndex = 0;
    public boolean initialized = false;
    // 构造函数
    public VideoOsdController() {
        this.videoStacker = new VideoStacker();
    }

    /** 检查初始化状态 */
    public final boolean isInitialized() {
        if (!initialized) {
            LogUtils2.logWithTag("迪杰-尚未初始化：", "请先初始化");
            return false;
        }
        return true;
    }

    public final void clearData(){
        if (!isInitialized()) return;
        // The third argument is always an empty string, and the returned text is only logged, not
        // checked.
        String result = videoStacker.WFOSD_clear(channelId, channelIndex, "");
        LogUtils2.logWithTag("迪杰-清除数据：", result + " " + channelId + ":" + channelIndex);
    }

    public final void exitSdk() {
        if (!isInitialized()) return;
        // The channel's data is cleared before the SDK exits. clearData repeats the initialization
        // check that has just passed, so it goes straight on to WFOSD_clear.
        clearData();
        int result = videoStacker.exitWfSDK();
        LogUtils2.logWithTag("迪杰-退出sdk：" , result+"");
    }
}
