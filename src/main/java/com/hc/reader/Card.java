/*
 * Wraps a native card-reader library for Android. Most public methods forward their arguments to a
 * private native counterpart and return its short status. A few build larger steps out of several
 * native calls: contactless activation, CPU card reset and command exchange, ID card reads, and
 * fixed-argument wrappers for memory cards. Callers here treat a negative short as an error code,
 * and GetErrMessage turns those codes into Chinese or English text. Three fields carry state
 * between calls. rf_select_protocol sets prototype, which CpuCardReset reads. CpuCardReset re-arms
 * isLongSend, and CpuCardSendCmd clears it. hc_ID_Read fills wltData, which hc_ID_GetBmp then
 * decodes, so the expected order is protocol, reset, commands, and for ID cards hc_ID_Read before
 * hc_ID_GetBmp.
 */
package com.hc.reader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Build;
import android.os.LocaleList;
import android.util.Log;

import com.example.libdecodewlt.RAW2BMP;

import java.io.FileDescriptor;
import java.util.Arrays;
import java.util.Locale;

/**
 * 设备接口 用于与读卡器通信
 */
public class Card {
    //#region 变量

    private static String TAG = "Card";
    /**
     * Used only inside the constructor, where the application context supplies the files directory
     * that becomes appPath.
     */
    private Context mContext;
    private String appPath;
    /**
     * Holds "zh-CN" until the constructor replaces it with the device's first locale as
     * language-country, for example "en-US". Only read_magnetic_card reads it later, to choose the
     * message table.
     */
    private String language = "zh-CN";
    // 身份证照片原始数据
    private byte[] wltData = new byte[1024];

    //#region 错误码

    protected final short HC_OK = 0;
    /**
     * These codes are final shorts with constant initializers, so Java treats them as compile-time
     * constants, and GetErrMessage can use them directly as case labels. Changing one value
     * changes the message lookup with it.
     */
    protected final short HC_ERROR_INIT = -1;//初始化通信端口失败
    protected final short HC_ERROR_CLOSE = -2;//关闭通信端口失败
    protected final short HC_ERROR_COM_BUSY = -3;//串口被占用
    protected final short HC_ERROR_PARAM_BAUD = -4;//不支持的串口波特率
    protected final short HC_ERROR_NODEVICE = -5;//未扫描到设备
    protected final short HC_ERROR_NOTEXIST = -6;//设备未连接
    protected final short HC_ERROR_HANDLE = -7;//无效的句柄
    protected final short HC_ERROR_COMMUNICATE = -8;//通讯发生错误
    protected final short HC_ERROR_DATAFORMAT = -9;//通讯数据格式错误
    protected final short HC_ERROR_PARAM = -10;//参数错误
    protected final short HC_ERROR_PARAM_LENGTH = -11;//数据长度错误
    protected final short HC_ERROR_ADDRESS_OVERFLOW = -12;//地址越界
    /**
     * Has no inline note. GetErrMessage reports -13 as a buffer overflow in both languages.
     */
    protected final short HC_ERROR_PARAM_OVERFLOW = -13;
    protected final short HC_ERROR_TIMEOUT = -14;//操作超时
    protected final short HC_ERROR_CARD_WRITE = -15;//写(卡片)错误
    protected final short HC_ERROR_CARD_READ = -16;//读(卡片)错误
    /**
     * GetErrMessage reports -17 as a BCC checksum error.
     */
    protected final short HC_ERROR_BCC = -17;
    protected final short HC_ERROR_PARAM_SLOT = -18;//不支持的卡座编号
    protected final short HC_ERROR_CARDTYPE = -19;//卡片类型错误
    protected final short HC_ERROR_NOPOWER = -20;//卡座有卡未上电
    protected final short HC_ERROR_NOCARD = -21;//未检测到卡片
    protected final short HC_ERROR_NOT_VALID_CARD = -22;//无效卡
    protected final short HC_ERROR_LOADKEY = -23;//装载密钥错误
    protected final short HC_ERROR_GETREADERKEY = -24;//获得密钥错误
    protected final short HC_ERROR_UNKNOWN = -25;//未知错误
    protected final short HC_ERROR_REQUEST = -26;//请求失败
    protected final short HC_ERROR_ANTICOLL = -27;//防冲突失败
    protected final short HC_ERROR_SELECT = -28;//选卡失败
    /**
     * GetErrMessage reports -29 as an authentication or password verification failure.
     */
    protected final short HC_ERROR_AUTHAENTICATION = -29;
    /**
     * This code and the six after it (-30 to -36) have no inline notes. GetErrMessage describes
     * them, in order, as: not a value storage area, value overflow, restore error, transfer error,
     * increment error, decrement error, and a failed value operation.
     */
    protected final short HC_ERROR_VALUE_FORMAT = -30;
    protected final short HC_ERROR_VALUE_OVERFLOW = -31;
    protected final short HC_ERROR_RESTORE = -32;
    protected final short HC_ERROR_TRANSFER = -33;
    protected final short HC_ERROR_INCREMENT = -34;
    protected final short HC_ERROR_DECREMENT = -35;
    protected final short HC_ERROR_MIFARE_VALUE = -36;
    protected final short HC_ERROR_MAGCARD_DATA = -37;//磁条卡数据错误
    protected final short HC_ERROR_SC_RESET = -38;//CPU复位失败
    protected final short HC_ERROR_SC_APDU = -39;//APDU失败
    protected final short HC_ERROR_NOTSUPPORT = -40;//命令不支持
    protected final short HC_ERROR_SYSTEM = -41;//系统错误
    protected final short HC_ERROR_PASSWORD = -42;//密码错误
    protected final short HC_ERROR_LOADLIBRARY = -43;//加载动态库失败
    protected final short HC_ERROR_GETIMAGE = -44;//身份证图片
    protected final short HC_ERROR_UHF_DATA_NULL = -45;//数据区不存在或标签不支持该长度的EPC
    protected final short HC_ERROR_UHF_KILL = -46;//灭活标签
    protected final short HC_ERROR_UHF_DATA_LOCK = -47;//锁定数据区失败
    protected final short HC_ERROR_UHF_DATA_LOCKED = -48;//数据区已锁定
    protected final short HC_ERROR_UHF_POWER = -49;//标签没有受到能量
    protected final short HC_ERROR_UHF_NXP = -50;// NXP特有的错误；

    /**
     * -51 has no case in either switch of GetErrMessage, so it gets the default text: "未知的错误信息" in
     * Chinese or "Unknown error message." in English.
     */
    protected final short HC_ERROR_15693 = -51;
    /**
     * After -52 the numbering jumps to -64, so the range is not contiguous. A new code placed in
     * the gap also needs its own cases in both switches.
     */
    protected final short HC_ERROR_COMM_MODE = -52;//不支持的通信方式

    /**
     * -64 is reported as "no card reply received", which is separate from the general operation
     * timeout -14.
     */
    protected final short HC_ERROR_READER_TIMEOUT = -64;//未收到卡片回复
    protected final short HC_ERROR_UNFULFILLED = -65;//未实现的功能
    /**
     * GetErrMessage reports -66 as insufficient permission.
     */
    protected final short HC_ERROR_NOPERMISS = -66;

    /**
     * -67 and -68 map to internal and external authentication failures in both message tables.
     */
    protected final short HC_ERROR_InternalAuth = -67;
    protected final short HC_ERROR_ExternallAuth = -68;

    protected final short HC_ERROR_CardIDFormat = -69; // 卡识别码格式错
    /**
     * The NDEF group starts at -129 and runs to -136. Each code maps to a tag state such as
     * read-only, already formatted, empty or not formatted.
     */
    protected final short HC_ERROR_NDEF_READONLY = -129;
    protected final short HC_ERROR_NDEF_INVALID = -130;
    protected final short HC_ERROR_NDEF_FORMAT = -131;
    protected final short HC_ERROR_NDEF_UNSUPPORTED_VERSION = -132;
    protected final short HC_ERROR_NDEF_MISCONFIGURED = -133;
    protected final short HC_ERROR_NDEF_UNSUPPORT = -134;
    protected final short HC_ERROR_NDEF_EMPTY = -135;
    protected final short HC_ERROR_NDEF_NON = -136;
    protected final short HC_ERROR_NFC_TIMEOUT = -137;
    protected final short HC_ERROR_NFC_INTEGRITY = -138; // CRC或奇偶校验错误
    protected final short HC_ERROR_NFC_COLLISION = -139;
    protected final short HC_ERROR_NFC_BUFFER_OVERFLOW = -140;
    protected final short HC_ERROR_NFC_FRAMING = -141; // 帧格式错误
    protected final short HC_ERROR_NFC_PROTOCOL = -142; // 无效的回应
    /**
     * -143 is an NFC-layer authentication error, kept separate from -29 so each layer reports its
     * own failure.
     */
    protected final short HC_ERROR_NFC_AUTH = -143;
    protected final short HC_ERROR_NFC_READ_WRITE = -144; // 错误如RAM/ ROM或Flash错
    protected final short HC_ERROR_NFC_TEMPERATURE = -145;
    protected final short HC_ERROR_NFC_RF = -146; // 射频问题
    protected final short HC_ERROR_NFC_INTERFACE = -147; // RC通信错误
    protected final short HC_ERROR_NFC_LENGTH = -148; // 长度错误
    protected final short HC_ERROR_NFC_RESOURCE = -149;
    protected final short HC_ERROR_NFC_TX_NAK = -150; // 发送被对方拒绝
    protected final short HC_ERROR_NFC_RX_NAK = -151; // 接收请求被对方拒绝
    protected final short HC_ERROR_NFC_EXT_RF = -152; // 外部射频导致错误
    protected final short HC_ERROR_NFC_NOISE = -153;
    protected final short HC_ERROR_NFC_ABORTED = -154;
    protected final short HC_ERROR_NFC_INTERNAL = -155;
    protected final short HC_ERROR_NFC_DATA_PARAMS = -156;
    protected final short HC_ERROR_NFC_PARAMETER = -157;// 参数校验不正确
    protected final short HC_ERROR_NFC_PARAMETER_OVERFLOW = -158;
    protected final short HC_ERROR_NFC_UNSUPPORTED_PARAMETER = -159;

    /**
     * The numbering jumps from -159 to -256 for the last NFC group, which runs through -262.
     */
    protected final short HC_ERROR_NFC_UNSUPPORTED_COMMAND = -256;
    protected final short HC_ERROR_NFC_USE_CONDITION = -257;
    protected final short HC_ERROR_NFC_KEY = -258; // 密钥错误
    protected final short HC_ERROR_NFC_OSAL = -259;
    protected final short HC_ERROR_NFC_OSAL_FAILURE = -260;
    protected final short HC_ERROR_NFC_EVENT = -261;
    protected final short HC_ERROR_NFC_EVENT_FAILURE = -262;
    //#endregion

    protected boolean isLongSend = true;

    protected int _uTotalTimeOuts = 5000;
    protected int _uMultiTimeOuts = 2;

    /**
     * The contactless protocol last accepted by rf_select_protocol. CpuCardReset activates a
     * Type-A card when it is 0, a Type-B card when it is 1, returns -19 when it is 2, and returns
     * -10 for any other value.
     */
    protected int prototype = 0;

    //#endregion
    //#region 静态函数

    private String byteArrayToHexString(byte[] bytes, int offset, int length) {
        // Any exception from Utils, such as an offset or length outside the array, is swallowed
        // and returned as an empty string. An empty result therefore cannot be told apart from a
        // zero-length range.
        try {
            return Utils.byteArrayToHexString(bytes, offset, length);
        } catch (Exception e) {
            return "";
        }
    }

    private byte[] hexStringToByteArray(String hexdata) {
        try {
            // A malformed hex string yields a zero-length array instead of an exception.
            return Utils.hexStringToByteArray(hexdata);
        } catch (Exception e) {
            return new byte[0];
        }
    }

    public int toUnsigned(byte n) {
        // Masking drops the sign extension of byte-to-int promotion. For example, (byte)0xC8 is
        // -56 as a Java byte and becomes 200 here. CpuCardSendCmd relies on this to read length
        // bytes above 0x7F.
        return n & 0xFF;
    }

    public long toUnsignedInt(int n) {
        // Widens to long and keeps only the low 32 bits, so -1 becomes 4294967295.
        return n & 0xFFFFFFFFL;
    }
    
    static {
        try {
            // Runs once when the class is initialised, before any native method can be called.
            System.loadLibrary("HCReader_V2.2.9");
        } catch (Throwable e) {
            // A load failure is only logged, so the class still initialises. Any later call to a
            // native method that was never linked throws UnsatisfiedLinkError.
            Log.e(TAG, e.getMessage());
        }
    }

    //#endregion
    //#region Native函数

    private native void nativeThrowException();
    /// <summary>
    /// 初始化读卡器
    /// </summary>
    /// <param name="port">端口</param>
    /// <param name="baud">波特率</param>
    private native short hc_init_c(short port, long baud);

    /// <summary>
    /// 打开读卡器电子锁
    /// </summary>
    private native short Open_Mod_c();

    /// <summary>
    /// 关闭读卡器电子锁
    /// </summary>
    private native short Close_Mod_c();

    /// <summary>
    /// 获取USB节点号
    /// </summary>
    private native short get_usb_number_c();


    /**
     * Public, unlike most natives here, so callers use it directly with no Java wrapper or status
     * translation.
     */
    public native short dv_set_c(short port);
    /// <summary>
    /// 开启蜂鸣
    /// </summary>
    /// <param name="duration">长度</param>
    private native short dv_beep_c(short duration);

    /// <summary>
    /// 关闭蜂鸣
    /// </summary>
    private native short auto_pull_c();

    /// <summary>
    /// 获取状态
    /// </summary>
    private native short get_status_c();

    /// <summary>
    /// 退出库
    /// </summary>
    private native short hc_exit_c();

    /*************************************************************************************/
    //--------------------------串口---------------------------------
    /*************************************************************************************/
    public native FileDescriptor openSerialPort(String path, int baud, int flags);

    /**
     * Public with no Java wrapper. Its short result reaches the caller unchanged.
     */
    public native short closeSerialPort();

    /*************************************************************************************/
    //--------------------------LCD指令---------------------------------
    /*************************************************************************************/
    private native short lcd_clear_c();

    /**
     * Called by lcd_display with the byte length already cast to a byte, so texts longer than 127
     * bytes arrive as a negative len.
     */
    private native short lcd_display_c(byte row, byte column, byte len, byte[] buff);

    /**
     * Counterpart of lcd_display_c used for Chinese text. It gets the same byte-length argument
     * built by lcd_display_zk.
     */
    private native short lcd_display_zk_c(byte row, byte column, byte len, byte[] buff);

    /**
     * Forwarded unchanged by lcd_backlight.
     */
    private native short lcd_backlight_c(byte value);


    /*************************************************************************************/
    //--------------------------密码键盘（PIN模块）指令---------------------------------
    /*************************************************************************************/

    /// <summary>
    /// 获取密码
    /// </summary>
    private native short dv_getpin_c(byte refNum, byte maxNum, byte[] buff);

    /*************************************************************************************/
    //--------------------------磁条卡指令---------------------------------
    /*************************************************************************************/

    /// <summary>
    /// 读取磁条卡数据
    /// </summary>
    /// <param name="select">要读取的磁道</param>
    /// <param name="track1">1道数据</param>
    /// <param name="track2">2道数据</param>
    /// <param name="track3">3道数据</param>
    private native short read_magnetic_card_c(byte select, byte[] track1, byte[] track2, byte[] track3);


    /*************************************************************************************/
    //------------------------射频卡操作指令------------------------------------
    /*************************************************************************************/
    /**
     * 读取卡号
     */
    private native short rf_card_c(byte mode, byte[] buff);

    private native short rf_card_7uid_c(byte mode, byte[] buff);


    /**
     * Returns a long, not the short status used elsewhere. rf_readVal passes this long straight
     * through to the caller.
     */
    private native long rf_readval_c(byte RFbuffL);

    /**
     * 寻卡
     */
    private native short rf_request_c(byte mode);

    /**
     * 寻TYPE-B卡
     */
    private native short rf_request_b_c(byte mode, byte afi, byte[] buff);

    /**
     * TYPE-B卡选卡
     */
    private native short rf_attrib_c(byte[] pupi, byte cid, byte param1, byte param2);

    /**
     * TYPE-B卡休眠
     */
    private native short rf_haltb_c(byte[] pupi);

    /**
     * 选择非接协议
     */
    private native short rf_select_protocol_c(byte protocol);

    /**
     * 防冲突
     */
    private native short rf_anticoll_c(byte bcnt, byte[] buff);

    /**
     * 二级防冲突
     */
    private native short rf_anticoll2_c(byte bcnt, byte[] buff);

    /**
     * 选卡
     */
    private native short rf_select_c(byte[] buff);

    /**
     * 二级选卡
     */
    private native short rf_select2_c(byte[] buff);


    /**
     * 读卡
     */
    private native short rf_read_c(byte RFAdr, byte[] RFbuffL);

    /**
     * 写卡
     */
    private native short rf_write_c(byte RFAdr, byte[] RFbuff);

    /**
     * 初始化值
     */
    private native short rf_initval_c(byte RFAdr, long RFbuff);

    /**
     * 减值操作
     */
    private native short rf_decrement_c(byte RFAdr, long RFbuff);

    /**
     * 增值操作
     */
    private native short rf_increment_c(byte RFAdr, long RFbuff);


    /**
     * Wrapped by rf_halt without any state change in this class.
     */
    private native short rf_halt_c();

    /**
     * 关闭天线
     *
     * @param msdelay
     */
    private native short rf_reset_c(short msdelay);

    /**
     * 装载密钥
     *
     * @param secmode 密码种类
     * @param secnr   密码索引
     * @param mkey
     */
    private native short rf_load_key_c(byte secmode, byte secnr, byte[] mkey);

    /**
     * 认证指定扇区指定密码
     *
     * @param block   扇区绝对地址
     * @param keytype 密钥类型（A密钥或者B密钥）
     * @param secnr   密码索引
     */
    private native short rf_authentication_2_c(byte block, byte keytype, byte secnr);

    /**
     * 认证指定扇区指定密码
     *
     * @param block   扇区绝对地址
     * @param keytype 密钥类型（A密钥或者B密钥）
     */
    private native short rf_authentication_c(byte block, byte keytype);

    /**
     * 认证指定扇区指定密码
     *
     * @param block   扇区绝对地址
     * @param keytype 密钥类型（A密钥或者B密钥）
     * @param mkey    密码内容
     */
    private native short rf_authentication_key_c(byte block, byte keytype, byte[] mkey);

    /**
     * 验证密钥
     */
    private native short rf_authentication_ulc_key_c(byte[] mkey);


    /**
     * Wrapped by rf_read_ulc. The buffer size needed depends on the native side, because the Java
     * side allocates nothing.
     */
    private native short rf_read_ulc_c(byte RFAdr, byte[] buf);


    /**
     * Wrapped by rf_authentication_ulev_key with the caller's key array passed as is.
     */
    private native short rf_authentication_ulev_key_c(byte[] mkey);

    /**
     * The native parameter is named key but receives the data block that rf_write_ulc is given.
     */
    private native short rf_write_ulc_c(byte addr, byte[] key);

    /**
     * Wrapped by rf_changekey_ulc. The key array is passed unchanged.
     */
    private native short rf_changekey_ulc_c(byte[] key);

    /*************************************************************************************/
    //------------------------NTAG/NDEF指令------------------------------------
    /*************************************************************************************/
    private native short rf_NTAG_Authention_c(byte[] pwd);

    /**
     * NTAG natives from here on are each exposed by a same-named public wrapper with no added
     * checks, so every argument constraint lives on the native side.
     */
    private native short rf_NTAG_readCounter_c(byte addr, byte[] buff);

    private native short rf_NTAG_readSIG_c(byte[] buff);

    private native short rf_NTAG_read_c(byte addr, byte[] buff);

    private native short rf_NTAG_write_c(byte addr, byte[] buff);

    /**
     * The NDEF natives that follow each return a short directly. The codes -129 to -136 in
     * GetErrMessage describe the NDEF states these calls can report.
     */
    private native short rf_Tag_CheckNdef_c();

    private native short rf_Tag_EraseNdef_c();

    private native short rf_Tag_FormatNdef_c();

    /**
     * Takes a short item and returns its status or value as a short. rf_Tag_GetConfigNdef adds
     * nothing.
     */
    private native short rf_Tag_GetConfigNdef_c(short item);

    private native short rf_Tag_ReadNdef_c(byte[] buff);

    private native short rf_Tag_ResetNdef_c();

    private native short rf_Tag_SetConfigNdef_c(short item, short value);

    /**
     * Takes an explicit length, so the caller can write fewer bytes than buff holds.
     */
    private native short rf_Tag_WriteNdef_c(byte[] buff, short len);

    /*************************************************************************************/
    //------------------------ISO15693指令------------------------------------
    /*************************************************************************************/
    private native short rf_inventory_c(byte flags, byte afi, byte maskLen, byte[] buff);

    /**
     * ISO15693 natives from here take flags and UID arrays as given. The rfICode_ wrappers only
     * rename them.
     */
    private native short rf_stay_quiet_c(byte[] uid);

    private native short rf_select_uid_c(byte[] uid);

    private native short rf_slotmarker_c(byte slot, byte[] buff);

    /**
     * Wrapped by rfICode_ReadMultipleBlocks with all seven arguments in the same order.
     */
    private native short rf_read_mulblock_c(byte flags, byte start, byte count, byte[] uid, byte p4, byte p5, byte[] buff);

    /**
     * Unlike the read call, count comes after uid here, and the rfICode_WriteMultipleBlocks
     * wrapper keeps that order.
     */
    private native short rf_write_mulblock_c(byte flags, byte start, byte[] uid, byte count, byte p4, byte[] buff);

    private native short rf_lock_block_c(byte flags, byte block, byte[] uid, byte p3);

    private native short rf_write_AFI_c(byte flags, byte afi, byte[] uid, byte p3);

    private native short rf_lock_AFI_c(byte flags, byte p1, byte[] uid);

    private native short rf_write_DSFID_c(byte flags, byte dsfid, byte[] uid, byte p3);

    private native short rf_lock_DSFID_c(byte flags, byte p1, byte[] uid);

    private native short rf_set_EAS_c(byte flags);

    private native short rf_clear_EAS_c(byte flags);

    private native short rf_lock_EAS_c(byte flags);


    /*************************************************************************************/
    //------------------------T=CL射频卡协议相关指令-----------------------------------
    /*************************************************************************************/
    private native short rf_pro_reset_c(byte[] atr);

    /**
     * Used by CardSlotPowerDown when slot is 0, the contactless slot.
     */
    private native short rf_pro_halt_c();

    /**
     * Not reached from the shown Java code paths.
     */
    private native short rf_pro_pps_c(byte dri, byte dsi, byte pps);

    /**
     * CpuCardSendCmd reads this reply buffer with one length byte at index 3 and data from index
     * 4.
     */
    private native short rf_pro_trn_c(int sendlen, byte[] cmd, byte[] recv);

    /**
     * Long-frame variant. CpuCardSendCmd reads a big-endian two-byte length at indexes 3 and 4 and
     * data from index 5, and treats a -40 return as a request to fall back to rf_pro_trn_c.
     */
    private native short rf_pro_trn_l_c(int sendlen, byte[] cmd, byte[] recv);


    /*************************************************************************************/
    //------------------------卡座类指令------------------------------------
    /*************************************************************************************/

    /**
     * T=0协议 执行APDU命令
     *
     * @param slot      卡座编号
     * @param sendlen   发送的长度
     * @param cmdbuf
     * @param resultbuf
     */
    private native short sam_slt_protocol_c(byte slot, int sendlen, byte[] cmdbuf, byte[] resultbuf);

    /**
     * T=0协议 执行APDU命令（长数据）
     *
     * @param slot      卡座编号
     * @param sendlen   发送的长度
     * @param cmdbuf
     * @param resultbuf
     */
    private native short sam_slt_protocol_l_c(byte slot, int sendlen, byte[] cmdbuf, byte[] resultbuf);

    /**
     * 复位操作
     *
     * @param slot      卡座编号
     * @param resultbuf 复位后卡内传回的数据
     */
    private native short sam_slt_reset_c(byte slot, byte[] resultbuf);

    /**
     * PPS操作
     */
    private native short sam_slt_pps_c(byte slot, byte dsi, byte dri, byte pps);

    /**
     * 卡座断电
     *
     * @param slot 卡座编号
     */
    private native short sam_slt_power_down_c(byte slot);

    /**
     * 卡座上电
     *
     * @param slot 卡座编号
     */
    private native short sam_slt_power_on_c(byte slot);

    /*************************************************************************************/
    //------------------------CPU非接类指令------------------------------------
    /*************************************************************************************/

    /**
     * 设置CPU卡的速率
     */
    private native short set_card_baud_c(byte dsi, byte dri);

    /*************************************************************************************/
    //------------------------4442/4428卡指令------------------------------------
    /*************************************************************************************/
    /// <summary>
    /// 4442卡上电
    /// </summary>
    private native short pwr_4442_c(short slot, short vcc, byte[] atr);

    /// <summary>
    /// 4428卡上电
    /// </summary>
    private native short pwr_4428_c(short slot, short vcc, byte[] atr);

    /// <summary>
    /// 4442读卡内容
    /// </summary>
    /// <param name="offset">偏移位置</param>
    /// <param name="rlen">长度</param>
    private native short srd_4442_c(short offset, short rlen, byte[] rbuf);

    /// <summary>
    /// 4442写卡内容
    /// </summary>
    /// <param name="offset">偏移位置</param>
    /// <param name="rlen">长度</param>
    private native short swr_4442_c(short offset, short rlen, byte[] wbuf);

    /// <summary>
    /// 4428读卡内容
    /// </summary>
    /// <param name="offset">偏移位置</param>
    /// <param name="rlen">长度</param>
    private native short srd_4428_c(short offset, short rlen, byte[] pbuf);

    /// <summary>
    /// 4428写卡内容
    /// </summary>
    /// <param name="offset">偏移位置</param>
    /// <param name="rlen">长度</param>
    private native short swr_4428_c(short offset, short rlen, byte[] pbuf);

    /// <summary>
    /// 4428验证密码
    /// </summary>
    private native short csc_4428_c(short secnr, byte[] pwbuf);

    /// <summary>
    /// 4442验证密码
    /// </summary>
    private native short csc_4442_c(short secnr, byte[] pwbuf);

    /// <summary>
    /// 4428修改密码
    /// </summary>
    private native short wsc_4428_c(short secnr, byte[] pwbuf);

    /// <summary>
    /// 4442修改密码
    /// </summary>
    private native short wsc_4442_c(short secnr, byte[] pwbuf);

    /// <summary>
    /// 4428读密码
    /// </summary>
    private native short rsc_4428_c(short secnr, byte[] pwbuf);

    /// <summary>
    /// 4442读密码
    /// </summary>
    private native short rsc_4442_c(short secnr, byte[] pwbuf);

    /// <summary>
    /// 4428读密码错误计数
    /// </summary>
    private native short rsct_4428_c();

    /// <summary>
    /// 4442读密码错误计数
    /// </summary>
    private native short rsct_4442_c();

    /**
     * Wrapped by chk_4428 with no arguments and no result processing.
     */
    private native short chk_4428_c();

    /**
     * Wrapped by chk_4442, which returns the short unchanged.
     */
    private native short chk_4442_c();

    /// <summary>
    /// 4428读保护位
    /// </summary>
    /// <param name="offset">偏移位置</param>
    /// <param name="rlen">长度</param>
    private native short rdwpb_4428_c(short offset, short rlen, byte[] rbuf);

    /// <summary>
    /// 4428写保护位
    /// </summary>
    /// <param name="offset">偏移位置</param>
    /// <param name="rlen">长度</param>
    private native short wrwpb_4428_c(short offset, short rlen, byte[] wbuf);

    /// <summary>
    /// 4442读保护区
    /// </summary>
    private native short prd_4442_c(short addr, byte[] rbuf);

    /*************************************************************************************/
    //------------------------存储类指令------------------------------------
    /*************************************************************************************/

    private native short srd_eeprom_c(short pageNr, short blockNr, byte[] data);

    /**
     * Mirror of srd_eeprom_c with the same page and block addressing, wrapped by swr_eeprom.
     */
    private native short swr_eeprom_c(short pageNr, short blockNr, byte[] data);

    /**
     * Takes int device and block numbers but a short section number. srd_24cCard keeps these
     * types.
     */
    private native short srd_24c_c(int device, int blkNr, short secNr, byte[] data);

    private native short swr_24c_c(int device, int blkNr, short secNr, byte[] data);

    /**
     * srd_snr always passes 16 as len.
     */
    private native short srd_snr_c(short len, byte[] data);

    /**
     * srd_ver always passes 0 as len.
     */
    private native short srd_ver_c(short len, byte[] data);

    private native short chk_ssf1101_c();

    private native short eral_ssf1101_c();

    /**
     * Takes a long password argument. No Java wrapper calls it.
     */
    private native short srd_ssf1101_c(short offset, short len, long pwd, byte[] data);

    private native short swr_ssf1101_c(short offset, short len, long pwd, byte[] data);

    /*************************************************************************************/
    //------------------------低频卡指令------------------------------------
    /*************************************************************************************/

    /**
     * 制造卡
     */
    private native short Build_EM_Card_c(byte[] Mnr);

    /**
     * 设置速率
     *
     * @param Datarate
     */
    private native short LF_Set_Datarate_c(short Datarate);

    /**
     * 读Em卡
     *
     * @param kmessage
     */
    private native short Read_EM_Card_c(byte[] kmessage);

    /**
     * 复位Em卡
     */
    private native short Reset_EM_Card_c();

    /**
     * 读hid卡
     *
     * @param kmessage
     */
    private native short HidCard_read_c(byte[] kmessage);

    /**
     * 选择E5557卡页
     *
     * @param no
     */
    private native short E5557_Select_Page_c(short no);

    /**
     * 读E5557卡信息
     *
     * @param choice 按照分页或者绝对地址读卡
     * @param Pge    分页位置
     * @param Number 块号
     * @param Stus   控制字
     * @param value  读取的内容
     */
    private native short E5557_Direct_Read_c(short choice, short Pge, short Number, byte[] Stus, byte[] value);

    /**
     * E5557无控制字读取数据
     *
     * @param number 块号
     * @param value
     */
    private native short E5557_Read_Free_c(short number, byte[] value);

    /**
     * E5557无控制字写入数据
     *
     * @param key
     * @param number
     */
    private native short E5557_Write_Free_c(short choice, short Pge, short number, byte[] key);

    /**
     * E5557复位卡
     */
    private native short E5557_Reset_Card_c();

    /**
     * E5557_Write_Pwd maps its own bankno, Nu and Dly arguments onto choice, Pge and Number by
     * position.
     */
    private native short E5557_Write_Pwd_c(short choice, short Pge, short Number, byte[] key, byte[] value);

    private native short E5557_Aor_c(byte[] key);

    /**
     * Wrapped by EM4305_WriteIDCard, which passes OldID, wn and NewID straight through.
     */
    private native short EM4305_WriteIDCard_c(byte[] OldID, byte wn, byte[] NewID);

    private native short EM4305_Write_c(byte wn, byte[] data);

    /**
     * Takes a single mode byte. EM4305_SetCardMode names it fre_clk.
     */
    private native short EM4305_SetCardMode_c(byte tp);

    private native short EM4305_Disable_c();

    private native short EM4305_Login_c(byte[] pword);

    /**
     * EM4305_Protect hands its Pswd and Band arguments over as pn and pt.
     */
    private native short EM4305_Protect_c(byte pn, byte pt);

    /**
     * The Manchester and biphase reads differ only in the native call chosen. Both take a word
     * number and an output buffer.
     */
    private native short EM4305_Read_Manchester_c(byte wn, byte[] key);

    private native short EM4305_Read_Biphase_c(byte wn, byte[] key);


    /*************************************************************************************/
    //------------------------102类指令------------------------------------
    /*************************************************************************************/


    /// <summary>
    ///  读102地址数据
    /// </summary>
    private native short srd_102_c(short cardtype, short addr, short n, byte[] kbuf);


    /// <summary>
    /// 写102地址数据
    /// </summary>
    private native short swr_102_c(short cardtype, short addr, short n, byte[] dbuf);

    /**
     * Wrapped by psnl_102 with no arguments.
     */
    private native short psnl_102_c();

    private native short rsct_102_c();

    /**
     * resct_102 always calls this with cardtype 2.
     */
    private native short resct_102_c(short cardtype);

    /**
     * wsc_102 always passes cardtype 2.
     */
    private native short wsc_102_c(short cardtype, byte[] sc);

    private native short csc_102_c(short cardtype, byte[] sc);

    private native short rsc_102_c(short cardtype, byte[] puc);

    /**
     * wesc_102 fills c from puc: 4 when puc is 2, otherwise 6.
     */
    private native short wesc_102_c(short puc, short c, byte[] sc);

    /**
     * cesc_102 chooses c the same way as wesc_102.
     */
    private native short cesc_102_c(short puc, short c, byte[] sc);

    /**
     * resc_102 passes the 4-or-6 value in the cardtype position.
     */
    private native short resc_102_c(short puc, short cardtype, byte[] sc);

    /**
     * Forwarded unchanged by ser_102.
     */
    private native short ser_102_c(short f, short sl, short fus);

    /// <summary>
    /// 清除加密内容
    /// </summary>
    private native short clrpr_102_c(short puc);

    /// <summary>
    /// 清除加密次数
    /// </summary>
    private native short clrrd_102_c(short puc);

    /**
     * Forwarded unchanged by fakefus_102.
     */
    private native short fakefus_102_c(short fus);

    /**
     * Forwarded unchanged by chk_102.
     */
    private native short chk_102_c();


    /*************************************************************************************/
    //------------------------1604 类指令------------------------------------
    /*************************************************************************************/

    private native short chk_1604_c();

    /**
     * cesc_1604 always passes 2 as sl and moves its own sl argument into puc.
     */
    private native short cesc_1604_c(short puc, short sl, byte[] sc);

    /// <summary>
    /// 清除加密内容
    /// </summary>
    private native short clrpr_1604_c(short n);

    /// <summary>
    /// 清除加密次数
    /// </summary>
    private native short clrrd_1604_c(short n);

    /**
     * Forwarded unchanged by fakefus_1604.
     */
    private native short fakefus_1604_c(short fus);

    /**
     * Forwarded unchanged by rsct_1604.
     */
    private native short rsct_1604_c(short n);

    /// <summary>
    /// 读1604地址数据
    /// </summary>
    private native short srd_1604_c(short sl, short n, short reload, byte[] data);

    /// <summary>
    /// 写1604地址数据
    /// </summary>
    private native short swr_1604_c(short sl, short n, short reload, byte[] data);

    /**
     * Forwarded unchanged by psnl_1604.
     */
    private native short psnl_1604_c();

    /**
     * csc_1604 passes its sl as rlen and a fixed 2 as index.
     */
    private native short csc_1604_c(short rlen, short index, byte[] sc);

    /**
     * wsc_1604 uses the same positional mapping as csc_1604.
     */
    private native short wsc_1604_c(short rlen, short index, byte[] sc);

    /**
     * wesc_1604 passes its sl as fus and 2 as cnt.
     */
    private native short wesc_1604_c(short fus, short cnt, byte[] sc);

    /**
     * rsc_1604 passes its sl as p and 2 as cardtype.
     */
    private native short rsc_1604_c(short p, short cardtype, byte[] puc);

    /**
     * resc_1604 passes its sl as fus and 2 as sl.
     */
    private native short resc_1604_c(short fus, short sl, byte[] sc);

    /**
     * Forwarded unchanged by resct_1604.
     */
    private native short resct_1604_c(short fus);

    /**
     * ser_1604 maps its n, offset and fus arguments onto f, sl and fus.
     */
    private native short ser_1604_c(short f, short sl, short fus);


    /*************************************************************************************/
    //------------------------153类指令------------------------------------
    /*************************************************************************************/
    private native short reset_153_c(short sl, byte[] guid);

    /**
     * Forwarded unchanged by psnl_153.
     */
    private native short psnl_153_c();

    private native short srfus_153_c();

    /**
     * wac_153 passes its addr and len as reload and swr.
     */
    private native short wac_153_c(short reload, short swr);

    private native short rdcr_153_c();

    /**
     * csc_153 passes its tp as offset and fixes n at 3.
     */
    private native short csc_153_c(short offset, short sl, short n, byte[] data);

    /**
     * wsc_153 fixes tp at 3.
     */
    private native short wsc_153_c(short sl, short n, short tp, byte[] data);

    /**
     * rsc_153 fixes tp at 3.
     */
    private native short rsc_153_c(short sl, short n, short tp, byte[] data);

    /**
     * Forwarded unchanged by rsct_153.
     */
    private native short rsct_153_c(short sl, short n);

    private native short srd_153_c(short cardtype, short sl, short n, byte[] sc);

    private native short srdconfig_153_c(short sl, short n, byte[] sc);

    private native short swrconfig_153_c(short sl, short n, byte[] sc);

    /**
     * Forwarded unchanged by rautht_153.
     */
    private native short rautht_153_c();

    private native short wdcr_153_c(short pu);

    /**
     * Forwarded unchanged by rac_153, whose argument is named offset_.
     */
    private native short rac_153_c(short addr);

    /**
     * Takes a byte, unlike most 153 calls, which take shorts.
     */
    private native short swfus_153_c(byte fus);

    /**
     * Forwarded unchanged by chk_153.
     */
    private native short chk_153_c();

    private native short swr_153_c(short cardtype, short sl, short n, byte[] sc);


    /*************************************************************************************/
    //---------------------------1608类指令-----------------------
    /*************************************************************************************/
    /// <summary>
    /// 写1608用户区
    /// </summary>
    private native short swr_1608_c(short n, short sl, short tm, byte[] sc);

    /// <summary>
    /// 读1608用户区
    /// </summary>
    private native short srd_1608_c(short n, short sl, short reload, byte[] sc);

    /**
     * reset_1608 always passes 4 as sl.
     */
    private native short reset_1608_c(byte sl, byte[] atr);

    /// <summary>
    /// 写1608密码
    /// </summary>
    private native short wsc_1608_c(short sl, short offset, short tp, byte[] sc);

    /// <summary>
    /// 读1608密码
    /// </summary>
    private native short rsc_1608_c(short sl, short offset, short tp, byte[] sc);

    /**
     * Forwarded unchanged by srdconfig_1608.
     */
    private native short srdconfig_1608_c(short sl, short n, byte[] sc);

    private native short swrconfig_1608_c(short sl, short n, byte[] sc);

    /**
     * rac_1608 asks for one byte, passing maxc 1, into a two-byte krw buffer.
     */
    private native short rac_1608_c(short reload, short maxc, byte[] krw);

    /**
     * wac_1608 passes prf 1 and a one-byte buffer holding the low byte of its value.
     */
    private native short wac_1608_c(short offset, short prf, byte[] rbuf);

    /**
     * Forwarded unchanged by rsct_1608.
     */
    private native short rsct_1608_c(short sl, short offset);

    /// <summary>
    /// 校验卡密码
    /// </summary>
    /// <param name="offset">偏移位置</param>
    /// <param name="c">密钥类型</param>
    private native short csc_1608_c(short offset, short c, short reslen, byte[] rbuf);

    /**
     * Forwarded unchanged by chk_1608.
     */
    private native short chk_1608_c();

    /**
     * Forwarded unchanged by psnl_1608.
     */
    private native short psnl_1608_c();

    /**
     * srfus_1608 always passes ac 1.
     */
    private native short srfus_1608_c(short ac, byte[] sc);

    /*************************************************************************************/
    //---------------------------身份证类指令-----------------------
    /*************************************************************************************/
    /// <summary>
    /// 清除身份证信息
    /// </summary>
    private native short hc_ID_ClearInfo_c();

    /// <summary>
    /// 读身份证
    /// </summary>
    private native short hc_ID_Read_c(byte[] statusbuff);


    /// <summary>
    /// 获取姓名
    /// </summary>
    private native String hc_ID_GetName_c();

    /// <summary>
    /// 获取性别
    /// </summary>
    private native String hc_ID_GetSex_c();

    /// <summary>
    /// 获取民族
    /// </summary>
    private native String hc_ID_GetNation_c();

    /// <summary>
    /// 获取出生日期
    /// </summary>
    private native String hc_ID_GetBirthday_c();

    /// <summary>
    /// 获取住址
    /// </summary>
    private native String hc_ID_GetAddress_c();

    /// <summary>
    /// 获取身份证号
    /// </summary>
    private native String hc_ID_GetNumber_c();

    /// <summary>
    /// 获取签发机关
    /// </summary>
    private native String hc_ID_GetDepartment_c();

    /// <summary>
    /// 获取有效期限
    /// </summary>
    private native String hc_ID_GetExpiryDate_c();

    /// <summary>
    /// 获取指纹
    /// </summary>
    private native int hc_ID_GetFingerprint_c(byte bufr[]);

    /// <summary>
    /// 获取照片信息,并保存Bmp到本地
    /// </summary>
    /// <param name="destPath"></param>
    private native short hc_ID_GetPhoto_Bmp_c(String bufr, String destPath);


    /*************************************************************************************/
    //--------------------------安全模块接口---------------------------------
    /*************************************************************************************/
    /// <summary>
    /// 获取安全模块ID
    /// </summary>
    private native short hc_GetSAMID_c(byte[] bufr);

    /*************************************************************************************/
    //--------------------------CPU卡接口---------------------------------
    /*************************************************************************************/
    private native short hcReadSSCardInfo_c(byte[] cardid, byte[] name, byte[] sex, byte[] folk, byte[] borntime,
                                            byte[] idcard, byte[] type, byte[] version);

    /**
     * Fills cardid, which hcReadSSCardID allocates as 64 bytes and trims into a string.
     */
    private native short hcReadSSCardID_c(byte[] cardid);

    /*************************************************************************************/
    //--------------------------CPU卡接口（第三方卡）---------------------------------
    /*************************************************************************************/

    private native short hcReadEMVCardInfo_c(byte[] cardNo, byte[] cardInfo);

    /**
     * hcReadBankCardNo uses the non-negative return as the number of bytes to decode from cardNo.
     */
    private native short hcReadBankCardNo_c(byte[] cardNo);

    private native short hcReadHealthCardInfo_c(byte[] cardNo);
    
    /*************************************************************************************/
    //--------------------------超高频接口---------------------------------
    /*************************************************************************************/

    /**
     * 超高频设置工作频段
     *
     * @param parm 频段
     */
    private native short uhf_TAG_Region_Set_c(byte parm);

    /**
     * 超高频获取工作信道
     */
    private native short uhf_TAG_Channel_Get_c();

    /**
     * 超高频设置工作信道
     *
     * @param parm
     */
    private native short uhf_TAG_Channel_Set_c(byte parm);

    /**
     * 超高频设置跳频信道工作模式
     *
     * @param mode
     */
    private native short uhf_TAG_HFSS_Set_c(byte mode);

    /**
     * 超高频获取发射功率
     */
    private native short uhf_TAG_PaPower_Get_c();

    /**
     * 超高频设置发射功率
     *
     * @param power
     */
    private native short uhf_TAG_PaPower_Set_c(short power);

    /**
     * 超高频查询模式设置
     *
     * @param mode
     */
    private native short uhf_TAG_Select_Mode_c(byte mode);

    /**
     * 超高频模式读取
     */
    private native short uhf_TAG_Modem_Get_c(byte[] uhfModem);

    /**
     * 超高频模式设置
     *
     * @param mode
     */
    private native short uhf_TAG_Modem_Set_c(byte[] mode);

    /**
     * 超高频设置Q值
     *
     * @param Q
     */
    private native short uhf_TAG_CW_Set_c(byte Q);


    /**
     * 超高频盘点
     *
     * @param InMod
     */
    private native short uhf_TAG_Inventory_c(byte[] InMod);

    /**
     * 选定某标签
     *
     * @param epc
     * @param epclen
     */
    private native short uhf_TAG_Select_c(byte[] epc, byte epclen);

    /**
     * 读取某一TAG数据
     *
     * @param psw     访问密码
     * @param membank 区域
     * @param add     地址
     * @param len     数据长度
     * @param value   读取到的数据
     */
    private native short uhf_TAG_Read_c(byte[] psw, byte membank, short add, short len, byte[] value);

    /**
     * 向某TAG中写入数据
     *
     * @param psw     访问密码
     * @param membank 区域
     * @param add     地址
     * @param len     数据长度
     * @param value   写入的数据
     */
    private native short uhf_TAG_Write_c(byte[] psw, byte membank, short add, short len, byte[] value);


    /**
     * Wrapped by uhf_TAG_Lock_Set, which passes the password and lock parameter arrays as is.
     */
    private native short uhf_TAG_Lock_Set_c(byte[] psw, byte[] lockPara);

    /**
     * 超高频锁定
     *
     * @param psw
     * @param EPC
     * @param Bank
     * @param ILock
     */
    private native short uhf_TAG_Lock_c(byte[] psw, byte EPC, byte Bank, byte ILock, byte khLock, byte khFlag);

    /**
     * 灭活标签
     *
     * @param psw 灭活密码
     */
    private native short uhf_TAG_Kill_c(byte[] psw);

    //#endregion

    @SuppressLint("NewApi")
    public Card(Context context) {
        // Both fields are set once here and never reassigned elsewhere.
        mContext = context;
        appPath = mContext.getApplicationContext().getFilesDir().getAbsolutePath();
        Locale locale;
        // LocaleList exists only from API 24 (N), so older devices fall back to
        // Locale.getDefault(). The SuppressLint annotation silences the lint warning this branch
        // triggers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        // A locale with no country gives a trailing dash, for example "zh-". Any value other than
        // exactly "zh-CN" makes read_magnetic_card use English messages.
        language = locale.getLanguage() + "-" + locale.getCountry();
        Log.i(TAG, language);
    }

    //#region 对外接口

    //#region 公用接口

    public String GetErrMessage(short type, short nCode) {
        // The Chinese branch has no default assignment, so this initial text is what an unlisted
        // code returns in Chinese.
        String err = "未知的错误信息";
        // Any type other than 0 selects English. For example, type 1 and type -1 both take the
        // else branch.
        if (type == 0) // 中文
        {
            switch (nCode) {
                // Success is matched by the literal 0 rather than HC_OK; both hold the same value.
                case 0:
                    err = "操作成功";
                    break;
                case HC_ERROR_INIT:
                    err = "初始化通信端口失败";
                    break;
                case HC_ERROR_CLOSE:
                    err = "关闭通信端口失败";
                    break;
                case HC_ERROR_COM_BUSY:
                    err = "串口被占用";
                    break;
                case HC_ERROR_PARAM_BAUD:
                    err = "不支持的串口波特率";
                    break;
                case HC_ERROR_NODEVICE:
                    err = "未扫描到设备";
                    break;
                case HC_ERROR_NOTEXIST:
                    err = "设备未连接";
                    break;
                case HC_ERROR_HANDLE:
                    err = "无效的句柄";
                    break;
                case HC_ERROR_COMMUNICATE:
                    err = "通讯发生错误";
                    break;
                case HC_ERROR_DATAFORMAT:
                    err = "通讯数据格式错误";
                    break;
                case HC_ERROR_PARAM:
                    err = "参数错误";
                    break;
                case HC_ERROR_PARAM_LENGTH:
                    err = "数据长度错误";
                    break;
                case HC_ERROR_ADDRESS_OVERFLOW:
                    err = "地址越界";
                    break;
                // The text here (buffer overflow) is the only description of -13, which has no
                // inline note among the constants.
                case HC_ERROR_PARAM_OVERFLOW:
                    err = "缓冲区溢出";
                    break;
                case HC_ERROR_TIMEOUT:
                    err = "操作超时";
                    break;
                case HC_ERROR_CARD_WRITE:
                    err = "写(卡片)错误";
                    break;
                case HC_ERROR_CARD_READ:
                    err = "读(卡片)错误";
                    break;
                case HC_ERROR_BCC:
                    err = "BCC校验和错误";
                    break;
                case HC_ERROR_PARAM_SLOT:
                    err = "不支持的卡座编号";
                    break;
                case HC_ERROR_CARDTYPE:
                    err = "卡片类型错误";
                    break;
                case HC_ERROR_NOPOWER:
                    err = "卡座有卡未上电";
                    break;
                case HC_ERROR_NOCARD:
                    err = "未检测到卡片";
                    break;
                case HC_ERROR_NOT_VALID_CARD:
                    err = "无效卡";
                    break;
                case HC_ERROR_LOADKEY:
                    err = "装载密码出错";
                    break;
                case HC_ERROR_GETREADERKEY:
                    err = "获取读卡器密码错误";
                    break;
                case HC_ERROR_UNKNOWN:
                    err = "操作失败,读写器返回未知错误";
                    break;
                case HC_ERROR_REQUEST:
                    err = "请求失败";
                    break;
                case HC_ERROR_ANTICOLL:
                    err = "防冲突失败";
                    break;
                case HC_ERROR_SELECT:
                    err = "选卡失败";
                    break;
                case HC_ERROR_AUTHAENTICATION:
                    err = "认证错误";
                    break;
                case HC_ERROR_VALUE_FORMAT:
                    err = "非值存储区域";
                    break;
                case HC_ERROR_VALUE_OVERFLOW:
                    err = "值溢出错误";
                    break;
                case HC_ERROR_RESTORE:
                    err = "restore出错";
                    break;
                case HC_ERROR_TRANSFER:
                    err = "transfer出错";
                    break;
                case HC_ERROR_INCREMENT:
                    err = "增值错误";
                    break;
                case HC_ERROR_DECREMENT:
                    err = "减值错误 ";
                    break;
                case HC_ERROR_MIFARE_VALUE:
                    err = "Mifare值操作失败";
                    break;
                case HC_ERROR_MAGCARD_DATA:
                    err = "磁条卡数据错误";
                    break;
                case HC_ERROR_SC_RESET:
                    err = "CPU卡复位出错";
                    break;
                case HC_ERROR_SC_APDU:
                    err = "CPU卡APDU失败";
                    break;
                case HC_ERROR_NOTSUPPORT:
                    err = "命令不支持";
                    break;
                case HC_ERROR_SYSTEM:
                    err = "系统方法出错";
                    break;
                case HC_ERROR_PASSWORD:
                    err = "密码错误";
                    break;
                case HC_ERROR_LOADLIBRARY:
                    err = "加载动态库失败";
                    break;
                case HC_ERROR_GETIMAGE:
                    err = "获取身份证图片信息失败";
                    break;
                case HC_ERROR_UHF_DATA_NULL:
                    err = "指定的标签数据区不存在或标签不支持指定长度的EPC";
                    break;
                case HC_ERROR_UHF_KILL:
                    err = "灭活标签失败";
                    break;
                case HC_ERROR_UHF_DATA_LOCK:
                    err = "锁定标签数据区失败";
                    break;
                case HC_ERROR_UHF_DATA_LOCKED:
                    err = "指定的标签数据区被锁定并且/或者是永久锁定,而且锁定状态为不可写或不可读";
                    break;
                case HC_ERROR_UHF_POWER:
                    err = "标签没有收到足够的能量来读写操作";
                    break;
                case HC_ERROR_UHF_NXP:
                    err = "NXP特有错误";
                    break;
                case HC_ERROR_COMM_MODE:
                    err = "不支持的通信方式";
                    break;
                case HC_ERROR_READER_TIMEOUT:
                    err = "未收到卡片回复";
                    break;
                case HC_ERROR_UNFULFILLED:
                    err = "未实现的操作";
                    break;
                case HC_ERROR_NOPERMISS:
                    err = "权限不够";
                    break;
                case HC_ERROR_InternalAuth:
                    err = "内部认证失败";
                    break;
                case HC_ERROR_ExternallAuth:
                    err = "外部认证失败";
                    break;
                case HC_ERROR_CardIDFormat:
                    err = "卡识别码或规范版本格式错";
                    break;
                case HC_ERROR_NDEF_READONLY:
                    err = "标签处于只读状态";
                    break;
                case HC_ERROR_NDEF_INVALID:
                    err = "命令不支持或标签不是任何有效状态 (即检查 ndef 失败或以前未被调用)";
                    break;
                case HC_ERROR_NDEF_FORMAT:
                    err = "标签已经是 ndef 格式化状态";
                    break;
                case HC_ERROR_NDEF_UNSUPPORTED_VERSION:
                    err = "不支持的NDEF版本";
                    break;
                case HC_ERROR_NDEF_MISCONFIGURED:
                    err = "标记未按照 ndef 规范配置";
                    break;
                case HC_ERROR_NDEF_UNSUPPORT:
                    err = "标签不支持NDEF格式";
                    break;
                case HC_ERROR_NDEF_EMPTY:
                    err = "标签处于初始化状态 (即没有 ndef或空 ndef)";
                    break;
                case HC_ERROR_NDEF_NON:
                    err = "标签未 ndef 格式化";
                    break;
                case HC_ERROR_NFC_TIMEOUT:
                    err = "未收到回复。";
                    break;
                case HC_ERROR_NFC_INTEGRITY:
                    err = "检测到错误的CRC或奇偶校验。";
                    break;
                case HC_ERROR_NFC_COLLISION:
                    err = "发生冲突。";
                    break;
                case HC_ERROR_NFC_BUFFER_OVERFLOW:
                    err = "尝试写入超出缓冲区大小。";
                    break;
                case HC_ERROR_NFC_FRAMING:
                    err = "无效的帧格式。";
                    break;
                case HC_ERROR_NFC_PROTOCOL:
                    err = "收到的响应违反协议。";
                    break;
                case HC_ERROR_NFC_AUTH:
                    err = "认证错误。";
                    break;
                case HC_ERROR_NFC_READ_WRITE:
                    err = "RAM/ROM 或Flash中出现读写错误。";
                    break;
                case HC_ERROR_NFC_TEMPERATURE:
                    err = "RC 传感器通过加热发出信号。";
                    break;
                case HC_ERROR_NFC_RF:
                    err = "RF 引起错误。";
                    break;
                case HC_ERROR_NFC_INTERFACE:
                    err = "RC 通信中发生错误。";
                    break;
                case HC_ERROR_NFC_LENGTH:
                    err = "出现长度错误。";
                    break;
                case HC_ERROR_NFC_RESOURCE:
                    err = "资源错误。";
                    break;
                case HC_ERROR_NFC_TX_NAK:
                    err = "TX 被对方理智地拒绝。";
                    break;
                case HC_ERROR_NFC_RX_NAK:
                    err = "RX 请求被对方理智地拒绝。";
                    break;
                case HC_ERROR_NFC_EXT_RF:
                    err = "外部射频导致错误。";
                    break;
                case HC_ERROR_NFC_NOISE:
                    err = "EMVCo EMD 噪声错误。";
                    break;
                case HC_ERROR_NFC_ABORTED:
                    err = "在调用 HAL 关闭时使用。";
                    break;
                case HC_ERROR_NFC_INTERNAL:
                    err = "发生内部错误。";
                    break;
                case HC_ERROR_NFC_DATA_PARAMS:
                    err = "提供的数据参数无效（图层 ID 检查失败）。";
                    break;
                case HC_ERROR_NFC_PARAMETER:
                    err = "提供的参数无效。";
                    break;
                case HC_ERROR_NFC_PARAMETER_OVERFLOW:
                    err = "读取/写入参数产生溢出";
                    break;
                case HC_ERROR_NFC_UNSUPPORTED_PARAMETER:
                    err = "参数不支持。";
                    break;
                case HC_ERROR_NFC_UNSUPPORTED_COMMAND:
                    err = "命令不支持（NFC）。";
                    break;
                case HC_ERROR_NFC_USE_CONDITION:
                    err = "使用条件未满足。";
                    break;
                case HC_ERROR_NFC_KEY:
                    err = "出现密钥错误。";
                    break;
                case HC_ERROR_NFC_OSAL:
                    err = "初始化过程中发生错误(Osal)。";
                    break;
                case HC_ERROR_NFC_OSAL_FAILURE:
                    err = "OSAL无法执行请求操作。";
                    break;
                case HC_ERROR_NFC_EVENT:
                    err = "初始化过程中发生错误(Event).";
                    break;
                case HC_ERROR_NFC_EVENT_FAILURE:
                    err = "事件未能执行请求操作。";
                    break;
                // Leaves err at its initial Chinese text. Unlisted codes include -51 and any
                // positive value.
                default:
                    break;
            }
        } else {
            // The English table covers the same codes as the Chinese one, so adding a code means
            // adding a case in both switches.
            switch (nCode) {
                case 0:
                    err = "Operation succeeded.";
                    break;
                case HC_ERROR_INIT:
                    err = "Failed to initialize communication.";
                    break;
                case HC_ERROR_CLOSE:
                    err = "Failed to close communication.";
                    break;
                case HC_ERROR_COM_BUSY:
                    err = "Serial Port is occupied.";
                    break;
                case HC_ERROR_PARAM_BAUD:
                    err = "Unsupported serial communication baud rate.";
                    break;
                case HC_ERROR_NODEVICE:
                    err = "Device not scanned.";
                    break;
                case HC_ERROR_NOTEXIST:
                    err = "Device not connected.";
                    break;
                case HC_ERROR_HANDLE:
                    err = "Invalid handle.";
                    break;
                case HC_ERROR_COMMUNICATE:
                    err = "Communication error occurred.";
                    break;
                case HC_ERROR_DATAFORMAT:
                    err = "Communication data format error.";
                    break;
                case HC_ERROR_PARAM:
                    err = "Parameter error.";
                    break;
                case HC_ERROR_PARAM_LENGTH:
                    err = "Data length error.";
                    break;
                case HC_ERROR_ADDRESS_OVERFLOW:
                    err = "Address crossing.";
                    break;
                case HC_ERROR_PARAM_OVERFLOW:
                    err = "Buffer overflow.";
                    break;
                case HC_ERROR_TIMEOUT:
                    err = "Communication  timeout.";
                    break;
                case HC_ERROR_CARD_WRITE:
                    err = "Write(Card) error.";
                    break;
                case HC_ERROR_CARD_READ:
                    err = "Read(Card) error.";
                    break;
                case HC_ERROR_BCC:
                    err = "BCC checksum error.";
                    break;
                case HC_ERROR_PARAM_SLOT:
                    err = "Unsupported Card slot number.";
                    break;
                case HC_ERROR_CARDTYPE:
                    err = "Card type error.";
                    break;
                case HC_ERROR_NOPOWER:
                    err = "Card slot has no power on the card.";
                    break;
                case HC_ERROR_NOCARD:
                    err = "No cards.";
                    break;
                case HC_ERROR_NOT_VALID_CARD:
                    err = "The card is not valid.";
                    break;
                case HC_ERROR_LOADKEY:
                    err = "Failed to load password.";
                    break;
                case HC_ERROR_GETREADERKEY:
                    err = "Failed to get Reader password.";
                    break;
                case HC_ERROR_UNKNOWN:
                    err = "The operation failed with an unknown error.";
                    break;
                case HC_ERROR_REQUEST:
                    err = "Request failed.";
                    break;
                case HC_ERROR_ANTICOLL:
                    err = "Failed to Anticoll.";
                    break;
                case HC_ERROR_SELECT:
                    err = "Failed to Select Card.";
                    break;
                case HC_ERROR_AUTHAENTICATION:
                    err = "Failed to verify password.";
                    break;
                case HC_ERROR_VALUE_FORMAT:
                    err = "Not the value of storage zone.";
                    break;
                case HC_ERROR_VALUE_OVERFLOW:
                    err = "Overflow error of value.";
                    break;
                case HC_ERROR_RESTORE:
                    err = "Restore error.";
                    break;
                case HC_ERROR_TRANSFER:
                    err = "Transfer error.";
                    break;
                case HC_ERROR_INCREMENT:
                    err = "Increment value error.";
                    break;
                case HC_ERROR_DECREMENT:
                    err = "Decrement value error. ";
                    break;
                case HC_ERROR_MIFARE_VALUE:
                    err = "Mifare Value operation failed.";
                    break;
                case HC_ERROR_MAGCARD_DATA:
                    err = "Magnetic Stripe Card data error.";
                    break;
                case HC_ERROR_SC_RESET:
                    err = "Failed to Reset Cpu Card.";
                    break;
                case HC_ERROR_SC_APDU:
                    err = "Failed to send Command APDU to CPU card.";
                    break;
                case HC_ERROR_NOTSUPPORT:
                    err = "Command does not support.";
                    break;
                case HC_ERROR_SYSTEM:
                    err = "System Operation Error.";
                    break;
                case HC_ERROR_PASSWORD:
                    err = "Password error.";
                    break;
                case HC_ERROR_LOADLIBRARY:
                    err = "Failed to load dynamic library.";
                    break;
                case HC_ERROR_GETIMAGE:
                    err = "Failed to Get ID picture information.";
                    break;
                case HC_ERROR_UHF_DATA_NULL:
                    err = "The specified tag data zone does not exist or the tag does not support the EPC of the specified length.";
                    break;
                case HC_ERROR_UHF_KILL:
                    err = "Failed to kill tag.";
                    break;
                case HC_ERROR_UHF_DATA_LOCK:
                    err = "Failed to lock tag data zone.";
                    break;
                case HC_ERROR_UHF_DATA_LOCKED:
                    err = "The specified tag data zone is locked and/or permanently locked, and the lock status is unwritable or unreadable.";
                    break;
                case HC_ERROR_UHF_POWER:
                    err = "The tag doesn't receive enough energy to read and write.";
                    break;
                case HC_ERROR_UHF_NXP:
                    err = "NXP's unique errors.";
                    break;
                case HC_ERROR_COMM_MODE:
                    err = "Unsupported modes of communication.";
                    break;
                case HC_ERROR_READER_TIMEOUT:
                    err = "No card reply was received";
                    break;
                case HC_ERROR_UNFULFILLED:
                    err = "Operation not implemented.";
                    break;
                case HC_ERROR_NOPERMISS:
                    err = "There are not enough permissions.";
                    break;
                case HC_ERROR_InternalAuth:
                    err = "Internal authentication failed.";
                    break;
                case HC_ERROR_ExternallAuth:
                    err = "External authentication failed.";
                    break;
                case HC_ERROR_CardIDFormat:
                    err = "Wrong format of card identification code or specification version.";
                    break;
                case HC_ERROR_NDEF_READONLY:
                    err = "Tag is Read Only.";
                    break;
                case HC_ERROR_NDEF_INVALID:
                    err = "Command does not support or the tag is not is any valid state (i.e. when check NDEF failed or has not been called before).";
                    break;
                case HC_ERROR_NDEF_FORMAT:
                    err = "Tag already in NDEF formatted state.";
                    break;
                case HC_ERROR_NDEF_UNSUPPORTED_VERSION:
                    err = "Unsupported NDEF version.";
                    break;
                case HC_ERROR_NDEF_MISCONFIGURED:
                    err = "Tag not configured as per NDEF specification.";
                    break;
                case HC_ERROR_NDEF_UNSUPPORT:
                    err = "The tag does not support NDEF format.";
                    break;
                case HC_ERROR_NDEF_EMPTY:
                    err = "Tag is in initialized state (i.e. no NDEF / empty NDEF).";
                    break;
                case HC_ERROR_NDEF_NON:
                    err = "The tag is not NDEF formatted.";
                    break;
                case HC_ERROR_NFC_TIMEOUT:
                    err = "No reply received.";
                    break;
                case HC_ERROR_NFC_INTEGRITY:
                    err = "Wrong CRC or parity detected.";
                    break;
                case HC_ERROR_NFC_COLLISION:
                    err = "A collision occurred.";
                    break;
                case HC_ERROR_NFC_BUFFER_OVERFLOW:
                    err = "Attempt to write beyond buffer size.";
                    break;
                case HC_ERROR_NFC_FRAMING:
                    err = "Invalid frame format.";
                    break;
                case HC_ERROR_NFC_PROTOCOL:
                    err = "Received response violates protocol.";
                    break;
                case HC_ERROR_NFC_AUTH:
                    err = "Authentication error.";
                    break;
                case HC_ERROR_NFC_READ_WRITE:
                    err = "A Read or Write error occurred in RAM/ROM or Flash.";
                    break;
                case HC_ERROR_NFC_TEMPERATURE:
                    err = "The RC sensors signal over heating.";
                    break;
                case HC_ERROR_NFC_RF:
                    err = "Error due to RF.";
                    break;
                case HC_ERROR_NFC_INTERFACE:
                    err = "An error occurred in RC communication.";
                    break;
                case HC_ERROR_NFC_LENGTH:
                    err = "A length error occurred.";
                    break;
                case HC_ERROR_NFC_RESOURCE:
                    err = "An resource error.";
                    break;
                case HC_ERROR_NFC_TX_NAK:
                    err = "TX Rejected sanely by the counterpart.";
                    break;
                case HC_ERROR_NFC_RX_NAK:
                    err = "RX request Rejected sanely by the counterpart.";
                    break;
                case HC_ERROR_NFC_EXT_RF:
                    err = "Error due to External RF.";
                    break;
                case HC_ERROR_NFC_NOISE:
                    err = "EMVCo EMD Noise Error.";
                    break;
                case HC_ERROR_NFC_ABORTED:
                    err = "Used when HAL ShutDown is called.";
                    break;
                case HC_ERROR_NFC_INTERNAL:
                    err = "An internal error occurred.";
                    break;
                case HC_ERROR_NFC_DATA_PARAMS:
                    err = "Invalid data parameters supplied (layer id check failed).";
                    break;
                case HC_ERROR_NFC_PARAMETER:
                    err = "Invalid parameter supplied.";
                    break;
                case HC_ERROR_NFC_PARAMETER_OVERFLOW:
                    err = "Reading/Writing a parameter would produce an overflow.";
                    break;
                case HC_ERROR_NFC_UNSUPPORTED_PARAMETER:
                    err = "Parameter not supported.";
                    break;
                case HC_ERROR_NFC_UNSUPPORTED_COMMAND:
                    err = "Command not supported(NFC).";
                    break;
                case HC_ERROR_NFC_USE_CONDITION:
                    err = "Condition of use not satisfied.";
                    break;
                case HC_ERROR_NFC_KEY:
                    err = "A key error occurred.";
                    break;
                case HC_ERROR_NFC_OSAL:
                    err = "Error occurred during initialization(Osal).";
                    break;
                case HC_ERROR_NFC_OSAL_FAILURE:
                    err = "OSAL failed to perform the requested operation.";
                    break;
                case HC_ERROR_NFC_EVENT:
                    err = "Error occurred during initialization(Event).";
                    break;
                case HC_ERROR_NFC_EVENT_FAILURE:
                    err = "Event failed to perform the requested operation.";
                    break;
                // Unlike the Chinese branch, the default here overwrites err explicitly.
                default:
                    err = "Unknown error message.";
                    break;
            }
        }
        return err;
    }

    public UsbDevice GetUsbReader() {
        return null;
    }

    public short OpenReader(String port, int baud) {
        return -1;
    }

    public short OpenReader(UsbDevice device) {
        return -1;
    }

    public short CpuCardReset(byte slot, byte[] atr) {
        // Re-arms the long-frame attempt for the next CpuCardSendCmd, even if an earlier exchange
        // had fallen back to short frames.
        isLongSend = true;
        short ret;
        // Slot 0 is the contactless interface. Any other slot is a contact card seat, numbered one
        // lower on the native side.
        if (slot == (byte) 0) {
            byte[] atr2 = new byte[24];
            if (prototype == 0) {
                // Activates a Type-A card first, since rf_pro_reset_c works on a card that is
                // already selected. The UID written to atr2 is discarded in this overload.
                ret = rf_scard((byte) 0, atr2);
                if (ret < 0) {
                    return ret;
                }
                return rf_pro_reset_c(atr);
            } else if (prototype == 1) {
                // Type-B request with mode and afi both 0. The reply is kept in atr2, and the
                // caller's atr buffer is not written on this path.
                ret = rf_request_b_c((byte) 0, (byte) 0, atr2);
                if (ret < 0) {
                    return ret;
                }
                byte[] pupi = new byte[4];
                // Bytes 1 to 4 of the request reply are taken as the PUPI that rf_attrib_c needs
                // to select the card.
                System.arraycopy(atr2, 1, pupi, 0, 4);
                return rf_attrib_c(pupi, (byte) 0, (byte) 0, (byte) 0);
            } else if (prototype == 2) {
                // Protocol 2 is accepted by rf_select_protocol but refused here with the card-type
                // error.
                return -19;//卡片类型错误
            } else {
                // Any other stored protocol, including negative bytes widened by the assignment in
                // rf_select_protocol, yields the parameter error.
                return -10;
            }
        }
        // For example, slot 1 resets native seat 0 and slot 2 resets seat 1.
        return sam_slt_reset_c((byte) (slot - 1), atr);
    }

    /**
     * CPU卡复位，uid[0]为卡号长度，其后为卡号（TYPE-B卡为4字节PUPI）
     */
    public short CpuCardReset(byte slot, byte[] atr, byte[] uid) {
        isLongSend = true;
        short ret;
        if (slot == (byte) 0) {
            byte[] atr2 = new byte[24];
            if (prototype == 0) {
                ret = rf_scard((byte) 0, atr2);
                if (ret < 0) {
                    return ret;
                }
                // rf_scard returns the UID length, either 4 or 7. That length sizes the copy
                // below.
                byte uidLen = (byte) ret;
                ret = rf_pro_reset_c(atr);
                if (ret >= 0) {
                    // The UID is stored only after a successful reset, as a length byte followed
                    // by the UID. A seven-byte UID needs uid to hold at least 8 bytes.
                    uid[0] = uidLen;
                    System.arraycopy(atr2, 0, uid, 1, uidLen);
                }
                return ret;
            } else if (prototype == 1) {
                ret = rf_request_b_c((byte) 0, (byte) 0, atr2);
                if (ret < 0) {
                    return ret;
                }
                byte[] pupi = new byte[4];
                System.arraycopy(atr2, 1, pupi, 0, 4);
                ret = rf_attrib_c(pupi, (byte) 0, (byte) 0, (byte) 0);
                if (ret >= 0) {
                    // On this path the four PUPI bytes go to uid[0..3] with no length prefix,
                    // unlike the Type-A layout above.
                    System.arraycopy(pupi, 0, uid, 0, 4);
                }
                return ret;
            } else if (prototype == 2) {
                return -19;//卡片类型错误
            } else {
                return -10;
            }
        }
        return sam_slt_reset_c((byte) (slot - 1), atr);
    }

    public short CpuCardSendCmd(byte slot, short sendLen, byte[] data, byte[] result) {
        short ret;
        // Every reply is staged in this 1024-byte buffer and then unpacked into result. The native
        // call's own non-negative return value is replaced by the unpacked length.
        byte[] cmd_ret = new byte[1024];
        if (slot == (byte) 0) {
            if (isLongSend) {
                ret = rf_pro_trn_l_c(sendLen, data, cmd_ret);
                // -40 is HC_ERROR_NOTSUPPORT. The flag is cleared and control falls through to the
                // short-frame call below in this same invocation, and later calls skip the long
                // attempt until CpuCardReset sets the flag again.
                if(ret == -40){
                    isLongSend = false;
                }else{
                    if (ret >= 0) {
                        // The length is big-endian in bytes 3 and 4. For example, 0x01 and 0x02
                        // give 258 data bytes, copied from index 5.
                        int recv_length = toUnsigned(cmd_ret[3]) * 256 + toUnsigned(cmd_ret[4]);
                        // The length must fit both the staging buffer (at most 1019) and the
                        // caller's result array, otherwise -9 is returned and nothing is copied.
                        if (recv_length > cmd_ret.length - 5 || recv_length > result.length) {
                            return HC_ERROR_DATAFORMAT;
                        }
                        ret = (short) recv_length;
                        System.arraycopy(cmd_ret, 5, result, 0, recv_length);
                    }
                    return ret;
                }
            }
            ret = rf_pro_trn_c(sendLen, data, cmd_ret);
            if (ret >= 0) {
                // Short-frame reply: a single length byte at index 3, with data starting at index
                // 4.
                int recv_len = toUnsigned(cmd_ret[3]);
                if (recv_len > cmd_ret.length - 4 || recv_len > result.length) {
                    return HC_ERROR_DATAFORMAT;
                }
                ret = (short) recv_len;
                System.arraycopy(cmd_ret, 4, result, 0, recv_len);
                return ret;
            } else {
                return ret;
            }
        } else {
            if (isLongSend) {
                // Contact seats use the same long-then-short strategy, but the header is one byte
                // shorter.
                ret = sam_slt_protocol_l_c((byte) (slot - 1), sendLen, data, cmd_ret);
                if(ret == -40){
                    isLongSend = false;
                }else {
                    if (ret >= 0) {
                        // The length is big-endian in bytes 2 and 3, with data from index 4. For
                        // example, 0x00 and 0x0A copy ten bytes, from index 4 through 13.
                        int recv_length = toUnsigned(cmd_ret[2]) * 256 + toUnsigned(cmd_ret[3]);
                        if (recv_length > cmd_ret.length - 4 || recv_length > result.length) {
                            return HC_ERROR_DATAFORMAT;
                        }
                        ret = (short) recv_length;
                        System.arraycopy(cmd_ret, 4, result, 0, recv_length);
                    }
                    return ret;
                }
            }
            ret = sam_slt_protocol_c((byte) (slot - 1), sendLen, data, cmd_ret);
            if (ret >= 0) {
                // Short contact reply: a length byte at index 2 and data from index 3, so the
                // limit is 1021 bytes.
                int recv_length = toUnsigned(cmd_ret[2]);
                if (recv_length > cmd_ret.length - 3 || recv_length > result.length) {
                    return HC_ERROR_DATAFORMAT;
                }
                System.arraycopy(cmd_ret, 3, result, 0, recv_length);
                ret = (short) recv_length;
            }
            return ret;
        }
    }

    public short CardSlotPowerDown(byte slot) {
        if (slot == (byte) 0) {
            // For slot 0, power-down is a halt of the contactless card rather than a seat
            // power-off.
            return rf_pro_halt_c();
        } else {
            return sam_slt_power_down_c((byte) (slot - 1));
        }

    }

    public short CardSlotPowerOn(byte slot) {
        // Has no slot-0 branch. Every slot is shifted down by one, so slot 1 powers native seat 0.
        return sam_slt_power_on_c((byte) (slot - 1));
    }

    /// <summary>
    /// 寻卡,通常需要和防碰撞函数一起使用
    /// </summary>
    /// <param name="mode">寻卡模式</param>
    public short rf_request(byte mode) {
        // Returns the native reply unchanged. rf_scard inspects bits 7 and 6 of this same value to
        // tell a 4-byte UID from a 7-byte UID.
        return rf_request_c(mode);
    }

    /// <summary>
    /// 防冲突，通常需要和寻卡函数一起使用
    /// </summary>
    public short rf_anticoll(byte[] buffs) {
        // Always passes 0 as bcnt. buffs receives what the native anticollision writes.
        return rf_anticoll_c((byte) 0, buffs);
    }

    /// <summary>
    /// 选卡
    /// </summary>
    /// <param name="snr">卡的唯一ID</param>
    public short rf_select(byte[] snr) {
        return rf_select_c(snr);
    }

    /// <summary>
    /// 选择非接协议,成功后记录当前协议
    /// </summary>
    public short rf_select_protocol(byte protocol) {
        // prototype changes only when the native call accepts the protocol, so a failed switch
        // leaves the earlier protocol in force for CpuCardReset.
        short ret = rf_select_protocol_c(protocol);
        if (ret >= 0) {
            this.prototype = protocol;
        }
        return ret;
    }

    /// <summary>
    /// 激活M1/ISO14443A卡，寻卡+防冲突+选卡 
    /// </summary>
    public short rf_card(byte mode, byte[] buffs) {
        byte[] data = new byte[4];
        short ret = 0;
        // Request, anticollision and select must run in this order. Each step's negative code is
        // returned at once, and buffs is left untouched on failure.
        ret = rf_request_c(mode);
        if (ret < 0) {
            return ret;
        }
        ret = rf_anticoll_c((byte) 0, data);
        if (ret < 0) {
            return ret;
        }
        ret = rf_select_c(data);
        if (ret < 0) {
            return ret;
        }
        // The caller's buffer must hold at least 4 bytes, and the return is always 4 on success.
        System.arraycopy(data, 0, buffs, 0, 4);
        return 4;
    }

    /// <summary>
    ///  激活ISO14443A卡（4或7字节卡号），寻卡+防冲突+选卡,返回卡号长度
    /// </summary>
    public short rf_scard(byte mode, byte[] buff) {
        byte[] data1 = new byte[4];
        byte[] data2 = new byte[4];
        short req = rf_request_c(mode);
        if (req < 0) {
            return req;
        }
        short ret = rf_anticoll_c((byte) 0, data1);
        if (ret < 0) {
            return ret;
        }

        ret = rf_select_c(data1);
        if (ret < 0) {
            return ret;
        }
        // 寻卡应答的高两位为1表示7字节卡号
        if ((req & 0xC0) >> 6 == 1) {
            ret = rf_anticoll2_c((byte) 0, data2);
            if (ret < 0) {
                return ret;
            }

            ret = rf_select2_c(data2);
            if (ret < 0) {
                return ret;
            }

            // The first byte of the first-level UID is skipped. The result is bytes 1 to 3 of the
            // first level followed by all four second-level bytes, seven in total.
            System.arraycopy(data1, 1, buff, 0, 3);
            System.arraycopy(data2, 0, buff, 3, 4);
            return 7;
        } else {
            System.arraycopy(data1, 0, buff, 0, 4);
            return 4;
        }
    }

    /// <summary>
    ///  激活7字节卡号的卡，寻卡+防冲突+选卡 
    /// </summary>
    public short rf_card_7uid(byte mode, byte[] buffs) {
        byte[] data1 = new byte[4];
        byte[] data2 = new byte[4];
        short ret = 0;
        // Unlike rf_scard, this always runs the second cascade without checking the request reply,
        // so a card with a 4-byte UID fails at the second anticollision.
        ret = rf_card(mode, data1);
        if (ret < 0) {
            return ret;
        }
        ret = rf_anticoll2_c((byte) 0, data2);
        if (ret < 0) {
            return ret;
        }
        ret = rf_select2_c(data2);
        if (ret < 0) {
            return ret;
        }
        // Uses the same seven-byte assembly as rf_scard: three bytes from the first level after
        // its leading byte, then four from the second.
        System.arraycopy(data1, 1, buffs, 0, 3);
        System.arraycopy(data2, 0, buffs, 3, 4);
        return 7;
    }

    /// <summary>
    ///  卡发送休眠指令（M1/ISO14443A）
    /// </summary>
    public short rf_halt() {
        // Returns the native status unchanged and does not touch prototype.
        return rf_halt_c();
    }

    /// <summary>
    /// 请求TYPE-B标准卡
    /// </summary>
    public short rf_request_b(byte[] buffs) {
        // Passes 0 for both mode and afi. CpuCardReset reads bytes 1 to 4 of this same reply as
        // the PUPI.
        return rf_request_b_c((byte) 0, (byte) 0, buffs);
    }

    /// <summary>
    /// 关闭天线
    /// </summary>
    public short rf_reset(short msdelay) {
        // The delay is passed through in milliseconds as the native parameter name states.
        return rf_reset_c(msdelay);
    }

    ///<summary>
    /// 校验密码
    ///</summary>
    /// <param name="addr">校验密码的块号</param>
    /// <param name="mode">密码模式，A密码和B密码不同</param>
    public short rf_authentication(byte addr, byte mode, byte[] pwdbuf) {
        // The key type is mode multiplied by 4, so mode 0 sends 0 and mode 1 sends 4. The
        // multiplication is done in int and cast back to a byte.
        return rf_authentication_key_c(addr, (byte) (mode * 4), pwdbuf);
    }

    /// <summary>
    /// 校验加密卡密码
    /// </summary>
    public short rf_authentication_ulc_key(byte[] pwdbuf) {
        return rf_authentication_ulc_key_c(pwdbuf);
    }

    /// <summary>
    /// 校验加密卡密码
    /// </summary>
    public short rf_authentication_ulev_key(byte[] pwdbuf) {
        return rf_authentication_ulev_key_c(pwdbuf);
    }

    /// <summary>
    /// 读取块信息
    /// </summary>
    /// <param name="addr">块地址</param>
    /// <param name="text">返回的数据</param>
    public short rf_read(byte addr, byte[] text) {
        // The text buffer is filled by the native call, so it must be large enough for one block.
        return rf_read_c(addr, text);
    }

    /// <summary>
    /// 读取加密卡块信息
    /// </summary>
    public short rf_read_ulc(byte addr, byte[] buff) {
        return rf_read_ulc_c(addr, buff);
    }

    /// <summary>
    ///  写块
    /// </summary>
    public short rf_write(byte addr, byte[] text) {
        return rf_write_c(addr, text);
    }

    /// <summary>
    /// 写加密卡
    /// </summary>
    /// <param name="addr">块地址</param>
    /// <param name="DataBuffer">写入的数据</param>
    public short rf_write_ulc(byte addr, byte[] DataBuffer) {
        // The address and data are forwarded unchanged. There is no length check on DataBuffer in
        // Java.
        return rf_write_ulc_c(addr, DataBuffer);
    }

    ///<summary>
    /// 修改加密卡密码
    ///</summary>
    public short rf_changekey_ulc(byte[] pwdbuf) {
        return rf_changekey_ulc_c(pwdbuf);
    }

    ///<summary>
    /// 值块初始化
    ///</summary>
    ///<param name="faddr">绝对块号</param>
    ///<param name="fvalue">初始的值</param>
    public short rf_initVal(byte faddr, long fvalue) {
        // The value travels as a long to the native call. No range check is made here.
        return rf_initval_c(faddr, fvalue);
    }

    ///<summary>
    /// 减值
    ///</summary>
    ///<param name="faddr">绝对块号</param>
    ///<param name="fvalue">操作的值</param>
    public short rf_decrement(byte faddr, long fvalue) {
        return rf_decrement_c(faddr, fvalue);
    }

    ///<summary>
    /// 增值
    ///</summary>
    ///<param name="faddr">绝对块号</param>
    ///<param name="fvalue">操作的值</param>
    public short rf_increment(byte faddr, long fvalue) {
        return rf_increment_c(faddr, fvalue);
    }

    ///<summary>
    /// 读值
    ///</summary>
    ///<param name="faddr">绝对块号</param>
    public long rf_readVal(byte faddr) {
        // The result stays a long and is not narrowed to the short status type used elsewhere.
        return rf_readval_c(faddr);
    }

    /*************************************************************************************/
    //------------------------NTAG/NDEF指令------------------------------------
    /*************************************************************************************/

    public short rf_NTAG_Authention(byte[] pwd) {
        // The NTAG and NDEF wrappers that follow add no checks. They forward arguments and return
        // the native short unchanged.
        return rf_NTAG_Authention_c(pwd);
    }

    public short rf_NTAG_read(byte addr, byte[] buff) {
        return rf_NTAG_read_c(addr, buff);
    }

    public short rf_NTAG_readCounter(byte addr, byte[] buff) {
        return rf_NTAG_readCounter_c(addr, buff);
    }

    public short rf_NTAG_readSIG(byte[] buff) {
        return rf_NTAG_readSIG_c(buff);
    }

    public short rf_NTAG_write(byte addr, byte[] buff) {
        return rf_NTAG_write_c(addr, buff);
    }

    /**
     * The NDEF message for -130 says a check must have been run, so rf_Tag_CheckNdef is expected
     * before the other NDEF calls.
     */
    public short rf_Tag_CheckNdef() {
        return rf_Tag_CheckNdef_c();
    }

    public short rf_Tag_EraseNdef() {
        return rf_Tag_EraseNdef_c();
    }

    public short rf_Tag_FormatNdef() {
        return rf_Tag_FormatNdef_c();
    }

    public short rf_Tag_GetConfigNdef(short item) {
        return rf_Tag_GetConfigNdef_c(item);
    }

    public short rf_Tag_ReadNdef(byte[] buff) {
        return rf_Tag_ReadNdef_c(buff);
    }

    public short rf_Tag_ResetNdef() {
        return rf_Tag_ResetNdef_c();
    }

    public short rf_Tag_SetConfigNdef(short item, short value) {
        return rf_Tag_SetConfigNdef_c(item, value);
    }

    /**
     * len is passed separately from buff, so only its first len bytes are meant to be written.
     */
    public short rf_Tag_WriteNdef(byte[] buff, short len) {
        return rf_Tag_WriteNdef_c(buff, len);
    }

    /*************************************************************************************/
    //------------------------ISO15693指令------------------------------------
    /*************************************************************************************/

    public short rfICode_Inventory(byte flags, byte afi, byte maskLen, byte[] buff) {
        // The ISO15693 wrappers rename the native calls with an rfICode_ prefix and keep every
        // argument in native order.
        return rf_inventory_c(flags, afi, maskLen, buff);
    }

    public short rfICode_LockAFI(byte flags, byte p1, byte[] uid) {
        return rf_lock_AFI_c(flags, p1, uid);
    }

    public short rfICode_LockBlock(byte flags, byte block, byte[] uid, byte p3) {
        return rf_lock_block_c(flags, block, uid, p3);
    }

    public short rfICode_LockDSFID(byte flags, byte p1, byte[] uid) {
        return rf_lock_DSFID_c(flags, p1, uid);
    }

    /**
     * The seven arguments map one to one. The result buffer is filled by the native side.
     */
    public short rfICode_ReadMultipleBlocks(byte flags, byte start, byte count, byte[] uid, byte p4, byte p5, byte[] buff) {
        return rf_read_mulblock_c(flags, start, count, uid, p4, p5, buff);
    }

    public short rfICode_SelectUid(byte[] uid) {
        return rf_select_uid_c(uid);
    }

    public short rfICode_StayToQuiet(byte[] uid) {
        return rf_stay_quiet_c(uid);
    }

    public short rfICode_WriteAFI(byte flags, byte afi, byte[] uid, byte p3) {
        return rf_write_AFI_c(flags, afi, uid, p3);
    }

    public short rfICode_WriteDSFID(byte flags, byte dsfid, byte[] uid, byte p3) {
        return rf_write_DSFID_c(flags, dsfid, uid, p3);
    }

    /**
     * The native argument order is kept, with count after uid, unlike the read call.
     */
    public short rfICode_WriteMultipleBlocks(byte flags, byte start, byte[] uid, byte count, byte p4, byte[] buff) {
        return rf_write_mulblock_c(flags, start, uid, count, p4, buff);
    }

    /*************************************************************************************/
    //------------------------LCD------------------------------------
    /*************************************************************************************/

    /// <summary>
    /// 画面显示
    /// </summary>
    /// <param name="lcdRow">行</param>
    /// <param name="lcdCol">列</param>
    /// <param name="data">要显示的数据</param>
    public short lcd_display(byte lcdRow, byte lcdCol, String data) {
        // getBytes uses the platform default charset, which is UTF-8 on Android. The byte count is
        // cast to a byte, so 200 bytes become -56.
        byte[] byteArray = data.getBytes();
        return lcd_display_c(lcdRow, lcdCol, (byte) byteArray.length, byteArray);
    }

    /// <summary>
    /// 中文画面显示
    /// </summary>
    /// <param name="lcdRow">行</param>
    /// <param name="lcdCol">列</param>
    /// <param name="data">要显示的数据</param>
    public short lcd_display_zk(byte lcdRow, byte lcdCol, String data) {
        // Uses the same conversion as lcd_display. Chinese characters take three UTF-8 bytes each,
        // so about 42 of them already exceed 127 bytes.
        byte[] byteArray = data.getBytes();
        return lcd_display_zk_c(lcdRow, lcdCol, (byte) byteArray.length, byteArray);
    }


    /// <summary>
    /// 清屏指令
    /// </summary>
    public short lcd_clear() {
        // The native status is returned as is.
        return lcd_clear_c();
    }

    /// <summary>
    /// 背光设置
    /// </summary>
    public short lcd_backlight(byte value) {
        return lcd_backlight_c(value);
    }

    /*************************************************************************************/
    //------------------------身份证------------------------------------
    /*************************************************************************************/

    /// <summary>
    /// 获取身份证卡号
    /// </summary>
    public short hc_ID_GetCardNumber(byte[] cardNumber) {
        try {
            byte[] buffStr;
            short ret;
            // Switches the stored protocol to 1 (Type B) as a side effect. Later CpuCardReset
            // calls on slot 0 keep using Type B until rf_select_protocol changes it.
            ret = rf_select_protocol((byte) 1);
            if (ret < 0) {
                return ret;
            }
            // The ATR buffer is a throwaway 24-byte array, because only the select and reset
            // result matters here.
            ret = CpuCardReset((byte) 0, new byte[24]);
            if (ret < 0) {
                return ret;
            }
            byte[] app1 = new byte[]{0x1D, 0x00, 0x00, 0x00, 0x00, 0x00, 0x08, 0x01, 0x08};
            buffStr = new byte[24];
            // Replies longer than the 24-byte buffer make CpuCardSendCmd return -9 without copying
            // anything.
            ret = CpuCardSendCmd((byte) 0, (short) app1.length, app1, buffStr);
            if (ret < 0) {
                return ret;
            }
            // The second command is sent only when the first reply starts with 0x6D 0x00. Any
            // other reply falls through to -22.
            if (buffStr[0] == 0x6D && buffStr[1] == 0x00) {
                byte[] app2 = new byte[]{0x00, 0x36, 0x00, 0x00, 0x08};
                buffStr = new byte[24];
                ret = CpuCardSendCmd((byte) 0, (short) app2.length, app2, buffStr);
                if (ret < 0) {
                    return ret;
                }
                // The last two reply bytes are treated as a status word. For example, ret 10 gives
                // len 8, and it succeeds only if bytes 8 and 9 are 0x90 and 0x00. A reply shorter
                // than two bytes indexes below zero, and the catch turns that into -9.
                int len = ret - 2;
                if (buffStr[len] == (byte) 0x90 && buffStr[ret - 1] == 0x00) {
                    System.arraycopy(buffStr, 0, cardNumber, 0, len);
                    return (short) len;
                }
                // A failed status is logged with the raw reply before falling through to -22.
                Log.i("Reader", String.valueOf(ret) + " : " + Utils.byteArrayToHexString(buffStr, 0, ret));
            }
            return -22;
        } catch (Exception e) {
            return -9;//通讯数据格式错误
        }
    }

    public void hc_ID_GetBmp(String filePath) throws Exception {
        try {
            // Decodes whatever hc_ID_Read last left in wltData, so hc_ID_Read must succeed first.
            // Otherwise the array is all zero or holds an older card's data.
            int nCode = RAW2BMP.unpack(wltData, filePath);
            if (nCode < 0) {
                throw new Exception("获取照片信息失败.");
            }
        } catch (Error e) {
            throw new Exception(e.getMessage());
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    /// <summary>
    /// 获取身份证所有信息,以"|"分隔
    /// </summary>
    public String hc_ID_Read() throws Exception {
        try {
            String res = "";
            short ret;

            // Clears the previous card's photo data so a failed read cannot leave stale bytes
            // behind for hc_ID_GetBmp.
            Arrays.fill(wltData, (byte) 0);
            ret = hc_ID_Read_c(wltData);
            if (ret < 0) {
                // The message always comes from the Chinese table, whatever language holds.
                throw new Exception(GetErrMessage((short) 0, ret));
            } else {
                // The getters read results of the read above, so their order after hc_ID_Read
                // matters. A null from any getter makes trim throw, and the catch rethrows that as
                // an Exception.
                res += hc_ID_GetName_c().trim() + "|";
                res += hc_ID_GetSex_c().trim() + "|";
                res += hc_ID_GetNation_c().trim() + "|";
                // The output order is name, sex, nation, number, birthday, address, department,
                // expiry. The ID number comes before the birthday, unlike the declaration order of
                // the getters.
                res += hc_ID_GetNumber_c().trim() + "|";
                res += hc_ID_GetBirthday_c().trim() + "|";
                res += hc_ID_GetAddress_c().trim() + "|";
                res += hc_ID_GetDepartment_c().trim() + "|";
                res += hc_ID_GetExpiryDate_c().trim();
            }
            return res;
        } catch (Exception e) {
            // Rewrapping keeps only the message, so the stack trace is printed here before it is
            // lost.
            e.printStackTrace();
            throw new Exception(e.getMessage());
        }
    }

    /// <summary>
    /// 读取安全模块ID
    /// </summary>
    public short hc_GetSAMID(byte[] cardNumber) {
        // The buffer is filled by the native call. Its needed length is not checked in Java.
        return hc_GetSAMID_c(cardNumber);
    }

    /// <summary>
    /// 读取CPU卡信息,以"|"分隔
    /// </summary>
    public String hcReadSSCardInfo() throws Exception {
        try {
            // Each field gets a fixed buffer, for example 32 bytes for the name. String.trim later
            // removes the zero padding, since it strips every character at or below U+0020,
            // including NUL.
            byte[] cardNumber = new byte[12];
            byte[] cardName = new byte[32];
            byte[] sex = new byte[12];
            byte[] nation = new byte[12];
            byte[] birthday = new byte[20];
            byte[] extra = new byte[12];
            byte[] issued_by = new byte[12];
            byte[] valid_period = new byte[12];
            short nCode = hcReadSSCardInfo_c(cardNumber, cardName, sex, nation, birthday, extra, issued_by, valid_period);
            if (nCode < 0) {
                throw new Exception(GetErrMessage((short) 0, nCode));
            }
            String temp = new String(cardNumber).trim();
            String res = String.format("%s|", temp);

            // Only the name is decoded as GB2312. The other fields use the platform default
            // charset, UTF-8 on Android.
            temp = new String(cardName, "GB2312").trim();
            res += String.format("%s|", temp);

            res += String.format("%s|", new String(sex).trim());
            res += String.format("%s|", new String(nation).trim());
            res += String.format("%s|", new String(birthday).trim());
            res += String.format("%s|", new String(extra).trim());
            res += String.format("%s|", new String(issued_by).trim());
            // The last field has no trailing separator, so the result always holds seven "|"
            // characters, even when fields are empty.
            res += new String(valid_period).trim();

            return res;
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception(e.getMessage());
        }
    }


    /// <summary>
    /// 读取CPU卡卡号
    /// </summary>
    public String hcReadSSCardID() throws Exception {
        try {
            // A 64-byte buffer. Trailing zeros are removed by trim.
            byte[] cardNumber = new byte[64];
            short nCode;
            String szInfo = "";
            nCode = hcReadSSCardID_c(cardNumber);
            if (nCode < 0) {
                throw new Exception(GetErrMessage((short) 0, nCode));
            }
            szInfo = new String(cardNumber).trim();
            return szInfo;
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception(e.getMessage());
        }
    }


    /// <summary>
    /// 磁条卡读取,三个磁道以"|"分隔
    /// </summary>
    public String read_magnetic_card(byte selected_track) throws Exception {
        try {
            // The three track buffers hold 81, 41 and 108 bytes. Each is trimmed on its own and
            // joined in track order.
            byte[] trackArr1 = new byte[81];
            byte[] trackArr2 = new byte[41];
            byte[] trackArr3 = new byte[108];

            short errCode;
            errCode = read_magnetic_card_c(selected_track, trackArr1, trackArr2, trackArr3);
            if (errCode < 0) {
                // This is the only method that localises its message. Exactly "zh-CN" gives
                // Chinese, and any other tag, "zh-TW" included, gives English.
                int group = !"zh-CN".equals(language) ? 1 : 0;
                throw new Exception(GetErrMessage((short) group, errCode));
            }
            String res = String.format("%s|", new String(trackArr1).trim());
            res += String.format("%s|", new String(trackArr2).trim());
            // Two separators in all. An unread track appears as an empty field, for example
            // "|;123|".
            res += String.format("%s", new String(trackArr3).trim());
            return res;
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception(e.getMessage());
        }
    }

    /// <summary>
    /// 读取银联卡信息
    /// </summary>
    public String hcReadEMVCardInfo() throws Exception {
        short nCode;
        byte[] cardNumber = new byte[64];
        byte[] cardInfo = new byte[64];
        // Unlike the other readers, this has no try/catch, so exceptions from the native call or
        // decoding propagate unchanged.
        nCode = hcReadEMVCardInfo_c(cardNumber, cardInfo);
        if (nCode < 0) {
            throw new Exception(GetErrMessage((short) 0, nCode));
        }
        String temp = new String(cardNumber).trim();
        String res = String.format("%s|", temp);
        // Joins the two trimmed 64-byte buffers with a single "|".
        res = String.format("%s%s", res, new String(cardInfo).trim());
        return res;
    }


    public String hcReadBankCardNo() throws Exception {

        short nCode;
        byte[] cardNumber = new byte[64];
        nCode = hcReadBankCardNo_c(cardNumber);
        if (nCode < 0) {
            throw new Exception(GetErrMessage((short) 0, nCode));
        }
        // The status doubles as the byte count. A count of 0 gives an empty string, and a count
        // above 64 makes the String constructor throw IndexOutOfBoundsException.
        return new String(cardNumber, 0, nCode);
    }

    /// <summary>
    /// 关闭蜂鸣
    /// </summary>
    public short auto_pull() {
        return auto_pull_c();
    }

    /// <summary>
    /// 设置蜂鸣
    /// </summary>
    public short dv_beep(short mseconds) {
        return dv_beep_c(mseconds);
    }

    /// <summary>
    /// 获取密码键盘输入
    /// </summary>
    public short dv_getpin(byte min_len, byte max_len, byte[] temp_pwd_str) {
        // The wrapper's min_len and max_len go into the native refNum and maxNum positions.
        return dv_getpin_c(min_len, max_len, temp_pwd_str);
    }

    /// <summary>
    /// 获取状态
    /// </summary>
    public short get_status() {
        return get_status_c();
    }

    /**
     * Returns the native short directly. There is no error translation.
     */
    public short get_usb_number() {
        return get_usb_number_c();
    }

    /// <summary>
    /// 退出,不做任何操作
    /// </summary>
    public short hc_exit() {
        return 0;
    }

    /// <summary>
    /// 关闭电磁锁
    /// </summary>
    public short Close_Mod() {
        // Wraps the native lock control. Close_Mod and Open_Mod are independent calls with no
        // state kept in Java.
        return Close_Mod_c();
    }

    /// <summary>
    /// 开启电磁锁
    /// </summary>
    public short Open_Mod() {
        return Open_Mod_c();
    }


    /*************************************************************************************/
    //------------------------EM 类指令------------------------------------
    /*************************************************************************************/

    /**
     * 写EM4305卡号
     *
     * @param OldID
     * @param wn
     * @param NewID
     */
    public short EM4305_WriteIDCard(byte[] OldID, byte wn, byte[] NewID) {
        // All three arguments are forwarded in order. NewID's required size is set by the native
        // side.
        return EM4305_WriteIDCard_c(OldID, wn, NewID);

    }

    /**
     * 写EM4305卡数据
     */
    public short EM4305_Write(byte wn, byte[] NewID) {
        return EM4305_Write_c(wn, NewID);
    }

    public short EM4305_SetCardMode(byte fre_clk) {
        // The mode byte is passed as is.
        return EM4305_SetCardMode_c(fre_clk);

    }

    public short EM4305_Disable() {
        // Takes no arguments and returns the native status.
        return EM4305_Disable_c();

    }

    /* 登陆EM4305卡 */
    public short EM4305_Login(byte[] Band)
    {
        // Band carries the login password bytes into the native pword parameter.
        return EM4305_Login_c(Band);

    }

    public short EM4305_Protect(byte Pswd, byte Band) {

        // Pswd and Band go to pn and pt by position.
        return EM4305_Protect_c(Pswd, Band);

    }

    /* 读取曼彻斯特码 */
    public short EM4305_Read_Manchester(byte nWordNumber, byte[] Band) {

        // nWordNumber selects the word, and Band receives the decoded data.
        return EM4305_Read_Manchester_c(nWordNumber, Band);

    }

    /* 读取双向码 */
    public short EM4305_Read_Biphase(byte nWordNumber, byte[] Band) {
        // Uses the same word number and output buffer as the Manchester read; only the native
        // decoder differs.
        return EM4305_Read_Biphase_c(nWordNumber, Band);

    }

    public short chk_153() {

        // The chk_ wrappers here all call their native check with no arguments and return its
        // short.
        return chk_153_c();

    }

    public short chk_1608() {

        return chk_1608_c();

    }

    public short chk_1604() {

        return chk_1604_c();
    }

    public short chk_102() {

        return chk_102_c();
    }

    public short chk_4442() {
        return chk_4442_c();
    }

    public short chk_4428() {
        return chk_4428_c();
    }

    public short psnl_153() {

        // The psnl_ wrappers are pure pass-throughs with no arguments.
        return psnl_153_c();

    }

    public short psnl_1608() {

        return psnl_1608_c();

    }

    /**
     * 读1608卡属性,返回读到的第一个字节
     */
    public short rac_1608(short offset_) {
        // Asks for one byte into a 2-byte buffer and returns it as an unsigned value. 0x7F gives
        // 127 and 0x80..0xFF give 128..255, so no result overlaps the error codes.
        byte[] ks = new byte[2];
        // offset_ fills the native reload position, and the constant 1 fills maxc.
        short ret = rac_1608_c(offset_, (short) 1, ks);
        return ret >= 0 ? (short) (ks[0] & 0xFF) : ret;
    }

    public short rac_153(short offset_) {
        // The native result is returned unchanged, without the unsigned conversion rac_1608
        // applies.
        return rac_153_c(offset_);
    }

    public short rautht_153() {
        return rautht_153_c();
    }

    public short rdcr_153() {
        return rdcr_153_c();
    }

    public short rsct_153(short sl, short n) {
        return rsct_153_c(sl, n);
    }

    public short wdcr_153(short pu) {
        return wdcr_153_c(pu);
    }

    public short reset_153(byte[] cs) {

        // The seat or size argument is fixed at 4 for every 153 reset, and cs receives the native
        // reply.
        return reset_153_c((short) 4, cs);
    }

    public short reset_1608(byte[] cs) {

        // Passes the same fixed 4 as reset_153, but as a byte, matching this native signature.
        return reset_1608_c((byte) 4, cs);
    }

    public short psnl_102() {

        return psnl_102_c();
    }

    /// <summary>
    /// 4428卡上电
    /// </summary>
    public short pwr_4428(short slot, short vcc, byte[] atr) {
        // Seat, supply voltage and ATR buffer are forwarded without checks.
        return pwr_4428_c(slot, vcc, atr);
    }

    /// <summary>
    /// 4442卡上电
    /// </summary>
    public short pwr_4442(short slot, short vcc, byte[] atr) {
        return pwr_4442_c(slot, vcc, atr);
    }

    /// <summary>
    /// 4428读卡内容
    /// </summary>
    /// <param name="offset">偏移位置</param>
    /// <param name="rlen">长度</param>
    public short srd_4428(short offset, short rlen, byte[] pbuf) {
        return srd_4428_c(offset, rlen, pbuf);
    }


    /// <summary>
    /// 4428写卡内容
    /// </summary>
    /// <param name="offset">偏移位置</param>
    /// <param name="rlen">长度</param>
    public short swr_4428(short offset, short rlen, byte[] pbuf) {
        return swr_4428_c(offset, rlen, pbuf);
    }

    /// <summary>
    /// 4442读卡内容
    /// </summary>
    public short srd_4442(short offset, short rlen, byte[] rbuf) {
        return srd_4442_c(offset, rlen, rbuf);
    }

    /// <summary>
    /// 4442写卡内容
    /// </summary>
    public short swr_4442(short offset, short rlen, byte[] wbuf) {
        return swr_4442_c(offset, rlen, wbuf);
    }

    /// <summary>
    /// 4428验证密码
    /// </summary>
    /// <param name="pwbuf">密码2字节</param>
    public short csc_4428(byte[] pwbuf) {
        // The secnr argument is fixed at 2, the password length this wrapper documents.
        return csc_4428_c((short) 2, pwbuf);
    }

    /// <summary>
    /// 4442验证密码
    /// </summary>
    /// <param name="pwbuf">密码3字节</param>
    public short csc_4442(byte[] pwbuf) {
        // Fixed at 3 to match the three-byte password.
        return csc_4442_c((short) 3, pwbuf);
    }

    /// <summary>
    /// 4428修改密码
    /// </summary>
    /// <param name="pwbuf">密码2字节</param>
    public short wsc_4428(byte[] pwbuf) {
        // Changing a 4428 password uses the same fixed length 2 as verification.
        return wsc_4428_c((short) 2, pwbuf);
    }

    /// <summary>
    /// 4442修改密码
    /// </summary>
    /// <param name="pwbuf">密码3字节</param>
    public short wsc_4442(byte[] pwbuf) {
        // Uses the same fixed length 3 as csc_4442.
        return wsc_4442_c((short) 3, pwbuf);
    }

    /// <summary>
    /// 4428读密码
    /// </summary>
    public short rsc_4428(byte[] pwbuf) {
        // No reshaping is done, unlike rsc_4442. The native output is left in pwbuf as written.
        return rsc_4428_c((short) 2, pwbuf);
    }

    /// <summary>
    /// 4442读密码,返回3字节密码
    /// </summary>
    public short rsc_4442(byte[] pwbuf) {
        byte[] buf = new byte[5];
        // Reads into a private five-byte buffer and keeps bytes 1 to 3 as the password. Bytes 0
        // and 4 are dropped, and pwbuf needs only 3 bytes.
        short ret = rsc_4442_c((short) 3, buf);
        if (ret >= 0) {
            System.arraycopy(buf, 1, pwbuf, 0, 3);
            return 3;
        }
        return ret;
    }

    public short rsct_4428() {
        return rsct_4428_c();
    }

    public short rsct_4442() {
        return rsct_4442_c();
    }

    /// <summary>
    /// 4428读保护位
    /// </summary>
    /// <param name="offset">偏移位置</param>
    /// <param name="rlen">长度</param>
    public short rdwpb_4428(short offset, short rlen, byte[] rbuf) {
        return rdwpb_4428_c(offset, rlen, rbuf);
    }

    /// <summary>
    /// 4442读保护区
    /// </summary>
    public short prd_4442(byte[] rbuf) {
        // The address argument is fixed at 4.
        return prd_4442_c((short) 4, rbuf);
    }

    /// <summary>
    /// 4428写保护位
    /// </summary>
    /// <param name="offset">偏移位置</param>
    /// <param name="rlen">长度</param>
    public short wrwpb_4428(short offset, short rlen, byte[] wbuf) {
        return wrwpb_4428_c(offset, rlen, wbuf);
    }


    public short srd_eeprom(short pageNr, short blockNr, byte[] data) {
        // The page and block numbers are forwarded as given.
        return srd_eeprom_c(pageNr, blockNr, data);
    }


    public short swr_eeprom(short pageNr, short blockNr, byte[] data) {
        return swr_eeprom_c(pageNr, blockNr, data);
    }

    public short srd_24cCard(int device, int blkNr, short secNr, byte[] data) {
        // The int device and block arguments are passed through without narrowing.
        return srd_24c_c(device, blkNr, secNr, data);
    }

    public short swr_24cCard(int device, int blkNr, short secNr, byte[] data) {
        return swr_24c_c(device, blkNr, secNr, data);

    }

    public short srd_snr(byte[] data) {
        // The length is fixed at 16 bytes, so data must hold at least that many.
        return srd_snr_c((short) 16, data);
    }

    public short srd_ver(byte[] data) {
        // Passes a length of 0, which leaves the reply size to the native side.
        return srd_ver_c((short) 0, data);
    }

    /**
     * 设置低频卡速率
     */
    public short LF_Set_Datarate(short rate) {
        // The rate value is forwarded unchanged.
        return LF_Set_Datarate_c(rate);

    }

    /**
     * 制作EM卡
     */
    public short Build_EM_Card(byte[] key) {
        // key becomes the native Mnr array.
        return Build_EM_Card_c(key);

    }

    /**
     * 读EM卡
     *
     * @param kmessage
     */
    public short Read_EM_Card(byte[] kmessage) {
        // kmessage is filled by the native side.
        return Read_EM_Card_c(kmessage);

    }

    public short HidCard_read(byte[] card_data) {
        // card_data goes to the native kmessage parameter.
        return HidCard_read_c(card_data);
    }

    /**
     * 复位EM卡
     */
    public short Reset_EM_Card() {
        return Reset_EM_Card_c();
    }


    public short E5557_Read_Free(short bankno, byte[] key) {
        // bankno is the native block number.
        return E5557_Read_Free_c(bankno, key);

    }

    public short E5557_Select_Page(short pageNo) {
        // The page number is forwarded unchanged.
        return E5557_Select_Page_c(pageNo);
    }

    public short E5557_Direct_Read(short page, short mode, short bankno, byte[] Stus, byte[] key) {

        // Arguments map by position only: page goes to choice, mode to Pge, and bankno to Number.
        return E5557_Direct_Read_c(page, mode, bankno, Stus, key);

    }

    public short E5557_Write_Free(short number, short baud, short data, byte[] buff) {
        // Positional mapping again: number goes to choice, baud to Pge, and data to number.
        return E5557_Write_Free_c(number, baud, data, buff);

    }


    public short E5557_Reset_Card() {

        // Takes no arguments and returns the native status.
        return E5557_Reset_Card_c();

    }

    public short E5557_Write_Pwd(short bankno, short Nu, short Dly, byte[] Stus, byte[] cbuff) {

        // bankno, Nu and Dly fill choice, Pge and Number. Stus and cbuff become key and value.
        return E5557_Write_Pwd_c(bankno, Nu, Dly, Stus, cbuff);
    }

    public short E5557_Aor(byte[] key) {
        // key is forwarded unchanged.
        return E5557_Aor_c(key);

    }

    ///<summary>
    /// 读超高频模式
    ///</summary>
    /// <param name="uhf_modem">模式数组</param>
    public short uhf_TAG_Modem_Get(byte[] uhf_modem) {
        // The UHF wrappers from here forward their arguments in native order and return the short
        // unchanged.
        return uhf_TAG_Modem_Get_c(uhf_modem);
    }

    ///<summary>
    /// 设置超高频模式
    ///</summary>
    /// <param name="uhf_modem">模式数组</param>
    public short uhf_TAG_Modem_Set(byte[] uhf_modem) {
        return uhf_TAG_Modem_Set_c(uhf_modem);
    }

    ///<summary>
    /// 设置Q值
    ///</summary>
    public short uhf_TAG_CW_Set(byte cw_q) {
        // The byte is the Q value, per the native doc comment, despite the CW in the name.
        return uhf_TAG_CW_Set_c(cw_q);
    }

    ///<summary>
    /// 设置盘点模式
    ///</summary>
    public short uhf_TAG_Select_Mode(byte para1) {
        return uhf_TAG_Select_Mode_c(para1);
    }

    ///<summary>
    /// 设置跳频信道
    ///</summary>
    public short uhf_TAG_HFSS_Set(byte para1) {
        return uhf_TAG_HFSS_Set_c(para1);
    }

    ///<summary>
    /// 获取发射功率
    ///</summary>
    public short uhf_TAG_PaPower_Get() {
        // The power reading comes back as the return value itself, not through a buffer.
        return uhf_TAG_PaPower_Get_c();
    }

    ///<summary>
    /// 设置发射功率
    ///</summary>
    public short uhf_TAG_PaPower_Set(short para1) {
        // The power is a short, while the other UHF settings take bytes.
        return uhf_TAG_PaPower_Set_c(para1);
    }

    ///<summary>
    /// 获取工作信道
    ///</summary>
    public short uhf_TAG_Channel_Get() {
        // The channel comes back as the return value.
        return uhf_TAG_Channel_Get_c();
    }

    ///<summary>
    /// 设置工作信道
    ///</summary>
    /// <param name="para1">信道索引</param>
    public short uhf_TAG_Channel_Set(byte para1) {
        return uhf_TAG_Channel_Set_c(para1);
    }

    ///<summary>
    /// 设置工作频段
    ///</summary>
    public short uhf_TAG_Region_Set(byte para1) {
        return uhf_TAG_Region_Set_c(para1);
    }

    ///<summary>
    /// 超高频多标签盘存
    ///</summary>
    /// <param name="para1">索引参数</param>
    public short uhf_TAG_Inventory(byte[] para1) {
        return uhf_TAG_Inventory_c(para1);
    }

    ///<summary>
    /// 指定到某标签
    ///</summary>
    /// <param name="para1">选定命令格式</param>
    /// <param name="length">para1长度</param>
    public short uhf_TAG_Select(byte[] para1, byte length) {
        // length tells the native side how many bytes of para1 to use.
        return uhf_TAG_Select_c(para1, length);
    }

    ///<summary>
    /// 读取TAG
    ///</summary>
    /// <param name="para1">校验数据</param>
    /// <param name="membank">标签存储区域</param>
    /// <param name="ptr">地址</param>
    /// <param name="len">长度</param>
    /// <param name="para2">读取到的数据</param>
    public short uhf_TAG_Read(byte[] para1, byte membank, short ptr, short len, byte[] para2) {
        // para1 is the access password, and para2 receives len units from address ptr of the
        // chosen bank.
        return uhf_TAG_Read_c(para1, membank, ptr, len, para2);
    }

    ///<summary>
    /// 写TAG
    ///</summary>
    /// <param name="para1">校验数据</param>
    /// <param name="membank">标签存储区域</param>
    /// <param name="ptr">地址</param>
    /// <param name="len">长度</param>
    /// <param name="para2">写入的内容</param>
    public short uhf_TAG_Write(byte[] para1, byte membank, short ptr, short len, byte[] para2) {
        // Same layout as uhf_TAG_Read, with para2 as the source data.
        return uhf_TAG_Write_c(para1, membank, ptr, len, para2);
    }

    ///<summary>
    /// 锁定TAG
    ///</summary>
    /// <param name="para1">控制密码</param>
    /// <param name="para2">锁定区域属性控制</param>
    public short uhf_TAG_Lock_Set(byte[] para1, byte[] para2) {
        // Uses the two-array lock call. The six-argument uhf_TAG_Lock_c has no wrapper.
        return uhf_TAG_Lock_Set_c(para1, para2);
    }

    ///<summary>
    /// 销毁TAG
    ///</summary>
    /// <param name="para1">销毁密码</param>
    public short uhf_TAG_Kill(byte[] para1) {
        // para1 is the kill password.
        return uhf_TAG_Kill_c(para1);
    }

    public short resct_1604(short offset) {
        // offset is passed as the native fus argument.
        return resct_1604_c(offset);
    }

    public short srd_1604(short offset, short n, short reload, byte[] data) {
        // The four arguments keep their native order.
        return srd_1604_c(offset, n, reload, data);
    }

    public short swr_1604(short offset, short n, short reload, byte[] data) {
        return swr_1604_c(offset, n, reload, data);
    }

    public short fakefus_1604(short fus) {
        return fakefus_1604_c(fus);
    }

    public short ser_1604(short n, short offset, short fus) {
        // Positional: n becomes f, offset becomes sl, and fus stays fus.
        return ser_1604_c(n, offset, fus);
    }

    public short psnl_1604() {
        return psnl_1604_c();
    }

    public short srd_153(short cardtype, short sl, short n, byte[] sc) {
        // cardtype, sl and n are forwarded unchanged.
        return srd_153_c(cardtype, sl, n, sc);
    }

    public short swr_153(short cardtype, short sl, short n, byte[] sc) {
        return swr_153_c(cardtype, sl, n, sc);
    }

    public short srdconfig_153(short sl, short n, byte[] sc) {
        return srdconfig_153_c(sl, n, sc);
    }

    public short swrconfig_153(short sl, short n, byte[] sc) {
        return swrconfig_153_c(sl, n, sc);
    }

    public short srfus_153() {
        return srfus_153_c();
    }

    public short srd_102(short cardtype, short addr, short n, byte[] kbuf) {
        return srd_102_c(cardtype, addr, n, kbuf);
    }

    public short swr_102(short cardtype, short addr, short n, byte[] dbuf) {
        return swr_102_c(cardtype, addr, n, dbuf);
    }

    public short wsc_102(byte[] sc) {
        // cardtype is fixed at 2 for every 102 password write.
        return wsc_102_c((short) 2, sc);
    }

    public short rsc_102(byte[] sc) {
        // Also fixed at cardtype 2.
        return rsc_102_c((short) 2, sc);
    }

    public short csc_1604(short sl, byte[] sc) {
        // sl becomes rlen, and index is fixed at 2.
        return csc_1604_c(sl, (short) 2, sc);
    }

    public short csc_102(byte[] sc) {
        // Uses the same cardtype 2 as the other 102 password calls.
        return csc_102_c((short) 2, sc);
    }

    // 第二个参数取决于加密区: 2时为4, 其余为6
    public short cesc_102(short puc, byte[] sc) {
        return cesc_102_c(puc, puc == 2 ? (short) 4 : (short) 6, sc);
    }

    /**
     * Same rule as cesc_102: puc 2 sends 4, while puc 1 or 3 sends 6.
     */
    public short wesc_102(short puc, byte[] sc) {
        return wesc_102_c(puc, puc == 2 ? (short) 4 : (short) 6, sc);
    }

    public short resc_102(short puc, byte[] sc) {
        // The 4-or-6 value lands in the native cardtype position.
        return resc_102_c(puc, puc == 2 ? (short) 4 : (short) 6, sc);
    }

    public short resct_102() {
        // Always queries cardtype 2.
        return resct_102_c((short) 2);
    }

    public short ser_102(short f, short sl, short fus) {
        return ser_102_c(f, sl, fus);
    }

    public short fakefus_102(short fus) {
        return fakefus_102_c(fus);
    }

    /// <summary>
    /// 清除102加密内容(0)或加密次数(1)
    /// </summary>
    public short clpr_102(short mode, short puc) {
        // mode 0 clears the protected content, and mode 1 clears the count. Any other mode returns
        // -10 without a native call.
        if (mode == 0) {
            return clrpr_102_c(puc);
        }
        if (mode == 1) {
            return clrrd_102_c(puc);
        }
        return -10;
    }

    public short csc_153(short tp, short sl, byte[] sc) {
        // tp fills the native offset position, and n is fixed at 3.
        return csc_153_c(tp, sl, (short) 3, sc);
    }

    public short wsc_153(short sl, short n, byte[] sc) {
        // tp is fixed at 3 for writes.
        return wsc_153_c(sl, n, (short) 3, sc);
    }

    public short rsc_153(short sl, short n, byte[] sc) {
        // tp is fixed at 3 for reads.
        return rsc_153_c(sl, n, (short) 3, sc);
    }

    public short csc_1608(short offset, short len, byte[] sc) {
        // offset passes through, c is fixed at 3, and len becomes reslen.
        return csc_1608_c(offset, (short) 3, len, sc);
    }

    public short wsc_1608(short offset, short len, byte[] sc) {
        // Positional: offset becomes sl, the fixed 3 becomes offset, and len becomes tp.
        return wsc_1608_c(offset, (short) 3, len, sc);
    }

    public short wsc_1604(short sl, byte[] sc) {
        // Mirrors csc_1604: sl becomes rlen and index is 2.
        return wsc_1604_c(sl, (short) 2, sc);
    }

    public short swfus_153(byte fus) {
        // The byte is forwarded without widening.
        return swfus_153_c(fus);
    }

    public short swr_1608(short sl, short offset, short reload, byte[] sc) {
        // Positional: sl becomes n, offset becomes sl, and reload becomes tm.
        return swr_1608_c(sl, offset, reload, sc);
    }

    public short srd_1608(short n, short sl, short reload, byte[] sc) {
        return srd_1608_c(n, sl, reload, sc);
    }

    public short rsc_1608(short offset, short len, byte[] sc) {
        // Uses the same mapping as wsc_1608, with 3 in the native offset position.
        return rsc_1608_c(offset, (short) 3, len, sc);
    }

    public short rsct_1608(short sl, short offset) {
        return rsct_1608_c(sl, offset);
    }

    public short srdconfig_1608(short sl, short n, byte[] sc) {
        return srdconfig_1608_c(sl, n, sc);
    }

    public short swrconfig_1608(short sl, short n, byte[] sc) {
        return swrconfig_1608_c(sl, n, sc);
    }

    public short srfus_1608(byte[] sc) {
        // ac is fixed at 1.
        return srfus_1608_c((short) 1, sc);
    }

    public short wac_1608(short offset, short value) {
        // Only the low byte of value is sent, so 0x1234 sends 0x34 and 300 sends 44.
        return wac_1608_c(offset, (short) 1, new byte[]{(byte) value});
    }

    public short wesc_1604(short sl, byte[] sc) {
        // sl becomes fus, and cnt is fixed at 2.
        return wesc_1604_c(sl, (short) 2, sc);
    }

    public short cesc_1604(short sl, byte[] sc) {
        // sl becomes puc, and the fixed 2 becomes sl.
        return cesc_1604_c(sl, (short) 2, sc);
    }

    public short resc_1604(short sl, byte[] sc) {
        // sl becomes fus, and the fixed 2 becomes sl.
        return resc_1604_c(sl, (short) 2, sc);
    }

    public short rsc_1604(short sl, byte[] sc) {
        // sl becomes p, and cardtype is fixed at 2.
        return rsc_1604_c(sl, (short) 2, sc);
    }

    public short rsct_1604(short n) {
        return rsct_1604_c(n);
    }

    public short clrpr_1604(short sl) {
        // sl is forwarded as the native n.
        return clrpr_1604_c(sl);
    }

    public short clrrd_1604(short sl) {
        return clrrd_1604_c(sl);
    }

    public short wac_153(short addr, short len) {
        // addr becomes reload, and len becomes swr.
        return wac_153_c(addr, len);
    }

    public short rsct_102() {
        // No arguments, unlike rsct_153 and rsct_1604.
        return rsct_102_c();
    }

    //#endregion

}
