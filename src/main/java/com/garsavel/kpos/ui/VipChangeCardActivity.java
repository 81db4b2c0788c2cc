/*
 * Runs the member card change screen: the operator enters an old card and a new card, each looked
 * up through the presenter, then confirms to move the member from the old number to the new one.
 * Key presses, the two buttons, an on-screen keyboard and card readers all feed the two input
 * boxes. Search results come back through vipSearchResult, which uses the scene of the latest
 * request to tell an old-card lookup ("9") from a new-card lookup ("9.1"). The lookups share state
 * through oldVipDetail, newVipDetail and the two pending flags. Confirming a new card marked as IC
 * first writes that card through the IC reader, then submits the change, and vipDetailLoaded opens
 * the success screen when it gets a success code.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cardui.TitleBaseActivity;
import butterknife.BindView;
import butterknife.OnClick;
import app.kpos.view.VipCallback;
import app.reader.CardReaderHelper;
import app.reader.MifareCardReader;

import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ReadCardBean;
import com.garsavel.kpos.bean.ReqVipIntegralDumpBean;
import com.garsavel.kpos.bean.VipCategoryInfoBean;
import com.garsavel.kpos.bean.VipChangeIntegralBean;
import com.garsavel.kpos.bean.VipIntegralDumpBean;
import com.garsavel.kpos.bean.VipListReqBean;
import com.garsavel.kpos.bean.VipOpenCardBean;
import com.garsavel.kpos.bean.VipReturnCardBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.bean.VipSearchListBean;
import com.garsavel.kpos.model.VipOperateModel;
import com.garsavel.kpos.presenter.VipOperatePresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.CardReader;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.VipInfoView;

import java.util.List;

import app.log.layout.MiscUtils;
import app.text.TextCallback;
import auth.StrongNotifyHelper;
import rx.Subscription;
import app.callback2.VipSearchCallback;

// 顾客换卡
public class VipChangeCardActivity extends TitleBaseActivity<VipOperatePresenter, VipOperateModel> implements VipCallback {

    @BindView(R.id.ll_contain)
    ViewGroup llContain;
    @BindView(R.id.fl_left)
    ViewGroup flLeft;
    @BindView(R.id.tv_old_card_label)
    TextView tvOldCardLabel;
    @BindView(R.id.ibv_old_card)
    InputBoxView ibvOldCard;
    @BindView(R.id.tv_old_error)
    TextView tvOldError;
    @BindView(R.id.tv_new_card_label)
    TextView tvNewCardLabel;
    @BindView(R.id.ibv_new_card)
    InputBoxView ibvNewCard;
    @BindView(R.id.tk_tv_read_card)
    TkTextView tkTvReadCard;
    @BindView(R.id.tv_new_error)
    TextView tvNewError;
    @BindView(R.id.fl_key_board)
    ViewGroup flKeyBoard;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.viv_vip_info)
    VipInfoView vivVipInfo;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;
    @BindView(R.id.tv_empty_page)
    TextView tvEmptyPage;

    /**
     * Set when Tab or F2 acts in the new-card box, so the next search result moves focus back to
     * the old-card box; the result handler and showNotifyError clear it.
     */
    public boolean pendingFocusOld;
    /**
     * oldVipDetail comes from a single-match old-card search or a pick on the search screen, and
     * it gates the confirm button. newVipDetail comes from a new-card search, or is built from the
     * typed number when that search finds nothing.
     */
    public VipSearchDetail.VipSearchDetailChild oldVipDetail, newVipDetail;
    /**
     * Set by confirmChange when it has to look up the new card first; the new-card search result
     * then calls confirmChange again, and that call clears it.
     */
    public boolean pendingConfirm;
    /**
     * Latest search request; vipSearchResult and showInputError read its scene and code, so they
     * always describe the search that was sent last.
     */
    public VipListReqBean listRequest;
    /**
     * Separate USB reader, used only when the stored config is readable by CardReader; it is
     * opened in initData3 and closed in onDestroy.
     */
    public final CardReader cardReaderHelper = new CardReader();
    /**
     * Reader config parsed in initData3; it decides which readers are started, whether the read
     * button shows, and whether IC cards can be written.
     */
    public ReadCardBean readCardInfo;

    /**
     * Counts failed IC writes. confirmChange resets it before each IC write, so every confirm gets
     * up to three attempts.
     */
    public int retryCount = 0;

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_vip_change_card;
    }

    @Override
    public final String getTitleText() {
        return AppUtils.getStringRes(R.string.label_change_card);
    }

    @Override
    public final boolean isCardReaderActivity() {
        return true;
    }

    @Override
    public final void initViews() {
        // The presenter needs both its view and its model before any search is sent.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        // The JSON stored under "sp_read_card" selects the reader type; the IC and RFID checks
        // below are made separately.
        readCardInfo = JsonUtils.fromJsonByType(ReadCardBean.class, SpUtils.getStringValue("sp_read_card"));
        if (AppUtils.isIcCard(readCardInfo)) {
            tkTvReadCard.setVisibility(View.VISIBLE);
            // Text read by the IC reader is passed to the UI thread, and read errors open the
            // failure notice.
            CardReaderHelper.getInstance(this).setCallback(new TextCallback() {
                @Override
                public void onText(String text) {
                    runOnUiThread(new SwitchTaskRunnable(3, VipChangeCardActivity.this, text));
                }

                @Override
                public void onTextPair(String message, String tag) {
                    showNotifyError(message);
                }
            });
        } else {
            tkTvReadCard.setVisibility(View.GONE);
        }

        if (AppUtils.isRfidCard(readCardInfo)) {
            // The RFID reader reports through the same kind of callback as the IC reader.
            MifareCardReader.getInstance()
                    .setListener(new TextCallback() {
                        @Override
                        public void onText(String text) {
                            runOnUiThread(new SwitchTaskRunnable(3, VipChangeCardActivity.this, text));
                        }

                        @Override
                        public void onTextPair(String message, String tag) {
                            showNotifyError(message);
                        }
                    });
        }

        ViewStyleUtils.setLeftGravity(tvOldCardLabel);
        ViewStyleUtils.setLeftGravity(tvNewCardLabel);

        // The on-screen keyboard types into both input boxes, and it is shown only when
        // AppUtils.isLFlagSet returns true.
        hkvKeyboard.bindEditTextArray(new VipChangeCardListener(VipChangeCardActivity.this)
                , ibvOldCard.getEditText(), ibvNewCard.getEditText());
        hkvKeyboard.switchPanel(2);

        if (AppUtils.isLFlagSet()) {
            hkvKeyboard.show();
        } else {
            hkvKeyboard.hide();
        }
        ibvOldCard.setInputBoxOperateListener(new VipChangeCardWatcher(this));
        ibvOldCard.setEditTextClickListener(new ActivityCallbacks(this, 9));
        ibvNewCard.setInputBoxOperateListener(new VipChangeCardInputListener(this));
        ibvNewCard.setEditTextClickListener(new ListenerDispatcher(this, 9));

        // The USB reader is asked for permission, opened and polled before its listener is
        // attached; onDestroy detaches the listener and closes the reader.
        if (CardReader.isCardReadable(readCardInfo)) {
            cardReaderHelper.requestUsbPermission(getApplicationContext());
            cardReaderHelper.open();
            cardReaderHelper.sendPollCommand();
            cardReaderHelper.listener = new MultiActionListener(this, 15);
        }

        // Starting focus matters because Enter, Tab and the F keys act on whichever box has focus.
        ibvOldCard.getEditText().requestFocus();

        // Runs with no old member loaded, so the button starts disabled and prompts for the old
        // card.
        refreshConfirmButton();
    }

    @OnClick({R.id.tk_tv_read_card, R.id.tk_tv_confirm})
    public void onViewClicked(View view) {
        // The confirm button does the same as F5. The read button triggers the IC reader like F1
        // does, and it is only visible when an IC reader is configured.
        switch (view.getId()) {
            case R.id.tk_tv_confirm:
                confirmChange();
                break;

            case R.id.tk_tv_read_card:
                CardReaderHelper.getInstance(this).read();
                break;
        }
    }

    /**
     * The remaining VipCallback methods, which serve other member operations, are left empty on
     * this screen.
     */
    @Override
    public final void categoryLoaded(VipCategoryInfoBean bean) {

    }

    @Override
    public final void vipDetailLoaded(VipSearchDetail vipInfoBean) {
        // Code "0" means success. With data present, the success screen receives the member and
        // the numbers currently typed in both boxes, and this screen finishes; success with null
        // data does nothing.
        if (TextUtils.equals("0", vipInfoBean.code)) {
            VipSearchDetail.VipSearchDetailChild data = vipInfoBean.data;
            if (data == null) return;

            String old_vip_no = MiscUtils.getInputText(ibvOldCard);
            String new_vip_no = MiscUtils.getInputText(ibvNewCard);

            Intent intent = new Intent(this, VipChangeCardSuccessActivity.class);
            intent.putExtra("vipInfoBean", data);
            intent.putExtra("old_vip_no", old_vip_no);
            intent.putExtra("new_vip_no", new_vip_no);
            startActivity(intent);
            finish();
        } else {
            showTipPopup(0, vipInfoBean.message, false);
        }
    }

    @Override
    public final void openCardResult(VipOpenCardBean bean) {
    }

    @Override
    public final void vipDone() {
    }

    @Override
    public final void returnCardResult(VipReturnCardBean bean) {
    }

    @Override
    public final void returnCardSaved(VipReturnCardBean bean) {
    }

    @Override
    public final void integralChanged(VipChangeIntegralBean bean) {
    }

    @Override
    public final void integralChangeSaved(VipChangeIntegralBean bean) {
    }

    @Override
    public final void vipCleared() {
    }

    @Override
    public final void vipRefreshed() {
    }

    /**
     * Reports the error twice: as the failure notice and as an error state plus message under the
     * new-card box.
     */
    @Override
    public final void showErrorTip(String err) {
        showNotifyError(err);

        ibvNewCard.showError();
        tvNewError.setText(err);
        tvNewError.setVisibility(View.VISIBLE);
    }

    @Override
    public final void integralDumpLoaded(VipIntegralDumpBean bean) {

    }

    @Override
    public final void integralDumpResult(VipIntegralDumpBean bean, ReqVipIntegralDumpBean reqBean) {

    }

    @Override
    public final void vipSearchResult(VipSearchListBean bean) {
        // Any code other than "0" shows the server message as an input error; a success with a
        // null data block is ignored.
        if (TextUtils.equals("0", bean.code)) {
            VipSearchListBean.VipSearchList vsList = bean.data;
            if (vsList == null) return;

            List<VipSearchDetail.VipSearchDetailChild> vips = vsList.vips;
            if (AppUtils.isNotEmpty(vips)) {
                if (vips.size() == 1) {
                    //顾客信息搜索
                    if (TextUtils.equals("9", listRequest.scene)) {
                        oldVipDetail = vips.get(0);
                        showVipInfo();
                        ibvNewCard.getEditText().requestFocus();
                    } else {
                        // New-card lookup: the box is overwritten with the match's own vip_no, and
                        // submitCardChange later sends whatever the box holds.
                        ibvNewCard.getEditText().setText(vips.get(0).vip_no);

                        newVipDetail = vips.get(0);

                        if (pendingFocusOld) {
                            ibvOldCard.getEditText().requestFocus();
                            pendingFocusOld = false;
                        }
                        // Only a search started by confirmChange goes on to confirm.
                        if (!pendingConfirm) return;

                        confirmChange();
                    }
                } else {
                    //顾客信息搜索
                    if (TextUtils.equals("9", listRequest.scene)) {
                        // Several matches for the old card open the member picker with the typed
                        // text. The pick comes back through onActivityResult, which accepts any OK
                        // result.
                        VipChargeSearchActivity.startForResult(this, "", ibvOldCard.getEditText().getText().toString(), "9", 10086);
                    } else {
                        // For the new card, several matches count as not found.
                        showInputError(AppUtils.getStringRes(R.string.tip_no_member_information_found));
                    }
                }
            } else {
                //顾客信息搜索
                if (TextUtils.equals("9", listRequest.scene)) {
                    showInputError(AppUtils.getStringRes(R.string.tip_no_member_information_found));
                } else {
                    // No match for the new card means an unused number. A record is built from the
                    // searched code and copies is_iccard from the old member, so an IC old card
                    // leads to an IC write. Without an old member, newVipDetail stays null.
                    if (null != oldVipDetail) {
                        newVipDetail = new VipSearchDetail.VipSearchDetailChild();
                        newVipDetail.vip_no = listRequest.code;
                        newVipDetail.is_iccard = oldVipDetail.is_iccard;
                    }

                    if (pendingFocusOld) {
                        ibvOldCard.getEditText().requestFocus();
                        pendingFocusOld = false;
                    }
                    if (!pendingConfirm) return;

                    confirmChange();
                }
            }
        } else {
            showInputError(bean.message);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != RESULT_OK) {
            return;
        }

        // Receives the member picked after a multi-match old-card search and treats it like a
        // single match.
        oldVipDetail = (VipSearchDetail.VipSearchDetailChild) intent.getSerializableExtra("vipInfoBean");
        showVipInfo();
        ibvNewCard.getEditText().requestFocus();
    }

    /**
     * The scene of the last request picks which label shows the message. The member panel and the
     * empty page follow whether an old member is loaded, and only the focused box is marked.
     */
    public final void showInputError(String err) {
        if (TextUtils.equals("9", listRequest.scene)) {
            tvOldError.setText(err);
            tvOldError.setVisibility(View.VISIBLE);
        } else {
            tvNewError.setText(err);
            tvNewError.setVisibility(View.VISIBLE);
        }

        vivVipInfo.setVisibility(null == oldVipDetail ? View.GONE : View.VISIBLE);
        tvEmptyPage.setVisibility(null == oldVipDetail ? View.VISIBLE : View.GONE);

        if (ibvOldCard.getEditText().hasFocus()) {
            ibvOldCard.showError();
        }
        if (ibvNewCard.getEditText().hasFocus()) {
            ibvNewCard.showError();
        }
    }


    /**
     * INVISIBLE hides the old-card error but keeps its space in the layout.
     */
    public final void showVipInfo() {
        vivVipInfo.bindDetail(oldVipDetail);
        vivVipInfo.setVisibility(View.VISIBLE);
        tvEmptyPage.setVisibility(View.GONE);

        tvOldError.setVisibility(View.INVISIBLE);

        refreshConfirmButton();
    }

    /**
     * Enabled only when an old member is loaded and the new box has text. The label then shows the
     * confirm text, or prompts for the old card when none is loaded, otherwise for the new card.
     * Example: old member loaded but new box empty gives a disabled button with the new-card
     * prompt.
     */
    public final void refreshConfirmButton() {
        tkTvConfirm.setEnabled(null != oldVipDetail && !TextUtils.isEmpty(ibvNewCard.getEditText().getText()));
        tkTvConfirm.updateContent("F5", tkTvConfirm.isEnabled() ? AppUtils.getStringRes(R.string.bt_confirmed_card_change)
                : (null == oldVipDetail ? AppUtils.getStringRes(R.string.tip_enter_old_member_card) : AppUtils.getStringRes(R.string.tip_enter_new_member_card)));
    }

    /**
     * Bound to Enter: searches the old card when its box has focus, otherwise the new card, and an
     * empty box sends nothing.
     */
    public final void queryFromFocusedInput() {
        if (ibvOldCard.getEditText().hasFocus()) {
            if (TextUtils.isEmpty(ibvOldCard.getEditText().getText().toString())) return;
            requestVipList("9");
        } else {
            if (TextUtils.isEmpty(ibvNewCard.getEditText().getText().toString())) return;
            requestVipList("9.1");
        }
    }

    /**
     * Used by Tab and F3; it does nothing unless the old box has focus and holds text.
     */
    public final void queryOldCard() {
        if (ibvOldCard.getEditText().hasFocus() && !TextUtils.isEmpty(ibvOldCard.getEditText().getText().toString())) {
            requestVipList("9");
        }
    }

    /**
     * Used by Tab and F2, and acts only while the new box has focus. It searches only when the box
     * has text and no new member is known yet; otherwise focus jumps straight to the old box.
     * pendingFocusOld is set in both cases.
     */
    public final void queryNewCardOrFocusOld() {
        if (ibvNewCard.getEditText().hasFocus()) {
            pendingFocusOld = true;
            if (!TextUtils.isEmpty(ibvNewCard.getEditText().getText().toString()) && null == newVipDetail) {
                requestVipList("9.1");
            } else {
                ibvOldCard.getEditText().requestFocus();
            }
        }
    }

    /**
     * INVISIBLE keeps the error labels' space in the layout, unlike GONE.
     */
    public static void clearInputsAndErrors(VipChangeCardActivity activity) {
        activity.ibvOldCard.refreshState();
        activity.ibvNewCard.refreshState();
        activity.tvOldError.setVisibility(View.INVISIBLE);
        activity.tvNewError.setVisibility(View.INVISIBLE);
    }

    /**
     * pendingConfirm is cleared first so each call starts fresh. A disabled button stops here,
     * which also means an old member is loaded past this point. An unknown new card is searched
     * first and confirmed from the result. A new card with is_iccard "1" is written first and
     * needs an IC reader. Any other card is submitted directly.
     */
    public final void confirmChange() {
        pendingConfirm = false;
        if (!tkTvConfirm.isEnabled()) return;

        if (null == newVipDetail) {
            pendingConfirm = true;
            requestVipList("9.1");

        } else if (TextUtils.equals("1", newVipDetail.is_iccard)) {
            if (AppUtils.isIcCard(readCardInfo)) {
                retryCount = 0;
                writeCardWithRetry(newVipDetail.vip_no);
            } else {
                showNotifyError(AppUtils.getStringRes(R.string.tip_set_card_reader_then_replace_ic_card));
            }

        } else {
            submitCardChange();
        }
    }

    /**
     * Recursive: each failed write increments retryCount and calls again, passing true only on the
     * first attempt. Example from confirmChange: writes at counts 0, 1 and 2 fail, the count
     * reaches 3, the loading view is dismissed and the write-failure notice shows. A successful
     * write submits the change.
     */
    public final void writeCardWithRetry(final String vipNo) {
        if (retryCount >= 3) {
            dismissLoading();
            showNotifyError(AppUtils.getStringRes(R.string.tip_ic_card_failed_to_write_card));
            return;
        }

        boolean flag = CardReaderHelper.getInstance(this).writeCardData(vipNo, retryCount == 0);
        if (flag) {
            dismissLoading();
            submitCardChange();
        } else {
            retryCount++;
            writeCardWithRetry(vipNo);
        }
    }

    /**
     * Sends the old member's vip_no and the new box's current text, and adds the subscription to
     * the presenter's list. Without an old member nothing is sent.
     */
    public final void submitCardChange() {
        if (null != oldVipDetail) {
            Subscription subscription = presenter.model
                    .changeCard(oldVipDetail.vip_no, MiscUtils.getInputText(ibvNewCard))
                    .subscribe(new VipSearchCallback(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
        }
    }

    /**
     * Scene "9" reads the old box and any other scene reads the new box; the last argument is "0"
     * for scene "9" and "1" otherwise. The request is stored in listRequest before it is sent so
     * that the result handler can tell which box it was for.
     */
    public final void requestVipList(String scene) {

        listRequest = new VipListReqBean(MiscUtils.getInputText(
                (TextUtils.equals("9", scene) ? ibvOldCard : ibvNewCard)), scene
                , "0", TextUtils.equals("9", scene) ? "0" : "1");

        presenter.searchVipForOperate(listRequest);
    }

    public static final int DEFAULT_CODE0 = 0;

    /**
     * Also cancels any pending return of focus to the old box. The notice has one dismiss button,
     * labelled with the Esc key.
     */
    public final void showNotifyError(String content) {
        pendingFocusOld = false;

        NotifyConfigBean config = new NotifyConfigBean();
        config.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        config.iconResId = R.drawable.v2_ic_notify_error;
        config.title = AppUtils.getStringRes(R.string.label_change_card_fail);
        config.content = content;
        config.btCount = 1;
        config.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        config.bt1KeyStr = "Esc";
        StrongNotifyHelper.getInstance().showStrongNotify(this, config);
    }

    @Override
    public final void onDestroy() {
        // Undoes what initData3 set up. The USB reader loses its listener before closing, and the
        // IC and RFID hooks are removed under the same config checks that added them.
        if (null != cardReaderHelper) {
            cardReaderHelper.listener = null;
            cardReaderHelper.close();
        }

        if (AppUtils.isIcCard(readCardInfo)) {
            CardReaderHelper.getInstance(this).release();
        }
        if (AppUtils.isRfidCard(readCardInfo)) {
            MifareCardReader.getInstance().setListener(null);
        }
        super.onDestroy();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Acts on key-down only and always passes the event on to super, so the default key
        // handling still runs.
        if (KeyMapper.isKeyDown(event)) {
            String keyText = KeyMapper.keyToText(event);
            switch (keyText) {
                case "Enter":
                    queryFromFocusedInput();
                    break;

                case "Esc":
                    finishSafely();
                    break;

                case "Tab":
                    if (ibvOldCard.getEditText().hasFocus()) {
                        queryOldCard();
                    } else if (ibvNewCard.getEditText().hasFocus()) {
                        queryNewCardOrFocusOld();
                    }
                    break;

                // F1 reads only while the read button is visible, which initData3 allows only for
                // an IC reader config.
                case "F1":
                    if (tkTvReadCard.getVisibility() == View.VISIBLE) {
                        CardReaderHelper.getInstance(this).read();
                    }
                    break;
                case "F2":
                    queryNewCardOrFocusOld();
                    break;
                case "F3":
                    queryOldCard();
                    break;
                case "F5":
                    confirmChange();
                    break;

            }
        }
        return super.dispatchKeyEvent(event);
    }
}
