/*
 * Opens a member card for a member picked on another screen. On start it launches
 * VipInputActivity, and the picked member arrives through a "vip_select_info" EventBus message
 * that fills the header and clears the password, phone and name fields. A submit, from the confirm
 * button or F5, runs checkAndSubmit, which validates the inputs. It then either writes the card
 * number to an IC card before calling openCard, or calls openCard directly. openCard sends the
 * request through the presenter's model; openCardResult either starts the success screen or, for
 * IC cards, writes an empty number back and shows the error, with selectedVip, readCard and
 * writeRetryCount shared along this path.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.KeyboardUtils;
import com.welterex.common.commonutils.SoftKeyboardWatcher;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ReadCardBean;
import com.garsavel.kpos.bean.ReqVipInputBean;
import com.garsavel.kpos.bean.ReqVipIntegralDumpBean;
import com.garsavel.kpos.bean.ReqVipOpenCardBean;
import com.garsavel.kpos.bean.VipCategoryInfoBean;
import com.garsavel.kpos.bean.VipChangeIntegralBean;
import com.garsavel.kpos.bean.VipIntegralDumpBean;
import com.garsavel.kpos.bean.VipOpenCardBean;
import com.garsavel.kpos.bean.VipReturnCardBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.bean.VipSearchListBean;
import com.garsavel.kpos.model.VipOperateModel;
import com.garsavel.kpos.presenter.VipOperatePresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PhoneEditText;
import com.garsavel.kpos.view.ThousandsEditText;
import com.garsavel.kpos.view.VipInfoView;

import app.log.layout.MiscUtils;
import auth.StrongNotifyHelper;
import app.kpos.view.VipCallback;
import cardui.TitleBaseActivity;
import org.greenrobot.eventbus.Subscribe;
import keyboard.SoftKeyboardUtils;
import app.reader.CardReaderHelper;
import app.callback2.VipOpenCardCallback;

import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

/**
 * Implements VipCallback but acts only in openCardResult and showErrorTip; every other callback
 * body is empty.
 */
public class VipOpenCardActivity extends TitleBaseActivity<VipOperatePresenter, VipOperateModel> implements VipCallback {
    @BindView(R.id.tv_vip_card_no)
    TextView tvVipCardNo;
    @BindView(R.id.tv_vip_cate)
    TextView tvVipCate;
    @BindView(R.id.viv_vip_info)
    VipInfoView vivVipInfo;
    @BindView(R.id.ibv_vip_password)
    InputBoxView ibvVipPassword;
    @BindView(R.id.ibv_vip_confirm_password)
    InputBoxView ibvVipConfirmPassword;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_vip_confirm_password_error)
    TextView tvVipConfirmPasswordError;
    @BindView(R.id.et_vip_phone)
    PhoneEditText etVipPhone;
    @BindView(R.id.tv_vip_phone_error)
    TextView tvVipPhoneError;
    @BindView(R.id.ibv_vip_name)
    InputBoxView ibvVipName;
    @BindView(R.id.ll_system_keyboard)
    LinearLayout llSystemKeyboard;
    @BindView(R.id.tk_tv_system_keyboard)
    TkTextView tvSystemKeyboard;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;
    public static final int DEFAULT_STATE = 0;
    @BindView(R.id.iv_keyboard_password)
    ImageView ivKeyboardPassword;
    @BindView(R.id.tk_tv_exchange)
    TkTextView tkTvExchange;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_keyboard_phone)
    ImageView ivKeyboardPhone;
    @BindView(R.id.iv_keyboard_confirm_password)
    ImageView ivKeyboardConfirmPassword;
    @BindView(R.id.iv_keyboard_name)
    ImageView ivKeyboardName;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.view_blank)
    View viewBlank;
    @BindView(R.id.ll_empty_page)
    ViewGroup llEmptyPage;
    @BindView(R.id.tv_empty_page)
    TextView tvEmptyPage;
    @BindView(R.id.ll_vip_info)
    LinearLayout llVipInfo;

    /**
     * Taken from ibvVipName in initData3 and null before that, so the keyboard binding and
     * listeners set up there must come after that assignment.
     */
    public ThousandsEditText etVipName;

    /**
     * Null until the first "vip_select_info" message; it is set only in onMessageEvent and read by
     * checkAndSubmit, openCardResult and onResume.
     */
    public VipSearchDetail.VipSearchDetailChild selectedVip;
    public Handler handler;
    /**
     * Card reader settings parsed from the "sp_read_card" preference; AppUtils.isIcCard on this
     * value decides whether cards are written and whether the reader is released in onDestroy.
     */
    public ReadCardBean readCard;
    /**
     * Marks that the first onResume has passed, so later resumes can be treated as returns to this
     * page.
     */
    public boolean resumed = false;
    //清除键盘
    public boolean clearOnPause = false;

    /**
     * Failed write attempts for the current submit; checkAndSubmit resets it to 0 and writeIcCard
     * stops writing once it reaches 3.
     */
    public int writeRetryCount = 0;

    /**
     * Asks for a target y equal to the viewport height, and ScrollView limits smooth scrolls to
     * its scroll range; focusInput calls this so the lower fields scroll into view while the hover
     * keyboard is showing.
     */
    public static void scrollToBottom(final VipOpenCardActivity that) {
        that.scrollView.smoothScrollTo(0, that.scrollView.getHeight());
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_vip_open_card;
    }

    @Override
    public final String getTitleText() {
        return AppUtils.getStringRes(R.string.label_open_member_card);
    }

    @Override
    public final void initViews() {
        // The presenter gets this view and the model here, and openCard later reaches the model
        // through presenter.model.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        handler = new Handler();
        readCard = JsonUtils.fromJsonByType(ReadCardBean.class, SpUtils.getStringValue("sp_read_card"));
        ReqVipInputBean intent = new ReqVipInputBean();
        // The member input screen opens at once with scene "5"; the member chosen there reaches
        // this page only through onMessageEvent.
        intent.scene = "5";
        VipInputActivity.start(this, intent);
        etVipName = ibvVipName.getEditText();
        ibvVipName.setMaxLength(15);

        // Binds the hover keyboard to the four fields in form order: password, confirm password,
        // phone, name.
        hkvKeyboard.bindEditTextArray(new VipOpenCardKeyboardCallback(this),
                ibvVipPassword.getEditText(), ibvVipConfirmPassword.getEditText(), etVipPhone, etVipName);

        hkvKeyboard.switchPanel(2);

        // The blank spacer and the hover keyboard follow the same flag, so the layout leaves room
        // only when the keyboard starts out visible.
        viewBlank.setVisibility(AppUtils.isLFlagSet() ? View.VISIBLE : View.GONE);
        if (AppUtils.isLFlagSet()) {
            hkvKeyboard.show();
        } else {
            hkvKeyboard.hide();
        }

        // setShowSoftInputOnFocus needs API 21, so only from there on do the first three fields
        // stop the system keyboard from opening on focus; the name field is set up through
        // SoftKeyboardUtils instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ibvVipPassword.getEditText().setShowSoftInputOnFocus(false);
            ibvVipConfirmPassword.getEditText().setShowSoftInputOnFocus(false);
            etVipPhone.setShowSoftInputOnFocus(false);
            SoftKeyboardUtils.prepareEditText(etVipName);
        }

        ibvVipPassword.getEditText().setTransformationMethod(new MaskedPasswordTransformation());
        ibvVipConfirmPassword.getEditText().setTransformationMethod(new MaskingTransformationMethod());

        ibvVipConfirmPassword.setInputBoxOperateListener(new VipOpenCardPasswordListener(this));
        // Any edit of the phone hides the format error that checkAndSubmit may have shown.
        etVipPhone.setOnPhoneEditTextChangeListener(phone -> tvVipPhoneError.setVisibility(View.INVISIBLE));
        final SoftKeyboardWatcher softKeyboardStateHelper = new SoftKeyboardWatcher(this);
        softKeyboardStateHelper.listener = new VipOpenCardKeyboardListener(this);

        ViewStyleUtils.setEnterKeyListener(ibvVipPassword.getEditText());
        ViewStyleUtils.setEnterKeyListener(ibvVipConfirmPassword.getEditText());
        ViewStyleUtils.setEnterKeyListener(etVipPhone);
        ViewStyleUtils.setEnterKeyListener(etVipName);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are mapped, and every event, handled here or not, still goes on to
        // super.
        if (KeyMapper.isKeyDown(event)) {
            final String value = KeyMapper.keyToText(event);
            switch (value) {
                case "Esc": {
                    finishSafely();
                    break;
                }
                case "F1": {
                    // F1 acts only while the system keyboard bar is visible, and focusInput shows
                    // that bar only for the name field.
                    if (llSystemKeyboard.getVisibility() == View.VISIBLE
                            && tvSystemKeyboard.getVisibility() == View.VISIBLE) {
                        tvSystemKeyboard.performClick();
                    }
                    break;
                }
                case "F5": {
                    checkAndSubmit();
                    break;
                }
                case "Enter": {
                    // Focus moves password, confirm password, phone, name and stops at name
                    // without wrapping.
                    focusNextInput();
                    break;
                }
                case "F10": {
                    // Reopens the input screen with an empty title and the card-number hint so
                    // another member can be picked; the result again comes through onMessageEvent.
                    ReqVipInputBean reqInfo = new ReqVipInputBean();
                    reqInfo.scene = "5";
                    reqInfo.title = "";
                    reqInfo.hint = AppUtils.getStringRes(R.string.tip_membership_card_number__code);
                    VipInputActivity.start(this, reqInfo);
                    break;
                }
            }
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Checks run in order and stop at the first failure, whose field gets focus and the error
     * style; the counter is reset first so each submit gets a full set of three write attempts.
     */
    public final void checkAndSubmit() {
        writeRetryCount = 0;
        //校验密码和确认密码
        if (!TextUtils.equals(MiscUtils.getInputText(ibvVipPassword),
                ibvVipConfirmPassword.getEditText().getText().toString())) {
            ibvVipConfirmPassword.getEditText().requestFocus();
            highlightError(ibvVipConfirmPassword.getEditText());
            tvVipConfirmPasswordError.setText(R.string.tip_two_passwords_inconsistent_re_enter);
            tvVipConfirmPasswordError.setVisibility(View.VISIBLE);
            return;
        } else {
            tvVipConfirmPasswordError.setVisibility(View.INVISIBLE);
        }

        //校验手机号码
        final String phoneNum = etVipPhone.getPhoneText().trim();
        // An empty phone is allowed; otherwise the trimmed text must be exactly 11 characters, so
        // "12345" fails with length 5.
        if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() != 11) {
            etVipPhone.requestFocus();
            highlightError(etVipPhone);
            tvVipPhoneError.setText(R.string.tip_phone_number_format_is_incorrect_re_enter);
            tvVipPhoneError.setVisibility(View.VISIBLE);
            return;
        } else {
            tvVipPhoneError.setVisibility(View.INVISIBLE);
        }

        // A member with is_iccard "1" needs an IC reader setting; the card number is written
        // first, and openCard runs only after a successful write.
        if (TextUtils.equals("1", selectedVip.is_iccard)) {
            if (AppUtils.isIcCard(readCard)) {
                writeIcCard(selectedVip.vip_no);
            } else {
                showErrorTip(AppUtils.getStringRes(R.string.tip_set_card_reader_then_replace_ic_card));
            }
        } else {
            openCard();
        }
    }

    /**
     * The four keyboard icons share one toggle: if the hover keyboard shows it is hidden,
     * otherwise the system keyboard on the current field is closed before the hover keyboard is
     * shown, so both are not left open together.
     */
    @OnClick({R.id.tk_tv_system_keyboard, R.id.tk_tv_confirm, R.id.tk_tv_exchange,
            R.id.iv_keyboard_name, R.id.iv_keyboard_phone, R.id.iv_keyboard_password,
            R.id.iv_keyboard_confirm_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tk_tv_system_keyboard:
                // The system keyboard button always targets the name field, the only field where
                // the bar holding this button is shown.
                KeyboardUtils.showKeyboard(etVipName);
                break;
            case R.id.iv_keyboard_password:
            case R.id.iv_keyboard_confirm_password:
            case R.id.iv_keyboard_phone:
            case R.id.iv_keyboard_name: {
                if (hkvKeyboard != null) {
                    if (hkvKeyboard.isKeyboardShowing()) {
                        hkvKeyboard.hide();
                    } else {
                        KeyboardUtils.hideKeyboard(hkvKeyboard.getCurrentEditText());
                        hkvKeyboard.show();
                    }
                }
                break;
            }
            case R.id.tk_tv_confirm: {
                checkAndSubmit();
                break;
            }
            case R.id.tk_tv_exchange: {
                ReqVipInputBean reqInfo = new ReqVipInputBean();
                reqInfo.scene = "5";
                VipInputActivity.start(this, reqInfo);
                break;
            }
        }
    }

    /**
     * Runs on the main thread, so views are changed directly; only "vip_select_info" is handled,
     * and its data is cast to VipSearchDetailChild.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean event) {
        switch (event.getType()) {
            case "vip_select_info":
                // Picking a member, including a new one through F10 or the exchange button, wipes
                // all four inputs, so values typed for the previous member are not sent with the
                // new card number.
                selectedVip = (VipSearchDetail.VipSearchDetailChild) event.getData();
                ibvVipPassword.getEditText().setText("");
                ibvVipConfirmPassword.getEditText().setText("");
                etVipPhone.setText("");
                etVipName.setText("");
                ibvVipPassword.getEditText().requestFocus();
                resetInputs();
                focusInput(ibvVipPassword.getEditText());
                if (AppUtils.isLFlagSet()) {
                    hkvKeyboard.show();
                } else {
                    hkvKeyboard.hide();
                }

                llEmptyPage.setVisibility(View.GONE);
                llVipInfo.setVisibility(View.VISIBLE);

                // This header text is what openCard later sends as vip_no.
                tvVipCardNo.setText(selectedVip.vip_no);
                tvVipCate.setText(selectedVip.category_name);
                tvSearch.setText(selectedVip.search_vip_no);

                vivVipInfo.hideExpiration = true;
                vivVipInfo.bindDetail(selectedVip);

                tkTvExchange.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final boolean isFullScreenWindow() {
        return true;
    }

    @Override
    public final void onDestroy() {
        // The reader is released only when readCard selects IC mode, the same test that allows
        // card writes.
        KeyboardUtils.hideKeyboard(etVipName);
        if (AppUtils.isIcCard(readCard)) {
            CardReaderHelper.getInstance(this).release();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // When clearOnPause is set, the system keyboard of the field bound to the hover keyboard
        // is closed on pause.
        if (clearOnPause) {
            KeyboardUtils.hideKeyboard(hkvKeyboard.getCurrentEditText());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 首次resume之后返回本页时，如仍未选择会员则关闭页面
        if (resumed) {
            if (selectedVip == null) {
                finish();
            }
        } else {
            resumed = true;
        }
    }

    public final void focusNextInput() {
        if (ibvVipPassword.getEditText().hasFocus()) {
            ibvVipConfirmPassword.getEditText().requestFocus();
        } else if (ibvVipConfirmPassword.getEditText().hasFocus()) {
            etVipPhone.requestFocus();
        } else if (etVipPhone.hasFocus()) {
            etVipName.requestFocus();
        }
    }

    /**
     * Puts back the normal field styles, undoing the error colours set by highlightError.
     */
    public final void resetInputs() {
        ibvVipPassword.refreshState();
        ibvVipConfirmPassword.refreshState();
        ibvVipName.refreshState();
        etVipPhone.setTextColor(SkinCompatResources.getColor(this, R.color.txt_main80));
        etVipPhone.setHighlightColor(SkinCompatResources.getColor(this, R.color.txt_placeholder30));
    }

    /**
     * Closes the system keyboard for the field and resets every field style; the phone gets the
     * theme border only when it is the focused field.
     */
    public final void focusInput(EditText editText) {
        KeyboardUtils.hideKeyboard(editText);
        ibvVipName.refreshState();
        ibvVipPassword.refreshState();
        ibvVipConfirmPassword.refreshState();
        etVipPhone.setBackgroundResource(editText == etVipPhone ? R.drawable.stroke_r12_theme_bg_bg_module : R.drawable.stroke_r12_line2_20_bg_bg_module);
        etVipPhone.setTextColor(SkinCompatResources.getColor(this, R.color.txt_main80));

        // With the hover keyboard showing, any field below the password is scrolled into view
        // after a 100 ms delay, which leaves time for the layout to settle first.
        if (hkvKeyboard.isKeyboardShowing()) {
            if (editText != ibvVipPassword.getEditText()) {
                handler.postDelayed(() -> scrollToBottom(this), 100L);
            }
        }

        llSystemKeyboard.setVisibility(editText == etVipName ? View.VISIBLE : View.GONE);

        tvVipPhoneError.setVisibility(View.INVISIBLE);
        tvVipConfirmPasswordError.setVisibility(View.INVISIBLE);

        // Each keyboard icon shows only when the flag is set and its own field has focus; the name
        // icon uses the same test written in negated form.
        ivKeyboardPassword.setVisibility(AppUtils.isLFlagSet() && editText == ibvVipPassword.getEditText() ? View.VISIBLE : View.INVISIBLE);
        ivKeyboardConfirmPassword.setVisibility(AppUtils.isLFlagSet() && editText == ibvVipConfirmPassword.getEditText() ? View.VISIBLE : View.INVISIBLE);
        ivKeyboardPhone.setVisibility(AppUtils.isLFlagSet() && editText == etVipPhone ? View.VISIBLE : View.INVISIBLE);
        ivKeyboardName.setVisibility(!AppUtils.isLFlagSet() || editText != etVipName ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Only the confirm password and phone fields get an error style; selecting all the phone text
     * lets the next entry replace it.
     */
    public final void highlightError(EditText editText) {
        if (editText == ibvVipConfirmPassword.getEditText()) {
            ibvVipConfirmPassword.showError();
        } else if (editText == etVipPhone) {
            editText.selectAll();
            editText.setTextColor(SkinCompatResources.getColor(this, R.color.universal_ff5454));
            editText.setBackgroundResource(R.drawable.stroke_r12_universal_ff5454_bg_bg_module);
        }
    }

    @Override
    public final void categoryLoaded(VipCategoryInfoBean categoryInfo) {
        //ignore
    }

    @Override
    public final void vipSearchResult(VipSearchListBean response) {
        //ignore
    }

    @Override
    public final void vipDetailLoaded(VipSearchDetail detail) {
        //ignore
    }

    @Override
    public final void vipCleared() {
        //ignore
    }

    @Override
    public final void vipRefreshed() {

    }

    @Override
    public final void vipDone() {

    }

    @Override
    public final void openCardResult(VipOpenCardBean response) {
        // Code "0" means success; the typed name and trimmed phone are copied into selectedVip
        // before it is handed to the success screen, and hasPassword is true only if the password
        // field is non-empty.
        if (TextUtils.equals("0", response.code)) {
            selectedVip.name = etVipName.getText().toString();
            selectedVip.telephone = etVipPhone.getPhoneText().trim();

            boolean hasPassword = !TextUtils.isEmpty(ibvVipPassword.getEditText().getText().toString());
            Intent intent = new Intent(this, VipOpenCardSuccessActivity.class);
            intent.putExtra("vipBean", selectedVip);
            intent.putExtra("hasPassword", hasPassword);
            startActivity(intent);

            finish();
        } else {
            // For an IC card the number written before the request is overwritten with an empty
            // string; writeIcCard skips openCard for an empty number. The retry counter is not
            // reset, so if the first write succeeded the count is 0 and the clear gets up to three
            // attempts.
            if (TextUtils.equals("1", selectedVip.is_iccard)
                    && AppUtils.isIcCard(readCard)) {
                writeIcCard("");
            }

            showErrorTip(response.message);
        }
    }

    @Override
    public final void showErrorTip(String tip) {
        // Shows a one-button error notice titled with this screen's title, with the button bound
        // to the Enter key.
        NotifyConfigBean bean = new NotifyConfigBean();
        bean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        bean.iconResId = R.drawable.v2_ic_notify_error;
        bean.title = AppUtils.getStringRes(R.string.label_open_member_card);
        bean.content = tip;
        bean.btCount = 1;
        bean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
        bean.bt1KeyStr = "Enter";
        StrongNotifyHelper.getInstance().showStrongNotify(context, bean);
    }

    // 写卡失败时重试，最多三次
    public final void writeIcCard(String vipNum) {
        // Retries by recursion: counts 0, 1 and 2 are three write attempts, and after the third
        // failure the count is 3, so the next call shows the write-failed tip and stops. The
        // second argument is true only while the count is 0.
        if (writeRetryCount >= 3) {
            showErrorTip(AppUtils.getStringRes(R.string.tip_ic_card_failed_to_write_card));
            return;
        }

        boolean success = CardReaderHelper.getInstance(this).writeCardData(vipNum, writeRetryCount == 0);

        if (success) {
            // The open-card request goes out only after the card write has succeeded, and not
            // after an empty card number has been written back.
            if (!TextUtils.isEmpty(vipNum)) {
                openCard();
            }
        } else {
            // The count must rise before the recursive call, or a reader that keeps failing would
            // recurse without end.
            writeRetryCount++;
            writeIcCard(vipNum);
        }
    }

    @Override
    public final void returnCardResult(VipReturnCardBean response) {
        //ignore
    }

    @Override
    public final void returnCardSaved(VipReturnCardBean response) {
        //ignore
    }

    @Override
    public final void integralDumpLoaded(VipIntegralDumpBean response) {
        //ignore
    }

    @Override
    public final void integralChanged(VipChangeIntegralBean response) {
        //ignore
    }

    @Override
    public final void integralChangeSaved(VipChangeIntegralBean response) {
        //ignore
    }

    @Override
    public final void integralDumpResult(VipIntegralDumpBean response, ReqVipIntegralDumpBean reqEntry) {
        //ignore
    }

    /**
     * Builds the request from what the fields hold now: vip_no from the header text, both
     * passwords as typed, and the trimmed phone.
     */
    public final void openCard() {
        ReqVipOpenCardBean param = new ReqVipOpenCardBean();
        param.vip_no = tvVipCardNo.getText().toString();
        param.password = MiscUtils.getInputText(ibvVipPassword);
        param.confirm_password = MiscUtils.getInputText(ibvVipConfirmPassword);
        param.mobile = etVipPhone.getPhoneText().trim();
        param.vip_name = etVipName.getText().toString();
        VipOperatePresenter presenter = this.presenter;
        Subscription subscription = presenter.model.openCard(param)
                .subscribe(new VipOpenCardCallback(presenter, presenter.context));
        // The subscription is registered with the presenter's subscriptions.
        presenter.subscriptions.add(subscription);
    }
}
