/*
 * Prints or previews ticket templates, lists them, reads and saves a template's configuration,
 * resets it or changes its status, and looks up printer names, each as one ApiClient service call.
 * Request beans are flattened with JsonUtils.toMap, and extra keys are added before sending.
 * Replies are shaped by a MiscUtils or TextViewUtils helper, or by a LimitedQueue or
 * ResponseMapperOne instance given to Observable.map, then passed through
 * CommonUtils.composeObservable. Every other method reads AppConfig.token; printTicketTemplate
 * sends the token it is given.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;

import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.PrintBean;
import com.garsavel.kpos.bean.PrintNameBean;
import com.garsavel.kpos.bean.ResetTicketBean;
import com.garsavel.kpos.bean.TicketConfigBean;
import com.garsavel.kpos.bean.TicketTemplateAllBean;
import com.garsavel.kpos.bean.TicketTemplateInfoBean;
import com.garsavel.kpos.contract.TicketTemplateContract$Model;

import java.util.Map;

import app.casting.ResponseMapperOne;
import app.casting.LimitedQueue;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class TicketTemplateModel implements TicketTemplateContract$Model {

    @Override
    public Observable<PrintBean> printTicketTemplate(String token, TicketTemplateInfoBean bean, int isPreview) {
        Map<String, Object> map = JsonUtils.toMap(bean);
        // isPreview is sent as its decimal string, so 1 becomes "1". The token goes to the service
        // as a separate argument and is not put in the map.
        map.put("is_preview", "" + isPreview);
        return CommonUtils.composeObservable(MiscUtils.mapResponse(26,
                ApiClient.getInstance().service.printTicketTemplate(token, map)));
    }

    @Override
    public Observable<PrintNameBean> getPrintName(String printer_type, String keywords, String cloudprinter_id) {
        // The LimitedQueue instance is the function Observable.map applies to each reply, in place
        // of a Utils helper.
        return CommonUtils.composeObservable(ApiClient.getInstance().service.getPrintName(AppConfig.token,
                printer_type, keywords, cloudprinter_id)
                .map(new LimitedQueue(0)));
    }

    @Override
    public Observable<TicketConfigBean> saveTicketConfig(String type, TicketTemplateInfoBean bean) {
        Map<String, Object> map = JsonUtils.toMap(bean);
        // token and operate are put after toMap, so they replace any same-named keys from the
        // bean. type is sent unchanged as the operate value.
        map.put("token", AppConfig.token);
        map.put("operate", type);

        return CommonUtils.composeObservable(MiscUtils.mapResponse(29,
                ApiClient.getInstance().service.saveTicketConfig(map)));
    }



    @Override
    public Observable<TicketTemplateAllBean> getTicketTemplateAll() {
        // This and getTicketTemplateList call different service methods and pass different
        // ResponseMapperOne arguments, 1 here and 0 there, though both declare
        // TicketTemplateAllBean.
        return CommonUtils.composeObservable(ApiClient.getInstance().service.getTicketTemplateAll(AppConfig.token)
                .map(new ResponseMapperOne(1)));
    }

    @Override
    public Observable<TicketTemplateAllBean> getTicketTemplateList() {
        return CommonUtils.composeObservable(ApiClient.getInstance().service.getTicketTemplateList(AppConfig.token)
                .map(new ResponseMapperOne(0)));
    }

    @Override
    public Observable<TicketConfigBean> getTicketConfig(String template_id) {
        // Reads one template's configuration, the same result type that saveTicketConfig returns.
        return CommonUtils.composeObservable(TextViewUtils.mapObservable(28,
                ApiClient.getInstance().service.getTicketConfig(AppConfig.token, template_id)));
    }

    @Override
    public Observable<ResetTicketBean> resetTicket(String template_id) {
        return CommonUtils.composeObservable(MiscUtils.mapResponse(27,
                ApiClient.getInstance().service.resetTicket(AppConfig.token, template_id)));
    }

    @Override
    public Observable<BaseBean> updateTicketTemplate(String template_id, String template_status) {
        // template_status is forwarded as given; no value range is checked here.
        return CommonUtils.composeObservable(TextViewUtils.mapObservable(27,
                ApiClient.getInstance().service.updateTicketTemplate(AppConfig.token, template_id, template_status)));
    }
}
