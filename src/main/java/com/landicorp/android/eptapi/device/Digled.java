/*
 * Drives a numbered-line display and a set of indicator lights by sending numeric command codes
 * through MasterController, with one cached instance per package name. Every operation obtains two
 * Parcels, writes its arguments in a fixed order, sends the request tagged with this instance's
 * package name, and reads an int status compared against EM_SUCCESS before any payload. The four
 * query methods share command 3592 and differ only in the item selector and the two ints that
 * follow it. getLightType first calls getLightNumber, so it makes two round trips. Parcels are
 * recycled in finally blocks on every path.
 */
package com.landicorp.android.eptapi.device;

import android.os.Parcel;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.log.Logger;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 数码管
 */
public class Digled {

    /**
     * 默认打开模式
     */
    public static final int OPEN_MODE_DEFAULT = 0;

    /**
     * 成功
     */
    public static final int EM_SUCCESS = 0;

    /**
     * 失败
     */
    public static final int EM_ERROR = 1;

    /**
     * 错误的参数
     */
    public static final int EM_ERRPARAM = 0x8b;

    /**
     * 设备禁用
     */
    public static final int EM_DEVICE_DISABLE = 0x8d;

    /**
     * 无设备
     */
    public static final int EM_digled_NO_DEVICE = 0x10;

    /**
     * 溢出
     */
    public static final int EM_digled_OVERFLOW = 0x11;

    /**
     * 数据错误
     */
    public static final int EM_digled_ERRDATA = 0x12;

    /**
     * 关闭数码管
     */
    public static final int LIGHT_OFF = 0;

    /**
     * 打开数码管
     */
    public static final int LIGHT_ON = 1;

    /**
     * 数码管个数
     */
    public static final int LIGHT_AMOUT = 1;

    /**
     * 平衡数码管
     */
    public static final int LIGHT_BALANCE = 2;

    /**
     * 靠左对齐
     */
    public static final int ALIGN_LEFT = 0x31;

    /**
     * 靠右对齐
     */
    public static final int ALIGN_RIGHT = 0x32;

    /**
     * 靠左对齐，正数显示空格
     */
    public static final int ALIGN_LEFT_POSITIVE = 0xb1;

    /**
     * 靠右对齐，正数显示空格
     */
    public static final int ALIGN_RIGHT_POSITIVE = 0xb2;


    /**
     * Shared by all instances; records local argument rejections and non-success status codes
     * before the methods return false or -1.
     */
    static final Logger logger = Logger.getLogger(Digled.class);

    /**
     * Set only by getInstance right after construction and sent with every request, so each
     * instance speaks for exactly one package.
     */
    private String packageName;

    /**
     * Cache of instances by package name, guarded by synchronizing on the map itself; no method
     * here removes entries.
     */
    private static Map<String, Digled> sInstances = new HashMap<String, Digled>();

    /**
     * 信息查询项
     */
    private final int ITEM_LINE_NUMBER = 1;
    /**
     * Item selectors written as the first int of a command 3592 query; they choose which value the
     * reply carries.
     */
    private final int ITEM_LIGHT_NUMBER = 2;
    private final int ITEM_LINE_MAX = 3;
    private final int ITEM_LIGHT_TYPE = 4;

    /**
     * Private so every instance comes from getInstance, which is the only place packageName gets
     * assigned.
     */
    private Digled() {
    }

    /**
     * 获取实例
     * @return
     */
    public static Digled getInstance() {
        return getInstance(MasterController.getInstance().getDefaultAppName());
    }

    /**
     * 获取实例
     * @param packageName 应用包名
     */
    public static Digled getInstance(String packageName) {
        // Holding the map lock across the check and the put means two threads asking for the same
        // package receive the same instance.
        synchronized (sInstances) {
            if (sInstances.containsKey(packageName)) {
                return sInstances.get(packageName);
            }
            Digled instance = new Digled();
            instance.packageName = packageName;
            sInstances.put(packageName, instance);
            return instance;
        }
    }

    /**
     * 清除一行
     * @param line 行
     * @return
     */
    public boolean clearLine(int line) {
        // Lines are numbered from 1; zero or negative values are rejected locally and no request
        // is sent.
        if (line < 1) {
            logger.error("line number must >= 1");
            return false;
        }
        Parcel out = Parcel.obtain();
        Parcel in = Parcel.obtain();
        try {
            out.writeInt(line);
            MasterController.getInstance().request(packageName, 3589, out, in);
            // The first int of the reply is the status; any code other than EM_SUCCESS (0), for
            // example EM_ERRPARAM 0x8b, collapses to false.
            return in.readInt() == EM_SUCCESS;
        } catch (RequestException e) {
            // A failed request is reported as false, the same as a non-success status.
            e.printStackTrace();
            return false;
        } finally {
            // Both Parcels are recycled on every path, including the returns inside try.
            out.recycle();
            in.recycle();
        }
    }

    /**
     * 显示文本
     * @param line 行
     * @param align 对齐方式
     * @param text 显示内容
     * @param total 金额
     * @return
     */
    public boolean dispaly(int line, int align, String text, float total) {
        if (line < 1) {
            logger.error("line number must >= 1");
            return false;
        }
        Parcel out = Parcel.obtain();
        Parcel in = Parcel.obtain();
        try {
            out.writeInt(line);
            out.writeInt(align);
            // Text is sent as GBK bytes via StringUtil; the field order line, align, text, total
            // must match what the receiver reads.
            out.writeByteArray(StringUtil.getGBK(text));
            out.writeFloat(total);
            MasterController.getInstance().request(packageName, 3587, out, in);
            return in.readInt() == EM_SUCCESS;
        } catch (RequestException e) {
            e.printStackTrace();
            return false;
        } finally {
            out.recycle();
            in.recycle();
        }
    }

    /**
     * 显示断码
     * @param line 行
     * @param scroll 码表数组
     * @return
     */
    public boolean displaySeg(int line, int num, int[] scroll) {
        if (line < 1) {
            logger.error("line number must >= 1");
            return false;
        }
        // Null or empty code arrays are rejected before any Parcel is obtained.
        if (scroll == null || scroll.length == 0) {
            logger.error("seg is empty");
            return false;
        }
        Parcel out = Parcel.obtain();
        Parcel in = Parcel.obtain();
        try {
            out.writeInt(line);
            out.writeInt(num);
            int len = scroll.length;
            // A length prefix precedes the elements, so for scroll {a, b, c} the payload is line,
            // num, 3, a, b, c.
            out.writeInt(scroll.length);
            for (int i = 0; i < len; ++i) {
                out.writeInt(scroll[i]);
            }
            MasterController.getInstance().request(packageName, 3588, out, in);
            return in.readInt() == EM_SUCCESS;
        } catch (RequestException e) {
            e.printStackTrace();
            return false;
        } finally {
            out.recycle();
            in.recycle();
        }
    }

    /**
     * 获取LED总数
     * @return
     */
    public int getLightNumber() {
        Parcel out = Parcel.obtain();
        Parcel in = Parcel.obtain();
        try {
            // Query layout is item selector, line (0 when the item is not per line) and the number
            // of values wanted (1 here).
            out.writeInt(ITEM_LIGHT_NUMBER);
            out.writeInt(0);
            out.writeInt(1);
            MasterController.getInstance().request(packageName, 3592, out, in);
            int ret = in.readInt();
            if (ret != EM_SUCCESS) {
                logger.error("fail to get light number, ret:" + ret);
                // -1 signals failure so it cannot be mistaken for a real count.
                return -1;
            } else {
                // After the status the reply carries one int that is read and ignored; the value
                // follows it.
                in.readInt();
                return in.readInt();
            }
        } catch (RequestException e) {
            e.printStackTrace();
            return -1;
        } finally {
            out.recycle();
            in.recycle();
        }
    }

    /**
     * 设置LED灯状态
     * @param light 灯序号
     * @param mode 0--灭LED灯 1--亮LED灯
     * @return
     */
    public boolean setLightStatus(int light, int mode) {
        Parcel out = Parcel.obtain();
        Parcel in = Parcel.obtain();
        try {
            // Light index and mode are forwarded without range checks.
            out.writeInt(light);
            out.writeInt(mode);
            MasterController.getInstance().request(packageName, 3590, out, in);
            return in.readInt() == EM_SUCCESS;
        } catch (RequestException e) {
            e.printStackTrace();
            return false;
        } finally {
            out.recycle();
            in.recycle();
        }
    }

    /**
     * 获取LED灯使用状态
     * @param light 灯序号
     * @return
     */
    public int getLightStatus(int light) {
        Parcel out = Parcel.obtain();
        Parcel in = Parcel.obtain();
        try {
            out.writeInt(light);
            MasterController.getInstance().request(packageName, 3591, out, in);
            int ret = in.readInt();
            if (ret != EM_SUCCESS) {
                logger.error("fail to get light status, ret:" + ret);
                return -1;
            } else {
                // The second int of a successful reply is the light's status.
                return in.readInt();
            }
        } catch (RequestException e) {
            e.printStackTrace();
            return -1;
        } finally {
            out.recycle();
            in.recycle();
        }
    }

    /**
     * 获取LED灯类型
     * @return
     */
    public int[] getLightType() {
        // The light count sizes the request; a count of 0 or the -1 failure value returns null
        // without a second request.
        int number = getLightNumber();
        if (number <= 0) {
            logger.error("light number must > 0");
            return null;
        }

        Parcel out = Parcel.obtain();
        Parcel in = Parcel.obtain();
        try {
            out.writeInt(ITEM_LIGHT_TYPE);
            out.writeInt(0);
            out.writeInt(number);
            MasterController.getInstance().request(packageName, 3592, out, in);
            int ret = in.readInt();
            if (ret == EM_SUCCESS) {
                // The array is sized by the length in the reply, not by the count requested.
                int len = in.readInt();
                int[] type = new int[len];
                for (int i = 0; i < len; i++) {
                    type[i] = in.readInt();
                }
                return type;
            } else {
                logger.error("fail to get light type, ret:" + ret);
                return null;
            }
        } catch (RequestException e) {
            e.printStackTrace();
            return null;
        } finally {
            out.recycle();
            in.recycle();
        }
    }

    /**
     * 获得行最大显示位数
     * @param line 行
     * @return
     */
    public int getLineMax(int line) {
        if (line < 1) {
            logger.error("line number must >= 1");
            return -1;
        }
        Parcel out = Parcel.obtain();
        Parcel in = Parcel.obtain();
        try {
            // Here the line goes in the second field, so each line has its own maximum.
            out.writeInt(ITEM_LINE_MAX);
            out.writeInt(line);
            out.writeInt(1);
            MasterController.getInstance().request(packageName, 3592, out, in);
            int ret = in.readInt();
            if (ret == EM_SUCCESS) {
                // Skips the leading int of the reply, as in the other 3592 queries.
                in.readInt();
                return in.readInt();
            } else {
                logger.error("fail to get line max light number, ret:" + ret);
                return -1;
            }
        } catch (RequestException e) {
            e.printStackTrace();
            return -1;
        } finally {
            out.recycle();
            in.recycle();
        }
    }

    /**
     * 获得行数
     * @return
     */
    public int getLineNumber() {
        Parcel out = Parcel.obtain();
        Parcel in = Parcel.obtain();
        try {
            // Same layout as getLightNumber except for the item selector.
            out.writeInt(ITEM_LINE_NUMBER);
            out.writeInt(0);
            out.writeInt(1);
            MasterController.getInstance().request(packageName, 3592, out, in);
            int ret = in.readInt();
            if (ret != EM_SUCCESS) {
                logger.error("fail to get line number, ret:" + ret);
                return -1;
            }
            in.readInt();
            return in.readInt();
        } catch (RequestException e) {
            e.printStackTrace();
            return -1;
        } finally {
            out.recycle();
            in.recycle();
        }
    }
}
