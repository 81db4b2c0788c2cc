package com.garsavel.kpos.utils;

import android.media.AudioManager;
import android.speech.tts.UtteranceProgressListener;

import com.welterex.common.commonutils.LogUtils2;

/**
 * Lowers the music stream while an utterance plays, and restores the saved level on done or error.
 */
public final class TtsProgressListener extends UtteranceProgressListener {
    public final TtsManager owner;
    
    public TtsProgressListener(TtsManager manager) {
        owner = manager;
    }

    @Override
    public void onDone(String utteranceId) {
        TtsManager manager = owner;
        // Restores the level that onStart saved in manager.state.
        manager.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, manager.state, 0);
        LogUtils2.logWithTag("TextToSpeech", "onDone---" +
                manager.state);
    }

    @Override
    public void onError(String utteranceId) {
        TtsManager manager = owner;
        manager.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, manager.state, 0);
        LogUtils2.logWithTag("TextToSpeech", "onError---" +
                manager.state);
    }

    @Override
    public void onStart(String utteranceId) {
        TtsManager manager = owner;
        // Saves the current level first, so the ducked level is derived from it and can be
        // restored later.
        manager.state = manager.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        LogUtils2.logWithTag("TextToSpeech", "onStart---" + manager.state);
        // Keeps 20% of the level, truncated. For example, 15 becomes 3 and 7 becomes 1.
        manager.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (((double) manager.state) * 0.2d), 0);
    }
}
