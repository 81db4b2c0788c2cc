/*
 * Turns AI detection results into a product search on MainActivity. Ids whose confidence meets
 * AppConfig.discountRate are joined into pendingScanCode, which is passed to
 * rightFragment.searchItems with the source given at construction. On error, pendingScanCode is
 * reset and the response message is shown in a tip popup.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;

import app.ai.callback.AiDetectCallback;
import api.AppConfig;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.bean.AIDetectResult;
import com.garsavel.kpos.bean.BaseAiResp;

public final class MainActivityAiCallback2 implements AiDetectCallback {
    public final MainActivity mainActivity;
    public final String source;

    public MainActivityAiCallback2(MainActivity mainActivity, String source) {
        this.mainActivity = mainActivity;
        this.source = source;
    }

    @Override
    public void onError(BaseAiResp aiResp) {
        mainActivity.pendingScanCode = "";
        mainActivity.showTipPopup(0, aiResp.message, false);
    }

    @Override
    public void onDetected(AIDetectResult aiResp) {
        // detectedIds lives on the activity and is reused across calls, so it is emptied before
        // each result is collected.
        mainActivity.detectedIds.setLength(0);
        String ss = "";
        for (AIDetectResult.InnerInfo innerInfo : aiResp.resultList) {
            // Keep only the ids whose confidence reaches the configured threshold
            if (Double.parseDouble(innerInfo.confidence) >= AppConfig.discountRate) {
                mainActivity.detectedIds.append(innerInfo.id).append(",");
            }

            // Builds a log line for every id, including those below the threshold. For example,
            // ids 7 and 8 give "7,0.9,---8,0.2,---".
            StringBuilder builder = new StringBuilder();
            builder.append(ss);
            builder.append(innerInfo.id);
            builder.append(",");
            builder.append(innerInfo.confidence);
            builder.append(",");
            builder.append("---");
            ss = builder.toString();
        }
        mainActivity.pendingScanCode = "";
        if (!TextUtils.isEmpty(mainActivity.detectedIds)) {
            // Drops the trailing comma, so "7,9," is stored as "7,9". When no id passes the
            // threshold, pendingScanCode stays empty and searchItems is still called with it.
            mainActivity.pendingScanCode = mainActivity.detectedIds.substring(0, mainActivity.detectedIds.length() - 1);
        }
        LogUtils2.logWithTag("AI\u8bc6\u522b\u7ed3\u679c---", ss);
        mainActivity.rightFragment.searchItems(mainActivity.pendingScanCode, "1", "1", "0", source);
    }
}
