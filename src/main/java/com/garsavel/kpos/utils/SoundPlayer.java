/*
 * Plays short sounds from res/raw. playFeedback picks a success or error clip, and playRawResource
 * plays it on a new MediaPlayer that ReleasePlayerListener frees when playback completes.
 */
package com.garsavel.kpos.utils;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;

import com.garsavel.kpos.R;

import app.base.AppContextHolder;

import java.io.IOException;

/**
 * 提示音播放工具。
 */
public final class SoundPlayer {

    /**
     * 播放成功/错误反馈音。
     *
     * @param isSuccess true 播放成功音，false 播放错误音
     */
    public static void playFeedback(boolean isSuccess) {
        int resId = isSuccess ? R.raw.input_success : R.raw.error;
        playRawResource(resId);
    }

    /**
     * 播放 res/raw 下的提示音，播放结束或出错后释放播放器。
     */
    public static void playRawResource(int rawResId) {
        MediaPlayer player = new MediaPlayer();
        // From API 21 the player is tagged as notification speech through AudioAttributes. Older
        // versions use the notification stream type instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();
            player.setAudioAttributes(attributes);
        } else {
            //noinspection deprecation
            player.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
        }

        try {
            if (player.isPlaying()) {
                player.stop();
                player.release();
            }
            // Builds an android.resource URI from the app package name and the raw resource id,
            // using the context held by AppContextHolder.
            Uri uri = Uri.parse("android.resource://" + AppContextHolder.context.getPackageName() + "/" + rawResId);
            player.setDataSource(AppContextHolder.context, uri);
            // prepare() is synchronous, so the calling thread waits until the clip is ready.
            player.prepare();
            player.setOnCompletionListener(new ReleasePlayerListener(player));
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
            player.release();
        }
    }
}
