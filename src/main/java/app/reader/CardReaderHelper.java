/*
 * Acts as the app's card-reader front. getInstance reads the saved card settings and decides
 * whether a reader is configured. Through the Context constructor it then stores a concrete reader
 * in the static reader field, which setCallback, read, writeCardData and reset call into until
 * release clears it. Static helpers decrypt the configured card password and send raw bytes,
 * preceded by an ESC @ reset, to the first configured network printer. The class also implements
 * several unrelated interfaces: the int constructor sets mode, which picks one of two block
 * encoders in encodeBlock and is returned by getTaskMode.
 */
package app.reader;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import api.AppConfig;

import app.base.BaseActivity;

import app.text.StatusCallback;
import app.text.TextCallback;

import app.text.lookup.StringLookup;

import app.ui.window.EventBusHelper;

import app.util.NumberUtils;

import util.DateCalc;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.SpUtils;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.PrintDevicesBean;
import com.garsavel.kpos.bean.ReadCardBean;
import com.garsavel.kpos.utils.AppUtils;

import app.base.AppContextHolder;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import lifecycle.LifecycleCallback;
import lifecycle.LifecycleSource;
import lifecycle.ListenerRegistry;

import loader.EncodeOptions;
import loader.FileEncoder;

import matrix.EncodeState;
import matrix.SymbolEncoder;

import storage.BufferFiles;

import strings.StringConcat;

import ui.wheel.WheelListener;

public class CardReaderHelper implements CardReader, FileEncoder, ListenerRegistry, LifecycleSource, StringLookup, SymbolEncoder, StatusCallback, WheelListener, kotlinx.coroutines.scheduling.TaskContext {
    /**
     * Overwritten on every getInstance call; tips are shown through it only when it is a
     * BaseActivity.
     */
    public static Context context;
    public static CardReaderHelper instance;
    public static CardReaderHelper lastInstance;
    /**
     * Shared by all instances: the Context constructor sets it, release nulls it, and every
     * delegating method checks it for null first.
     */
    public static CardReader reader;
    /**
     * Parsed when the singleton is first built; the Context constructor reads its card type tag
     * name, so it must be set before that constructor runs.
     */
    public static ReadCardBean cardBean;
    /**
     * 0 when built from a Context; a value of 9 switches encodeBlock and getBlockSize to their
     * length-prefixed path.
     */
    public final int mode;

	/**
	 * 获取会员卡密码：未配置时使用默认密码，否则解密配置中的密文
	 */
	public static String getCardPassword() {
		String password = "";
		String pendingText = AppConfig.pendingText;
		// The value "0" matches neither branch, so password stays empty and the fallback below
		// returns "0".
		if (TextUtils.isEmpty(pendingText)) {
			password = "FFFFFFFFFFFF";
		} else if (!TextUtils.isEmpty(pendingText) && !"0".equals(pendingText)) {
			//将密文解码
			byte[] bytesSrc = Base64.decode(pendingText, Base64.NO_WRAP);
			// Decrypts with DES in CBC mode using the IV from EventBusHelper; any failure is only
			// printed, leaving password empty.
			try {
				Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
				DESKeySpec desKeySpec = new DESKeySpec("DES_KEY_PLACEHOLDER".getBytes("UTF-8"));
				SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
				SecretKey secretKey = factory.generateSecret(desKeySpec);
				IvParameterSpec iv = new IvParameterSpec(EventBusHelper.DES_IV);
				cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
				byte[] retByte = cipher.doFinal(bytesSrc);
				password = new String(retByte);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Because decryption failures leave password empty, this fallback returns the configured
		// ciphertext itself.
		if (TextUtils.isEmpty(password))
			password = AppConfig.pendingText;
		//当密码长度为6位时，转为16进制
		if (password.length() == 6) {
			// Long.valueOf only checks that the six characters are digits. Digits are replaced by
			// the hex of their char codes, so "123456" becomes "313233343536". A non-numeric value
			// throws, so six zeros are appended instead, e.g. "abcdef" becomes "abcdef000000".
			try {
				String hexString = "";
				String pass = "";
				Long lPass = Long.valueOf(password);
				pass += password;

				for (int i = 0; i < pass.length(); i++) {
					hexString += Integer.toHexString(pass.charAt(i));
				}
				password = hexString;
			} catch (Exception e) {
				password += "000000";
			}
		}
		return password;
	}
    
    /**
     * Uses only the first entry of beans, which must be a PrintDevicesBean; an empty list sends
     * nothing.
     */
    public static void sendToPrinter(final byte[] content, List beans) {
        Socket socket = null;
        try {
            if (beans.size() > 0) {
                PrintDevicesBean bean = (PrintDevicesBean) beans.get(0);
                socket = new Socket(bean.getIp(), NumberUtils.toInt(bean.getPort()));
                if (socket.isConnected()) {
                    OutputStream outputStream = socket.getOutputStream();
                    writeEscData(content, outputStream);
                    socket.close();
                }
            }
        } catch (UnknownHostException e) {
            // A host that cannot be resolved drops the cached "wifi_devices" entry; other I/O
            // errors are only printed.
            ACache.get(AppContextHolder.context).remove("wifi_devices");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * The ESC @ bytes go through a GBK writer that is flushed before the raw message is written,
     * so they reach the stream first; the writer is not closed, leaving the stream open.
     */
    public static void writeEscData(byte[] msg, final OutputStream outputStream) {
        try {
            OutputStreamWriter writer = new OutputStreamWriter(outputStream, "GBK");
            // ESC @ 初始化打印机
            writer.write(0x1b);
            writer.write(0x40);
            writer.flush();
            outputStream.write(msg);
            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Sets only mode and chooses no reader, so the delegating methods act on whatever static
     * reader already exists.
     */
    public CardReaderHelper(int type) {
        mode = type;
    }
    
    @Override
    public void start(LifecycleCallback ui) {
        ui.onStart();
    }
    
    /**
     * 释放读卡器
     */
    public static void release() {
        // Detaches the callback before dropping the reader reference, so the next getInstance
        // builds both again.
        if (instance != null) {
            instance = null;
        }
        if (reader != null) {
            reader.setCallback(null);
            reader = null;
        }
    }
    
    /**
     * Double-checked lazy creation. The stored card settings are parsed and the card area id is
     * saved back to preferences before anything is decided. Only card kind "2" with a card type
     * other than "0" yields an instance; otherwise a no-reader tip is shown and null is returned,
     * so callers must check for null. When no password is configured, a request event is posted
     * before the reader is built.
     */
    public static CardReaderHelper getInstance(Context ctx) {
        CardReaderHelper.context = ctx;
        if (instance == null) {
            synchronized (CardReaderHelper.class) {
                if (instance == null) {
                    cardBean = JsonUtils.fromJsonByType(ReadCardBean.class, SpUtils.getStringValue("sp_read_card"));
                    SpUtils.saveString("sp_vip_discharge_card_area", cardBean.currentCardArea.id);
                    if (TextUtils.equals("2", cardBean.currentCardKind.id)) {
                        //没有设置读卡器
                        if (TextUtils.equals("0", cardBean.currentCardType.id)) {
                            instance = null;
                            if (context != null && context instanceof BaseActivity) {
                                ((BaseActivity) context).showNormalTip(AppUtils.getStringRes(R.string.label_no_reader_is_set));
                            }
                            return instance;
                        } else {
                            if (TextUtils.isEmpty(AppConfig.pendingText)) {
                                EventBusHelper.post(new EventBusMessageBean<String>("request_vip_card_password"));
                            }
                            instance = new CardReaderHelper(ctx);
                        }
                    } else {
                        instance = null;
                        if (context != null && context instanceof BaseActivity) {
                            ((BaseActivity) context).showNormalTip(AppUtils.getStringRes(R.string.label_no_reader_is_set));
                        }
                        return instance;
                    }
                }
            }
        }
        return instance;
    }
    
    /**
     * Picks the concrete reader from the card type's tag name; an unmatched name leaves the static
     * reader as it was, which may be null.
     */
    public CardReaderHelper(Context ctx) {
        mode = 0;
        switch (cardBean.currentCardType.tagName) {
            case "德卡D8":
                reader = D8CardReader.getInstance(ctx);
                break;
            case "浩瀚HY-CS130":
                reader = HyCs130CardReader.getInstance(ctx);
                break;
        }
    }
    
    @Override
    public void setCallback(TextCallback callback) {
        if (reader != null) {
            reader.setCallback(callback);
        }
    }
    
    /**
     * Shows a no-reader tip instead of reading when no reader was set up.
     */
    @Override
    public void read() {
        if (reader != null) {
            reader.read();
        } else {
            if (context != null && context instanceof BaseActivity) {
                ((BaseActivity) context).showNormalTip(AppUtils.getStringRes(R.string.label_no_reader_found));
            }
        }
    }
    
    /**
     * Returns false when no reader is set; otherwise passes both arguments through unchanged.
     */
    @Override
    public boolean writeCardData(String data, boolean output) {
        if (reader != null) {
            return reader.writeCardData(data, output);
        }
        return false;
    }
    
    @Override
    public boolean reset() {
        if (reader != null) {
            return reader.reset();
        }
        return false;
    }
    
    @Override
    public void finish(LifecycleCallback ui) {

    }
    
    /**
     * Consumes input from context in one of the two ways chosen by mode and writes codewords. It
     * sets nextMode to 0 when DateCalc.lookAhead picks another mode or the block ends.
     */
    @Override
    public void encodeBlock(EncodeState context) {
        String msg = context.message;
        switch (mode) {
            case 9:
                // Mode 9: char 0 reserves the slot for the length prefix, and characters are
                // copied while lookAhead still returns the block size 5.
                StringBuilder buffer = new StringBuilder();
                buffer.append((char) 0);
                while (context.hasMoreInput()) {
                    buffer.append(context.currentChar());
                    context.position++;
                    int newMode = DateCalc.lookAhead(msg, context.position, getBlockSize());
                    if (newMode != getBlockSize()) {
                        context.nextMode = 0;
                        break;
                    }
                }
                // length leaves out the placeholder while currentSize counts it; the symbol is
                // fitted to currentSize before the spare capacity is measured.
                int length = buffer.length() - 1;
                int lengthLimit = 249;
                int currentSize = context.codewordCount() + length + 1;
                context.fitSymbol(currentSize);
                int restChars = context.symbol.capacity - currentSize;
                // The length is written only when more input follows or the symbol has spare room;
                // otherwise the placeholder 0 stays. Lengths up to 249 take one char and up to
                // 1555 take two: e.g. 300 gives 249 + 300/250 = 250, then 300 % 250 = 50.
                if (context.hasMoreInput() || restChars > 0) {
                    if (length <= lengthLimit) {
                        buffer.setCharAt(0, (char) length);
                    } else if (length <= 1555) {
                        buffer.setCharAt(0, (char) (249 + (length / 250)));
                        buffer.insert(1, (char) (length % 250));
                    } else {
                        throw new IllegalStateException("Message length not in valid ranges: " + length);
                    }
                }
                int size = buffer.length();
                // Each char is offset by ((codewordCount + 1) * 149 % 255) + 1 and wrapped below
                // 256; with a count of 0 the offset is 150, so 200 becomes 350 - 256 = 94.
                for (int i = 0; i < size; i++) {
                    char c = buffer.charAt(i);
                    c = (char) (c + ((((context.codewordCount() + 1) * 149) % 255) + 1));
                    if (c > 255) {
                        c -= 256;
                    }
                    context.writeCodeword(c);
                }
                return;
        }
        // Default mode: 32..63 stay as they are and 64..94 shift down to 0..30, so every value
        // fits in six bits and each group of four packs into three chars.
        StringBuilder buffer = new StringBuilder();
        while (context.hasMoreInput()) {
            char c = context.currentChar();
            if (c >= 32 && c <= 63) {
                //nothing to do
            } else if (c >= 64 && c <= 94) {
                c -= 64;
            } else {
                DateCalc.illegalCharacter(c);
            }
            buffer.append(c);
            context.position++;
            if (buffer.length() >= 4) {
                context.codewords.append(encodeChunk(buffer));
                buffer.delete(0, 4);
                // lookAhead is checked only after a full group of four, so a mode switch never
                // splits a packed group.
                int newMode = DateCalc.lookAhead(msg, context.position, getBlockSize());
                if (newMode != getBlockSize()) {
                    context.nextMode = 0;
                    break;
                }
            }
        }
        // 31 terminates the last, possibly partial, group and makes bufferSize at least 1.
        buffer.append((char) 31);
        try {
            int bufferSize = buffer.length();
            if (bufferSize == 0) {
                return;
            }
            // When only the terminator is pending and the rest of the input fits in at most two
            // free codewords, nothing is written.
            if (bufferSize == 1) {
                context.fitSymbol(context.codewordCount());
                int availableChars = context.symbol.capacity - context.codewordCount();
                int inputCount = msg.length() - context.skipAtEnd - context.position;
                if (inputCount > availableChars) {
                    context.fitSymbol(context.codewordCount() + 1);
                    availableChars = context.symbol.capacity - context.codewordCount();
                }
                if (inputCount <= availableChars && availableChars <= 2) {
                    return;
                }
            }
            if (bufferSize > 4) {
                throw new IllegalStateException("Count must not exceed 4");
            }
            int unwriteCount = bufferSize - 1;
            String encoded = encodeChunk(buffer);
            // One or two leftover characters at the end of input are left for the following mode.
            // If the fitted symbol still has three or more free codewords, the packed group with
            // its terminator is written instead.
            boolean restInAscii = !context.hasMoreInput() && unwriteCount <= 2;
            if (unwriteCount <= 2) {
                context.fitSymbol(context.codewordCount() + unwriteCount);
                int available = context.symbol.capacity - context.codewordCount();
                if (available >= 3) {
                    context.fitSymbol(context.codewordCount() + encoded.length());
                    restInAscii = false;
                }
            }
            // Undoing the fit and moving position back leaves those characters unconsumed for the
            // next mode.
            if (restInAscii) {
                context.symbol = null;
                context.position -= unwriteCount;
            } else {
                context.codewords.append(encoded);
            }
        } finally {
            context.nextMode = 0;
        }
    }
    
    // 将最多4个6位值打包为最多3个字符
    public static String encodeChunk(StringBuilder buffer) {
        int count = buffer.length();
        if (count == 0) {
            throw new IllegalStateException("StringBuilder must not be empty");
        }
        // Places the values at bit offsets 18, 12, 6 and 0 of a 24-bit number and emits its top
        // one, two or three bytes. For example, 1, 2, 3, 4 gives 270532, which yields chars 4, 32
        // and 196.
        int value = 0;
        value += buffer.charAt(0) << 18;
        value += (count >= 2 ? buffer.charAt(1) : 0) << 12;
        value += (count >= 3 ? buffer.charAt(2) : 0) << 6;
        value += count >= 4 ? buffer.charAt(3) : 0;
        char c1 = (char) ((value >> 16) & 255);
        char c2 = (char) ((value >> 8) & 255);
        char c3 = (char) (value & 255);
        StringBuilder result = new StringBuilder(3);
        result.append(c1);
        if (count >= 2) {
            result.append(c2);
        }
        if (count >= 3) {
            result.append(c3);
        }
        return result.toString();
    }
    
    /**
     * The block size that lookAhead must return for encodeBlock to stay in its current mode.
     */
    public int getBlockSize() {
        switch (mode) {
            case 9:
                return 5;
        }
        return 4;
    }
    
    @Override
    public void onDone() {

    }

    @Override
    public void onCancel() {

    }
    
    @Override
    public boolean encode(Object data, File file, EncodeOptions options) {
        ByteBuffer byteBuffer = (ByteBuffer) data;
        boolean success = false;
        try {
            BufferFiles.write(byteBuffer, file);
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
        }
        return success;
    }
    
    @Override
    public void afterTask() {

    }
    
    @Override
    public String getHint(int stringRes) {
        if (stringRes >= 1000) {
        } else {
            stringRes += 1000;
        }
        return StringConcat.join("", stringRes);
    }
    
    @Override
    public String getTitle(int value) {
        return value < 10 ? "0" + value : "" + value;
    }
    
    @Override
    public String getSummary(int value) {
        return value < 10 ? "0" + value : "" + value;
    }
    
    @Override
    public void onItemSelected(WheelView wheelView, int position) {

    }
    
    @Override
    public int getTaskMode() {
        return mode;
    }
    
    @Override
    public void onDestroy() {

    }
    
    @Override
    public void onItemScrolled(WheelView wheelView, int distance) {

    }

    @Override
    public void onScrollStarted() {

    }
    
    @Override
    public void onScrollFinished() {

    }
}
