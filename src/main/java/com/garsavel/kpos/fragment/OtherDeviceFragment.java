/*
 * Edits a device's peripheral settings: an optional video device with its IP address, the card
 * reader (card kind, reader, read area, prefix, suffix, interception modes), the Alipay touch
 * switch and camera scan-to-pay. On first resume setupViews builds the option lists, binds the
 * on-screen keyboard and listeners, then asks the presenter to load with request "100".
 * onOtherDeviceResult fills the views from the returned data plus a locally stored read-card JSON
 * and records a snapshot string. Save validates the IP and sends deviceData with "200", whose
 * reply persists settings and resets the snapshot. isReady rebuilds the same string from the views
 * to report unsaved changes.
 */
package com.garsavel.kpos.fragment;

import app.compat.UiCallbackAdapter;
import app.kpos.view.OtherDeviceCallback;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.OtherDeviceBean;
import com.garsavel.kpos.bean.ReadCardBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.contract.OtherDeviceContract$Model;
import com.garsavel.kpos.model.OtherDeviceModel;
import com.garsavel.kpos.presenter.OtherDevicePresenter;
import com.garsavel.kpos.ui.SerialPortScanActivity;
import com.garsavel.kpos.utils.AlipayIotUtils;
import com.garsavel.kpos.utils.AppExecutors;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.OsdDisplay;
import com.garsavel.kpos.utils.StateCallback;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.V2SwitchButton;
import com.garsavel.kpos.view.DropDownSelectView;

import app.base.BaseFragment;
import app.base.BasePresenter;
import app.ai.OtherDeviceDateFocusListener;
import app.ai.OtherDeviceFocusListener;
import app.ai.OtherDeviceVipFocusListener;
import app.ai2.TaskDispatcher;
import app.ui.window.EventBusHelper;
import api.AppConfig;
import loader.ImageLoader;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Every presenter reply comes back through onOtherDeviceResult, keyed by the request id string
 * that was passed to loadOtherDevice.
 */
public class OtherDeviceFragment extends BaseFragment<OtherDevicePresenter, OtherDeviceModel> implements OtherDeviceCallback, StateCallback {
    @BindView(R.id.iv_ip_keyboard)
    ImageView ivIpKeyboard;
    @BindView(R.id.iv_prefix_keyboard)
    ImageView ivPrefixKeyboard;
    @BindView(R.id.iv_suffix_keyboard)
    ImageView ivSuffixKeyboard;
    @BindView(R.id.et_ip)
    EditText etIp;
    @BindView(R.id.ll_ip)
    LinearLayout llIp;
    @BindView(R.id.et_prefix)
    EditText etPrefix;
    @BindView(R.id.et_suffix)
    EditText etSuffix;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_serial_port_scan)
    TextView tvSerialPortScan;
    /**
     * One on-screen keyboard serves the IP, prefix and suffix fields; setupViews binds it to all
     * three and leaves it hidden.
     */
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    /**
     * Video device selector backed by deviceTags, where the entry with an empty id means no device
     * and hides the IP row.
     */
    @BindView(R.id.dds_view)
    DropDownSelectView ddsView;

    @BindView(R.id.dds_view_card_reader)
    DropDownSelectView ddsViewCardReader;//读卡器类型（ic读卡器，nfc读卡器）

    @BindView(R.id.dds_view_card_reader_kind)
    DropDownSelectView ddsViewCardReaderKind;//卡片种类（磁卡，IC卡，NFC IC卡）

    @BindView(R.id.dds_view_card_reader_area)
    DropDownSelectView ddsViewCardReaderArea;//读卡区域位置

    @BindView(R.id.ll_card_reader)
    ViewGroup llCardReader;
    @BindView(R.id.ll_reader_type)
    ViewGroup llReaderType;
    @BindView(R.id.ll_reader_area)
    ViewGroup llReaderArea;

    @BindView(R.id.dds_view_interception_mode)
    DropDownSelectView ddsViewInterceptionMode;//拦截方式
    @BindView(R.id.sb_alipay_touch)
    V2SwitchButton sbAlipayTouch;
    @BindView(R.id.sb_camera_to_pay)
    V2SwitchButton sbCameraToPay;

    @BindView(R.id.ll_camera_to_pay)
    ViewGroup llCameraToPay;

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * Rebuilt by setupViews with two entries, index 0 having an empty id ("none"); the "100" reply
     * marks the stored device's entry as selected.
     */
    public final ArrayList<SelectTagBean> deviceTags = new ArrayList<>();

    /**
     * Server data from the "100" reply, null until it arrives; isReady returns false while it is
     * null, and the save and Alipay handlers read it directly, so they need the load to have
     * finished.
     */
    public OtherDeviceBean.DataDTO deviceData;
    /**
     * Snapshot of the last loaded or saved state: the JSON of video_device, the read-card
     * settings, alipay_nfc and the camera flag object, concatenated in that order.
     */
    public String originalData = "";
    /**
     * Built by isReady in the same four-part order from the current views so it can be compared
     * with originalData.
     */
    public String currentData = "";
    /**
     * Makes onResume run setupViews only once per fragment instance.
     */
    public boolean firstLoad = true;

    //读卡器选择变化：选中第一项时收起键盘
    public static void onCardReaderSelected(OtherDeviceFragment fragment, int position) {
        // Only position 0 hides the keyboard; other selections leave it as it is.
        if (fragment.hkvKeyboard.isKeyboardShowing() && position == 0) {
            fragment.hkvKeyboard.hide();
        }
    }

    //视频设备选择变化：选中第一项（无）时隐藏IP输入并收起键盘
    public static void onVideoDeviceSelected(OtherDeviceFragment fragment, int position) {
        // Position 0 is the empty-id "none" entry of deviceTags, so choosing it hides the IP row.
        fragment.llIp.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        if (fragment.hkvKeyboard.isKeyboardShowing() && position == 0) {
            fragment.hkvKeyboard.hide();
        }
    }

    //支付宝碰一碰开关点击：未开启时先请求开启，已开启时直接关闭
    public static void onAlipayTouchClicked(OtherDeviceFragment fragment) {
        V2SwitchButton sbAlipayTouch = fragment.sbAlipayTouch;
        // Switching on does not check the switch here: it sets is_open to "1" and sends all of
        // deviceData with "300", and the "300" reply checks the switch or resets is_open to "0".
        // Switching off only unchecks it; is_open follows the switch at save time.
        if (!sbAlipayTouch.checked) {
            OtherDeviceBean.DataDTO deviceData = fragment.deviceData;
            // Without an alipay_nfc block in the loaded data the click is ignored and the switch
            // stays off.
            if (deviceData.alipay_nfc == null)
                return;
            deviceData.alipay_nfc.is_open = "1";
            String json = JsonUtils.toJson(deviceData);
            fragment.presenter.loadOtherDevice("300", json);
        } else {
            sbAlipayTouch.setChecked(false);
        }
    }

    //保存视频设备编号及IP
    public static void saveVideoDeviceIp(OtherDeviceFragment fragment, String ip) {
        SelectTagBean currentBean = fragment.ddsView.getCurrentBean();
        // Nothing happens when no entry is selected.
        if (currentBean != null) {
            String id = currentBean.id;
            OsdDisplay.getInstance().init(currentBean.id, TextUtils.isEmpty(id) ? "" : ip);
        }
    }

    //卡片种类变化：刷新相关布局及读卡器列表
    public static void onCardKindSelected(OtherDeviceFragment fragment) {
        // Visibility by kind id: llCardReader only for "1", llReaderType for "1" and "2",
        // llReaderArea for "2" and "3". For example kind "2" hides llCardReader and shows the
        // other two; kind "" hides all three.
        fragment.llCardReader.setVisibility(TextUtils.equals("1", fragment.ddsViewCardReaderKind.getCurrentBean().id) ? View.VISIBLE : View.GONE);
        fragment.llReaderType.setVisibility(!TextUtils.isEmpty(fragment.ddsViewCardReaderKind.getCurrentBean().id) && !TextUtils.equals("3", fragment.ddsViewCardReaderKind.getCurrentBean().id) ? View.VISIBLE : View.GONE);
        fragment.llReaderArea.setVisibility(TextUtils.equals("2", fragment.ddsViewCardReaderKind.getCurrentBean().id) || TextUtils.equals("3", fragment.ddsViewCardReaderKind.getCurrentBean().id) ? View.VISIBLE : View.GONE);
        // The keyboard stays open only for kind "1", the only kind that shows llCardReader.
        if (fragment.hkvKeyboard.isKeyboardShowing() && !TextUtils.equals("1", fragment.ddsViewCardReaderKind.getCurrentBean().id)) {
            fragment.hkvKeyboard.hide();
        }
        // Each kind change replaces the reader list and selects a fixed default, dropping the
        // earlier reader choice: index 2 of the magnetic list for "1" and for no kind, index 1 of
        // the IC or NFC list for "2" or "3".
        if (TextUtils.equals("1", fragment.ddsViewCardReaderKind.getCurrentBean().id)) {
            fragment.ddsViewCardReader.setDataAndSelect(2, ImageLoader.getMagCardReaders());
        } else if (TextUtils.equals("2", fragment.ddsViewCardReaderKind.getCurrentBean().id)) {
            fragment.ddsViewCardReader.setDataAndSelect(1, ImageLoader.getIcCardReaders());
        } else if (TextUtils.equals("3", fragment.ddsViewCardReaderKind.getCurrentBean().id)) {
            fragment.ddsViewCardReader.setDataAndSelect(1, ImageLoader.getNfcCardReaders());
        } else {
            fragment.ddsViewCardReader.setDataAndSelect(2, ImageLoader.getMagCardReaders());
        }
    }

    /**
     * =============================================================================================
     * ============================================================================================
     * 钩子函数
     * =============================================================================================
     * ============================================================================================
     */
    @Override
    public void initView() {

    }

    @Override
    public void initData2() {
        // setupViews calls presenter.loadOtherDevice, so the presenter needs this view and model
        // linked before that call.
        BasePresenter presenter = this.presenter;
        OtherDeviceContract$Model model = this.model;
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public void release() {
        // Runs setupViews again, which rebuilds deviceTags, rebinds the listeners and issues a
        // fresh "100" load.
        setupViews();
    }

    @Override
    public void reset() {

    }

    /**
     * The load request is the last step, so the lists, keyboard and listeners are in place when
     * the reply fills the views.
     */
    private void setupViews() {
        //指定lifecycle
        ddsView.setLifecycle(getLifecycle());
        ddsViewCardReader.setLifecycle(getLifecycle());
        ddsViewInterceptionMode.setLifecycle(getLifecycle());
        // Clearing matters because setupViews can run more than once (see release); without it
        // entries would repeat and indexes would shift.
        deviceTags.clear();
        //加入idEmpty项
        deviceTags.add(new SelectTagBean("", false, AppUtils.getStringRes(R.string.label_none)));
        deviceTags.add(new SelectTagBean("wuxidijie", false, "无锡迪杰"));
        // The camera scan-to-pay row is shown only when Build.MODEL is one of these four values.
        llCameraToPay.setVisibility(TextUtils.equals("T1mini", Build.MODEL) || TextUtils.equals("T2mini_s", Build.MODEL) || TextUtils.equals("D2mini", Build.MODEL) || TextUtils.equals("D3mini", Build.MODEL) ? View.VISIBLE : View.GONE);
        {
            // The keyboard is switched to panel 2 and then hidden, so it starts closed until a
            // field or icon opens it.
            hkvKeyboard.bindEditTextArray(new KeyboardToggleTask(this), etIp, etPrefix, etSuffix);
            hkvKeyboard.switchPanel(2);
            hkvKeyboard.hide();
            // The three keyboard icons are shown only when AppUtils.isLFlagSet returns true.
            ivIpKeyboard.setVisibility(AppUtils.isLFlagSet() ? View.VISIBLE : View.GONE);
            ivPrefixKeyboard.setVisibility(AppUtils.isLFlagSet() ? View.VISIBLE : View.GONE);
            ivSuffixKeyboard.setVisibility(AppUtils.isLFlagSet() ? View.VISIBLE : View.GONE);
        }
        // Each text field gets its own focus listener class.
        etIp.setOnFocusChangeListener(new OtherDeviceFocusListener(this, 0));
        etPrefix.setOnFocusChangeListener(new OtherDeviceDateFocusListener(this, 0));
        etSuffix.setOnFocusChangeListener(new OtherDeviceVipFocusListener(this, 0));
        // Video device and card kind selections go to the static handlers above; the reader
        // selector goes through UiCallbackAdapter.
        ddsView.setCallBackListener(position -> onVideoDeviceSelected(this, position));
        ddsViewCardReader.setCallBackListener(new UiCallbackAdapter(this, 12));
        ddsViewCardReaderKind.setCallBackListener(position -> onCardKindSelected(this));
        sbAlipayTouch.setOnClickListener(view -> onAlipayTouchClicked(this));
        // The reply arrives in onOtherDeviceResult under "100".
        presenter.loadOtherDevice("100", "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_other_device;
    }

    @Override
    public boolean isReady() {
        // Before data is loaded there is nothing to compare, so no change is reported.
        if (deviceData == null)
            return false;
        String ipStr = etIp.getText().toString().trim();
        // The IP, device name and id are written into the existing video_device object, so
        // deviceData carries the form values after this check.
        OtherDeviceBean.DataDTO.VideoDeviceDTO okDev = deviceData.video_device;
        if (okDev == null)
            okDev = new OtherDeviceBean.DataDTO.VideoDeviceDTO();
        okDev.video_device_ip = ipStr;
        okDev.video_device_name = ddsView.getCurrentBean().tagName;
        okDev.video_device_no = ddsView.getCurrentBean().id;
        // The "100" snapshot appends the stored string as is, which the "200" branch wrote with
        // toJson of a ReadCardBean built from these same views, so an unchanged form gives an
        // equal string.
        ReadCardBean readCardBean = new ReadCardBean();
        readCardBean.currentCardKind = ddsViewCardReaderKind.getCurrentBean();
        readCardBean.currentCardType = ddsViewCardReader.getCurrentBean();
        readCardBean.currentCardArea = ddsViewCardReaderArea.getCurrentBean();
        readCardBean.interceptMethods = ddsViewInterceptionMode.getmDataList();
        readCardBean.pre_char = etPrefix.getText().toString().trim();//前缀
        readCardBean.suffix_char = etSuffix.getText().toString().trim();//后缀
        // The switch states are also written back into deviceData here, not only into the
        // snapshot.
        if (deviceData.alipay_nfc != null)
            deviceData.alipay_nfc.is_open = sbAlipayTouch.checked ? "1" : "0";
        deviceData.camera_scan_code_payment = sbCameraToPay.checked ? "1" : "0";
        // Wrapping the flag in a JSONObject makes its string form e.g.
        // {"camera_scan_code_payment":"1"}, the same shape all three snapshot builders append; a
        // JSONException is rethrown unchecked.
        JSONObject cameraToPay =new JSONObject();

        try {
            cameraToPay.put("camera_scan_code_payment", deviceData.camera_scan_code_payment);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        currentData = "";
        currentData += JsonUtils.toJson(deviceData.video_device);
        currentData += JsonUtils.toJson(readCardBean);
        currentData += JsonUtils.toJson(deviceData.alipay_nfc);
        currentData += cameraToPay;
        // The log and the return use the same comparison: true means the form differs from the
        // last loaded or saved state.
        if(!TextUtils.equals(originalData, currentData)) {
            LogUtils2.logWithTag(this.getClass().getSimpleName()+"保存提醒", "originalData:"+originalData + " exitData:"+currentData);
        }
        return !TextUtils.equals(originalData, currentData);
    }

    /**
     * =============================================================================================
     * ============================================================================================
     * 几个itemClick及其点击方法
     * =============================================================================================
     * ============================================================================================
     */
    private void toggleKeyboardForEditText(EditText editText) {
        // When the field is focused or the keyboard is already open, the keyboard is pointed at
        // this field and flipped; otherwise the tap only focuses the field and moves the cursor to
        // the end. For example, tapping the prefix icon while the keyboard is open on the IP field
        // retargets it to the prefix field and hides it.
        if (editText.hasFocus() || hkvKeyboard.isKeyboardShowing()) {
            hkvKeyboard.setCurrentEditText(editText);
            if (hkvKeyboard != null) {
                if (hkvKeyboard.isKeyboardShowing()) {
                    hkvKeyboard.hide();
                } else {
                    hkvKeyboard.show();
                }
            }
        } else {
            editText.requestFocus();
            // 将光标移动到文本的末尾
            editText.setSelection(editText.getText().length());
        }
        // All four dropdown popups are closed on every icon tap, whichever branch ran.
        ddsView.dismissPopup();
        ddsViewCardReader.dismissPopup();
        ddsViewCardReaderKind.dismissPopup();
        ddsViewInterceptionMode.dismissPopup();


    }


    @Override
    public void showErrorTip(String msg) {
        // Errors are shown with the same tip as normal messages.
        showNormalTip(msg);
    }

    @Override
    public void onOtherDeviceResult(OtherDeviceBean bean, String requestId) {
        switch (requestId) {
            case "100":
                // A null bean changes nothing: deviceData and originalData keep their earlier
                // values.
                if (bean != null) {
                    deviceData = bean.data;
                    //读取视频设备
                    {
                        // ix stays 0 ("none") when there is no video_device or no tag id matches;
                        // only a match above 0 marks the entry and fills the IP. For example
                        // device number "wuxidijie" gives ix 1.
                        int ix = 0;
                        if (deviceData.video_device != null) {
                            String deviceNo = deviceData.video_device.video_device_no;
                            for (int i = 0; i < deviceTags.size(); i++) {
                                String id = deviceTags.get(i).id;
                                if (TextUtils.equals(id, deviceNo)) {
                                    ix = i;
                                    break;
                                }
                            }
                            if (ix > 0) {
                                deviceTags.get(ix).isSelect = true;
                                String ip = deviceData.video_device.video_device_ip;
                                etIp.setText(ip);
                            }
                            // An empty name is replaced in deviceData by the "none" label, so the
                            // snapshot records the label rather than an empty name.
                            if (TextUtils.isEmpty(deviceData.video_device.video_device_name)) {
                                deviceData.video_device.video_device_name = AppUtils.getStringRes(R.string.label_none);
                            }
                        }
                        ddsView.setDataAndSelect(ix, deviceTags);
                        // The IP row follows the id of the entry actually selected.
                        llIp.setVisibility(TextUtils.isEmpty(ddsView.getCurrentBean().id) ? View.GONE : View.VISIBLE);
                    }
                    // Card reader settings are stored only on the device under "sp_read_card", not
                    // in the server data.
                    String jsonread = SpUtils.getStringValue("sp_read_card");
                    ReadCardBean readCardBean = JsonUtils.fromJsonByType(ReadCardBean.class,  jsonread);
                    //卡片种类（磁卡，IC卡，NFC IC卡）
                    ArrayList<SelectTagBean> cardKinds = new ArrayList<>();
                    cardKinds.add(new SelectTagBean("", false, AppUtils.getStringRes(R.string.label_none)));
                    cardKinds.add(new SelectTagBean("1", false, AppUtils.getStringRes(R.string.label_magcard)));
                    cardKinds.add(new SelectTagBean("2", false, AppUtils.getStringRes(R.string.label_ic_card)));
                    cardKinds.add(new SelectTagBean("3", false, AppUtils.getStringRes(R.string.label_nfc_ic_card)));
                    // The stored kind is looked up in the fixed four-entry list by
                    // EventBusHelper.indexOf, and that index is selected.
                    int ixkind = EventBusHelper.indexOf(cardKinds, readCardBean.currentCardKind);
                    ddsViewCardReaderKind.setDataAndSelect(ixkind, cardKinds);
                    // Same three visibility rules as onCardKindSelected, applied to the restored
                    // kind.
                    llCardReader.setVisibility(TextUtils.equals("1", ddsViewCardReaderKind.getCurrentBean().id) ? View.VISIBLE : View.GONE);
                    llReaderType.setVisibility(!TextUtils.isEmpty(ddsViewCardReaderKind.getCurrentBean().id) && !TextUtils.equals("3", ddsViewCardReaderKind.getCurrentBean().id) ? View.VISIBLE : View.GONE);
                    llReaderArea.setVisibility(TextUtils.equals("2", ddsViewCardReaderKind.getCurrentBean().id) || TextUtils.equals("3", ddsViewCardReaderKind.getCurrentBean().id) ? View.VISIBLE : View.GONE);
                    // The reader list is picked from the stored kind id; when that id is empty the
                    // IC list is used.
                    ArrayList<SelectTagBean> cardReaders = ImageLoader.getIcCardReaders();
                    if (TextUtils.equals("1", readCardBean.currentCardKind.id)) {
                        cardReaders = ImageLoader.getMagCardReaders();
                    } else if (TextUtils.equals("2", readCardBean.currentCardKind.id)) {
                        cardReaders = ImageLoader.getIcCardReaders();
                    } else if (TextUtils.equals("3", readCardBean.currentCardKind.id)) {
                        cardReaders = ImageLoader.getNfcCardReaders();
                    }

                    // The stored reader is looked up in the chosen list and selected, so a
                    // restored form keeps it instead of the fixed defaults of onCardKindSelected.
                    int ix1 = EventBusHelper.indexOf(cardReaders, readCardBean.currentCardType);
                    ddsViewCardReader.setDataAndSelect(ix1, cardReaders);
                    //读卡区域
                    List<SelectTagBean> readAreas = new ArrayList<>();
                    readAreas.add(new SelectTagBean("1", false, "1"));
                    readAreas.add(new SelectTagBean("2", false, "2"));
                    readAreas.add(new SelectTagBean("3", false, "3"));
                    readAreas.add(new SelectTagBean("4", false, "4"));
                    readAreas.add(new SelectTagBean("5", false, "5"));
                    readAreas.add(new SelectTagBean("6", false, "6"));
                    readAreas.add(new SelectTagBean("7", false, "7"));
                    readAreas.add(new SelectTagBean("8", false, "8"));
                    readAreas.add(new SelectTagBean("9", false, "9"));
                    readAreas.add(new SelectTagBean("10", false, "10"));
                    readAreas.add(new SelectTagBean("11", false, "11"));
                    readAreas.add(new SelectTagBean("12", false, "12"));
                    readAreas.add(new SelectTagBean("13", false, "13"));
                    readAreas.add(new SelectTagBean("14", false, "14"));
                    readAreas.add(new SelectTagBean("15", false, "15"));
                    int ix2 = EventBusHelper.indexOf(readAreas, readCardBean.currentCardArea);
                    ddsViewCardReaderArea.setDataAndSelect(ix2, readAreas);

                    //前缀
                    etPrefix.setText(readCardBean.pre_char);
                    //后缀
                    etSuffix.setText(readCardBean.suffix_char);

                    // The interception options come from the stored bean itself, and the index to
                    // select is what EventBusHelper.selectedIndex reports for that list.
                    List<SelectTagBean> interceptionArea = readCardBean.interceptMethods;
                    ddsViewInterceptionMode.setDataAndSelect(EventBusHelper.selectedIndex(interceptionArea), interceptionArea);
                    if (deviceData.alipay_nfc != null) {
                        OtherDeviceBean.DataDTO.AlipayNfcDTO alipayNfcCard = deviceData.alipay_nfc;
                        // An empty is_open is normalized to "0" in deviceData before the switch is
                        // set, so the snapshot and a later save carry "0".
                        if (TextUtils.isEmpty(alipayNfcCard.is_open))
                            alipayNfcCard.is_open = "0";
                        sbAlipayTouch.setChecked(TextUtils.equals("1", alipayNfcCard.is_open));
                    }
                    sbCameraToPay.setChecked(TextUtils.equals("1", deviceData.camera_scan_code_payment));
                    JSONObject cameraToPay =new JSONObject();
                    try {
                        cameraToPay.put("camera_scan_code_payment", deviceData.camera_scan_code_payment);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    // The stored read-card string is appended as is, not re-serialized; isReady
                    // relies on it matching its own toJson output.
                    originalData = "";
                    originalData += JsonUtils.toJson(deviceData.video_device);
                    originalData += jsonread;
                    originalData += JsonUtils.toJson(deviceData.alipay_nfc);
                    originalData += cameraToPay;
                }
                break;
            case "200":
                // After a successful save the IP goes to a background task through AppExecutors,
                // then the read-card settings are stored locally and the switch states pushed into
                // AppConfig.
                String ip = etIp.getText().toString().trim();
                AppExecutors.getInstance().executeAsync(new TaskDispatcher(6, this, ip));
                ReadCardBean readCardBean = new ReadCardBean();
                readCardBean.currentCardKind = ddsViewCardReaderKind.getCurrentBean();
                readCardBean.currentCardType = ddsViewCardReader.getCurrentBean();
                readCardBean.currentCardArea = ddsViewCardReaderArea.getCurrentBean();
                readCardBean.interceptMethods = ddsViewInterceptionMode.getmDataList();
                readCardBean.pre_char = etPrefix.getText().toString().trim();
                readCardBean.suffix_char = etSuffix.getText().toString().trim();
                // The full read-card JSON is read back by the "100" branch; the area id is stored
                // on its own under a second key.
                SpUtils.saveString("sp_read_card", JsonUtils.toJson(readCardBean));
                SpUtils.saveString("sp_vip_discharge_card_area", readCardBean.currentCardArea.id);
                OtherDeviceBean.DataDTO.AlipayNfcDTO alipayNfcCard = deviceData.alipay_nfc;
                if (alipayNfcCard != null) {
                    // AppConfig follows is_open, and the Iot SDK is set up only when it is "1".
                    AppConfig.alipayNfcOpen = TextUtils.equals("1", alipayNfcCard.is_open);
                    if (AppConfig.alipayNfcOpen) {
                        AlipayIotUtils.getInstance().initIot(this.getContext());
                    }
                }

                AppConfig.cameraScanCodePayment = deviceData.camera_scan_code_payment;
                JSONObject cameraToPay =new JSONObject();
                try {
                    cameraToPay.put("camera_scan_code_payment", deviceData.camera_scan_code_payment);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // Resetting the snapshot from the values just saved makes isReady report no
                // changes until the form is edited again.
                originalData = "";
                originalData += JsonUtils.toJson(deviceData.video_device);
                originalData += JsonUtils.toJson(readCardBean);
                originalData += JsonUtils.toJson(alipayNfcCard);
                originalData += cameraToPay;
                showTipPopup(1, AppUtils.getStringRes(R.string.tip_save_suc));
                break;
            case "300": {
                // The switch is checked only when both checks pass; otherwise is_open is reset to
                // "0" so the request set by onAlipayTouchClicked is not carried into a later save.
                if (AlipayIotUtils.getInstance().checkIotInstalled(getContext()) && AlipayIotUtils.getInstance().checkSmileInstalled(getContext())) {
                    sbAlipayTouch.setChecked(true);
                } else {
                    deviceData.alipay_nfc.is_open = "0";
                    sbAlipayTouch.setChecked(false);
                }
            }
        }
    }


    /**
     * 显示键盘并绑定输入框
     */
    public void showKeyboardForEditText(EditText editText) {
        // 绑定当前输入框
        hkvKeyboard.setCurrentEditText(editText);
        // Unlike toggleKeyboardForEditText, this only shows the keyboard and never hides it.
        if (hkvKeyboard != null && !hkvKeyboard.isKeyboardShowing()) {
            hkvKeyboard.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // setupViews runs on the first resume only, since it also issues the "100" load.
        if (firstLoad) {
            // 首次加载时初始化视图
            setupViews();
            firstLoad = false;
        }


    }

    //按钮点击
    @OnClick({R.id.iv_ip_keyboard, R.id.iv_prefix_keyboard, R.id.iv_suffix_keyboard, R.id.tv_save, R.id.tv_serial_port_scan})
    public void onViewClicked(View view) {
        // The three icons share toggleKeyboardForEditText, save validates and sends, and the scan
        // entry opens another screen.
        switch (view.getId()) {
            case R.id.iv_ip_keyboard: // IP键盘切换
                toggleKeyboardForEditText(etIp);
                break;

            case R.id.iv_prefix_keyboard: // 前缀键盘切换
                toggleKeyboardForEditText(etPrefix);
                break;

            case R.id.iv_suffix_keyboard: // 后缀键盘切换
                toggleKeyboardForEditText(etSuffix);
                break;
            case R.id.tv_save:
                ddsView.dismissPopup();
                String ipStr = etIp.getText().toString().trim();
                // 选择了视频设备时校验IP格式
                if (!TextUtils.isEmpty(ddsView.getCurrentBean().id) && (ipStr.length() < 7 || ipStr.length() > 15 || "".equals(ipStr)
                        || !Pattern.compile("^(([0-9]|[1-9][0-9]|1[0-9]{2}|2[0-4][0-9]|25[0-5])\\.){3}([0-9]|[1-9][0-9]|1[0-9]{2}|2[0-4][0-9]|25[0-5])$").matcher(ipStr).find())) {
                    // On a bad IP nothing is sent and deviceData is left untouched.
                    showNormalTip(AppUtils.getStringRes(R.string.tip_enter_correct_ip_address));
                    return;
                }
                // A missing video_device is created and attached to deviceData, so the save
                // request always carries one with the current selection.
                OtherDeviceBean.DataDTO.VideoDeviceDTO okDev = deviceData.video_device;
                if (okDev == null)
                    okDev = new OtherDeviceBean.DataDTO.VideoDeviceDTO();
                deviceData.video_device = okDev;
                okDev.video_device_ip = ipStr;
                okDev.video_device_name = ddsView.getCurrentBean().tagName;
                okDev.video_device_no = ddsView.getCurrentBean().id;

                // The switch states are copied into deviceData before the whole object is
                // serialized and sent with "200"; the reply branch applies them.
                if (deviceData.alipay_nfc != null)
                    deviceData.alipay_nfc.is_open = sbAlipayTouch.checked ? "1" : "0";
                deviceData.camera_scan_code_payment = sbCameraToPay.checked ? "1" : "0";
                presenter.loadOtherDevice("200", JsonUtils.toJson(deviceData));
                break;

            case R.id.tv_serial_port_scan:
                // Opens SerialPortScanActivity through the fragment's context.
                getContext().startActivity(new Intent(getContext(), SerialPortScanActivity.class));
                break;
        }
    }
}
