/*
 * Builds the network requests behind the AI call settings: each method reads the shared
 * AppConfig.token at call time, passes it with its arguments to a call on ApiClient's service, and
 * returns that call's Observable after wrapping it and passing it through
 * CommonUtils.composeObservable.
 */
package com.garsavel.kpos.model;

import app.log.layout.TextViewUtils;
import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.AiCallConfigBean;
import com.garsavel.kpos.bean.AiCheckOpenBean;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ReqAiUploadBean;
import com.garsavel.kpos.contract.AICallSetContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class AICallSetModel implements AICallSetContract$Model {
    @Override
    public final Observable<BaseBean> uploadCallConfig(ReqAiUploadBean param) {
        Map<String, Object> params = JsonUtils.toMap(param);
        params.put("token", AppConfig.token);
        // After the bean is converted to a map, these three fields are written again under fixed
        // keys, so the request always carries them under these names whatever keys the conversion
        // produced.
        params.put("file_name", param.file_name);
        params.put("ai_id", param.ai_id);
        params.put("pic_file_name", param.pic_file_name);
        return CommonUtils.composeObservable(TextViewUtils.wrapObservable(9, ApiClient.getInstance().service.uploadCallConfig(params)));
    }

    @Override
    public final Observable<AiCheckOpenBean> checkAiOpen() {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.composeObservable(app.log.layout.MiscUtils.wrapObservable(5, client.service.checkAiOpen(AppConfig.token)));
    }

    @Override
    public final Observable<AiCallConfigBean> saveAiCallConfig(AiCallConfigBean.DataDTO param) {
        Map<String, Object> params = JsonUtils.toMap(param);
        params.put("token", AppConfig.token);
        ApiClient client = ApiClient.getInstance();
        // The converted config goes to the service's getAiCallConfig call, and the reply is typed
        // as AiCallConfigBean.
        return CommonUtils.composeObservable(MiscUtils.wrapObservable(7, client.service.getAiCallConfig(params)));
    }
}
