/*
 * Shows this device's shared-configuration QR code and uploads the local peripheral setup so
 * another device can take it over. On start, initData3 asks the presenter for operate "100", a
 * load. shareInfoLoaded then fills in the local id, the QR image, the update time and the expiry
 * text. Tapping the reset, expiry-suffix or upload view gathers the saved scanner, card reader,
 * scale and printer settings from SharedPreferences and ACache into a request with operate "200".
 * After a successful upload the screen shows a tip and issues "100" again, so it redraws with
 * fresh data. Errors go to a single-button notify, and Back or Escape closes the screen.
 */
package com.garsavel.kpos.ui;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.SpUtils;
import com.google.gson.reflect.TypeToken;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.CallRelationBean;
import com.garsavel.kpos.bean.LocalShareDeviceCommonInfoBean;
import com.garsavel.kpos.bean.LocalShareDeviceInfoBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.PrintDevicesBean;
import com.garsavel.kpos.bean.ReadCardBean;
import com.garsavel.kpos.bean.ReqShareDeviceInfoBean;
import com.garsavel.kpos.bean.ReqShareDeviceInfoListBean;
import com.garsavel.kpos.bean.RespShareCodeScanBean;
import com.garsavel.kpos.bean.RespShareDeviceInfoBean;
import com.garsavel.kpos.bean.RespShareDeviceInfoDetailBean;
import com.garsavel.kpos.bean.RespShareDeviceInfoListBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.bean.SerialPortBean;
import com.garsavel.kpos.contract.ShareDeviceInfoContract$Model;
import com.garsavel.kpos.model.ShareDeviceInfoModel;
import com.garsavel.kpos.presenter.ShareDeviceInfoPresenter;
import com.garsavel.kpos.print.PrintAdmin;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.CodeBitmapFactory;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.view.TitleView;

import api.AppConfig;
import app.base.AppContextHolder;
import app.log.layout.TextViewUtils;
import auth.StrongNotifyHelper;
import cardui.BaseNfcActivity;
import loader.ImageLoader;
import app.kpos.view.ShareDeviceCallback;
import skin.support.content.res.SkinCompatResources;
import span.ColorSpan;
import span.SpanTextHelper;

/**
 * Of the ShareDeviceCallback methods, only shareInfoLoaded has a body here; shareCodeScanned,
 * shareDetailLoaded, shareListLoaded and shareStatusChanged are empty.
 */
public class ShareDeviceInfoActivity extends BaseNfcActivity<ShareDeviceInfoPresenter, ShareDeviceInfoModel> implements ShareDeviceCallback {

    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    @BindView(R.id.ll_reset_pic)
    ViewGroup llResetPic;

    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.tv_choose_setting)
    TextView tvChooseSetting;

    @BindView(R.id.tv_expire_time)
    TextView tvExpireTime;

    @BindView(R.id.tv_expire_time_suffix)
    TextView tvExpireTimeSuffix;

    @BindView(R.id.tv_top_desc)
    TextView tvTopDesc;

    @BindView(R.id.tv_top_desc2)
    TextView tvTopDesc2;

    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;

    @BindView(R.id.tv_upload_set)
    TextView tvUploadSet;

    /**
     * Sets this activity as the presenter's view and hands the presenter the model this activity
     * holds.
     */
    @Override
    public void initPresenter() {
        ShareDeviceInfoPresenter presenter = this.presenter;
        ShareDeviceInfoContract$Model model = this.model;
        presenter.view = this;
        presenter.model = model;
    }

    @OnClick
    public void onClick(View view) {
        // The reset-picture, expiry-suffix and upload ids all start the same upload. The
        // choose-setting id opens ShareDeviceInfoListActivity, and any other id does nothing.
        int id = view.getId();
        if (id != R.id.ll_reset_pic && id != R.id.tv_expire_time_suffix && id != R.id.tv_upload_set) {
            if (id == R.id.tv_choose_setting) {
                navigateTo(ShareDeviceInfoListActivity.class);
                return;
            }
            return;
        }
        ReqShareDeviceInfoBean reqShareDeviceInfoBean = new ReqShareDeviceInfoBean();
        // Operate "200" marks this as an upload; shareInfoLoaded uses the same value to pick its
        // success branch.
        reqShareDeviceInfoBean.operate = "200";
        LocalShareDeviceInfoBean localShareDeviceInfoBean = new LocalShareDeviceInfoBean();
        // The card reader JSON is used twice: it is parsed to see whether a card kind is chosen,
        // and it is stored raw in readCards.
        String readCardJson = SpUtils.getStringValue("sp_read_card");
        ReadCardBean readCardBean = JsonUtils.fromJsonByType(ReadCardBean.class, readCardJson);
        // deviceKinds collects every configured device kind and ends up in req_err_msg.
        // shareTip collects only card reader and printer and ends up in localShareTip.
        StringBuffer deviceKinds = new StringBuffer();
        StringBuffer shareTip = new StringBuffer();
        SerialPortBean serialPortBean = (SerialPortBean) JsonUtils.fromJson(SpUtils.getStringValue("sp_serial_port_scan"), SerialPortBean.class);
        // A barcode scanner counts only when a port is saved. It is added to deviceKinds but not
        // to shareTip.
        if (serialPortBean != null && !TextUtils.isEmpty(serialPortBean.port)) {
            // Every entry is prefixed with the separator "、", so the list always starts with one
            // extra separator, which is stripped at the end.
            deviceKinds.append("、" + AppUtils.getStringRes(R.string.label_barcode_scanner));
        }
        if (readCardBean != null) {
            SelectTagBean selectTagBean = readCardBean.currentCardKind;
            if (selectTagBean != null && !TextUtils.isEmpty(selectTagBean.id)) {
                deviceKinds.append("、" + AppUtils.getStringRes(R.string.label_card_reader));
                shareTip.append("、" + AppUtils.getStringRes(R.string.label_card_reader));
            }
        }
        localShareDeviceInfoBean.readCards = readCardJson;
        ACache cache = ACache.get(this.activity);
        String baseUrl = AppConfig.baseUrl;
        CallRelationBean scaleInfo = (CallRelationBean) cache.getAsObject("scale_info", CallRelationBean.class);
        // The scale counts unless its machine equals the localized "none" label. scaleSettings is
        // assigned whether or not scaleInfo was found.
        if (scaleInfo != null && !TextUtils.equals(AppUtils.getStringRes(R.string.label_none), scaleInfo.machine)) {
            deviceKinds.append("、" + AppUtils.getStringRes(R.string.label_scale_about));
        }
        localShareDeviceInfoBean.scaleSettings = JsonUtils.toJson(scaleInfo);
        // The scanner preference is read again here and stored as the raw string, not the parsed
        // bean.
        localShareDeviceInfoBean.serialPortScan = SpUtils.getStringValue("sp_serial_port_scan");
        List wifiDevices = PrintAdmin.getInstance().getWifiDevices();
        // wifiPrinters is set only when there is at least one Wi-Fi device; otherwise the field
        // keeps its default.
        if (AppUtils.isNotEmpty(wifiDevices)) {
            localShareDeviceInfoBean.wifiPrinters = JsonUtils.toJson(wifiDevices);
        }
        // A printer counts as set up if a USB or Bluetooth device has status "1", or a serial printer port is set
        boolean hasPrinter = false;
        // The TypeToken restores the element type for the cached list. The loop ends at the first
        // device whose status is "1".
        List usbDevices = (List) ACache.get(AppContextHolder.context).getAsObject("usb_devices", new TypeToken<ArrayList<PrintDevicesBean>>() {
        }.getType());
        if (AppUtils.isNotEmpty(usbDevices)) {
            Iterator iterator = usbDevices.iterator();
            while (!hasPrinter && iterator.hasNext()) {
                hasPrinter = TextUtils.equals("1", ((PrintDevicesBean) iterator.next()).getStatus());
            }
        }
        // Bluetooth devices, and then the serial printer port, are checked only if no earlier
        // source already found a printer.
        if (!hasPrinter) {
            List bluetoothDevices = (List) ACache.get(AppContextHolder.context).getAsObject("bluetooth_devices", new TypeToken<ArrayList<PrintDevicesBean>>() {
            }.getType());
            if (AppUtils.isNotEmpty(bluetoothDevices)) {
                Iterator iterator = bluetoothDevices.iterator();
                while (!hasPrinter && iterator.hasNext()) {
                    hasPrinter = TextUtils.equals("1", ((PrintDevicesBean) iterator.next()).getStatus());
                }
            }
            if (!hasPrinter) {
                SerialPortBean serialPrinterPort = (SerialPortBean) JsonUtils.fromJson(SpUtils.getStringValue("sp_serial_port_printer"), SerialPortBean.class);
                hasPrinter = serialPrinterPort != null && !TextUtils.isEmpty(serialPrinterPort.port);
            }
        }
        // Any Wi-Fi printer adds "printer" even when no USB, Bluetooth or serial printer
        // qualified, and even though Wi-Fi statuses are not checked.
        if (hasPrinter || AppUtils.isNotEmpty(wifiDevices)) {
            deviceKinds.append("、" + AppUtils.getStringRes(R.string.label_printer));
            shareTip.append("、" + AppUtils.getStringRes(R.string.label_printer));
        }
        // substring(1) drops the leading separator. With labels A and B, "、A、B" becomes "A、B".
        // When nothing was appended the result is "".
        localShareDeviceInfoBean.localShareTip = shareTip.length() > 0 ? shareTip.substring(1) : "";
        // req_err_msg lists every device kind found, while localShareTip lists only the card
        // reader and printer.
        reqShareDeviceInfoBean.req_err_msg = deviceKinds.length() > 0 ? deviceKinds.substring(1) : "";
        reqShareDeviceInfoBean.req_data = JsonUtils.toJson(localShareDeviceInfoBean);
        LocalShareDeviceCommonInfoBean localShareDeviceCommonInfoBean = new LocalShareDeviceCommonInfoBean();
        // The current theme type is sent in the common data next to the device data.
        localShareDeviceCommonInfoBean.theme = AppThemeUtils.getCurrentTheme().themeType;
        reqShareDeviceInfoBean.req_common_data = JsonUtils.toJson(localShareDeviceCommonInfoBean);
        // shareInfoLoaded treats operate "200" as the upload result. It shows a success tip and then
        // reloads.
        this.presenter.saveShareDeviceInfo(reqShareDeviceInfoBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_device_info;
    }

    /**
     * The first load is issued here as operate "100"; its result comes back through
     * shareInfoLoaded.
     */
    @Override
    public void initData3() {
        ReqShareDeviceInfoBean reqShareDeviceInfoBean = new ReqShareDeviceInfoBean();
        reqShareDeviceInfoBean.operate = "100";
        this.presenter.saveShareDeviceInfo(reqShareDeviceInfoBean);
    }

    @Override
    public void shareCodeScanned(RespShareCodeScanBean respShareCodeScanBean) {
    }

    @Override
    public void shareDetailLoaded(RespShareDeviceInfoDetailBean respShareDeviceInfoDetailBean) {
    }

    @Override
    public void shareInfoLoaded(RespShareDeviceInfoBean respShareDeviceInfoBean, String operate) {
        // A code of "0" means success. Any other code shows the response message in the
        // strong-notify dialog, whatever the operate was.
        if (TextUtils.equals(respShareDeviceInfoBean.code, "0")) {
            if (TextUtils.equals(operate, "100")) {
                RespShareDeviceInfoBean.DataBean dataBean = respShareDeviceInfoBean.data;
                // Without a data id the QR image is hidden, and the id, update-time and expiry
                // texts keep whatever they showed before.
                if (dataBean != null && !TextUtils.isEmpty(dataBean.id)) {
                    this.ivQrCode.setVisibility(View.VISIBLE);
                    TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_local_id_is_)), dataBean.id, this.tvTopDesc);
                    this.tvTopDesc2.setText(R.string.tip_use_qrcode_initialization);
                    // is_expire "1" shows the reset area and the expiry suffix; any other value
                    // removes both with GONE.
                    this.llResetPic.setVisibility(TextUtils.equals(dataBean.is_expire, "1") ? View.VISIBLE : View.GONE);
                    this.tvExpireTimeSuffix.setVisibility(TextUtils.equals(dataBean.is_expire, "1") ? View.VISIBLE : View.GONE);
                    TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_date_changed_)), dataBean.upload_time, this.tvUpdateTime);
                    // The QR bitmap is built on the device from the qr_code string, then handed to
                    // the image loader.
                    ImageLoader.loadImage(this.activity, this.ivQrCode, CodeBitmapFactory.createQrCode(dataBean.qr_code));
                    // The expired case shows a fixed message and pairs its "expired" label with
                    // the color universal_ff5454. Otherwise the text is the two expiry resources
                    // joined around expire_time, and the highlight is paired with expire_time.
                    SpannableString expireText = TextUtils.equals(dataBean.is_expire, "1") ? SpanTextHelper.build(AppUtils.getStringRes(R.string.tip_qrcode_has_expired), new ColorSpan[]{new ColorSpan(AppUtils.getStringRes(R.string.label_expired), SkinCompatResources.getColor(this.activity, R.color.universal_ff5454))}) : SpanTextHelper.build(AppUtils.getStringRes(R.string.tip_current_qrcode_expired1) + dataBean.expire_time + AppUtils.getStringRes(R.string.tip_current_qrcode_expired2), new ColorSpan[]{new ColorSpan(dataBean.expire_time, SkinCompatResources.getColor(this.activity, R.color.universal_ff5454))});
                    this.tvExpireTime.setText(expireText);
                    // This return keeps the fallthrough line from hiding the QR image that was
                    // just shown.
                    return;
                }
                this.ivQrCode.setVisibility(View.GONE);
            } else if (TextUtils.equals(operate, "200")) {
                // After the upload tip, a fresh "100" load refreshes the QR code, expiry and
                // update time with the server's new state.
                showTipPopup(1, AppUtils.getStringRes(R.string.tip_upload_suc), false);
                ReqShareDeviceInfoBean reqShareDeviceInfoBean = new ReqShareDeviceInfoBean();
                reqShareDeviceInfoBean.operate = "100";
                this.presenter.saveShareDeviceInfo(reqShareDeviceInfoBean);
            }
        } else {
            showErrorTip(respShareDeviceInfoBean.message);
        }
    }

    @Override
    public void shareListLoaded(RespShareDeviceInfoListBean respShareDeviceInfoListBean, ReqShareDeviceInfoListBean reqShareDeviceInfoListBean) {
    }

    @Override
    public void shareStatusChanged(String shareCode, boolean enable) {
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Only key-down events are handled. Back or Escape closes the screen through finishSafely
        // and consumes the event; key-up events and all other keys go to the default dispatch.
        if (KeyMapper.isKeyDown(keyEvent)) {
            int keyCode = keyEvent.getKeyCode();
            if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_ESCAPE) {
                return super.dispatchKeyEvent(keyEvent);
            }
            finishSafely();
            return true;
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    /**
     * Shows a warning-icon notify with one OK button. "Enter" is given as that button's key
     * string, so the dialog is set up for keyboard use as well as touch.
     */
    @Override
    public void showErrorTip(String message) {
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
        notifyConfigBean.title = AppUtils.getStringRes(R.string.label_tips);
        notifyConfigBean.content = message;
        notifyConfigBean.btCount = 1;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
        notifyConfigBean.bt1KeyStr = "Enter";
        StrongNotifyHelper.getInstance().showStrongNotify(this.activity, notifyConfigBean);
    }

    /**
     * Shows the base class's loading dialog with the given message.
     */
    @Override
    public void showLoading(String message) {
        showLoadingDialog(3, message);
    }
}
