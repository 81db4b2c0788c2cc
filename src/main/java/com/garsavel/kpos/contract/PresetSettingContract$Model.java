/*
 * Declares the preset settings model: tabs per device or for all devices, tab info by device or by
 * tab id, class items per class value and tab, operations on items and settings, and an overall
 * result, all through Observables.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.OperatePresetItemsBean;
import com.garsavel.kpos.bean.PresetClsItemsInfoBean;
import com.garsavel.kpos.bean.PresetClsSettingBean;
import com.garsavel.kpos.bean.PresetSettingOperateResultBean;
import com.garsavel.kpos.bean.PresetSettingResultBean;
import com.garsavel.kpos.bean.PresetTabInfoBean;
import com.garsavel.kpos.bean.ReqPresetSettingOperateBean;
import com.garsavel.kpos.bean.TabsResultBean;

import app.base.BaseModel;

import rx.Observable;

public interface PresetSettingContract$Model extends BaseModel{
  //query preset tabs info
  Observable<TabsResultBean> queryPresetTabs(String deviceNo);

  //operate preset tab items info
  Observable<PresetClsSettingBean> operatePresetItems(OperatePresetItemsBean operatePresetItemsBean);

  //query preset tab info
  Observable<PresetTabInfoBean> queryPresetTabInfo(String deviceNo);

  //query preset class items info
  Observable<PresetClsItemsInfoBean> queryPresetClsItems(String clsVal, String tabId);

  //operator preset Setting
  Observable<PresetSettingOperateResultBean> operatePresetSetting(ReqPresetSettingOperateBean params);

  /**
   * Unlike queryPresetTabs, this call takes no device number.
   */
  Observable<TabsResultBean> queryAllPresetTabs();

  /**
   * Looks up by tab id, whereas queryPresetTabInfo looks up by device number.
   */
  Observable<PresetTabInfoBean> queryPresetTabInfoById(String tabId);

  Observable<PresetSettingResultBean> queryPresetSettingResult();

  /**
   * Same arguments as queryPresetClsItems but returns a raw Observable, so the subscriber casts
   * the item.
   */
  Observable loadPresetItemsRaw(String clsVal, String tabId);
}
