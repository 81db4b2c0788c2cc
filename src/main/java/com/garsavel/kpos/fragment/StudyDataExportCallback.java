/*
 * Reports the result of exporting one tag's study data by posting an EventBus message keyed
 * "ai_study_data_export_suc" on both success and failure. The boolean in StudyDataEventBean tells
 * the two outcomes apart, and the message text names the tag.
 */
package com.garsavel.kpos.fragment;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.bean.StudyDataEventBean;

import app.ai.callback.AiDismissCallback;

import app.ui.window.EventBusHelper;

public final class StudyDataExportCallback implements AiDismissCallback {
    public final AISettingFragment fragment;
    public final SelectTagBean tagBean;

    public StudyDataExportCallback(AISettingFragment aISettingFragment, SelectTagBean selectTagBean) {
        this.fragment = aISettingFragment;
        this.tagBean = selectTagBean;
    }

    @Override
    public final void dismiss() {
    }

    @Override
    public final void onError(BaseAiResp baseAiResp) {
        // Because both outcomes share the same event key, listeners must check the flag rather
        // than the key.
        StudyDataEventBean studyDataEventBean = new StudyDataEventBean(false, "导出" + this.tagBean.tagName + "学习数据失败，" + baseAiResp.message);
        EventBusHelper.postEvent(new EventBusMessageBean<>("ai_study_data_export_suc", studyDataEventBean));
    }

    @Override
    public final void onSuccess(BaseAiResp baseAiResp) {
        // For example, ext "/storage/emulated/0/Android/data/pkg/files/study/a.zip" with package
        // name "pkg" becomes "Android/data/study/a.zip" after both replacements.
        AISettingFragment aISettingFragment = this.fragment;
        // Strip the storage root and the app's files directory to show a shorter path
        StudyDataEventBean studyDataEventBean = new StudyDataEventBean(true, "导出" + this.tagBean.tagName + "学习数据成功，路径为：" + baseAiResp.ext.toString().replace("/storage/emulated/0/", "").replace(aISettingFragment.getContext().getPackageName() + "/files/", ""));
        EventBusHelper.postEvent(new EventBusMessageBean<>("ai_study_data_export_suc", studyDataEventBean));
    }
}
