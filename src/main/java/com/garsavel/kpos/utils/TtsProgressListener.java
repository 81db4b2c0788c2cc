package com.garsavel.kpos.utils;

import android.media.AudioManager;
import android.speech.tts.UtteranceProgressListener;

import com.welterex.common.commonutils.LogUtils2;

/**
 * Lowers the music stream while an utterance plays, and restores the saved level on done, error
 * or an interrupting stop.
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
    public void onStop(String utteranceId, boolean interrupted) {
        TtsManager manager = owner;
        // An utterance flushed before its synthesis began (interrupted false) never lowered the
        // level. A state of 0 is unset before the first onStart, or a muted level that lowering
        // left at 0, so it needs no restore either.
        if (!interrupted || manager.state == 0) {
            return;
        }
        manager.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, manager.state, 0);
        LogUtils2.logWithTag("TextToSpeech", "onStop---" +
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
