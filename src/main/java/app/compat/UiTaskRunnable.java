/*
 * One Runnable type that carries many small deferred UI tasks: caseId picks the task and target is
 * cast to the type that case needs. Callers build it with a matching (target, caseId) pair, and a
 * mismatched pair throws ClassCastException when it runs. Case 0 recreates an activity, on API 26
 * and 27 through a relaunch method that ActivityRecreateHelper reflects. A RecreateCallback is
 * registered around that call and gets the activity token via ActivityCallbackAssigner.
 * CallbackUnregisterTask removes it, both tasks being posted to the helper's main handler. Any
 * failure falls back to Activity.recreate.
 */
package app.compat;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import app.ai.callback.AiDismissCallback;
import app.ai.callback.FragmentCallback;
import app.ai.callback.ManualFixCallback;
import app.ai.callback.SettingActionListener;
import app.log.layout.MiscUtils;
import app.scale3.CalibrationCallback;
import app.ui.ManualFixPicCallback;
import cn.calmebex.yoyouicore.ui.view.dialog.DlgEinClickFeedback;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.FloatWindowXyBean;
import com.garsavel.kpos.bean.ReqSingleItemCouponBean;
import com.garsavel.kpos.fragment.AISettingFragment;
import com.garsavel.kpos.fragment.AISettingResponseCallback;
import com.garsavel.kpos.fragment.MainRightFragment;
import com.garsavel.kpos.self.SelfPayWaitingDisplay;
import com.garsavel.kpos.self.dialog.SelfVipShowDialog;
import com.garsavel.kpos.ui.CouponSelectActivity;
import com.garsavel.kpos.ui.DateChooseActivity;
import com.garsavel.kpos.ui.GrouponPayActivity;
import com.garsavel.kpos.ui.LoginActivity;
import com.garsavel.kpos.ui.MainActivity;
import com.garsavel.kpos.ui.PresetSettingMenuTask;
import com.garsavel.kpos.ui.ReturnUpdateGoodActivity;
import com.garsavel.kpos.ui.SetXddInfoActivity;
import com.garsavel.kpos.ui.TakeoutOrderListActivity;
import com.garsavel.kpos.ui.UnionPayActivity;
import com.garsavel.kpos.ui.VipChangeCardListener;
import com.garsavel.kpos.ui.VipChargeSearchActivity;
import com.garsavel.kpos.ui.VipInputActivity;
import com.garsavel.kpos.ui.VipOpenCardActivity;
import com.garsavel.kpos.ui.VipReturnCardInputListener;
import com.garsavel.kpos.ui.WebViewActivity$JsHost;
import com.garsavel.kpos.utils.AppResUtils;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.TtsManager;
import display.TakeoutFloatWindow;
import app.recycler.BaseViewHolder;

import java.lang.reflect.Method;

public final class UiTaskRunnable implements Runnable {
    public final int caseId;
    public final Object target;

    @Override
    public final void run() {
        Object object = this.target;

        switch (this.caseId) {
            case 0: {
                Activity activity = (Activity) object;
                // An activity that is already finishing is not recreated at all.
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    boolean recreated = false;

                    // API 28 and above use the platform recreate directly and skip all reflection.
                    if (sdkInt >= 28) {
                        activity.recreate();
                        recreated = true;
                    } else {
                        boolean isApi26Or27 = sdkInt == 26 || sdkInt == 27;

                        Method relaunchMethod = ActivityRecreateHelper.relaunchMethod;
                        // The reflective path is tried only when at least one of the helper's two
                        // fields was found and, on API 26 or 27, the relaunch method too;
                        // otherwise recreated stays false and the plain recreate below runs.
                        if ((!isApi26Or27 || relaunchMethod != null) && (ActivityRecreateHelper.primaryField != null || ActivityRecreateHelper.secondaryField != null)) {
                            try {
                                // The token and thread object are read through reflected fields;
                                // if either is null, nothing is registered and the fallback
                                // recreate runs.
                                Object token = ActivityRecreateHelper.tokenField.get(activity);
                                if (token != null) {
                                    Object activityThread = ActivityRecreateHelper.threadField.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        // The callback is registered before the relaunch or
                                        // recreate call and is removed only by the task posted in
                                        // finally.
                                        ActivityRecreateHelper.RecreateCallback callback = new ActivityRecreateHelper.RecreateCallback(activity);
                                        application.registerActivityLifecycleCallbacks(callback);
                                        Handler handler = ActivityRecreateHelper.mainHandler;
                                        // Posted rather than assigned here, so the token reaches
                                        // the callback only when the main handler runs this task;
                                        // on the main thread that is after the current message
                                        // finishes.
                                        handler.post(new ActivityCallbackAssigner(callback, token));
                                        // Same test as isApi26Or27: API 26 and 27 use the
                                        // reflected relaunch, and every other level below 28 calls
                                        // recreate inside this registration.
                                        boolean useRelaunchMethod = sdkInt == 26 || sdkInt == 27;

                                        try {
                                            if (useRelaunchMethod) {
                                                // The nine arguments must match the reflected
                                                // method's parameters in count, order and boxed
                                                // type; any mismatch makes invoke throw, and the
                                                // outer catch turns that into a plain recreate.
                                                Object[] args = new Object[9];
                                                args[0] = token;
                                                args[1] = null;
                                                args[2] = null;
                                                args[3] = 0;
                                                Boolean falseValue = Boolean.FALSE;
                                                args[4] = falseValue;
                                                args[5] = null;
                                                args[6] = null;
                                                args[7] = falseValue;
                                                args[8] = falseValue;
                                                relaunchMethod.invoke(activityThread, args);
                                            } else {
                                                activity.recreate();
                                            }
                                            // Set only after the call returns, so an exception
                                            // from invoke or recreate leaves recreated false.
                                            recreated = true;
                                        } finally {
                                            // Posted in finally, so the callback is removed
                                            // whether the call succeeded or threw. Both tasks go
                                            // to the same handler, so this one runs after the
                                            // token assignment queued above.
                                            handler.post(new CallbackUnregisterTask(application, callback));
                                        }
                                    }
                                }
                            } catch (Throwable e) {
                                // any reflection failure falls back to a plain recreate below
                                recreated = false;
                            }
                        }
                    }

                    // Fallback for every path that did not finish the recreate: missing fields, a
                    // null token or thread, or any Throwable.
                    if (!recreated) {
                        activity.recreate();
                    }
                }
                return;
            }

            case 1:
                // Shows an icon toast with the success drawable, then closes the feedback dialog.
                util.IntExtKt.showIconToast("上传成功", cn.calmebex.yoyocore.R.drawable.cm_success, Color.parseColor("#FFFFFF"), 28, 80, false);
                ((DlgEinClickFeedback) object).dismiss();
                return;

            case 2: {
                TakeoutFloatWindow.TakeoutDragListener listener = (TakeoutFloatWindow.TakeoutDragListener) object;
                // The view's on-screen position is stored on the window and saved as JSON under
                // "takeOutFloatBean", so a later read of that key gets the last dragged x and y.
                int[] location = new int[2];
                TakeoutFloatWindow floatWindow = listener.owner;
                floatWindow.view.getLocationOnScreen(location);
                FloatWindowXyBean bean = new FloatWindowXyBean();
                floatWindow.position = bean;
                bean.x = location[0];
                bean.y = location[1];
                SpUtils.saveString("takeOutFloatBean", JsonUtils.toJson(bean));
                return;
            }

            case 3: {
                BaseViewHolder holder = (BaseViewHolder) object;
                // The sale-person text width is capped at the price layout's current width.
                // getWidth returns 0 until the view has been laid out, so this must run after
                // layout.
                holder.getTextView(R.id.tv_good_sale_person).setMaxWidth(holder.getView(R.id.ll_good_price).getWidth());
                return;
            }

            case 4: {
                FragmentCallback callback = (FragmentCallback) object;
                // Reports result code 0 with the tip_algorithm_does_not_provide_function message
                // through onAiResult, not through an error callback.
                BaseAiResp resp = new BaseAiResp(0,
                        AppUtils.getStringRes(R.string.tip_algorithm_does_not_provide_function));
                ((AISettingResponseCallback) callback).onAiResult(resp);
                return;
            }

            // Reports code -1 through the dismiss callback's onError.
            case 5:
                ((AiDismissCallback) object).onError(new BaseAiResp(-1, "导出失败"));
                return;

            case 6: {
                ManualFixCallback callback = (ManualFixCallback) object;
                // The callback is cast to ManualFixPicCallback for onError, so target must be that
                // subtype and not just any ManualFixCallback.
                BaseAiResp resp = new BaseAiResp(-1,
                        AppUtils.getStringRes(R.string.tip_camera_abnormal_photo_failed));
                ((ManualFixPicCallback) callback).onError(resp);
                return;
            }

            case 7: {
                SettingActionListener listener = (SettingActionListener) object;
                // Reports code -1 with the not-supported message through the listener's onError.
                BaseAiResp resp = new BaseAiResp(-1,
                        AppUtils.getStringRes(R.string.tip_operation_not_supported_contact_service_provider));
                listener.onError(resp);
                return;
            }

            // Closes the calibration callback's activity through finishSafely.
            case 8:
                ((CalibrationCallback) object).activity.finishSafely();
                return;

            case 9: {
                // Shows the binding-failed message first, then resets the binding state with
                // setBinding(false).
                AISettingFragment fragment = (AISettingFragment) object;
                fragment.showMessageDialog(AppUtils.getStringRes(R.string.label_binding_failed), "服务启动失败...");
                fragment.setBinding(false);
                return;
            }

            case 10:
                MainRightFragment.syncSecondClsWidth((MainRightFragment) object);
                return;

            case 11:
                // The payment-processing prompt is spoken only while the display still shows.
                if (((SelfPayWaitingDisplay) object).isShow()) {
                    TtsManager.getInstance().postSpeak(AppResUtils.getStringRes(R.string.label_payment_processing_wait));
                }
                return;

            case 12:
                ((SelfVipShowDialog) object).bindVipInfo();
                return;

            case 13: {
                CouponSelectActivity activity = (CouponSelectActivity) object;
                // Builds a coupon query from the activity's current searchCode, with operate "400"
                // and an empty is_scan, and hands it to the presenter.
                ReqSingleItemCouponBean bean = new ReqSingleItemCouponBean();
                bean.operate = "400";
                bean.code = activity.searchCode;
                bean.is_scan = "";
                activity.presenter.queryCoupon(bean);
                return;
            }

            // Selects the year field's whole text, so the next typed digits replace it.
            case 14:
                ((DateChooseActivity) object).etYear.selectAll();
                return;

            case 15:
                GrouponPayActivity.showDetailPanel((GrouponPayActivity) object);
                return;

            case 16: {
                LoginActivity activity = (LoginActivity) object;
                // Focus always moves to the account field, but its text is selected only when an
                // account is already filled in, so typing replaces that account.
                activity.accountEdit.requestFocus();
                if (!TextUtils.isEmpty(activity.account)) {
                    activity.accountEdit.selectAll();
                }
                return;
            }

            case 17: {
                MainActivity activity = (MainActivity) object;
                // The screenOn flag makes this fire once: the first run sets it and posts
                // "main_shop_cart", and later runs do nothing while it stays true.
                if (!activity.screenOn) {
                    activity.screenOn = true;
                    MiscUtils.postEventMessage("main_shop_cart");
                }
                return;
            }

            case 18:
                PresetSettingMenuTask.triggerSave((PresetSettingMenuTask) object);
                return;

            case 19:
                ReturnUpdateGoodActivity.restoreSelectedReason((ReturnUpdateGoodActivity) object);
                return;

            case 20:
                SetXddInfoActivity.scroll((SetXddInfoActivity) object);
                return;

            case 21: {
                TakeoutOrderListActivity activity = (TakeoutOrderListActivity) object;
                activity.dismissLoading();
                return;
            }

            case 22:
                UnionPayActivity.clearPaidCodeInput((UnionPayActivity) object);
                return;

            case 23:
                VipChangeCardListener.syncKeyboardWidth((VipChangeCardListener) object);
                return;

            case 24: {
                VipChargeSearchActivity activity = (VipChargeSearchActivity) object;
                activity.submitSearch();
                return;
            }

            case 25: {
                VipInputActivity activity = (VipInputActivity) object;
                // Dismissing is skipped when the activity is already finishing.
                if (!activity.isFinishing()) {
                    activity.dismissLoading();
                }
                return;
            }

            case 26:
                VipOpenCardActivity.scrollToBottom((VipOpenCardActivity) object);
                return;

            case 27:
                VipReturnCardInputListener.selectBalanceText((VipReturnCardInputListener) object);
                return;

            // Every caseId outside 0 to 27 lands here, so target must then be a WebViewActivity$JsHost.
            default: {
                // Hides the host activity's title view with GONE, so it also stops taking layout
                // space.
                WebViewActivity$JsHost client = (WebViewActivity$JsHost) object;
                client.activity.titleView.setVisibility(View.GONE);
                return;
            }
        }
    }

    /**
     * Arguments come as target then caseId.
     */
    public UiTaskRunnable(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }
}
