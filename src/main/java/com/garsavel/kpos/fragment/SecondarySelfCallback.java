/*
 * Handles a dropdown selection and the self-service switch in the secondary self-service settings.
 * Choosing a dropdown item resets the unattended switches and the branch state, then refreshes
 * their visibility. Turning the switch on is refused with a notice unless the configuration marks
 * the feature as authorized. On a landscape self-service display, turning it on also raises a
 * one-button strong notification.
 */
package com.garsavel.kpos.fragment;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import auth.StrongNotifyHelper;
import display.SelfDisplayHelper;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.v2.view.V2SwitchButton;
import com.garsavel.kpos.view.DropDownSelectView;

public final class SecondarySelfCallback implements V2SwitchButton.OnCheckedChangeListener, DropDownSelectView.DropDownSelectCallBack {

   public final SecondarySelfSettingFragment fragment;

   public SecondarySelfCallback(SecondarySelfSettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onItemSelected2(int i) {
      // Any selection, whatever i is, turns both unattended switches off and sets branchState to
      // "0" before updateUnattendedVisibility reads them.
      fragment.sbUnattendedAuth.setChecked(false);
      fragment.branchState = "0";
      fragment.sbUnattendedOpen.setChecked(false);
      fragment.updateUnattendedVisibility();
   }

   @Override
   public final void onCheckedChanged(View view, boolean isChecked) {
      // Visibility is set before the authorization check, so the refusal path below has to hide
      // the container again.
      fragment.llSelfContain.setVisibility(isChecked ? View.VISIBLE : View.GONE);
      if (isChecked) {
         // Only the exact string "1" counts as authorized. A null value or any other value shows
         // the notice and unchecks sbSelf.
         if (!"1".equals(fragment.secondarySelfConfig.is_secondary_self_auth)) {
            fragment.showNoticeDialog(
                  AppUtils.getStringRes(R.string.label_tips),
                  AppUtils.getStringRes(R.string.tip_contact_the_service_provider_to_activate_the_authorization));
            fragment.sbSelf.setChecked(false);
            fragment.llSelfContain.setVisibility(View.GONE);
            return;
         }
         DisplayMetrics metrics = SelfDisplayHelper.getInstance(fragment.getContext()).metrics;
         // Width greater than height means a landscape self-service display. Null metrics, or a
         // square or portrait display, skip the notification.
         if (metrics != null && metrics.widthPixels > metrics.heightPixels) {
            String title = AppUtils.getStringRes(R.string.label_tips);
            String content = AppUtils.getStringRes(R.string.tip_open_self_service_notify);
            NotifyConfigBean config = new NotifyConfigBean();
            config.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            config.iconResId = R.drawable.v2_ic_notify_warn;
            config.title = title;
            config.content = content;
            // btCount 1 matches the single-button layout, so only the first button's label and key
            // string are filled in.
            config.btCount = 1;
            config.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
            config.bt1KeyStr = "Esc";
            StrongNotifyHelper helper = StrongNotifyHelper.getInstance();
            FragmentActivity activity = fragment.getActivity();
            helper.showStrongNotify(activity, config);
         }
      }
   }
}
