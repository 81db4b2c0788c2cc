package com.garsavel.kpos.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;
import app.base.BaseActivity;
import app.ui.window.EventBusHelper;
import cardui.BaseNfcActivity;
import app.ui.ScanCodeTracker;
import draberio.ErpEventReporter;
import listener.ActivityEventListener;
import manager.ActivityStack;
import app.kpos.view.MainCallback;
import app.ui.popup.MainMenuPopup;
import app.callback2.SingleItemCouponCallback;
import app.callback2.TabsItemResultCallback;
import support.view.state.ViewStateUtils;
import app.util.NumberUtils;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ClearVipBean;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.ReqSingleItemCouponBean;
import com.garsavel.kpos.bean.ReturnStatusBean;
import com.garsavel.kpos.bean.ShopCartBean;
import com.garsavel.kpos.bean.XddInfoBean;
import com.garsavel.kpos.contract.ShopCartContract$Model;
import com.garsavel.kpos.model.ShopCartModel;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.self.dialog.SelfManualInputDialog;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.InputMessageQueue;
import com.garsavel.kpos.utils.InputPresenterHost;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ShortcutKeyUtils;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.PresetKeyboardView;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import rx.Subscription;

public class ShopCartActivity extends BaseNfcActivity<ShopCartPresenter, ShopCartModel> implements MainCallback,
        InputPresenterHost.InputResultCallback, ActivityEventListener {
    @BindView
    ConstraintLayout clInput;
    @BindView
    InputBoxView ibvInput;
    @BindView
    InputBoxView ibvPreset;
    @BindView
    PresetKeyboardView pkvKeyboard;

    public MainMenuPopup popupWindow;

    public final ArrayList cartItems = new ArrayList();
    public final Handler mainHandler2 = new Handler(Looper.getMainLooper());
    public final InputMessageQueue debounceHelper = new InputMessageQueue(new ShopCartCallbackHandler(this));
    public ScanCodeTracker barcodeReader;
    public LoginBean loginBean;
    public ShopCartDelayedTask cartAdapter2;
    public ShopCartBean.DataBean cartData;
    public SelfManualInputDialog manualInputDialog;
    public int currentGroupPos = 0;
    public String currentTabNo;
    public String selectedTabNo;
    public String aiStatusFlag = "0";
    public String loopPlayFlag = "0";
    public String aiResultFlag = "0";


    public final void queryPayment(String production_code) {
        // Without a presenter there is no model to query, so the call is dropped silently.
        if (presenter == null) {
            return;
        }
        // The result flag is reset to "0" before each query, so a stale result is not reused.
        aiResultFlag = "0";
        ShopCartPresenter shopCartPresenter = presenter;
        Subscription subscription = ((ShopCartContract$Model) shopCartPresenter.model)
                .getTabsItem(currentTabNo, selectedTabNo, production_code)
                .subscribe(new TabsItemResultCallback(shopCartPresenter, shopCartPresenter.context));
        // The subscription is tracked by the presenter's rxManager along with its other requests.
        shopCartPresenter.rxManager.add(subscription);
    }

    public final void showDiscountDetail() {
        if (TextUtils.equals("1", loginBean.data.config.is_show_discount)) {
            if (TextUtils.equals("1", cartData.is_show_total_promote_amt)) {
                Intent intent = new Intent(ShopCartActivity.this, ShopCartDiscountActivity.class);
                intent.putExtra("pay_amount", cartData.getTotal_amount());
                startActivity(intent);
            } else {
                showTipPopup(0, AppUtils.getString(R.string.tip_no_discount_details_available), false);
            }
        }
        MiscUtils.postEventMessage("close_more_function");
    }

    @Override
    public final void returnStatusResult(ReturnStatusBean returnStatusBean) {
        // Code "0" means success: the member payment is requested, then the cart is reloaded.
        if ("0".equals(returnStatusBean.getCode())) {
            requestVipPay();
            loadCart();
        } else {
            showTipPopup(0, returnStatusBean.getMessage(), false);
        }
    }

    public final void showTipOnActivity(final String message, final String tips_type) {
        // The tip goes to whichever activity is on top of the stack, which may not be this one.
        // With an empty stack nothing is shown.
        Activity topActivity = ActivityStack.getInstance().currentActivity();
        if (topActivity == null) {
            return;
        }
        if (topActivity instanceof SetUpHardwareActivity) {
            ((SetUpHardwareActivity) topActivity).showTipDialog(AppUtils.getString(R.string.label_tips), message);
        } else {
            // "0" maps to popup type 2 and "1" to type 3. Any other value, including null, maps to
            // 1.
            int type = TextUtils.equals("0", tips_type) ? 2 : TextUtils.equals("1", tips_type) ? 3 : 1;
            ((BaseActivity) topActivity).showTipPopup(type, message, false);
        }
    }

    /**
     * 清除会员 result
     */
    @Override
    public final void clearVipResult(ClearVipBean clearVipBean) {
        if (!TextUtils.equals("0", clearVipBean.code)) {
            if ("17".equals(clearVipBean.code)) {
                List<String> dataList = new ArrayList<>();
                String data;
                if (clearVipBean.data.items != null) {
                    if (clearVipBean.data.items.size() > 3) {
                        dataList = clearVipBean.data.items.subList(0, 3);
                    } else {
                        dataList.addAll(clearVipBean.data.items);
                    }
                }
                data = NumberUtils.joinWithSeparator("\n", dataList);
                NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                notifyConfigBean.title = clearVipBean.data.title;
                notifyConfigBean.content = clearVipBean.data.message + "\n" + data + ((clearVipBean.data.items != null && clearVipBean.data.items.size() > 3) ? "\n……" : "");
                notifyConfigBean.btCount = 1;
                notifyConfigBean.bt1Str = clearVipBean.data.ok;
                notifyConfigBean.bt1KeyStr = "Enter";
                TextViewUtils.showNotify(ShopCartActivity.this, notifyConfigBean);
            } else {
                showTipPopup(0, AppUtils.getString(R.string.tip_clearing_member_failed), false);
            }
        }
        // The cart is reloaded whether clearing succeeded, failed with "17", or failed otherwise.
        loadCart();
    }


    public final void handleKeyEvent(
            final KeyEvent event
    ) {
        final String keyText = KeyMapper.getPrintableChar(event);
        if (keyText.isEmpty()) {
            return;
        }
        // 判断快捷键
        if (null != ShortcutKeyUtils.findByHotkey(KeyMapper.keyToText(event))) {
            return;
        }
        if (clInput.getVisibility() == View.GONE && !pkvKeyboard.isKeyboardShown()) {
            // The key text here is a single printable character, so in practice only a digit
            // matches. "7" matches, while "-" or "." alone does not.
            Pattern pattern = Pattern.compile("^-?\\d+(\\.\\d+)?$");
            if (pattern.matcher(keyText).matches()) {
                // One task instance is created lazily and reused. Each digit key posts it again
                // after 60 ms.
                if (cartAdapter2 == null) {
                    cartAdapter2 = new ShopCartDelayedTask(this, 1);
                }
                mainHandler2.postDelayed(cartAdapter2, 60);
            }
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public final void handleExchangeCoupon() {
        if (!TextUtils.isEmpty("XddExchangeCoupon") && checkOperateEnabled("XddExchangeCoupon")) return;
        if (AppUtils.isBusinessAllowed("XddExchangeCoupon")) {
            EventBusHelper.post(new EventBusMessageBean<>("close_more_function"));
            ReqSingleItemCouponBean reqbean = new ReqSingleItemCouponBean();
            reqbean.operate = "100";
            ShopCartPresenter shopCartPresenter = presenter;
            Subscription subscription = ((ShopCartContract$Model) shopCartPresenter.model).singleItemCoupon(reqbean)
                    .subscribe(new SingleItemCouponCallback(shopCartPresenter, shopCartPresenter.context));
            shopCartPresenter.rxManager.add(subscription);
        } else {
            showPracticeNotSupported();
        }
    }

    // Handles Enter key events to trigger order submission.
    // Checks the scanner buffer; if Enter pressed with data, queues the barcode order for processing.
    // If preset input has data of 13+ chars, submits preset order; otherwise queries with flag "1".
    // If input box is empty, hides it; if non-empty, submits manual order and hides input box.
    public final boolean handleEnterKey(final KeyEvent event) {
        // Both the main Enter key and the numpad Enter key count. Any other key returns false so
        // it can be handled elsewhere.
        boolean isInput = event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER;
        if (!isInput) {
            return false;
        }
        // Scanner input is checked first, so a scan wins over whatever the preset or input boxes
        // hold.
        if (barcodeReader.isScanInput()) {
            String buffer = barcodeReader.getInput();
            // The self-checkout dialog gets the scanned code even when the buffer is empty.
            if (AppUtils.isSelfCheckoutEnabled() && ViewStateUtils.isShowing(manualInputDialog)) {
                manualInputDialog.updateGoodsCode(buffer);
            }
            if (!TextUtils.isEmpty(buffer)) {
                // Scans go through the queue rather than straight to submitOrder. They differ from
                // typed input in the second flag ("1" here, "0" below).
                debounceHelper.enqueue(new ReqOrderInputBean(buffer, "1", "1", "1"));
                debounceHelper.start();
            }
            // Enter is consumed even when the scan buffer was empty.
            return true;
        }
        if (pkvKeyboard.isKeyboardShown() && !TextUtils.isEmpty(ibvPreset.getEditText().getText())) {
            // Entries of 13 or more characters go to submitPreset. Shorter ones reset both AI
            // flags and query by code with "1".
            if (ibvPreset.getEditText().getText().length() >= 13) {
                submitPreset();
            } else {
                aiStatusFlag = "0";
                aiResultFlag = "0";
                submitCode("1");
            }
            return true;
        }
        // Enter on an empty visible input box only closes it.
        if (clInput.getVisibility() == View.VISIBLE && ibvInput.getEditText().getText().toString().isEmpty()) {
            clInput.setVisibility(View.GONE);
            return true;
        }
        if (!TextUtils.isEmpty(ibvInput.getEditText().getText().toString())) {
            submitOrder(new ReqOrderInputBean(MiscUtils.getInputText(ibvInput), "1", "0", "1"));
            clInput.setVisibility(View.GONE);
            // The box is hidden and cleared after submitting, so the same text is not sent twice.
            ibvInput.getEditText().setText("");
            return true;
        }
        // Last resort: the scanner buffer holds text but was not flagged as scan input. It is
        // submitted with the typed-input flags.
        if (!TextUtils.isEmpty(barcodeReader.getInput())) {
            String buffer = barcodeReader.getInput();
            submitOrder(new ReqOrderInputBean(buffer, "1", "0", "1"));
            if (clInput.getVisibility() == View.VISIBLE) {
                clInput.setVisibility(View.GONE);
                ibvInput.getEditText().setText("");
            }
            return true;
        }
        // Returning false means nothing was done with this Enter press.
        return false;
    }

    @Override
    public final void xddInfoLoaded(XddInfoBean xddInfoBean) {
        XddInfoBean.DataDTO dataDTO = xddInfoBean.getData();
        // Location and type values come from shared preferences and are sent along with the shop
        // data.
        String type = SpUtils.getString("rectangle");
        String province = SpUtils.getString("province");
        String city = SpUtils.getString("city");
        ErpEventReporter.instance.getValue();
        ErpEventReporter.report(
                dataDTO.getOrg_cust_id(), dataDTO.getCust_type_id(), dataDTO.getErp_version(), dataDTO.getErp_client_type(), dataDTO.getErp_product_type(), dataDTO.getMerchant_id(),
                dataDTO.getErp_merchant_desc(), dataDTO.getErp_shop_id(), dataDTO.getErp_shop_desc(), dataDTO.getErp_shop_type(), dataDTO.getMerchant_cust_id(),
                province,
                city, type,
                loginBean.data.user.pos_id, dataDTO.getOper_name(), dataDTO.getOper_no()
                , dataDTO.getErp_xq_shop_id()
                , new ShopCartIotListener(this)
        );
    }
}
