package cardui;

import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.text.Editable;
import android.view.KeyEvent;
import android.widget.EditText;

import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.bean.ReqReportEventBean;
import com.garsavel.kpos.self.BaseSelfDisplay;
import com.garsavel.kpos.utils.EventReportView;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.SecondarySelfSwitchPosView;

import java.io.IOException;

import app.base.BaseActivity;
import app.base.BaseModel;
import app.base.BasePresenter;
import app.reader.CardReaderHelper;
import app.reader.MifareCardReader;
import display.SelfDisplayHelper;

/**
 * Base of the screens. On top of BaseActivity it runs initView when initViews is not overridden,
 * and initData when initData3 is not, and holds the flags the screens set. Screens that read
 * member cards (isCardReaderActivity) get Mifare cards read over NFC while they are in front; the
 * card number goes to the listener set on MifareCardReader.
 */
public abstract class BaseNfcActivity<P extends BasePresenter, M extends BaseModel> extends BaseActivity<P, M> {

    /**
     * Set by the self-checkout switch helper before it opens its notice over this screen.
     */
    public boolean keyBlocked;

    /**
     * Sends the screen's user actions to the service; made on the first report.
     */
    public EventReportView eventReportView;

    public void initView() {
    }

    public void initData() {
    }

    /**
     * Screens that wire their views in initView (after initPresenter) get it run here.
     */
    @Override
    public void initViews() {
        initView();
    }

    @Override
    public void initData3() {
        initData();
    }

    /**
     * True for the screens that read member cards. Mifare cards held to the reader are then read
     * while the screen is resumed.
     */
    public boolean isCardReaderActivity() {
        return false;
    }

    /**
     * Flag of the screens: true for the working screens of a signed-in cashier, false for the
     * start-up and registration screens.
     */
    public boolean shouldCreateHelper() {
        return false;
    }

    /**
     * Flag of the screens that show while the customer display is in self-checkout loading.
     */
    public boolean isLoadingActivity() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isCardReaderActivity()) {
            NfcAdapter adapter = NfcAdapter.getDefaultAdapter(this);
            // Devices without NFC, or with NFC switched off, read cards through the USB and
            // serial readers that the screen opens itself.
            if (adapter != null && adapter.isEnabled()) {
                adapter.enableReaderMode(this, this::readMifareCard,
                        NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK, null);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isCardReaderActivity()) {
            NfcAdapter adapter = NfcAdapter.getDefaultAdapter(this);
            if (adapter != null && adapter.isEnabled()) {
                adapter.disableReaderMode(this);
            }
        }
    }

    /**
     * Runs on the NFC reader thread. The sector comes from the card-area setting and the key from
     * the card password, as for the USB readers; other tag types are ignored.
     */
    public final void readMifareCard(Tag tag) {
        MifareClassic mifareClassic = MifareClassic.get(tag);
        if (mifareClassic == null) {
            return;
        }
        int cardArea;
        try {
            cardArea = Integer.parseInt(SpUtils.getStringValue("sp_vip_discharge_card_area"));
        } catch (NumberFormatException e) {
            cardArea = 0;
        }
        String password = CardReaderHelper.getCardPassword();
        byte[] key = new byte[password.length() / 2];
        try {
            for (int i = 0; i < key.length; i++) {
                key[i] = (byte) Integer.parseInt(password.substring(i * 2, i * 2 + 2), 16);
            }
            mifareClassic.connect();
        } catch (NumberFormatException | IOException e) {
            LogUtils2.logWithTag("NFCUtils", "----connect--failed---" + e.getMessage());
            return;
        }
        // verifyAndRead closes the card and passes the number to the listener of the screen.
        MifareCardReader.getInstance().verifyAndRead(mifareClassic, key, cardArea);
    }

    /**
     * Types the character of an on-screen number key into the field, replacing its selection.
     */
    public void commonNumberInput(EditText editText, int keyCode) {
        String text = KeyMapper.keyToText(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        if (text.length() != 1) {
            return;
        }
        Editable editable = editText.getText();
        int start = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
        int end = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
        if (start < 0) {
            editable.append(text);
        } else {
            editable.replace(start, end, text);
        }
    }

    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Loading dialog shown at once, unlike the delayed one of the request subscribers.
     */
    public void showLoadingDialog(String message) {
        showLoadingDialog(2, message);
    }

    /**
     * Loading shown on the self-service display in front; nothing happens when none is shown.
     */
    public void showSelfLoading(String message) {
        BaseSelfDisplay top = SelfDisplayHelper.getInstance(this).getTop();
        if (top != null) {
            top.showLoading(message);
        }
    }

    public void hideSelfLoading() {
        BaseSelfDisplay top = SelfDisplayHelper.getInstance(this).getTop();
        if (top != null) {
            top.hideLoading();
        }
    }

    /**
     * Reports a user action (menu entry, function key ...) to the service. Failures are not shown.
     */
    public void reportEvent(ReqReportEventBean req) {
        if (eventReportView == null) {
            eventReportView = new EventReportView(this);
        }
        eventReportView.reportEvent(req);
    }

    public void showTip(int tipType, String message, boolean immediate) {
        showTipPopup(tipType, message, immediate);
    }

    /**
     * Hands the result of the self-service switch request back to the screen that asked for it.
     */
    public static class SwitchActivityCallback implements SecondarySelfSwitchPosView.SecondarySwitchCallback {
        public final BaseNfcActivity activity;

        public SwitchActivityCallback(BaseNfcActivity activity) {
            this.activity = activity;
        }
    }
}
