package com.garsavel.kpos.ui;

import android.content.Intent;
import android.os.Build;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback2.ErpInfoCallback;
import app.callback2.MiddleCallback2;
import app.callback2.OrderSettingCallback;
import app.callback2.ReturnStatusCallback;
import app.casting.LimitedQueue;
import app.kpos.view.MainSettingCallback;
import app.text.ConfirmCallback;
import app.ui.KeyEventHandler;
import app.ui.popup.TipsPopup;
import api.AppConfig;
import auth.StrongNotifyHelper;
import ai.recognition.AiRecognitionManager;
import butterknife.BindView;
import butterknife.OnClick;
import cardui.BaseNfcActivity;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ExitType;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.OrderSettingReqBean;
import com.garsavel.kpos.bean.ReqCanExit;
import com.garsavel.kpos.bean.ReqReportEventBean;
import com.garsavel.kpos.contract.MiddleContract;
import com.garsavel.kpos.fragment.MainRightFragment;
import com.garsavel.kpos.model.MiddleModel;
import com.garsavel.kpos.presenter.MiddlePresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.FileUtils;
import com.garsavel.kpos.utils.InputMessageQueue;
import com.garsavel.kpos.utils.PayResultHandler;
import com.sankuai.hardware.mthwsrvmgrsdk.MTHardwareCenter;
import com.sankuai.hardware.mthwsrvmgrsdk.WeightListener;
import app.typing.CommonUtils;
import notify.NotifyCallback;
import display.FloatingWindow;
import display.PracticeFloatingWindow;
import display.SecondaryDisplayHelper;
import display.TakeoutFloatWindow;
import display.VipFastPayFloatWindow;
import app.log.layout.MiscUtils;
import listener.ItemClickListener2;
import lcd.WoyouService;
import receiver.SettingsHolder;

import rx.Subscription;

public class MainActivity extends BaseNfcActivity<MiddlePresenter, MiddleModel> implements MainSettingCallback, ItemClickListener2, KeyEventHandler.KeyEventListener, TipsPopup.TipsListener, View.OnClickListener, ConfirmCallback, VipFastPayFloatWindow.VipPayClickListener, TakeoutFloatWindow.TakeoutClickListener {
    private static final int RESULT_VIP_QRCODE = 10087;
    private static final int RESULT_MAIN_SETTING = 10086;
    private static final int RESULT_V_S_CODE = 10089;
    private static final int RESULT_REAL_PAY_KEYBOARD = 10090;

    private static final int RESULT_CANCEL_DELETE_PIC = 10100;//结果为1时删除待处理文件

    private static final int RESULT_PRACTICE = 10088;

    public static int STATIC_ID;

    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.et_preset_search)
    EditText etPresetSearch;

    @BindView(R.id.iv_round_off)
    ImageView ivRoundOff;

    @BindView(R.id.tv_msgCount)
    TextView tvMsgCount;

    public MainRightFragment rightFragment;

    public SettingsHolder receiver;

    public WoyouService cartHolder;

    public String pendingPath;

    public boolean isPractice;

    public final StringBuffer stringBuffer = new StringBuffer();


    public TipsPopup keyboardHelper;

    /**
     * The queue holds at most 15 input messages.
     */
    public final InputMessageQueue mMsgQueue = new InputMessageQueue(new LimitedQueue<String>(15));


    /**
     * Each overlay branch acts only on API 23 and up with overlay permission granted; below M,
     * Settings.canDrawOverlays does not exist, so nothing happens.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_VIP_QRCODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
                showVipFastPayWindow();
            }
        } else if (requestCode == RESULT_PRACTICE) {//练习模式
            // With permission, practice mode starts and isPractice is reset. Without it, a
            // one-button warning is shown, and confirming calls goToPractice again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    isPractice = false;
                    PracticeFloatingWindow.getInstance(this).show2();
                } else {
                    NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                    notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                    notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                    notifyConfigBean.title = AppUtils.getStringRes(R.string.label_only_practice_no_cash_register);
                    notifyConfigBean.content = AppUtils.getStringRes(R.string.tip_do_not_cash_register_only_practice);
                    notifyConfigBean.btCount = 1;
                    notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.label_practice_cash_register);
                    notifyConfigBean.bt1KeyStr = "Esc";
                    notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {
                        @Override
                        public final void onConfirm() {
                            goToPractice();
                        }
                    };
                    // The returned instance is unused; showStrongNotify is called statically.
                    StrongNotifyHelper.getInstance();
                    StrongNotifyHelper.showStrongNotify(activity, notifyConfigBean);
                }
            }
        } else if (requestCode == RESULT_MAIN_SETTING) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
                showPrintSetting();
            }
        } else if (requestCode == RESULT_REAL_PAY_KEYBOARD) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
                showRealPayWindow();
            }


        } else if (requestCode == RESULT_V_S_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {

                    // The subscription goes to mRxManager so it is tracked with the presenter's
                    // other requests.
                    Subscription subscription = ((MiddleContract.Model) presenter.mModel).clearOrder2()
                            .subscribe(new MiddleCallback2(presenter, presenter.mView));
                    presenter.mRxManager.add(subscription);

                } else {
                    //权限开启失败

                    showTips(0, AppUtils.getStringRes(R.string.tip_no_permission_authorize), false);
                }
            }


        } else if (requestCode == RESULT_CANCEL_DELETE_PIC) {
            // Only resultCode 1 deletes the file. Activity.RESULT_OK is -1 and RESULT_CANCELED is
            // 0, so neither of them removes pendingPath.
            if (resultCode == 1) {
                FileUtils.deleteSingleFile(pendingPath);
            }

        }


    }

    @Override
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_erp: {//查询订单
                reportEvent(new ReqReportEventBean("Sheet", "0"));
                Subscription subscription = ((MiddleContract.Model) presenter.mModel).getErpInfo()
                        .subscribe(new ErpInfoCallback(presenter, presenter.mView));
                presenter.mRxManager.add(subscription);
                break;
            }
            case R.id.iv_ling:
                showTips(0, AppUtils.getStringRes(R.string.tip_function_edit), false);
                break;
            case R.id.ll_title_back: {//退货申请

                Subscription subscription = ((MiddleContract.Model) presenter.mModel).getReturnStatus(AppConfig.token, "200")
                        .subscribe(new ReturnStatusCallback(presenter, presenter.mView, "200"));
                presenter.mRxManager.add(subscription);

                break;
            }
            case R.id.iv_preset_clear:
                etPresetSearch.setText("");
                break;
            case R.id.iv_preset_keyboard:
            case R.id.view_top_blank:
                // The keyboard and class mode are switched off together, and only when the
                // keyboard is showing.
                if (isKeyboardVisible()) {
                    hidePresetKeyboard();
                    rightFragment.switchClsMode(false);
                }
                break;

            case R.id.rl_finish:
                // getInstance is called before the static isPayIdle check and its return value is
                // not used. Payment is submitted only while no payment is in progress, so repeated
                // taps do not submit twice.
                PayResultHandler.getInstance(this);
                if (PayResultHandler.isPayIdle()) {
                    reportEvent(new ReqReportEventBean("OrderPay", "0"));
                    presenter.submitPayInfo(null);

                }

                break;

            case R.id.tv_pay_discount:
                reportEvent(new ReqReportEventBean("CartDiscount", "0"));
                showShopCartDiscount();

                break;

            case R.id.iv_dui:
                reportEvent(new ReqReportEventBean("Message", "0"));
                CommonUtils.startActivityOfClass(activity, MessageListActivity.class);
                //去除红点显示
                tvMsgCount.setVisibility(View.GONE);
                tvMsgCount.setText("");
                break;
            case R.id.iv_down:
                reportEvent(new ReqReportEventBean("Upgrade", "0"));
                ReqCanExit reqCanExit = new ReqCanExit();
                reqCanExit.operate = ExitType.UPGRADE;
                presenter.checkCanExit(reqCanExit);
                break;

            case R.id.ll_round_off: {//点开四舍五入

                OrderSettingReqBean orderSettingReqBean = new OrderSettingReqBean();
                orderSettingReqBean.operate = "200";
                // Sends the opposite of the icon's current state: "0" to turn rounding off when it
                // is selected, "1" to turn it on. The icon itself is not changed here.
                orderSettingReqBean.is_open_round_up = ivRoundOff.isSelected() ? "0" : "1";
                Subscription subscription = ((MiddleContract.Model) presenter.mModel).getOrderSetting(orderSettingReqBean)
                        .subscribe(new OrderSettingCallback(presenter, presenter.mView, orderSettingReqBean));
                presenter.mRxManager.add(subscription);

                break;
            }
            case R.id.delete_iv://搜索框清空
                searchEt.setText("");
                // The buffer is cleared with the text so typed input and the field stay in step.
                stringBuffer.setLength(0);
                break;
            case R.id.ll_set:
                // The preset keyboard is closed before the menu opens.
                if (isKeyboardVisible()) {
                    hidePresetKeyboard();
                    rightFragment.switchClsMode(false);
                }

                showMoreMenu();
                break;


        }
    }


    @Override
    public final void onDestroy() {
        //副屏清空展示界面
        SecondaryDisplayHelper.getInstance(this).hide();
        // The singleton is dropped after hiding, so a later getInstance does not reuse the helper
        // built for this activity.
        SecondaryDisplayHelper.instance = null;

        AiRecognitionManager.getInstance().cancel();


        if (keyboardHelper != null) {
            keyboardHelper.dismiss();
            keyboardHelper = null;
        }

        //关闭悬浮窗
        TakeoutFloatWindow.getInstance(this);
        FloatingWindow takeoutWindow = TakeoutFloatWindow.floatingWindow;
        if (takeoutWindow != null) {
            takeoutWindow.hide();
        }
        TakeoutFloatWindow.floatingWindow = null;
        VipFastPayFloatWindow.getInstance(this);
        FloatingWindow vipPayWindow = VipFastPayFloatWindow.floatingWindow;
        if (vipPayWindow != null) {
            vipPayWindow.hide();
        }
        VipFastPayFloatWindow.floatingWindow = null;

        //取消注册称重监听
        WeightListener weightListener = mWeightListener;
        if (weightListener != null) {
            // The unregister result is only logged; a failure code does not stop the rest of
            // teardown.
            int ret = MTHardwareCenter.get().unregisterWeightListener(weightListener);
            MiscUtils.logMessage("---- ret:", ret, "unregisterWeightListener");
        }

        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (cartHolder != null) {
            try {
                // The LCD command is sent while the service is still bound, before unbinding.
                cartHolder.sendLCDCommand(4);
                unbindService(serviceConnection);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }

        // The base class is torn down last, after all listeners, windows and services above are
        // released.
        super.onDestroy();
    }

}
