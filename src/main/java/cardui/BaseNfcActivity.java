package cardui;

import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.text.TextUtils;

import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ReqReportEventBean;
import com.garsavel.kpos.presenter.EventReportPresenter;
import com.garsavel.kpos.utils.EventReportView;

import java.io.IOException;

import app.base.BaseActivity;
import app.base.BaseModel;
import app.base.BasePresenter;
import app.reader.CardReaderHelper;
import app.reader.MifareCardReader;

import rx.Subscriber;
import rx.Subscription;

/**
 * Base of the screens. On top of BaseActivity it runs initView when initViews is not overridden,
 * and initData when initData3 is not. Screens that read member cards (isCardReaderActivity) get Mifare cards read over NFC while
 * they are in front; the card number goes to the listener set on MifareCardReader.
 */
public abstract class BaseNfcActivity<P extends BasePresenter, M extends BaseModel> extends BaseActivity<P, M> {

    /**
     * Set by the self-checkout switch helper before it opens its notice over this screen.
     */
    public boolean keyBlocked;

    /**
     * Created on the first reportEvent.
     */
    public EventReportView eventReportView;

    public void initView() {
    }

    public void initData() {
    }

    /**
     * Screens that override neither hook pair get both run here.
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
     * Sends one function-use event to the backend; the answer is not shown.
     */
    public final void reportEvent(ReqReportEventBean bean) {
        if (eventReportView == null) {
            eventReportView = new EventReportView(this);
        }
        EventReportPresenter reportPresenter = eventReportView.mPresenter;
        Subscription subscription = eventReportView.mModel.reportEvent(bean).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtils2.logWithTag("reportEvent", "----" + bean.no + "----" + e.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
            }
        });
        reportPresenter.subscriptions.add(subscription);
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void showTip(int tipType, String message, boolean immediate) {
        showTipPopup(tipType, message, immediate);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (eventReportView != null && eventReportView.mPresenter != null) {
            eventReportView.mPresenter.clearSubscriptions();
        }
    }
}
