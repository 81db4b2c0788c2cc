package app.compat;

import android.text.TextUtils;

import app.ai.callback.AiDismissCallback;
import app.ai.callback.FragmentCallback;
import app.ai.callback.ManualFixCallback;
import app.ai.callback.SettingActionListener;
import app.log.layout.MiscUtils;
import app.scale3.CalibrationCallback;
import app.ui.ManualFixPicCallback;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.ReqSingleItemCouponBean;
import com.garsavel.kpos.fragment.AISettingResponseCallback;
import com.garsavel.kpos.fragment.MainRightFragment;
import com.garsavel.kpos.ui.CouponSelectActivity;
import com.garsavel.kpos.ui.LoginActivity;
import com.garsavel.kpos.ui.MainActivity;
import com.garsavel.kpos.ui.PresetSettingMenuTask;
import com.garsavel.kpos.ui.TakeoutOrderListActivity;
import com.garsavel.kpos.ui.UnionPayActivity;
import com.garsavel.kpos.ui.VipChangeCardListener;
import com.garsavel.kpos.ui.VipChargeSearchActivity;
import com.garsavel.kpos.ui.VipInputActivity;
import com.garsavel.kpos.ui.VipOpenCardActivity;
import com.garsavel.kpos.ui.VipReturnCardInputListener;
import com.garsavel.kpos.ui.WebViewActivity$JsHost;
import com.garsavel.kpos.utils.AppUtils;
import app.recycler.BaseViewHolder;


/**
 * Runs one of many small UI tasks, chosen by caseId, against target. Each case casts target to its
 * own type, so a mismatched pair throws ClassCastException when run.
 */
public final class UiTaskRunnable implements Runnable {
    public final int caseId;
    public final Object target;

    @Override
    public final void run() {
        Object object = this.target;

        switch (this.caseId) {
            case 3: {
                BaseViewHolder holder = (BaseViewHolder) object;
                // getWidth returns 0 before layout, which would cap the sale-person text at zero
                // width.
                holder.getTextView(R.id.tv_good_sale_person).setMaxWidth(holder.getView(R.id.ll_good_price).getWidth());
                return;
            }

            case 4: {
                FragmentCallback callback = (FragmentCallback) object;
                // Code 0 with a "not provided" message; the next three cases report code -1.
                BaseAiResp resp = new BaseAiResp(0,
                        AppUtils.getStringRes(R.string.tip_algorithm_does_not_provide_function));
                ((AISettingResponseCallback) callback).onAiResult(resp);
                return;
            }

            case 5:
                ((AiDismissCallback) object).onError(new BaseAiResp(-1, "导出失败"));
                return;

            case 6: {
                ManualFixCallback callback = (ManualFixCallback) object;
                BaseAiResp resp = new BaseAiResp(-1,
                        AppUtils.getStringRes(R.string.tip_camera_abnormal_photo_failed));
                ((ManualFixPicCallback) callback).onError(resp);
                return;
            }

            case 7: {
                SettingActionListener listener = (SettingActionListener) object;
                BaseAiResp resp = new BaseAiResp(-1,
                        AppUtils.getStringRes(R.string.tip_operation_not_supported_contact_service_provider));
                listener.onError(resp);
                return;
            }

            case 8:
                ((CalibrationCallback) object).activity.finishSafely();
                return;

            case 10:
                MainRightFragment.syncSecondClsWidth((MainRightFragment) object);
                return;

            case 13: {
                CouponSelectActivity activity = (CouponSelectActivity) object;
                ReqSingleItemCouponBean bean = new ReqSingleItemCouponBean();
                bean.operate = "400";
                bean.code = activity.searchCode;
                bean.is_scan = "";
                activity.presenter.queryCoupon(bean);
                return;
            }

            case 16: {
                LoginActivity activity = (LoginActivity) object;
                activity.accountEdit.requestFocus();
                // Selects the account text only when it is non-empty, so typing replaces the
                // prefilled account.
                if (!TextUtils.isEmpty(activity.account)) {
                    activity.accountEdit.selectAll();
                }
                return;
            }

            case 17: {
                MainActivity activity = (MainActivity) object;
                // The screenOn flag makes the cart event post once until something clears it.
                if (!activity.screenOn) {
                    activity.screenOn = true;
                    MiscUtils.postEventMessage("main_shop_cart");
                }
                return;
            }

            case 18:
                PresetSettingMenuTask.triggerSave((PresetSettingMenuTask) object);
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
                // Skips dismissing the loading view once the activity is finishing.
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
            // 8 is View.GONE.
            default: {
                WebViewActivity$JsHost client = (WebViewActivity$JsHost) object;
                client.activity.titleView.setVisibility(8);
                return;
            }
        }
    }

    /**
     * Argument order is target first, then caseId.
     */
    public UiTaskRunnable(Object obj, int caseId) {
        this.caseId = caseId;
        this.target = obj;
    }
}
