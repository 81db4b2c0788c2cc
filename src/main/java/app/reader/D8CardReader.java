/*
 * Drives a USB D8 reader through BasicOper calls to read and write a member card number kept in
 * one configured sector. Each public entry (read, writeCardData, reset) first opens the device or
 * reloads settings, then searchCard selects a card and authenticates with the configured password,
 * falling back to the factory key. Writes put the encoded id into the sector's first two blocks,
 * then rewrite its fourth block with the configured password. Reads decode those two blocks and
 * hand the number to the TextCallback. BasicOper results arrive as "code|message" strings, where
 * "0000" means success, and the opened, cardFound and btPwd fields carry state from one step to
 * the next.
 */
package app.reader;

import loader.ImageLoader;

import android.content.Context;

import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.SpUtils;
import com.alrilor.NDKMethod.BasicOper;
import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;

import app.ui.window.EventBusHelper;
import event.MessageBus;
import app.text.TextCallback;

public final class D8CardReader implements CardReader {
    /**
     * Holds the first reader built by getInstance; once it is set, the Context passed to later
     * getInstance calls is ignored.
     */
    public static D8CardReader instance;
    public final Context context;
    public TextCallback callback;
    /**
     * cardArea is the sector number read from preferences and parsed on each use; btPwd is the key
     * for the next authentication and may be switched to the factory key by searchCard; defaultPsw
     * is the configured password that changeCardPassword writes back.
     */
    public String cardArea, btPwd, defaultPsw;
    /**
     * opened records a successful dc_open and is cleared by closeReader, so the next operation
     * reopens the device; cardFound holds the outcome of the last searchCard.
     */
    public boolean opened, cardFound, writeMode;

    /**
     * Double-checked locking, so concurrent first calls build a single reader.
     */
    public static D8CardReader getInstance(Context context) {
        if (instance == null)
            synchronized (D8CardReader.class) {
                if (instance == null)
                    instance = new D8CardReader(context);
            }
        return instance;
    }

    public D8CardReader(Context context) {
        this.context = context;
        // Building the reader opens the device at once, so the constructor already triggers the
        // USB permission request and dc_open.
        initReader();
    }

    public void initReader() {
        LogUtils2.logWithTag("DKD8Utils", "-----init-----");
        opened = false;
        // Permission request and context creation run before dc_open on every init, including the
        // re-opens that follow each closeReader.
        BasicOper.dc_AUSB_ReqPermission(this.context);
        BasicOper.CreateAndroidContext(this.context);
        int result = BasicOper.dc_open("AUSB", this.context, "", 0);
        // A positive result is the port state. -1 is only logged, while -2 and any other
        // non-positive value also show the connection-failed message. loadSettings runs only on
        // success, so after a failed open cardArea and btPwd keep their earlier values, which are
        // null on the very first open.
        if (result > 0) {
            opened = true;
            LogUtils2.logWithTag("DKD8Utils", "dc_open success portSate = " + result);
            loadSettings();
        } else if (result == -1)
            LogUtils2.logWithTag("DKD8Utils", "init_fail: usb初始化错误");
        else if (result == -2) {
            showError(AppUtils.getStringRes(R.string.tip_reader_connection_failed), "");
            LogUtils2.logWithTag("DKD8Utils", "init_fail: 未找到德卡D8读卡器");
        } else {
            showError(AppUtils.getStringRes(R.string.tip_reader_connection_failed), "");
            LogUtils2.logWithTag("DKD8Utils", "init_fail: 读卡器打开异常");
        }
    }

    public void loadSettings() {
        cardArea = SpUtils.getStringValue("sp_vip_discharge_card_area");
        defaultPsw = CardReaderHelper.getCardPassword();
        // Resetting btPwd on every load undoes the factory-key fallback left behind by the
        // previous searchCard.
        btPwd = defaultPsw;
        LogUtils2.logWithTag("DKD8Utils", "verifyPwd: cardArea:" + cardArea + " | defaultPsw:***" + " | btPwd:***" + " | isWrite:" + writeMode);
    }

    public void closeReader() {
        opened = false;
        // Splitting with limit -1 keeps empty trailing fields, so result has at least two entries
        // whenever a '|' is present.
        String[] result = BasicOper.dc_halt().split("\\|", -1);
        LogUtils2.logWithTag("DKD8Utils", result[0].equals("0000") ? "close success" : "close error code = " + result[0] + " error msg = " + result[1]);
        BasicOper.dc_exit();
    }

    public void searchCard() {
        LogUtils2.logWithTag("DKD8Utils", "-----searchCard-----");
        cardFound = false;
        // On "0000" the second field holds the card serial in hex.
        String[] result = BasicOper.dc_card_n_hex(0).split("\\|", -1);
        if (result[0].equals("0000")) {
            LogUtils2.logWithTag("DKD8Utils", "searchCard success 卡片序列号：" + result[1]);
            // The first attempt is silent (isShow false), so a card still keyed with the factory
            // password shows no error before the retry.
            cardFound = verifyKey(false);
            // 配置的密码验证失败时改用出厂密码再验证一次
            if (!cardFound) {
                // btPwd stays on the factory key after this, until the next loadSettings resets
                // it.
                btPwd = "FFFFFFFFFFFF";
                cardFound = verifyKey(true);
            }
        } else {
            showError(AppUtils.getStringRes(R.string.tip_failed_request_ic_card_make_sure), "");
            LogUtils2.logWithTag("DKD8Utils", "searchCard error code = " + result[0] + " error msg = " + result[1]);
        }
    }

    public boolean verifyKey(boolean isShow) {
        LogUtils2.logWithTag("DKD8Utils", "-----realVerify----isShow-" + isShow);
        boolean success = false;
        // Integer.parseInt throws NumberFormatException if cardArea is null or not numeric, and
        // searchCard does not catch it.
        String[] result = BasicOper.dc_authentication_pass(0, Integer.parseInt(cardArea), btPwd).split("\\|", -1);
        if (result[0].equals("0000")) {
            success = true;
            LogUtils2.logWithTag("DKD8Utils", "verify success");
        } else {
            LogUtils2.logWithTag("DKD8Utils", (isShow ? "Second_" : "First_") + "verify error code = " + result[0] + " error msg = " + result[1]);
            // Only the second, factory-key attempt reports to the user, tagged "verifyPwd".
            if (isShow)
                showError(String.format(AppUtils.getStringRes(R.string.tip_ic_card_error), "验证", result[1]), "verifyPwd");
        }
        return success;
    }

    @Override
    public boolean writeCardData(String cardId, boolean needLimit) {
        LogUtils2.logWithTag("DKD8Utils", "-----createCard-----");
        this.writeMode = true;
        if (!opened)
            initReader();
        else {
            loadSettings();
            LogUtils2.logWithTag("DKD8Utils", "-----loadPwd-----");
            // When the device is already open, the key is loaded for the sector before the search.
            // On a fresh open this step is skipped and only authentication runs.
            String[] result1 = BasicOper.dc_load_key_hex(0, Integer.parseInt(cardArea), btPwd).split("\\|", -1);
            LogUtils2.logWithTag("DKD8Utils", result1[0].equals("0000") ? "loadPwd success" : "loadPwd error code = " + result1[0] + " error msg = " + result1[1]);
        }
        searchCard();
        // Short-circuit: writeCardId runs only when a card was found and authenticated.
        return cardFound && writeCardId(cardId);
    }

    @Override
    public void setCallback(TextCallback callback) {
        this.callback = callback;
    }

    public void showError(String msg, String tag) {
        if (this.callback != null)
            this.callback.onTextPair("[德卡D8]" + msg, tag);
    }

    @Override
    public boolean reset() {
        LogUtils2.logWithTag("DKD8Utils", "-----reset-----");
        this.writeMode = true;
        if (!opened)
            initReader();
        else {
            loadSettings();
        }
        searchCard();
        // Writing an empty id fills both blocks with padding and the deposit field only, and the
        // password block is still rewritten.
        return cardFound && writeCardId("");
    }

    public boolean writeCardId(String cardId) {
        boolean success = false;
        try {
            LogUtils2.logWithTag("DKD8Utils", "-----writeCardId-----");
            // Sector n maps to blocks 4n and 4n+1. For example, cardArea "2" gives blocks 8 and 9,
            // and changeCardPassword then writes block 11.
            int cardAreaInt3 = Integer.parseInt(cardArea);
            int blockNo1 = cardAreaInt3 * 4;
            int blockNo2 = cardAreaInt3 * 4 + 1;
            String[] cardStr = encodeCardId(cardId);
            String[] result1 = BasicOper.dc_write_hex(blockNo1, cardStr[0]).split("\\|", -1);
            if (result1[0].equals("0000"))
                LogUtils2.logWithTag("DKD8Utils", "write success");
            else {
                LogUtils2.logWithTag("DKD8Utils", "write error code = " + result1[0] + " error msg = " + result1[1]);
                showError(String.format(AppUtils.getStringRes(R.string.tip_ic_card_error), "写入", result1[1]), "");
                // A failed first block returns at once, so the second block and the password are
                // left untouched.
                return false;
            }
            String[] result2 = BasicOper.dc_write_hex(blockNo2, cardStr[1]).split("\\|", -1);
            if (result2[0].equals("0000")) {
                LogUtils2.logWithTag("DKD8Utils", "write success");
                // The result depends on the password write; the beep sounds once both data blocks
                // are written, whatever that write returns.
                success = changeCardPassword();
                BasicOper.dc_beep(5);
            } else {
                LogUtils2.logWithTag("DKD8Utils", "write error code = " + result2[0] + " error msg = " + result2[1]);
                showError(String.format(AppUtils.getStringRes(R.string.tip_ic_card_error), "写入", result2[1]), "");
            }
        }
        catch (Exception e) {
            // Any exception, including a bad cardArea, ends with false.
            e.printStackTrace();
            LogUtils2.logWithTag("DKD8Utils", "writeCardId_exception: " + e.getMessage());
        }
        return success;
    }

    public boolean changeCardPassword() {
        try {
            LogUtils2.logWithTag("DKD8Utils", "-----changeCardPsw-----");
            int blockNo = Integer.parseInt(cardArea) * 4 + 3;
            // A 12-hex-character password plus the 20 fixed hex characters makes 32 hex
            // characters, which is one 16-byte block.
            String result = BasicOper.dc_write_hex(blockNo, defaultPsw + "FF078069FFFFFFFFFFFF");
            String[] result1 = result.split("\\|", -1);
            if (result1[0].equals("0000")) {
                // Success closes the reader and clears opened, so the next operation runs
                // initReader again. On failure the reader stays open.
                closeReader();
                LogUtils2.logWithTag("DKD8Utils", "write success");
                return true;
            }
            LogUtils2.logWithTag("DKD8Utils", "write error code = " + result1[0] + " error msg = " + result1[1]);
            return false;
        }
        catch (Exception e) {
            LogUtils2.logWithTag("DKD8Utils", "changeCardPsw_exception: " + e.getMessage());
            return false;
        }
    }

    @Override
    public void read() {
        try {
            LogUtils2.logWithTag("DKD8Utils", "-----read-----");
            this.writeMode = false;
            if (!opened)
                initReader();
            else {
                loadSettings();
            }
            searchCard();
            // Returning here still runs the finally block, so the reader is closed.
            if (!cardFound)
                return;
            int cardAreaInt3 = Integer.parseInt(cardArea);
            int blockNo1 = cardAreaInt3 * 4;
            int blockNo2 = cardAreaInt3 * 4 + 1;
            String result = BasicOper.dc_read_hex(blockNo1);
            String[] result1 = result.split("\\|", -1);
            if (result1[0].equals("0000")) {
                // Each block's hex is turned back into bytes and then into a String using the
                // platform default charset.
                String blockOneStr = new String(EventBusHelper.hexToBytes(result1[1]));
                LogUtils2.logWithTag("DKD8Utils", "read success data : \n" + result1[1]);
                String result2 = BasicOper.dc_read_hex(blockNo2);
                String[] result21 = result2.split("\\|", -1);
                if (result21[0].equals("0000")) {
                    String blockTwoStr = new String(EventBusHelper.hexToBytes(result21[1]));
                    LogUtils2.logWithTag("DKD8Utils", "read success data : \n" + result21[1]);
                    BasicOper.dc_beep(5);
                    MessageBus.getInstance();
                    // Both block texts go out on bus code 6, prefixed "result0" and "result1",
                    // before the card number is reported.
                    MessageBus.instance.post(6, "result0" + blockOneStr);
                    MessageBus.getInstance();
                    MessageBus.instance.post(6, "result1" + blockTwoStr);
                    reportCardNo(blockOneStr, blockTwoStr);
                } else {
                    LogUtils2.logWithTag("DKD8Utils", "read error code = " + result21[0] + " error msg = " + result21[1]);
                    showError(String.format(AppUtils.getStringRes(R.string.tip_ic_card_error), "读取", result21[1]), "");
                }
            } else {
                LogUtils2.logWithTag("DKD8Utils", "read error code = " + result1[0] + " error msg = " + result1[1]);
                showError(String.format(AppUtils.getStringRes(R.string.tip_ic_card_error), "读取", result1[1]), "");
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            LogUtils2.logWithTag("DKD8Utils", "readCard_exception: " + e.getMessage());
        }
        finally {
            // The reader is closed after every read, whether it succeeded, failed or threw, so
            // each read starts from initReader.
            closeReader();
        }
    }

    public void reportCardNo(String blockOneStr, String blockTwoStr) {
        // The 16 characters of block one plus the first 4 of block two make 20, and removing every
        // '*' strips the padding that encodeCardId added. substring(0, 4) throws if block two
        // decodes to fewer than 4 characters, and read catches that.
        String icCardNo = (blockOneStr + blockTwoStr.substring(0, 4)).replace("*", "");
        if (this.callback != null)
            this.callback.onText(icCardNo);
        LogUtils2.logWithTag("DKD8Utils", "readCard_blockOneStr:" + blockOneStr + "||blockTwoStr:" + blockTwoStr + "||icCardNo:" + icCardNo);
    }

    /**
     * Encodes the id into two hex strings, one per block, and touches no reader state apart from
     * logging.
     */
    public static String[] encodeCardId(String cardId) {
        String deposit = "0.0";
        String fillCard = ImageLoader.pad(cardId, '*', 20);
        // "0.0" is cut at the last '.' to "0", which is then padded with '0' to width 3.
        String fillMoney = ImageLoader.pad(deposit.substring(0, deposit.lastIndexOf(".")), '0', 3);

        // 前16位
        String cardStr1 = fillCard.substring(0, 16);
        // The first 16 padded characters become the hex for the sector's first block.
        String cardAdd1 = ImageLoader.toHex(cardStr1);

        // 后四位加钱
        String afterCardStr = fillCard.substring(16, fillCard.length()) + fillMoney;
        // 长度不够的话补空格 共16位
        int diff = 16 - afterCardStr.length();
        // If the padded id is 20 characters, the tail is 4 + 3 = 7 characters, so diff is 9 and
        // nine spaces fill it to 16 characters, which is 32 hex characters.
        if (diff > 0) {
            char[] chs = new char[16];
            char[] afterChStr = afterCardStr.toCharArray();
            System.arraycopy(afterChStr, 0, chs, 0, afterCardStr.length());
            for (int i = afterCardStr.length(); i < 16; i++) {
                chs[i] = ' ';
            }
            afterCardStr = new String(chs);
        }
        String cardAdd2 = ImageLoader.toHex(afterCardStr);
        LogUtils2.logWithTag("DKD8Utils", "writeCardId_after: cardStr1:" + cardAdd1 + "||cardStr2:" + cardAdd2 + "||cardId:" + cardId + "||deposit:" + deposit);
        return new String[] {cardAdd1, cardAdd2};
    }
}
