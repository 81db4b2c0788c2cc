/*
 * Carries one voice mode choice, the SelectTagBean, through permission and TTS callbacks for
 * AISettingFragment. Only when every requested permission is granted does it set the recognition
 * channel to the bean id and start capture; a denial does nothing. A TTS result either stores the
 * bean id as voice_mode or resets the voice type selector to position 0.
 */
package com.garsavel.kpos.fragment;

import app.ai.AiStudyImportCallback;
import app.permission.ImageSelectListener;
import ai.recognition.AiRecognitionManager;

import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.utils.TtsManager;

import java.util.List;

public final class VoiceModeListener implements TtsManager.TtsResultCallback, ImageSelectListener {
    public final AISettingFragment fragment;
    public final SelectTagBean bean;

    public VoiceModeListener(AISettingFragment aiSettingFragment, SelectTagBean selectTagBean) {
        this.fragment = aiSettingFragment;
        this.bean = selectTagBean;
    }

    @Override
    public final void onDenied(List denied, boolean never) {
    }

    @Override
    public final void onGranted(boolean all) {
        AISettingFragment fragment = this.fragment;
        if (all) {
            AiRecognitionManager.getInstance().setChannel(this.bean.id);
            AiRecognitionManager.getInstance().startCapture(fragment.getContext(), new AiStudyImportCallback(this.bean));
        }
    }

    @Override
    public final void onResult(boolean success) {
        if (success) {
            this.fragment.configData.voice_mode = this.bean.id;
        } else {
            this.fragment.dsvVoiceType.setSelectPosition(0);
        }
    }
}
