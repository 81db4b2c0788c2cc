/*
 * Registers a POS machine and posts POS and dual-screen settings through the shared ApiClient
 * service. None of its calls reads AppConfig.token: every value the service needs arrives as a
 * method argument and is forwarded in the same order. Each reply passes through a MiscUtils or
 * TextViewUtils helper and then CommonUtils.exceptionTransformer.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.RegisterBean;
import com.garsavel.kpos.bean.SettingDualScreenBean;
import com.garsavel.kpos.bean.SettingPosBean;
import com.garsavel.kpos.contract.PosMachineContract$Model;

import rx.Observable;

import api.ApiClient;

public class PosMachineModel implements PosMachineContract$Model {
    @Override
    public Observable<RegisterBean> registerPosMachine(String name, String branch_id, String bluetooth_mac, String check_code, String code, String deviceSNPlugin, String deviceSNBack, String sms_verify_code) {
        // All eight strings are forwarded to registerSecondPos in parameter order. Because they
        // share one type, swapping two of them at a call site would not be caught at compile time.
        return CommonUtils.exceptionTransformer(MiscUtils.mapResult(28, ApiClient.getInstance().service.registerSecondPos(name,branch_id,bluetooth_mac,check_code,code,deviceSNPlugin,deviceSNBack,sms_verify_code)));
    }

    @Override
    public Observable<SettingPosBean> settingPos(String store_code, String digital_number, String security_code) {
        // store_code, digital_number and security_code are posted to postPosSetting as given, with
        // no checks here.
        return CommonUtils.exceptionTransformer(TextViewUtils.castResponse(26, ApiClient.getInstance().service.postPosSetting(store_code,digital_number,security_code)));
    }

    @Override
    public Observable<SettingDualScreenBean> settingDualScreen(String dualScreenEnable, String showPrice,String bgSettingJson,String dualScreenJson) {
        // bgSettingJson and dualScreenJson are passed as strings, so the caller must already have
        // serialized any JSON.
        return CommonUtils.exceptionTransformer(TextViewUtils.castResult(29, ApiClient.getInstance().service.postDualScreenSetting(dualScreenEnable,showPrice,bgSettingJson,dualScreenJson)));
    }
}
