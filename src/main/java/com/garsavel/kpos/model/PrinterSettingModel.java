/*
 * Loads one printer's settings for a shop. queryPrinterSetting sends AppConfig.token with the
 * printer and shop ids, and it returns the reply as an Observable of PrinterSettingBean after
 * MiscUtils.transformResult and CommonUtils.composeObservable.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.PrinterSettingBean;
import com.garsavel.kpos.contract.PrinterSettingContract$Model;

import app.base.BasePresenter;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class PrinterSettingModel extends BasePresenter implements PrinterSettingContract$Model {
    public PrinterSettingModel() {
    }

    @Override
    public final Observable<PrinterSettingBean> queryPrinterSetting(String printerId, String shopAutoId) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.composeObservable(MiscUtils.transformResult(2, client.service.getPrinterSetting(AppConfig.token, printerId, shopAutoId)));
    }
}
