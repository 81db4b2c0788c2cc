/*
 * Uploads a picture or a video described by a request bean. Each bean is turned into a field map
 * with JsonUtils.toMap, the current AppConfig.token is put in after that, and the map goes to the
 * matching ApiClient service method. The picture reply is mapped with a LimitedQueue and the video
 * reply with a ResponseMapperFour before CommonUtils.composeObservable.
 */
package com.garsavel.kpos.model;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.ReqUploadPicBean;
import com.garsavel.kpos.bean.ReqUploadVideoBean;
import com.garsavel.kpos.bean.UploadImageBean;
import com.garsavel.kpos.bean.UploadVideoBean;
import com.garsavel.kpos.contract.UploadImageContract$Model;

import java.util.Map;

import app.casting.LimitedQueue;
import app.casting.ResponseMapperFour;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class UploadImageModel implements UploadImageContract$Model {

    @Override
    public Observable<UploadImageBean> uploadPicture(ReqUploadPicBean bean) {
        Map<String, Object> map = JsonUtils.toMap(bean);
        map.put("token", AppConfig.token);
        return CommonUtils.composeObservable(ApiClient.getInstance().service.uploadPicture(map)
                .map(new LimitedQueue(2)));
    }

    @Override
    public Observable<UploadVideoBean> uploadVideo(ReqUploadVideoBean bean) {
        Map<String, Object> map = JsonUtils.toMap(bean);
        map.put("token", AppConfig.token);
        return CommonUtils.composeObservable(ApiClient.getInstance().service.uploadVideo(map)
                .map(new ResponseMapperFour(0)));
    }
}
