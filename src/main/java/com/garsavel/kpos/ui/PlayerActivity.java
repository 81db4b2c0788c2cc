/*
 * Plays one video whose url, title and live flag come from the starting intent. initData3 builds a
 * StandardVideoController from the library's prepare, error, gesture, title and complete
 * components, adding on-demand controls only for non-live video. It then hands the url to the view
 * and starts playback. The lifecycle methods forward back presses, pause, resume and release to
 * the video view.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;

import cardui.BaseNfcActivity;

import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.player.CustomVideoView;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;

public class PlayerActivity extends BaseNfcActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Filled by PlayerActivity_ViewBinding; the lifecycle methods below check it for null before
     * use.
     */
    @BindView(R.id.player)
    CustomVideoView mVideoView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_player;
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initData3() {
        Intent intent = getIntent();
        // Without an intent nothing is configured and playback never starts.
        if (intent != null) {
            StandardVideoController controller = new StandardVideoController(this);
            PrepareView thumbView = new PrepareView(this);
            thumbView.setClickStart();
            ImageView thumb = thumbView.findViewById(R.id.thumb);

            controller.addControlComponent(thumbView);
            controller.addControlComponent(new ErrorView(this));
            controller.addControlComponent(new GestureView(this));
            TitleView titleView = new TitleView(this);
            controller.addControlComponent(titleView);

            // Missing extra defaults to on-demand; live video gets no VodControlView and
            // setCanChangePosition(false), so its position can't be changed.
            boolean isLive = intent.getBooleanExtra("isLive", false);
            if(!isLive) {
                controller.addControlComponent(new VodControlView(this));
            }
            controller.addControlComponent(new CompleteView(this));

            controller.setCanChangePosition(!isLive);

            // The title and url extras are passed on as-is, even if they are absent.
            titleView.setTitle(intent.getStringExtra("title"));
            mVideoView.setVideoController(controller);

            String url = intent.getStringExtra("url");
            mVideoView.setUrl(url);

            // The listener is added before start() so the earliest state changes are delivered to
            // it.
            mVideoView.addOnStateChangeListener(playStateListener);

            mVideoView.start();
        }
    }

    /**
     * Ignores player state changes; on play state value 3 it logs the video's width and height.
     */
    public final VideoView.OnStateChangeListener playStateListener = new VideoView.OnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
            if (playState == 3) {
                int[] widthAndHeight = mVideoView.getVideoSize();

                LogUtils2.logWithTag("PlayerActivity", "视频宽高：" + widthAndHeight[0] + "x" + widthAndHeight[1]);
            }
        }
    };

    @Override
    public final void onBackPressed() {
        // The back press goes to the video view first, and the activity's own back handling runs
        // only when the view returns false.
        if(mVideoView != null) {
            if (mVideoView.onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Playback pauses when the activity leaves the foreground and resumes in onResume.
        if(mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if(mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Player resources are released after super.onDestroy.
        if(mVideoView != null) {
            mVideoView.release();
        }
    }
}
