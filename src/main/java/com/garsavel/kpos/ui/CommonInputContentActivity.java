/*
 * Shows a one-field input dialog whose hint, text, title and callback come from a
 * GoodSearchExtraBean that start() parks in pendingBeans, since the Intent carries only its uuKey.
 * getLayoutId looks the bean up, and initData fills the views, wires the hover keyboard and, when
 * the bean asks for it, picks a card reader from the saved read-card settings. Enter, the confirm
 * button and the F-keys lead either to the button click handler or to confirmInput, which hands
 * the text to the bean's callback and closes the screen. onDestroy undoes the shared
 * registrations: the bean in pendingBeans and the magnetic reader's listener.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cardui.BaseNfcActivity;

import app.base.BaseActivity;
import keyboard.SoftKeyboardUtils;
import app.reader.CardReaderHelper;
import app.reader.MifareCardReader;

import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.KeyboardUtils;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.GoodSearchExtraBean;
import com.garsavel.kpos.bean.ReadCardBean;
import com.garsavel.kpos.fragment.MultiActionRunnable;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.SerialCardReader;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.ThousandsEditText;

import java.util.HashMap;

public class CommonInputContentActivity extends BaseNfcActivity implements SerialCardReader.CardReadListener {

    /**
     * Carries beans from start() to the new activity, keyed by uuKey, because only the key travels
     * in the Intent. A screen removes its own bean when it closes for good, and a repeated uuKey
     * overwrites the earlier bean.
     */
    public static final HashMap pendingBeans = new HashMap();

    @BindView(R.id.ibv_good_qty)
    InputBoxView ibvGoodQty;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.ll_function_k)
    LinearLayout llFunctionK;
    @BindView(R.id.tk_tv_cancel)
    TkTextView tkTvCancel;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;
    @BindView(R.id.tk_tv_read_card)
    TkTextView tkTvReadCard;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;

    /**
     * Taken from ibvGoodQty in initData and null until then; the key, touch, pause and destroy
     * handlers all pass it to KeyboardUtils.
     */
    public ThousandsEditText inputEditText;

    @BindView(R.id.tk_tv_system_keyboard)
    TkTextView tkTvSystemKeyboard;

    public GoodSearchExtraBean searchExtra;

    /**
     * Stores the bean before starting the activity so the new screen can find it by key; a null
     * bean fails here on uuKey.
     */
    public static void start(BaseActivity activity, GoodSearchExtraBean commonSearchBean) {
        pendingBeans.put(commonSearchBean.uuKey, commonSearchBean);
        Intent intent = new Intent(activity, CommonInputContentActivity.class);
        intent.putExtra("uu_key", commonSearchBean.uuKey);
        activity.startActivity(intent);
    }

    /**
     * Read-card settings parsed from the saved JSON; stays null unless the bean asks for
     * show_read_card.
     */
    public ReadCardBean readCard;
    /**
     * Reset to false before each manual read and set to true by readCardHandler when it restarts a
     * read.
     */
    public boolean cardReadTimedOut = false;
    public final ReadCardTimeoutHandler readCardHandler = new ReadCardTimeoutHandler();

    @Override
    public int getLayoutId() {
        // Resolves the bean once for the whole screen; searchExtra is null when nothing is stored
        // under the key, and initData and confirmInput both check for that.
        searchExtra = (GoodSearchExtraBean) pendingBeans.get(getIntent().getStringExtra("uu_key"));
        return R.layout.v2_activity_common_input_content;
    }

    @Override
    public boolean isFullScreenWindow() {
        // A screen re-created after its process died finds no entry for "uu_key" and keeps the
        // default window.
        GoodSearchExtraBean bean = (GoodSearchExtraBean) pendingBeans.get(getIntent().getStringExtra("uu_key"));
        return bean != null && bean.showSoftKeyboard;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        inputEditText = ibvGoodQty.getEditText();
        if (searchExtra != null) {
            inputEditText.setHint(searchExtra.hint_text);
            inputEditText.setText(searchExtra.text);
            if (!TextUtils.isEmpty(searchExtra.title)) {
                dtvTitle.setTitle(searchExtra.title);
            }
            tkTvSystemKeyboard.setVisibility(searchExtra.showSoftKeyboard ? View.VISIBLE : View.GONE);
        }
        // On API 21 and up the field goes to SoftKeyboardUtils.disableShowSoftInput; the system
        // keyboard is otherwise requested only by the system-keyboard button or F4.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoftKeyboardUtils.disableShowSoftInput(inputEditText);
        }
        hkvKeyboard.bindEditTextArray(new CommonInputAction(this), inputEditText);
        ViewStyleUtils.setEnterKeyListener(inputEditText);
        hkvKeyboard.switchPanel(2);
        // Focus plus selectAll means the first typed key replaces the preset text instead of
        // appending to it.
        inputEditText.requestFocus();
        inputEditText.selectAll();
        KeyboardUtils.hideKeyboard(inputEditText);
        // The function-key row and the hover keyboard take turns: with the flag set the keyboard
        // shows and the row hides, otherwise the reverse.
        llFunctionK.setVisibility(AppUtils.isLFlagSet() ? View.GONE : View.VISIBLE);
        if (AppUtils.isLFlagSet()) hkvKeyboard.show();
        else hkvKeyboard.hide();
        if (searchExtra != null && searchExtra.show_read_card) {
            // An IC reader gets the visible button plus a CardReaderHelper callback, while an RFID
            // reader only gets a MifareCardReader listener, so for RFID alone the button stays
            // hidden.
            readCard = JsonUtils.fromJsonByType(ReadCardBean.class, SpUtils.getStringValue("sp_read_card"));
            // 显示或隐藏读卡按钮
            if (AppUtils.isIcCard(readCard)) {
                tkTvReadCard.setVisibility(View.VISIBLE);
                CardReaderHelper.getInstance(this).setCallback(new CommonInputCallback(this));
            } else tkTvReadCard.setVisibility(View.GONE);
            if (AppUtils.isRfidCard(readCard)) {
                // 注册回调
                MifareCardReader.getInstance().setListener(new CommonInputCallback2(this));
            }
        } else {
            tkTvReadCard.setVisibility(View.GONE);
        }
        // Runs outside the show_read_card branch, so readCard may still be null here; when it is a
        // magnetic reader this screen takes over the SerialCardReader listener and receives
        // onCardRead.
        if (AppUtils.isMagneticCard(readCard)) {
            SerialCardReader.getInstance(this).listener = this;
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are acted on; every event, handled or not, still goes on to super.
        if (KeyMapper.isKeyDown(event)) {
            int keyCode = event.getKeyCode();
            switch (keyCode) {
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                case KeyEvent.KEYCODE_ENTER:
                    confirmInput();
                    break;

                // F1 goes through performClick, so the read-card button's own visibility check
                // still applies.
                case KeyEvent.KEYCODE_F1:
                    tkTvReadCard.performClick();
                    break;

                case KeyEvent.KEYCODE_F4:
                    tkTvSystemKeyboard.performClick();
                    break;

                case KeyEvent.KEYCODE_BACK:
                case KeyEvent.KEYCODE_ESCAPE:
                    tkTvCancel.performClick();
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideKeyboard(inputEditText);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDestroy() {
        KeyboardUtils.hideKeyboard(inputEditText);
        // A screen closing for good lets go of its bean and the caller's callback; one re-created
        // by the system still finds it.
        if (isFinishing()) pendingBeans.values().remove(searchExtra);
        // Takes this screen off the magnetic reader while it still holds it (the screen below may
        // have set its own on resume).
        if (AppUtils.isMagneticCard(readCard) && SerialCardReader.getInstance(this).listener == this) {
            SerialCardReader.getInstance(this).listener = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtils.hideKeyboard(inputEditText);
    }

    @OnClick({R.id.tk_tv_cancel, R.id.tk_tv_confirm, R.id.tk_tv_read_card, R.id.tk_tv_system_keyboard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tk_tv_cancel:
                finishSafely();
                break;

            case R.id.tk_tv_confirm:
                confirmInput();
                break;

            case R.id.tk_tv_read_card:
                // A hidden button can still be clicked through F1, so the read starts only while
                // the button is shown.
                if (tkTvReadCard.getVisibility() == View.VISIBLE) {
                    // Drops any pending timeout message so a retry from an earlier read cannot
                    // fire during this one, and clears the timed-out flag for the new attempt.
                    readCardHandler.removeCallbacksAndMessages(null);
                    cardReadTimedOut = false;
                    CardReaderHelper.getInstance(activity).read();
                }
                break;

            case R.id.tk_tv_system_keyboard:
                KeyboardUtils.showKeyboard(inputEditText);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCardRead(String rawText) {
        // The card data is handed to MultiActionRunnable on the UI thread, whatever thread the
        // reader reports from.
        runOnUiThread(new MultiActionRunnable(3, this, rawText));
    }

    public final void confirmInput() {
        // Empty text is passed on as well; with no bean the screen neither calls back nor closes.
        String inputString = inputEditText.getText().toString();
        if (searchExtra != null) {
            searchExtra.commonSearchCallBack.onSearch(inputString);
            finishSafely();
        }
    }

    final class ReadCardTimeoutHandler extends Handler {
        ReadCardTimeoutHandler() {
            // Bound to the main looper, so timeout messages are handled on the UI thread wherever
            // the handler is created.
            super(Looper.getMainLooper());
        }

        // 收到消息后标记超时并重新开始读卡
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            cardReadTimedOut = true;
            CardReaderHelper.getInstance(activity).read();
        }
    }
}
