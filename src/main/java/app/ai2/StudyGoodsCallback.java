package app.ai2;

import com.welterex.common.commonutils.LogUtils2;

/**
 * Only logs the response or the failure under one tag. Nothing is passed on.
 */
public final class StudyGoodsCallback implements qh.d_2<Object> {

    public StudyGoodsCallback() {
    }

    @Override
    public void b(qh.b_2<Object> call, qh.z_2<Object> response) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "studyGoods_onResponse:" + response);
    }

    @Override
    public void a(qh.b_2<Object> call, Throwable t) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "studyGoods_onFailure:" + t);
    }
}
