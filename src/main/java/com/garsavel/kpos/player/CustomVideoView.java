package com.garsavel.kpos.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 客显视频播放控件：本地视频路径播放、循环、暂停与恢复，并记录播放状态。
 */
public class CustomVideoView extends VideoView {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    /** 画面铺满控件 */
    public static final int SCREEN_SCALE_MATCH_PARENT = 3;

    public int currentPlayState = STATE_IDLE;
    public boolean looping;
    public int screenScaleType;

    public CustomVideoView(Context context) {
        this(context, null);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnPreparedListener(mp -> {
            mp.setLooping(looping);
            if (currentPlayState == STATE_PREPARING) {
                currentPlayState = STATE_PREPARED;
            }
        });
        setOnCompletionListener(mp -> currentPlayState = STATE_PLAYBACK_COMPLETED);
        setOnErrorListener((mp, what, extra) -> {
            currentPlayState = STATE_ERROR;
            return true;
        });
        setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                currentPlayState = STATE_PLAYING;
            }
            return false;
        });
    }

    public void setUrl(String url) {
        currentPlayState = STATE_PREPARING;
        setVideoPath(url);
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setScreenScaleType(int screenScaleType) {
        this.screenScaleType = screenScaleType;
        requestLayout();
    }

    public int getCurrentPlayState() {
        return currentPlayState;
    }

    @Override
    public void start() {
        super.start();
        if (currentPlayState != STATE_PREPARING) {
            currentPlayState = STATE_PLAYING;
        }
    }

    public void pauseVideo() {
        pause();
        currentPlayState = STATE_PAUSED;
    }

    public void resumeVideo() {
        if (currentPlayState == STATE_PAUSED) {
            start();
        }
    }

    /**
     * 从头重新播放
     */
    public void replay() {
        seekTo(0);
        start();
    }

    public void stopVideo() {
        stopPlayback();
        currentPlayState = STATE_IDLE;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (screenScaleType == SCREEN_SCALE_MATCH_PARENT) {
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
