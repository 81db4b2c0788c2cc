/*
 * Plays two roles through three untyped fields. As a database-load listener it treats activity as
 * YoYoAiService and scene as AiFinishCallback. As a list click listener it treats activity as
 * VipSearchActivity and both code and scene as Strings. On click it ignores positions beyond the
 * adapter's item count and records the index. It then branches: code "2" opens registration and
 * closes the search screen, scene "0" checks or loads details for the row's member number, and
 * scene "2" shows details.
 */
package app.ai2;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import listener.ItemClickListener2;
import api.AppConfig;
import app.ai.callback.AiFinishCallback;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ReqVipDetailBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.ui.VipRegisterActivity;
import com.garsavel.kpos.ui.VipSearchActivity;
import com.garsavel.kpos.utils.AppUtils;
import loader.DatabaseLoader;

public final class VipSearchItemListener implements DatabaseLoader.Listener, ItemClickListener2 {

   public final Object activity;
   public final Object code;
   public final Object scene;


   public VipSearchItemListener(Object activity, Object code, Object scene) {
      this.activity = activity;
      this.code = code;
      this.scene = scene;
   }


   @Override
   public final void onLoaded(String paramString) {
      ((YoYoAiService) this.activity).loadDatabase((AiFinishCallback) this.scene, paramString);

   }

   @Override
   public final void onItemClick(int position, View view, ViewGroup parent) {
      VipSearchActivity host = (VipSearchActivity) this.activity;
      String code = (String) this.code;
      String scene = (String) this.scene;
      // Ignores stale positions, so a click at position 5 with 5 items does nothing.
      if (host.vipListAdapter.getItemCount() > position) {
         host.pageController.setItemIndex(position);
         VipSearchDetail.VipSearchDetailChild bean = host.vipListAdapter.getData().get(position);
         // Code is tested before scene, so code "2" wins whatever scene holds.
         if (TextUtils.equals("2", code)) {
            host.vipNo = bean.vip_no;
            // Passes mode 6 when the request bean's scene is "0" and 5 otherwise, then finishes
            // the search screen.
            VipRegisterActivity.start(host.activity, TextUtils.equals("0", host.listReqBean.scene) ? 6 : 5, scene, bean);
            host.finishSafely();
         } else if ("0".equals(scene)) {
            String vipNo = bean.vip_no;
            // The swipe message is stored even when the member number turns out to be empty.
            host.swipeMessage = bean.swipe_manual_validate_message;
            if (!TextUtils.isEmpty(vipNo)) {
               host.vipNo = vipNo;
               // A non-empty swipe message loads details first. With no message, the member is
               // verified directly using the app token and "0".
               if (!TextUtils.isEmpty(host.swipeMessage)) {
                  ReqVipDetailBean params = new ReqVipDetailBean();
                  // params.code comes from the clicked row's vipNo.
                  params.code = vipNo;
                  params.scene = scene;
                  // vipDetailShown then opens the card check.
                  host.presenter.loadVipDetail(params);
               } else {
                  host.presenter.verifyVipSure(AppConfig.token, vipNo, "0");
               }
            } else {
               // An empty member number shows a tip popup instead of calling the presenter.
               host.showTipPopup(0, AppUtils.getStringRes(R.string.tip_member_code_is_empty), false);
            }
         } else if (TextUtils.equals("2", scene)) {
            // Scene "2" shows the row's details without storing vipNo or swipeMessage.
            host.showVipDetail(bean);
         }

      }
   }
}
