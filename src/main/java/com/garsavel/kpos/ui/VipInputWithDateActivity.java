/*
 * Runs a member lookup screen where the operator enters a member number by keypad, scanner key
 * strings or a card reader, and picks a start and an end date. Confirming or scanning builds a
 * VipListReqBean and sends it to the presenter. The answer comes back in vipSearchResult. A single
 * match, or a match picked on the list screen and returned over the event bus, gets the typed
 * number and both dates added and is posted as "vip_select_date_info", and the screen then closes.
 * All of this happens only when the scene is "2". initData reads the bound views and registers
 * reader callbacks, and onDestroy detaches and releases them.
 */
package com.garsavel.kpos.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.BasePresenter;
import app.kpos.view.VipPayCallback;
import cardui.BaseNfcActivity;
import com.garsavel.kpos.utils.EditTextUtils;
import app.ui.window.EventBusHelper;
import loader.ImageLoader;
import app.ui.KeyEventHandler;
import app.reader.CardReaderHelper;
import app.reader.MifareCardReader;
import app.ai2.TaskDispatcher;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.DateChooseBean;
import com.garsavel.kpos.bean.ExtraPayInfoBean;
import com.garsavel.kpos.bean.ReadCardBean;
import com.garsavel.kpos.bean.ReqVipInputBean;
import com.garsavel.kpos.bean.RespTopItemBean;
import com.garsavel.kpos.bean.VipGiftCouponBean;
import com.garsavel.kpos.bean.VipListReqBean;
import com.garsavel.kpos.bean.VipPayBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.bean.VipSearchListBean;
import com.garsavel.kpos.bean.VipSureBean;
import com.garsavel.kpos.contract.VipSearchContract$Model;
import com.garsavel.kpos.model.VipSearchModel;
import com.garsavel.kpos.presenter.VipSearchPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.CardReader;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.ThousandsEditText;

import java.util.List;

public class VipInputWithDateActivity extends BaseNfcActivity<VipSearchPresenter, VipSearchModel> implements VipPayCallback, KeyEventHandler.KeyEventListener, CardReader.CardReadListener {

    public static final int DEFAULT_INT;

    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;
    @BindView(R.id.ibv_vip_input)
    InputBoxView ibvVipInput;
    @BindView(R.id.tk_tv_read_card)
    TkTextView tkTvReadCard;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.ll_function_k)
    LinearLayout llFunctionK;
    @BindView(R.id.tk_tv_cancel)
    TkTextView tkTvCancel;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;
    @BindView(R.id.view_key_board)
    View viewKeyBoard;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;

    public ThousandsEditText inputEdit;

    /**
     * Scene code copied from the launch request; publishSelectedVip posts, and vipSearchResult
     * opens the list screen, only when this equals "2".
     */
    public String scene;
    public String hint;
    public String pageTitle;
    /**
     * Number prefilled from the launch request; confirm compares the current input against it to
     * tell whether the prefilled value was submitted unchanged.
     */
    public String inputCode;
    public KeyEventHandler keyEventHandler;
    /**
     * Member that publishSelectedVip fills in and posts; set either from a single search hit or
     * from the list screen's event.
     */
    public VipSearchDetail.VipSearchDetailChild selectedVip;
    /**
     * Request rebuilt on every confirm and scan and handed to the presenter by queryVipList, so it
     * must be assigned before that call.
     */
    public VipListReqBean listReq;

    /**
     * Reader settings parsed from the "sp_read_card" preference; initData enables reader paths
     * from it and onDestroy tears down only the ones it enabled.
     */
    public ReadCardBean readCard;

    /**
     * Reader opened in initData only when readCard is readable, and closed in onDestroy after its
     * listener is cleared so no card read reaches a destroyed screen.
     */
    public final CardReader cardReaderHelper = new CardReader();

    public boolean cardReadPending = false;
    /**
     * Main-looper handler: any message it receives marks a read as pending and starts an IC card
     * read. Its queue is cleared on a manual read and in onDestroy, so a queued read never starts
     * after either.
     */
    public final Handler cardReadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            cardReadPending = true;
            CardReaderHelper.getInstance(activity).read();
        }
    };

    static {
        DEFAULT_INT = 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_vip_input_with_date;
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Gives the presenter its view and model before any search is sent; queryVipList depends on
     * this wiring.
     */
    @Override
    public final void initViews() {
        BasePresenter basePresenter = presenter;
        VipSearchContract$Model searchModel = model;
        basePresenter.view = this;
        basePresenter.model = searchModel;
    }

    @Override
    public final boolean isCardReaderActivity() {
        return true;
    }

    @Override
    public final void initData() {
        // Reads the edit field from the bound input box, so this must run after view binding has
        // filled ibvVipInput.
        inputEdit = ibvVipInput.getEditText();
        inputEdit.setSingleLine(true);
        // When the launch request is absent, the title, hint, code and dates keep their layout
        // defaults, and scene stays null, so nothing is ever published.
        ReqVipInputBean entity = (ReqVipInputBean) getIntent().getSerializableExtra("req_params");
        if (entity != null) {
            scene = entity.scene;
            hint = entity.hint;
            pageTitle = entity.title;
            inputCode = entity.inputCode;
            String startDate = entity.startDate;
            String endDate = entity.endDate;

            // 设置本地时间
            if (!TextUtils.isEmpty(startDate)) {
                tvStartDate.setText(startDate);
            }
            if (!TextUtils.isEmpty(endDate)) {
                tvEndDate.setText(endDate);
            }
        }
        if (!TextUtils.isEmpty(pageTitle)) {
            dtvTitle.setTitle(pageTitle);
        }
        if (!TextUtils.isEmpty(hint)) {
            inputEdit.setHint(hint);
        }

        // The IC check and the RFID check below each enable their own callback independently, so
        // both can be active for one setting.
        readCard = JsonUtils.fromJsonByType(ReadCardBean.class, SpUtils.getString("sp_read_card"));
        if (AppUtils.isIcCard(readCard)) {
            tkTvReadCard.setVisibility(View.VISIBLE);
            // The read-card button is visible only for IC settings, which is why the F1 key in
            // onScanSuccess checks its visibility first.
            CardReaderHelper.getInstance(this).setCallback(new VipInputCallback3(this));
        } else {
            tkTvReadCard.setVisibility(View.GONE);
        }

        if (AppUtils.isRfidCard(readCard)) {
            MifareCardReader.getInstance().setListener(new VipInputDateListener(this));
        }

        // A prefilled code is shown with its clear button and fully selected, so typing replaces
        // it instead of appending.
        if (!TextUtils.isEmpty(inputCode)) {
            inputEdit.setText(inputCode);
            ibvVipInput.getClearView().setVisibility(View.VISIBLE);
            ViewStyleUtils.focusAndSelectAll(inputEdit);
        } else {
            inputEdit.requestFocus();
        }
        // When the L flag is set, the function key row is hidden and the on-screen keyboard is
        // shown; otherwise the row shows and the keyboard hides.
        llFunctionK.setVisibility(AppUtils.isLFlagSet() ? View.GONE : View.VISIBLE);
        hkvKeyboard.bindEditTextArray(new VipInputWithDateListener(this), inputEdit);
        if (AppUtils.isLFlagSet()) {
            hkvKeyboard.show();
        } else {
            hkvKeyboard.hide();
        }
        hkvKeyboard.switchPanel(2);
        // Focus is requested again after the keyboard is set up, so the input ends focused in both
        // branches above.
        inputEdit.requestFocus();

        keyEventHandler = new KeyEventHandler(this);

        ibvVipInput.setInputBoxOperateListener(new VipInputWithDateTextWatcher(this));

        // 初始化并打开读卡器
        if (CardReader.isCardReadable(this.readCard)) {
            this.cardReaderHelper.requestUsbPermission(getApplicationContext());
            this.cardReaderHelper.open();
            this.cardReaderHelper.sendPollCommand();
            this.cardReaderHelper.listener = this;
        }
    }


    /**
     * Teardown follows initData: each reader is released under the same readCard check that set it
     * up, and handler messages are dropped so no delayed IC read fires afterwards.
     */
    @Override
    public final void onDestroy() {
        dismissLoading();
        if (this.cardReaderHelper != null) {
            this.cardReaderHelper.listener = null;
            this.cardReaderHelper.close();
        }
        if (this.keyEventHandler != null) {
            this.keyEventHandler.destroy();
            keyEventHandler = null;
        }
        this.cardReadHandler.removeCallbacksAndMessages(null);
        if (AppUtils.isIcCard(readCard)) {
            CardReaderHelper.getInstance(this).release();
        }
        // Cleared only while the reader still holds this screen's listener, not one that a
        // screen started since has set.
        if (AppUtils.isRfidCard(readCard)
                && MifareCardReader.getInstance().listener instanceof VipInputDateListener
                && ((VipInputDateListener) MifareCardReader.getInstance().listener).activity == this) {
            MifareCardReader.getInstance().setListener(null);
        }
        super.onDestroy();
    }

    /**
     * One handler for five views, dispatched on view id; the binding's debouncing listeners are
     * the callers.
     */
    @OnClick({R.id.tk_tv_read_card, R.id.tk_tv_cancel, R.id.tk_tv_confirm, R.id.tv_start_date, R.id.tv_end_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tk_tv_cancel:
                finishSafely();
                break;
            case R.id.tk_tv_confirm:
                String value = EditTextUtils.getTrimmedText(inputEdit);
                boolean initialDisplayed = false;
                // Example: inputCode "123" and a submitted value of "123" give the last request
                // argument "1"; any other value, or an empty inputCode, gives "0".
                if (!TextUtils.isEmpty(inputCode) && TextUtils.equals(value, inputCode)) {
                    initialDisplayed = true;
                }
                listReq = new VipListReqBean(value, scene, "0", initialDisplayed ? "1" : "0");
                queryVipList();
                break;
            case R.id.tk_tv_read_card:
                // A manual read cancels any read queued on the handler and clears the pending flag
                // before reading directly.
                cardReadHandler.removeCallbacksAndMessages(null);
                cardReadPending = false;
                CardReaderHelper.getInstance(activity).read();
                break;
            case R.id.tv_start_date:
                // Both date clicks pass the current start and end text; position "1" or "2" tells
                // the picker which end is being edited, and both use request code 10088, which
                // onActivityResult matches.
                DateChooseBean dateStartBean = new DateChooseBean();
                dateStartBean.position = "1";
                dateStartBean.curYear = tvStartDate.getText().toString();
                dateStartBean.endYear = tvEndDate.getText().toString();
                DateDurationChooseActivity.launch(this, dateStartBean, 10088);
                break;
            case R.id.tv_end_date:
                DateChooseBean dateEndBean = new DateChooseBean();
                dateEndBean.position = "2";
                dateEndBean.curYear = tvStartDate.getText().toString();
                dateEndBean.endYear = tvEndDate.getText().toString();
                DateDurationChooseActivity.launch(this, dateEndBean, 10088);
                break;
        }
    }

    /**
     * The key handler sees every event first, and normal dispatch still runs afterwards, so
     * focused views keep receiving keys.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (keyEventHandler != null) {
            keyEventHandler.handleKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Requires listReq to be set. Selecting all the input afterwards lets the next typed or
     * scanned number replace the old one.
     */
    public final void queryVipList() {
        listReq.completeNeedCloseLoading = false;
        presenter.searchVipList(listReq);
        inputEdit.selectAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean eventMessage) {
        switch (eventMessage.getType()) {
            case "vip_select_info_result":
                Object data = eventMessage.getData();
                if (data != null) {
                    selectedVip = (VipSearchDetail.VipSearchDetailChild) data;
                    if (TextUtils.equals(getClass().getSimpleName(), selectedVip.entranceName)) {
                        publishSelectedVip();
                    }
                }
                break;
        }
    }

    /**
     * Does nothing unless scene is "2"; then it adds the current input and both date texts to the
     * member, posts it and closes the screen.
     */
    public final void publishSelectedVip() {
        if (TextUtils.equals("2", scene)) {
            selectedVip.search_vip_no = inputEdit.getText().toString();
            selectedVip.local_start_date = tvStartDate.getText().toString();
            selectedVip.local_end_date = tvEndDate.getText().toString();
            EventBusHelper.post(new EventBusMessageBean<VipSearchDetail.VipSearchDetailChild>("vip_select_date_info", selectedVip));
            finish();
        }
    }

    @Override
    public final void vipError(String errMessage) {
    }

    /**
     * Only an OK result with request code 10088 and non-null data replaces both dates; a missing
     * extra comes back as null, and setText then shows empty text.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 结果回调
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10088) {
                if (null != data) {
                    String startDate = data.getStringExtra("startDate");
                    String endDate = data.getStringExtra("endDate");
                    tvStartDate.setText(startDate);
                    tvEndDate.setText(endDate);
                }
            }
        }
    }

    /**
     * A code of "0" means success. Exactly one member is published at once. Several members open
     * the list screen only in scene "2". No data or an empty list shows the not-found string, and
     * a failure shows the server message. Example: three members with scene "1" returns with
     * nothing shown.
     */
    @Override
    public final void vipSearchResult(VipSearchListBean vipSearchListBean) {
        String errorMessage = "";
        if (TextUtils.equals("0", vipSearchListBean.code)) {
            VipSearchListBean.VipSearchList data = vipSearchListBean.data;
            if (data != null) {
                List<VipSearchDetail.VipSearchDetailChild> vips = data.vips;
                if (AppUtils.isNotEmpty(vips)) {
                    if (vips.size() == 1) {
                        selectedVip = vips.get(0);
                        publishSelectedVip();
                        return;
                    }
                    if (TextUtils.equals("2", scene)) {
                        String sendString = inputEdit.getText().toString();
                        VipChargeSearchActivity.start(this, sendString, scene, getClass().getSimpleName());
                    }
                    return;
                }
            }
            errorMessage = AppUtils.getStringRes(R.string.tip_no_member_information_found);
        } else {
            errorMessage = vipSearchListBean.message;
        }
        showErrorTip(errorMessage);
    }

    @Override
    public final void vipSureResult(VipSureBean vipSureBean) {
    }

    @Override
    public final void vipPaySaved(VipPayBean vipPayBean, ExtraPayInfoBean paymentInfoBean) {
    }

    @Override
    public final void vipPayDone() {
    }

    /**
     * Loading is dismissed first so the error is not hidden behind it; the message is shown and
     * the input box is marked as in error.
     */
    @Override
    public final void showErrorTip(String error) {
        dismissLoading();
        tvError.setText(ImageLoader.toDisplayText(error));
        tvError.setVisibility(View.VISIBLE);
        ibvVipInput.showError();
    }

    @Override
    public final void vipMessage(String message) {
    }

    @Override
    public final void extraPayInfoLoaded(ExtraPayInfoBean paymentInfoBeanForm) {
    }

    @Override
    public final void vipDetailShown(VipSearchDetail vipSearchDetail) {
    }

    @Override
    public final void topItemLoaded(RespTopItemBean respTopItemBean) {
    }

    @Override
    public final void giftCouponResult(VipGiftCouponBean vipGiftCouponBean) {
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Posted through tvError, so the runnable runs on the main thread one second after the
        // pause.
        tvError.postDelayed(new MainRunnable(this, 3), 1000L);
    }

    /**
     * Strings longer than 5 characters that contain "Enter" are scanned numbers. Example:
     * "12345Enter" cuts at the last "Enter" to "12345", then affixes are stripped when readCard is
     * set. A bare "Enter" has length 5, so it falls through to the key mapping below.
     */
    @Override
    public final void onScanSuccess(String barcode) {
        if (barcode.contains("Enter") && barcode.length() > 5) {
            int kindex = barcode.lastIndexOf("Enter");
            String vipNum = barcode.substring(0, kindex);
            if (this.readCard != null) { vipNum = this.cardReaderHelper.stripAffixes(this.readCard, vipNum);}
            inputEdit.setText(vipNum);
            // The request is built from the field after setText, so it uses exactly what the field
            // displays.
            listReq = new VipListReqBean(inputEdit.getText().toString(), scene, "1");
            queryVipList();
        } else {

            switch (barcode) {
                case "Enter":
                    tkTvConfirm.performClick();
                    break;
                case "F1":
                    if (tkTvReadCard.getVisibility() == View.VISIBLE) {
                        tkTvReadCard.performClick();
                    }
                    break;
                case "F2":
                    tvStartDate.performClick();
                    break;
                case "F5":
                    ViewStyleUtils.focusAndSelectAll(inputEdit);
                    break;
                case "Esc":
                    finishSafely();
                    break;
            }
        }
    }

    /**
     * Reader callbacks are moved onto the main thread through runOnUiThread before the card number
     * is handled.
     */
    @Override
    public final void onCardRead(String cardNo) {
        runOnUiThread(new TaskDispatcher(9, this, cardNo));
    }
}
