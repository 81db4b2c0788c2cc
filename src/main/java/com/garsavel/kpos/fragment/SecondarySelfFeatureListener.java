/*
 * Handles two settings events. When face pay is switched on, it checks which face-pay plugin
 * package is installed: it warns if the first package's version code is below 50200, and switches
 * face pay back off if neither package is present. A TTS setup result that reports failure turns
 * the TTS switch off.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.TtsManager;
import com.garsavel.kpos.v2.view.V2SwitchButton;

import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.PackageUtils;

import logging.AppLogger;

/**
 * Checks the face pay plugins when face pay is switched on and resets the TTS switch when TTS is unavailable.
 */
public final class SecondarySelfFeatureListener implements V2SwitchButton.OnCheckedChangeListener, TtsManager.TtsResultCallback {

   public final SecondarySelfSettingFragment fragment;

   public SecondarySelfFeatureListener(SecondarySelfSettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onCheckedChanged(View view, boolean isChecked) {
      SecondarySelfSettingFragment fragment = this.fragment;
      if (isChecked) {
         // The first package takes precedence, so when it is installed the second package is not
         // checked.
         if (PackageUtils.isPackageInstalled(fragment.getActivity(), "com.alipay.zoloz.smile")) {
            int appVersionCode = PackageUtils.getPackageVersionCode(fragment.getActivity(), "com.alipay.zoloz.smile");
            String appVersionName = PackageUtils.getPackageVersionName(fragment.getActivity(), "com.alipay.zoloz.smile");
            AppLogger.log("versionCode-- $appVersionCode --appVersionName-- ", appVersionName, "支付宝Smile插件版本");
            // A low version only raises a notice and the switch stays on. For example, 50199 warns
            // and 50200 passes silently.
            if (appVersionCode < 50200) {
               fragment.showNoticeDialog(
                     AppUtils.getStringRes(R.string.label_tips),
                     AppUtils.getStringRes(R.string.tip_alipay_low_version));
            }
         } else if (PackageUtils.isPackageInstalled(fragment.getActivity(), "com.tencent.wxpayface")) {
            LogUtils2.logWithTag("微信插件", "已安装");
         } else {
            // With neither package installed, the user gets a notice and sbSelfFacePay is
            // unchecked, which undoes the change that triggered this call.
            fragment.showNoticeDialog(
                  AppUtils.getStringRes(R.string.label_tips),
                  AppUtils.getStringRes(R.string.tip_face_pay_init_failed));
            LogUtils2.logWithTag("插件检测", "未安装刷脸插件");
            fragment.sbSelfFacePay.setChecked(false);
         }
      }
   }

   @Override
   public final void onResult(boolean result) {
      SecondarySelfSettingFragment fragment = this.fragment;
      // A true result leaves the switch as it is; only a failure clears it.
      if (!result) {
         fragment.sbSelfTts.setChecked(false);
      }
   }
}
