/*
 * Loads the preset tabs, the overall preset setting, one tab's class items and one tab's details,
 * and submits preset item changes, showing each result on the view. loadPresetSetting and
 * updatePresetItems accept only code "0" and otherwise show the bean's message. loadTabs and
 * loadPresetTabInfo pass their results on unchecked, and loadPresetClass hands its result to a
 * PresetTabsItemCallback. All subscriptions join the inherited subscriptions collection.
 */
package com.garsavel.kpos.presenter;

import android.text.TextUtils;

import app.callback2.PresetTabsItemCallback;

import com.garsavel.kpos.bean.OperatePresetItemsBean;
import com.garsavel.kpos.bean.PresetClsSettingBean;
import com.garsavel.kpos.bean.PresetSettingResultBean;
import com.garsavel.kpos.bean.PresetTabInfoBean;
import com.garsavel.kpos.bean.TabsResultBean;
import com.garsavel.kpos.contract.PresetSettingContract$Presenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

import rx.Subscription;

public class PresetSettingPresenter extends PresetSettingContract$Presenter {
    public final void loadTabs() {
        Subscription subscription = model.queryAllPresetTabs().subscribe(new LoadingSubscriber(context, true) {
            @Override
            public final void onSuccess(Object o) {
                TabsResultBean bean = (TabsResultBean) o;
                // The tabs result goes to the view without a code check.
                view.showTabsSummary(bean);
            }

            @Override
            public final void showError(String error) {
                view.showErrorTip(error);
            }
        });
        subscriptions.add(subscription);
    }

    public final void loadPresetSetting() {
        Subscription subscription = model.queryPresetSettingResult().subscribe(new LoadingSubscriber(context, true) {
            @Override
            public final void onSuccess(Object o) {
                PresetSettingResultBean settingResultBean = (PresetSettingResultBean) o;
                // Any code other than "0", including null, shows the bean's message instead of the
                // setting.
                if (TextUtils.equals("0", settingResultBean.code)) {
                    view.showPresetSettingResult(settingResultBean);
                } else {
                    view.showErrorTip(settingResultBean.message);
                }
            }

            @Override
            public final void showError(String error) {
                view.showErrorTip(error);
            }
        });
        subscriptions.add(subscription);
    }

    public final void loadPresetClass(String tabId, String frontName) {
        // The callback receives this presenter, the context, tabId and frontName, so it can tie
        // the raw items back to the requested tab.
        Subscription subscription = model.loadPresetItemsRaw(tabId, frontName).subscribe(new PresetTabsItemCallback(this, context, tabId, frontName));
        subscriptions.add(subscription);
    }

    public final void loadPresetTabInfo(String tabId) {
        Subscription subscription = model.queryPresetTabInfo(tabId).subscribe(new LoadingSubscriber(context, true) {
            @Override
            public final void onSuccess(Object o) {
                PresetTabInfoBean infoBean = (PresetTabInfoBean) o;
                // The tab detail is shown unchecked; only subscriber errors reach showErrorTip.
                view.showPresetTabInfoDetail(infoBean);
            }

            @Override
            public final void showError(String error) {
                view.showErrorTip(error);
            }
        });
        subscriptions.add(subscription);
    }

    public final void updatePresetItems(final OperatePresetItemsBean itemsBean) {
        Subscription subscription = model.operatePresetItems(itemsBean).subscribe(new LoadingSubscriber(context, true) {
            @Override
            public final void onSuccess(Object o) {
                PresetClsSettingBean settingBean = (PresetClsSettingBean) o;
                if (TextUtils.equals("0", settingBean.code)) {
                    // On code "0" the submitted itemsBean is passed back with the result, so the
                    // view can tell which change succeeded.
                    view.showPresetClsSetting(settingBean, itemsBean);
                } else {
                    view.showErrorTip(settingBean.message);
                }
            }

            @Override
            public final void showError(String error) {
                view.showErrorTip(error);
            }
        });
        subscriptions.add(subscription);
    }
}
