/*
 * Completion listener that releases the MediaPlayer passed to its constructor rather than the mp
 * argument. SoundPlayer attaches it to that same player.
 */
package com.garsavel.kpos.utils;

import android.media.MediaPlayer;

/**
 * 播放结束后释放 MediaPlayer 的监听器。
 */
public final class ReleasePlayerListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayer player;

    public ReleasePlayerListener(MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // 每次播放都创建独立 MediaPlayer，播放完成后立即释放。
        player.release();
    }}
