/*
 * Callbacks for preset configuration: class items, class settings, setting operations and results,
 * tab info, tab items and tab summaries, each delivered as a bean. Several pass a request value
 * along with the bean (reqData, reqPrice, tplId or an OperatePresetItemsBean), so the implementer
 * can relate the response to what was asked.
 */
package app.kpos.view;

import com.garsavel.kpos.bean.OperatePresetItemsBean;
import com.garsavel.kpos.bean.PresetClsItemsInfoBean;
import com.garsavel.kpos.bean.PresetClsSettingBean;
import com.garsavel.kpos.bean.PresetSettingOperateResultBean;
import com.garsavel.kpos.bean.PresetSettingResultBean;
import com.garsavel.kpos.bean.PresetTabInfoBean;
import com.garsavel.kpos.bean.TabsItemResultBean;
import com.garsavel.kpos.bean.TabsResultBean;

import app.base.ErrorTipListener;

public interface PresetView extends ErrorTipListener {
  void showPresetClsItems(PresetClsItemsInfoBean presetClsItemsInfoBean, String reqData);

  void showPresetClsSetting(PresetClsSettingBean presetClsSettingBean, OperatePresetItemsBean operatePresetItemsBean);

  void showPresetSettingOperate(PresetSettingOperateResultBean presetSettingOperateResultBean, String reqPrice);

  void showPresetSettingResult(PresetSettingResultBean presetSettingResultBean);

  void showPresetTabInfo(PresetTabInfoBean presetTabInfoBean);

  void showPresetTabInfoDetail(PresetTabInfoBean presetTabInfoBean);

  void showTabsItem(TabsItemResultBean tabsItemResultBean, String tplId);

  /**
   * showTabsResult and showTabsSummary take the same TabsResultBean type, so only the method
   * called tells the implementer which handling applies.
   */
  void showTabsResult(TabsResultBean tabsResultBean);

  void showTabsSummary(TabsResultBean tabsResultBean);
}
