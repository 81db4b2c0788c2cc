package com.garsavel.kpos.ui;

import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;

import cardui.BaseNfcActivity;

import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.player.CustomVideoView;

import java.util.ArrayList;

import videocomponent.CompleteView;
import videocomponent.ErrorView;
import videocomponent.LoadingView2;
import videocomponent.ProgressView;
import videocomponent.ThumbClickListener;
import videocomponent.ThumbView;
import videocomponent.TitleView2;
import videocontrol.VideoControlWrapper;
import videocontroller.VideoController;
import videoplayer.VideoPlayer;

/**
 * Plays the video given by the "url" and "title" intent extras. The "isLive" extra drops the
 * progress bar and seeking.
 */
public class PlayerActivity extends BaseNfcActivity {
    public static final int DEFAULT_INDEX = 0;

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
        // Without an intent, nothing is built and playback never starts.
        if (intent != null) {
            VideoControlWrapper controller = new VideoControlWrapper(this);
            ThumbView thumbView = new ThumbView(this);
            thumbView.setOnClickListener(new ThumbClickListener(thumbView));
            ImageView thumb = thumbView.findViewById(R.id.thumb);

            controller.addComponent(thumbView);
            controller.addComponent(new ErrorView(this));
            controller.addComponent(new LoadingView2(this));
            TitleView2 titleView = new TitleView2(this);
            controller.addComponent(titleView);

            // A missing "isLive" extra counts as not live.
            boolean isLive = intent.getBooleanExtra("isLive", false);
            if(!isLive) {
                controller.addComponent(new ProgressView(this));
            }
            controller.addComponent(new CompleteView(this));

            // Live streams cannot seek.
            controller.setCanChangePosition(!isLive);

            titleView.setTitle(intent.getStringExtra("title"));
            mVideoView.setVideoController(controller);

            String url = intent.getStringExtra("url");
            mVideoView.setUrl(url);

            // The listener list can be null on a new view, so it is created before adding.
            if (mVideoView.stateListeners == null) {
                mVideoView.stateListeners = new ArrayList<>();
            }
            mVideoView.stateListeners.add(playStateListener);

            mVideoView.start();
        }
    }

    public final VideoPlayer.PlayerStateCallback playStateListener = new VideoPlayer.PlayerStateCallback() {
        @Override
        public void onPlayerTypeChanged() {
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
        // The controller gets the back press first. If it handles it, the activity stays open.
        if(mVideoView != null) {
            VideoController videoController = mVideoView.videoController;
            if (videoController != null && videoController.handleBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Playback follows the activity, pausing and resuming with it.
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
        if(mVideoView != null) {
            // The player is released when the activity is destroyed.
            mVideoView.release();
        }
    }
}
