/*
 * Issues member search, category and points-dump requests for the operate contract. Search and
 * category replies are routed by the standalone VipSearchListSubscriber and
 * VipCategoryInfoSubscriber, which reach the view through this presenter. The dump subscriber is
 * built inline, and its label and third argument are chosen from request.operate.
 */
package com.garsavel.kpos.presenter;

import android.text.TextUtils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ReqVipIntegralDumpBean;
import com.garsavel.kpos.bean.VipIntegralDumpBean;
import com.garsavel.kpos.bean.VipListReqBean;
import com.garsavel.kpos.contract.VipOperateContract$Presenter;
import com.garsavel.kpos.utils.AppResUtils;
import com.garsavel.kpos.utils.ResultSubscriber;

import rx.Observable;
import rx.Subscription;

public class VipOperatePresenter extends VipOperateContract$Presenter {
    @Override
    public final void searchVipForOperate(VipListReqBean bean) {

        // The searching label is resolved here and handed to VipSearchListSubscriber as its
        // message.
        Subscription subscription=model.searchVipList(bean)
                .subscribe(new VipSearchListSubscriber(context,this, AppResUtils.getStringRes(R.string.tip_vip_searching___)));
        subscriptions.addSubscription(subscription);
    }

   @Override
   public final void loadCategoryInfo(String scene) {
      Subscription subscription = model.getCategoryInfo(scene)
              .subscribe(new VipCategoryInfoSubscriber(context,this,scene));
      subscriptions.addSubscription(subscription);

   }

    @Override
    public final void dumpIntegral(final ReqVipIntegralDumpBean request) {
       // Example trace: operate "300" picks the integral dump waiting text and passes true as the
       // third argument. Operate "100" picks the general loading text and passes false. Any other
       // operate, including null, gets the loading text and true.
       Observable<VipIntegralDumpBean> observable=model.dumpIntegral(request);

       // Operate "300" shows its own waiting text; operate "100" runs without the loading flag
       ResultSubscriber<VipIntegralDumpBean> subscriber=new ResultSubscriber<VipIntegralDumpBean>(context,
               AppResUtils.getStringRes(TextUtils.equals("300",request.operate)?
                       R.string.tip_integral_dump_waiting___:
                       R.string.tip_loading___),
               !TextUtils.equals("100",request.operate),false) {
           @Override
           public void onSuccess(VipIntegralDumpBean dumpBean) {
               // request is declared final and captured, so integralDumpResult receives the
               // original request beside the reply.
               if("0".equals(dumpBean.code))
                view.integralDumpResult(dumpBean,request);
               else
                   view.showErrorTip(dumpBean.message);
           }

           @Override
           public void showError(String value) {
            view.showErrorTip(value);
           }
       };

       // Subscribing starts the request, and the Subscription is then registered in the shared
       // holder.
       Subscription subscription=observable.subscribe(subscriber);
       subscriptions.addSubscription(subscription);
    }


}
