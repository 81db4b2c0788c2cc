/*
 * Drives a USB CS130 reader through the AndroidUSB API for the same card layout: a card id in a
 * sector's first two blocks and a password in its fourth. Opening chains request, anticollision,
 * select and authentication, each step calling the next only on a non-negative status, and leaves
 * the verified flag as the result that read, writeCardData and reset check. Authentication uses
 * the factory key while isFirst is set and the configured password otherwise. Status codes are
 * turned into text with GetErrMessage and passed to the TextCallback, while exceptions are logged
 * and swallowed. The USB manager, device and reader handle are set up in the constructor, which
 * also asks for permission when none is granted.
 */
package app.reader;

import loader.ImageLoader;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.SpUtils;
import com.hc.reader.AndroidUSB;
import com.hc.reader.Utils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;

import event.MessageBus;
import app.text.TextCallback;

import java.util.Arrays;

public final class HyCs130CardReader implements CardReader {
    public static HyCs130CardReader instance;
    /**
     * initializing stays true only when the constructor returns early after openReader. Every
     * other path clears it, and getInstance then discards the new object.
     */
    public static boolean initializing;
    public static AndroidUSB reader;
    public final byte requestMode = Byte.parseByte("1");
    /**
     * Buffer that rf_anticoll fills with the card UID and rf_select then reads.
     */
    public final byte[] uid = new byte[7];
    public TextCallback callback;
    public UsbDevice usbDevice;
    public String defaultPsw = "FFFFFFFFFFFF", cardArea;
    /**
     * Last status from each chain step; a negative value means failure.
     */
    public short requestResult, anticollResult, selectResult;
    /**
     * verified becomes true only when rf_authentication succeeds; isFirst selects the factory key
     * for the next authentication; readerOpened reflects the last OpenReader result.
     */
    public boolean verified = false, isFirst = true, readerOpened;
    public UsbManager usbManager;

    public static HyCs130CardReader getInstance(Context context) {
        if (instance == null)
            synchronized (HyCs130CardReader.class) {
                if (instance == null) {
                    instance = new HyCs130CardReader(context);
                    // Without granted permission, a device or a USB manager, the caller gets null
                    // and the next getInstance constructs again, asking for permission again.
                    if (!initializing) {
                        instance = null;
                    }
                }
            }
        return instance;
    }

    public HyCs130CardReader(Context context) {
        initializing = true;
        LogUtils2.logWithTag("HY_CS130Utils", "-----init-----");
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (usbManager != null) {
            reader = new AndroidUSB(context, usbManager);
            usbDevice = reader.GetUsbReader();

            if (usbDevice != null) {
                if (usbManager.hasPermission(usbDevice)) {
                    openReader();
                    // 已有权限时保留实例
                    return;
                } else {
                    // Permission is requested asynchronously through a broadcast, and this
                    // instance is still discarded. Only a later getInstance, made after the grant,
                    // keeps a reader.
                    PendingIntent permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent("com.android.example.USB"), PendingIntent.FLAG_UPDATE_CURRENT);
                    usbManager.requestPermission(usbDevice, permissionIntent);
                }
            } else {
                showError(AppUtils.getStringRes(R.string.tip_reader_connection_failed), "");
            }
        }
        initializing = false;
    }

    public void openReader() {
        try {
            LogUtils2.logWithTag("HY_CS130Utils", "-----open-----");
            verified = false;
            // A non-negative result starts the card chain at once, so opening with a card present
            // ends in authentication.
            int result = reader.OpenReader(usbDevice);
            if (result >= 0) {
                readerOpened = true;
                requestCard();
            } else {
                readerOpened = false;
                showError(AppUtils.getStringRes(R.string.tip_reader_connection_failed), "");
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            readerOpened = false;
            LogUtils2.logWithTag("HY_CS130Utils", e.getMessage());
        }
    }

    public void requestCard() {
        try {
            // verified is cleared first, so a failure at any later step of the chain leaves it
            // false.
            verified = false;
            LogUtils2.logWithTag("HY_CS130Utils", "-----requestCard-----");
            requestResult = reader.rf_request(requestMode);
            if (requestResult >= 0) {
                anticoll();
            } else {
                showError(String.format(AppUtils.getStringRes(R.string.tip_failed_request_ic_card_make_sure__), reader.GetErrMessage((short)0, requestResult)), "");
                LogUtils2.logWithTag("HY_CS130Utils", "----requestCard----" + reader.GetErrMessage((short)0, requestResult));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            LogUtils2.logWithTag("HY_CS130Utils", e.getMessage());
        }
    }

    public void anticoll() {
        try {
            LogUtils2.logWithTag("HY_CS130Utils", "-----anticoll-----");
            // Clearing the UID keeps bytes from a previous card out of rf_select if anticollision
            // writes fewer of them.
            Arrays.fill(uid, (byte) 0);
            anticollResult = reader.rf_anticoll(uid);
            if (anticollResult >= 0) {
                selectCard();
            } else {
                showError(String.format(AppUtils.getStringRes(R.string.tip_ic_card_error_s), reader.GetErrMessage((short)0, anticollResult)), "");
                LogUtils2.logWithTag("HY_CS130Utils", "----anticoll----" + reader.GetErrMessage((short)0, anticollResult));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            LogUtils2.logWithTag("HY_CS130Utils", e.getMessage());
        }
    }

    public void selectCard() {
        try {
            LogUtils2.logWithTag("HY_CS130Utils", "-----selectCard-----");
            selectResult = reader.rf_select(uid);
            if (selectResult >= 0) {
                verifyPwd();
            } else {
                showError(String.format(AppUtils.getStringRes(R.string.tip_ic_card_error_s), reader.GetErrMessage((short)0, selectResult)), "");
                LogUtils2.logWithTag("HY_CS130Utils", "----selectCard----" + reader.GetErrMessage((short)0, selectResult));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            LogUtils2.logWithTag("HY_CS130Utils", e.getMessage());
        }
    }

    public void verifyPwd() {
        try {
            LogUtils2.logWithTag("HY_CS130Utils", "-----verifyPwd-----");
            // cardArea and defaultPsw are reloaded on every verify, so changed settings apply to
            // the next card, and changeCardPassword writes this value.
            cardArea = SpUtils.getStringValue("sp_vip_discharge_card_area");
            defaultPsw = CardReaderHelper.getCardPassword();
            LogUtils2.logWithTag("HY_CS130Utils", "----verifyPwd--isFirst--" + isFirst);

            // 首次使用出厂密码验证
            boolean wasFirst = isFirst;
            // wasFirst is captured before isFirst is cleared. A failure with the factory key is
            // silent and is not retried with the configured key in this call. A failure with the
            // configured key is shown, tagged "verifyPwd".
            String realKey = wasFirst ? "FFFFFFFFFFFF" : defaultPsw;
            isFirst = false;
            byte[] keyBytes = Utils.hexStringToByteArray(realKey);
            LogUtils2.logWithTag("HY_CS130Utils", "扇区：" + cardArea + "defaultPsw：***" + ",密码：***");
            // Byte.parseByte throws for a non-numeric cardArea or one outside -128..127. The catch
            // leaves verified false.
            byte cardAreaInt = Byte.parseByte(cardArea);
            byte mode = Byte.parseByte("0");
            reader.dv_beep((short)30);
            short result = reader.rf_authentication(mode, cardAreaInt, keyBytes);
            if (result >= 0) {
                verified = true;
            } else {
                if (!wasFirst) {
                    showError(String.format(AppUtils.getStringRes(R.string.tip_ic_card_error_s), reader.GetErrMessage((short)0, result)), "verifyPwd");
                }
                LogUtils2.logWithTag("HY_CS130Utils", "----verifyPwd----" + reader.GetErrMessage((short)0, result));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            LogUtils2.logWithTag("HY_CS130Utils", e.getMessage());
        }
    }

    @Override
    public boolean writeCardData(String cardId, boolean isFirst) {
        LogUtils2.logWithTag("HY_CS130Utils", "-----createCard-----");
        // The parameter replaces the field, so passing true authenticates this write with the
        // factory key.
        this.isFirst = isFirst;
        if (!usbManager.hasPermission(usbDevice)) {
            showError("没有获取读卡器设备权限.", "");
            return false;
        }

        if (!readerOpened) {
            openReader();
        } else {
            requestCard();
        }
        // Short-circuit: nothing is written unless the chain ended in a successful authentication.
        return verified && writeCardId(cardId);
    }

    @Override
    public void setCallback(TextCallback callback) {
        this.callback = callback;
    }

    public void showError(String msg, String tag) {
        if (this.callback != null)
            this.callback.onTextPair("[浩瀚]" + msg, tag);
    }

    @Override
    public boolean reset() {
        LogUtils2.logWithTag("HY_CS130Utils", "-----reset-----");
        if (!readerOpened) {
            openReader();
        } else {
            requestCard();
        }
        // The outcome of writeCardId is not returned; reset reports true in every case.
        if (verified) {
            writeCardId("");
        }
        return true;
    }

    public boolean writeCardId(String cardId) {
        try {
            LogUtils2.logWithTag("HY_CS130Utils", "-----writeCardId-----");
            // Block numbers must fit in a byte. For example, cardArea 31 gives blocks 124, 125 and
            // 127, while cardArea 32 gives 128, whose parse throws, so the method returns false.
            byte blockNo1 = Byte.parseByte(String.valueOf(Integer.valueOf(this.cardArea) * 4));
            byte blockNo2 = Byte.parseByte(String.valueOf(Integer.valueOf(this.cardArea) * 4 + 1));
            String fillCard = ImageLoader.pad(cardId, '*', 20);
            String deposit = "0.0";
            String fillMoney = ImageLoader.pad(deposit.substring(0, deposit.lastIndexOf(".")), '0', 3);
            String cardStr1 = ImageLoader.toHex(fillCard.substring(0, 16));
            // For a 20-character padded id, the tail is 4 characters plus "000", which is 7
            // characters. It is not filled to 16 characters, so block two is written from 7 bytes.
            String cardStr2 = fillCard.substring(16, fillCard.length()) + fillMoney;
            String cardAdd2 = ImageLoader.toHex(cardStr2);
            // The second block is written only if the first succeeded, and the password is changed
            // only after both.
            if (reader.rf_write(blockNo1, Utils.hexStringToByteArray(cardStr1)) >= 0 &&
                    reader.rf_write(blockNo2, Utils.hexStringToByteArray(cardAdd2)) >= 0) {
                return changeCardPassword();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            LogUtils2.logWithTag("HY_CS130Utils", e.getMessage());
        }
        return false;
    }

    public boolean changeCardPassword() {
        try {
            LogUtils2.logWithTag("HY_CS130Utils", "-----changeCardPsw-----");
            byte blockNo = Byte.parseByte(String.valueOf(Integer.valueOf(this.cardArea) * 4 + 3));
            LogUtils2.logWithTag("HY_CS130Utils", "----changeCardPsw--defaultPsw--***");
            // Same trailer layout as the D8 reader: the configured password followed by the fixed
            // 20 hex characters.
            byte[] cardPasswordHex = Utils.hexStringToByteArray(defaultPsw + "FF078069FFFFFFFFFFFF");
            short result = reader.rf_write(blockNo, cardPasswordHex);
            if (result >= 0) {
                // A failing halt is only logged; the password write has already succeeded, so the
                // result stays true.
                try {
                    reader.rf_halt();
                }
                catch (Exception e) {
                    e.printStackTrace();
                    LogUtils2.logWithTag("HY_CS130Utils", e.getMessage());
                }
                return true;
            }
            showError(String.format(AppUtils.getStringRes(R.string.tip_ic_card_error_s), reader.GetErrMessage((short)0, result)), "");
            LogUtils2.logWithTag("HY_CS130Utils", "----changeCardPsw----" + reader.GetErrMessage((short)0, result));
        }
        catch (Exception e) {
            e.printStackTrace();
            LogUtils2.logWithTag("HY_CS130Utils", e.getMessage());
        }
        return false;
    }

    @Override
    public void read() {
        LogUtils2.logWithTag("HY_CS130Utils", "-----read-----");
        // Reads always authenticate with the configured password, never the factory key.
        isFirst = false;
        if (!usbManager.hasPermission(usbDevice)) {
            showError(AppUtils.getStringRes(R.string.tip_no_access_card_reader_device), "");
            return;
        }
        if (!readerOpened) {
            openReader();
        } else {
            requestCard();
        }
        if (!verified) {
            return;
        }
        try {
            LogUtils2.logWithTag("HY_CS130Utils", "-----readCard-----");
            // One 16-byte buffer per block. A fresh buffer for block two keeps bytes from block
            // one out of it.
            byte[] readCardData = new byte[16];
            byte blockNo1 = Byte.parseByte(String.valueOf(Integer.valueOf(this.cardArea) * 4));
            short result = reader.rf_read(blockNo1, readCardData);
            LogUtils2.logWithTag( "---readCard---",  Utils.byteArrayToHexString(readCardData, 0, result));
            if (result >= 0) {
                String cardStr1 = new String(readCardData);
                readCardData = new byte[16];
                byte blockNo2 = Byte.parseByte(String.valueOf(Integer.valueOf(this.cardArea) * 4 + 1));
                short result1 = reader.rf_read(blockNo2, readCardData);
                String data1 = Utils.byteArrayToHexString(readCardData, 0, result1);
                MessageBus.getInstance();
                // The hex of block two goes out on bus code 4.
                MessageBus.instance.post(4, data1);
                if (result1 >= 0) {
                    String cardStr2 = new String(readCardData);
                    // Same composition as the D8 reader: 16 characters from block one, the first 4
                    // of block two, with every '*' removed.
                    String icCardNo = (cardStr1 + cardStr2.substring(0, 4)).replace("*", "");
                    LogUtils2.logWithTag("HY_CS130Utils", "----readCard--result---" + icCardNo);
                    if (this.callback != null)
                        this.callback.onText(icCardNo);
                    try {
                        // Only the card is halted. The reader stays open and readerOpened stays
                        // true, so the next read goes straight to requestCard.
                        reader.rf_halt();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        LogUtils2.logWithTag("HY_CS130Utils", e.getMessage());
                    }
                }
                else {
                    showError(String.format(AppUtils.getStringRes(R.string.tip_ic_card_error_s), reader.GetErrMessage((short)0, result1)), "");
                    LogUtils2.logWithTag("HY_CS130Utils", "----readCard--2--" + reader.GetErrMessage((short)0, result1));
                }
            }
            else {
                showError(String.format(AppUtils.getStringRes(R.string.tip_ic_card_error_s), reader.GetErrMessage((short)0, result)), "");
                LogUtils2.logWithTag("HY_CS130Utils", "----rf_read--1--" + reader.GetErrMessage((short)0, result));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            LogUtils2.logWithTag("HY_CS130Utils", e.getMessage());
        }
    }

}
