/*
 * Reads member card text from a MIFARE Classic tag. getInstance creates one shared reader, first
 * posting a password request event when none is configured, and setListener installs the callback
 * that verifyAndRead feeds. verifyAndRead authenticates one sector with key A and joins its first
 * block's text with the first four characters of the second. It then removes '*' and surrounding
 * spaces and passes the result on.
 */
package app.reader;

import android.nfc.tech.MifareClassic;
import android.text.TextUtils;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.LogUtils2;

import java.io.IOException;

import api.AppConfig;

import app.text.TextCallback;

import app.ui.window.EventBusHelper;

public final class MifareCardReader {

    public static MifareCardReader instance;

    public String data;
    public TextCallback listener;
    /** Class name of the screen that set listener last. */
    public String ownerName;

    public static MifareCardReader getInstance() {
        if (instance == null) {
            synchronized (MifareCardReader.class) {
                if (instance == null) {
                    if (TextUtils.isEmpty(AppConfig.pendingText))
                        EventBusHelper.post(new EventBusMessageBean<String>("request_vip_card_password"));
                    instance = new MifareCardReader();
                }
            }
        }
        return instance;
    }

    public final void setListener(TextCallback cb) {
        listener = cb;
        data = "";
    }

    /**
     * 验证密码读取卡信息
     *
     * @param pwd      密码
     * @param cardArea 卡区域
     * @return 是否成功
     */
    public final boolean verifyAndRead(MifareClassic mMFC, byte[] pwd, int cardArea) {
        // Expects an already connected tag. Returns true only after authentication succeeds and
        // both blocks are read, and false on a rejected key or any thrown error.
        boolean flag = false;
        try {
            /* 获取第一块的数据 */
            LogUtils2.logWithTag("NFCUtils", "----verifyPwdAndRead--cardArea--" + cardArea);
            boolean verifyPwd = mMFC.authenticateSectorWithKeyA(cardArea, pwd);
            if (verifyPwd) {
                int blockIndex = mMFC.sectorToBlock(cardArea);//块
                // A MIFARE Classic block is 16 bytes, so the result has at most 20 characters
                // before stripping; the bytes are decoded with the platform default charset.
                byte[] dataByte = mMFC.readBlock(blockIndex + 0);
                String dataStrOne = new String(dataByte);
                LogUtils2.logWithTag("NFCUtils", "----readCard--blockOneStr---" + dataStrOne);
                dataByte = mMFC.readBlock(blockIndex + 1);
                String dataStrTwo = new String(dataByte);
                LogUtils2.logWithTag("NFCUtils", "----readCard--blockTwoStr---" + dataStrTwo);
                String result = (dataStrOne + dataStrTwo.substring(0, 4)).replace("*", "").trim();
                LogUtils2.logWithTag("NFCUtils", "----readCard--result---" + result);
                if (null != listener) {
                    listener.onText(result);
                }
                flag = true;
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (Throwable e) {
            return false;
        } finally {
            // The tag is closed on every path, success included, so the caller must reconnect
            // before using it again.
            try {
                mMFC.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return flag;
    }
}
