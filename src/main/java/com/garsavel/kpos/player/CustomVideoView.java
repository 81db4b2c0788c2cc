package com.garsavel.kpos.player;

import android.content.Context;
import android.util.AttributeSet;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 视频播放控件（DKVideoPlayer 的 VideoView）：播放页与客显的视频播放、循环、暂停与恢复。
 */
public class CustomVideoView extends VideoView {

    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void pauseVideo() {
        pause();
    }

    public void resumeVideo() {
        resume();
    }

    /**
     * 从头重新播放
     */
    public void replay() {
        replay(true);
    }

    public void stopVideo() {
        release();
    }

    public void stopPlayback() {
        release();
    }
}
