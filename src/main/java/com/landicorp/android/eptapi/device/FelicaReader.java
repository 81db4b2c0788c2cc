/*
 * Sends card operations for a named reader device through MasterController, caching instances per
 * package name (device "USERCARD") or per package and device name. Synchronous operations each
 * build an anonymous CommandInvoker: execute writes the GBK device name, lets onRequest append the
 * arguments, sends the numeric command code, reads an int status and lets onResponse fill the
 * caller's buffer. The asynchronous command overload instead registers an OnCommandListener with
 * ServiceVariable and the controller; the reply reaches onListened, which unregisters the listener
 * and calls onSuccess or onError. Only one asynchronous command per reader can be outstanding,
 * tracked through mCommandListenerID.
 */
package com.landicorp.android.eptapi.device;

import android.os.Parcel;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.listener.RemoteListener;
import com.landicorp.android.eptapi.log.Logger;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.service.ServiceVariable;
import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.IntegerBuffer;
import com.landicorp.android.eptapi.utils.LongBuffer;
import com.landicorp.android.eptapi.utils.PausableHandler;
import com.landicorp.android.eptapi.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Felica卡操作类
 *
 */
public class FelicaReader {

    /**
     * Captured once in the constructor; used by every CommandInvoker and by the asynchronous
     * command.
     */
    private MasterController mMCtl;

    /**
     * TypeA打开模式。
     * @see #open(int)
     */
    public static final int OPEN_MODE_TYPEA = 0x0;

    /**
     * TypeB打开模式。
     * @see #open(int)
     */
    public static final int OPEN_MODE_TYPEB = 0x08;

    /**
     * TypeF打开模式。
     * @see #open(int)
     */
    public static final int OPEN_MODE_TYPEF = 0x10;

    /**
     * Status codes returned by the operations and passed to OnCommandListener.onError; success is
     * 0.
     */
    public static final int ERROR_SUCCESS = 0x00;
    public static final int ERROR_FAIL = 0x01;
    public static final int ERROR_NOTAGERR = 0x02;
    public static final int ERROR_CRCERR = 0x03;
    public static final int ERROR_AUTHERR = 0x04;
    public static final int ERROR_PARITYERR = 0x05;
    public static final int ERROR_CODEERR = 0x06;
    public static final int ERROR_SERNRERR = 0x07;
    public static final int ERROR_NOTAUTHERR = 0x08;
    public static final int ERROR_BITCOUNTERR = 0x09;
    public static final int ERROR_BYTECOUNTERR = 0x0a;
    public static final int ERROR_FRAMINGERR = 0x012;
    public static final int ERROR_OVFLERR = 0x011;
    /**
     * 设备已经打开。
     */
    public static final int ERROR_DEVICE_USED = 0x89;
    /**
     * 设备禁用。
     */
    public static final int ERROR_DEVICE_DISABLE = 0x8d;
    public static final int ERROR_ERRPARAM = 0x8b;
    public static final int ERROR_TRANSERR = 0xA2;
    public static final int ERROR_PROTERR = 0xA3;
    /**
     * 表示有多张卡。
     */
    public static final int ERROR_MULTIERR = 0xA4;
    /**
     * 表示无卡。
     */
    public static final int ERROR_NOCARD = 0xA5;
    /**
     * 表示有某张卡已存在。
     */
    public static final int ERROR_CARDEXIST = 0xA6;
    /**
     * 读卡超时。
     */
    public static final int ERROR_TIMEOUT = 0xA7;
    /**
     * 表示没有激活。
     */
    public static final int ERROR_CARDNOACT = 0xB3;
    /**
     * 表示异常。
     */
    public static final int ERROR_ABNORMAL = 0xB4;
    /**
     * type-A密钥类型
     *
     * @see #authToRam(int, int, byte[])
     */
    public static final int KEY_TYPE_TYPEA = 0x0;
    /**
     * type-B密钥类型
     *
     * @see #authToRam(int, int, byte[])
     */
    public static final int KEY_TYPE_TYPEB = 0x01;


    static final Logger logger = Logger.getLogger(FelicaReader.class);

    /**
     * Assigned by the factory methods after construction; sent with each request and used when the
     * listener is uninstalled.
     */
    private String packageName;

    /**
     * Default-device instances by package name.
     */
    private static Map<String, FelicaReader> sInstances = new HashMap<String, FelicaReader>();
    /**
     * Package name to device name to instance; removeInstance drops a package's whole inner map.
     */
    private static Map<String, Map<String, FelicaReader>> sOtherInstances = new HashMap<String, Map<String, FelicaReader>>();

    /**
     * 执行某指令的发起者。
     *
     */
    public abstract class CommandInvoker {

        /**
         * Private so invokers are only created as anonymous subclasses inside FelicaReader; being
         * an inner class, each one reads the enclosing reader's deviceName, packageName and mMCtl.
         */
        private CommandInvoker() {
        }

        /**
         * Returns the status read from the reply, or ERROR_FAIL when the reply is empty or the
         * request throws; onResponse runs for any status, reading the fields after it.
         */
        public final int execute(int emcommand) {
            Parcel out = Parcel.obtain();
            Parcel in = Parcel.obtain();
            try {
                // The device name is always the first field, ahead of whatever onRequest writes.
                out.writeByteArray(StringUtil.getGBK(deviceName));
                onRequest(out);
                mMCtl.request(packageName, emcommand, out, in);
                // An empty reply is treated as failure before any read is attempted.
                if (in.dataAvail() == 0) {
                    logger.error("CommandInvoker | reply data error!");
                    return ERROR_FAIL;
                }
                int ret = in.readInt();
                onResponse(in);
                return ret;

            } catch (RequestException e) {
                e.printStackTrace();
                return ERROR_FAIL;
            } finally {
                out.recycle();
                in.recycle();
            }
        }

        /**
         * Empty by default so commands with no arguments or no result override nothing.
         */
        public void onRequest(Parcel out) {
            // 默认空实现
        }

        public void onResponse(Parcel in) {
            // 默认空实现
        }
    }

    /**
     * Overwritten by every constructor; "USERCARD" is also what the no-argument constructor
     * passes.
     */
    private String deviceName = "USERCARD"; // 默认设备名。

    /**
     * 命令监听器ID。
     */
    private int mCommandListenerID = 0;

    /**
     * 命令监听器
     * <p>
     * 要执行{@link FelicaReader#command(int, byte[], OnCommandListener)}，
     * 需要传一个命令监听器，用来监听命令执行的结果。
     */
    public static abstract class OnCommandListener extends RemoteListener {

        /**
         * 事件ID。
         */
        public static final int ID = 0xa01;

        /**
         * Changed under the listener's own monitor by command, stopCommandLocal and onDetached.
         */
        private boolean isStarted;

        /**
         * Set by command before the request is sent; stopCommandLocal needs it to find the
         * listener id and package.
         */
        private FelicaReader reader;

        public FelicaReader getReader() {
            return reader;
        }

        public void setReader(FelicaReader reader) {
            this.reader = reader;
        }

        public boolean isStarted() {
            return isStarted;
        }

        public void setStarted(boolean isStarted) {
            this.isStarted = isStarted;
        }

        /**
         * Clears the started flag, removes the reader's current listener id from ServiceVariable
         * and, when something was registered, uninstalls it from the controller.
         */
        private void stopCommandLocal() {
            FelicaReader device = this.reader;
            synchronized (this) {
                setStarted(false);
            }
            // Removing the id frees the reader, because command refuses to start while an id is
            // still registered.
            RemoteListener listener = ServiceVariable.removeListener(device.mCommandListenerID);
            if (listener == null) {
                return;
            }
            MasterController.getInstance().uninstallListener(
                    device.packageName, listener);
        }

        @Override
        public final int getEventId() {
            return ID;
        }

        @Override
        public final void onListened(Parcel reply) {
            // The status is read first and the listener is unregistered before either callback
            // runs.
            int ret = reply.readInt();
            stopCommandLocal();
            if (ret == ERROR_SUCCESS) {
                // A success status with no payload is reported as onError(ERROR_FAIL) rather than
                // onSuccess.
                if (reply.dataAvail() > 0) {
                    onSuccess(reply.createByteArray());
                } else {
                    onError(ERROR_FAIL);
                }
            } else {
                onError(ret);
            }
        }


        public OnCommandListener() {
            super();
        }

        public OnCommandListener(PausableHandler handler) {
            super(handler);
        }

        /**
         * 读卡出错
         *
         * @param error 错误码
         */
        public abstract void onError(int error);

        /**
         * 读卡成功
         *
         * @param data 命令返回数据
         */
        public abstract void onSuccess(byte[] data);

        /**
         * Only clears the started flag; the ServiceVariable entry is left to stopCommandLocal.
         */
        @Override
        public void onDetached() {
            synchronized (this) {
                setStarted(false);
            }
        }

    }


    private FelicaReader() {
        this("USERCARD");
    }

    private FelicaReader(String deviceName) {
        this.deviceName = deviceName;
        // Every instance holds the controller singleton.
        mMCtl = MasterController.getInstance();
    }

    /**
     * 获取实例
     *
     * @return 模块操作类实例。
     */
    public static FelicaReader getInstance() {
        return getInstance(MasterController.getInstance().getDefaultAppName());
    }

    /**
     * 获取实例
     *
     * @param packageName 应用包名
     * @return 模块操作类实例。
     */
    public static FelicaReader getInstance(String packageName) {
        // Same per-package caching and locking as the default instance map, checked and filled
        // under one lock.
        synchronized (sInstances) {
            if (sInstances.containsKey(packageName)) {
                return sInstances.get(packageName);
            }
            FelicaReader instance = new FelicaReader();
            instance.packageName = packageName;
            sInstances.put(packageName, instance);
            return instance;
        }
    }

    /**
     * 获取设备名称为{@code deviceName}的{@link FelicaReader}实例。
     *
     * @param deviceName 设备名称
     * @return 模块操作类实例。
     */
    public static synchronized FelicaReader getOtherInstance(String deviceName) {
        // Uses the controller's default app name as the package.
        return getOtherInstance(MasterController.getInstance().getDefaultAppName(), deviceName);
    }

    /**
     * 获取设备名称为{@code deviceName}的{@link FelicaReader}实例。
     *
     * @param packageName 应用包名。
     * @param deviceName  设备名称
     * @return 模块操作类实例。
     */
    public static synchronized FelicaReader getOtherInstance(String packageName, String deviceName) {
        // Three cases: package and device both cached returns the cached reader; package known but
        // device new adds a reader to that package's map; unknown package creates a map holding
        // the new reader, e.g. ("app", "USERCARD2") on first call builds both.
        synchronized (sOtherInstances) {
            if (sOtherInstances.containsKey(packageName)) {
                Map<String, FelicaReader> instance = sOtherInstances.get(packageName);
                if (instance == null) {
                    instance = new HashMap<String, FelicaReader>();
                    FelicaReader reader = new FelicaReader(deviceName);
                    reader.packageName = packageName;
                    instance.put(deviceName, reader);
                    return reader;
                }
                FelicaReader reader = instance.get(deviceName);
                if (reader == null) {
                    reader = new FelicaReader(deviceName);
                    reader.packageName = packageName;
                    instance.put(deviceName, reader);
                    return reader;
                } else {
                    return instance.get(deviceName);
                }
            } else {
                Map<String, FelicaReader> instance = new HashMap<String, FelicaReader>();
                FelicaReader reader = new FelicaReader(deviceName);
                reader.packageName = packageName;
                instance.put(deviceName, reader);
                sOtherInstances.put(packageName, instance);
                return reader;
            }
        }
    }

    /**
     * 删除应用资源
     *
     * @param packageName 应用包名
     */
    public static void removeInstance(String packageName) {
        // The two caches are locked one after the other, never nested.
        synchronized (sInstances) {
            if (sInstances.containsKey(packageName)) {
                sInstances.remove(packageName);
            }
        }
        synchronized (sOtherInstances) {
            if (sOtherInstances.containsKey(packageName)) {
                sOtherInstances.remove(packageName);
            }
        }
    }


    /**
     * 打开FELICA设备,可使用mode选择打开的类型
     *
     * @param mode 打开的类型
     * @return <p>
     * {@linkplain FelicaReader#ERROR_SUCCESS} 成功,
     * </p>
     * {@linkplain FelicaReader#ERROR_FAIL} 失败
     */
    public int open(final int mode) {
        // Sends the mode after the device name as command 4353.
        return new CommandInvoker() {
            @Override
            public void onRequest(Parcel out) {
                out.writeInt(mode);
            }
        }.execute(4353);
    }

    /**
     * 关闭设备
     *
     * @return <p>
     * {@linkplain FelicaReader#ERROR_SUCCESS} 成功,
     * </p>
     * {@linkplain FelicaReader#ERROR_FAIL} 失败
     */
    public int close() {
        // Sends only the device name.
        return new CommandInvoker() {
        }
                .execute(4354);
    }

    /**
     * 请求IC卡。
     *
     * @return <p>
     * {@linkplain FelicaReader#ERROR_SUCCESS} 成功,
     * </p>
     * {@linkplain FelicaReader#ERROR_FAIL} 失败
     */
    public int request(final int type, final IntegerBuffer tagType) {
        return new CommandInvoker() {
            @Override
            public void onRequest(Parcel out) {
                // Writes the int 0 after the device name; wakeUp below writes 1 in the same
                // position.
                out.writeInt(0);
            }

            @Override
            public void onResponse(Parcel in) {
                // tagType receives the int following the status whenever the reply is non-empty,
                // so callers check the return value before trusting it.
                tagType.setData(in.readInt());
            }
        }.execute(4355);
    }

    /**
     * 唤醒IC卡
     *
     * @return <p>
     * {@linkplain FelicaReader#ERROR_SUCCESS} 成功,
     * </p>
     * {@linkplain FelicaReader#ERROR_FAIL} 失败
     */
    public int wakeUp(final int type, final IntegerBuffer tagType) {
        return new CommandInvoker() {
            @Override
            public void onRequest(Parcel out) {
                out.writeInt(1);
            }

            @Override
            public void onResponse(Parcel in) {
                tagType.setData(in.readInt());
            }
        }.execute(4356);
    }

    /**
     * 防碰撞。
     *
     * @return <p>
     * {@linkplain FelicaReader#ERROR_SUCCESS} 成功,
     * </p>
     * {@linkplain FelicaReader#ERROR_FAIL} 失败
     */
    public int antiCollide(final LongBuffer snr) {
        return new CommandInvoker() {
            @Override
            public void onResponse(Parcel in) {
                // The card serial number arrives as a long after the status.
                snr.setData(in.readLong());
            }
        }.execute(4357);
    }

    /**
     * 选择IC卡。
     *
     * @return <p>
     * {@linkplain FelicaReader#ERROR_SUCCESS} 成功,
     * </p>
     * {@linkplain FelicaReader#ERROR_FAIL} 失败
     */
    public int select(final long snr, final IntegerBuffer size) {
        return new CommandInvoker() {
            @Override
            public void onRequest(Parcel out) {
                // Takes the serial number produced by antiCollide; size receives the int after the
                // status.
                out.writeLong(snr);
            }

            @Override
            public void onResponse(Parcel in) {
                size.setData(in.readInt());
            }
        }.execute(4358);
    }

    /**
     * 激活IC卡。
     *
     * @param mifType 卡类型。
     * @return <p>
     * {@linkplain FelicaReader#ERROR_SUCCESS} 成功,
     * </p>
     * {@linkplain FelicaReader#ERROR_FAIL} 失败
     */
    public int activate(final int mifType, final BytesBuffer out) {
        return new CommandInvoker() {
            @Override
            public void onRequest(Parcel out_Parcel) {
                // The Parcel parameter is named out_Parcel because out already names the captured
                // BytesBuffer result.
                out_Parcel.writeInt(mifType);
            }

            @Override
            public void onResponse(Parcel in) {
                out.setData(in.createByteArray());
            }
        }.execute(4359);
    }

    /**
     * 验证密码，密码放在模块中。
     *
     * @param secType 卡序列号
     * @param mode    0表示key type为A，1表示key type为B
     * @param pass    密码
     * @return <p>
     * {@linkplain FelicaReader#ERROR_SUCCESS} 成功,
     * </p>
     * {@linkplain FelicaReader#ERROR_FAIL} 失败
     */
    public int authToRam(final int secType, final int mode, final byte[] pass) {
        return new CommandInvoker() {

            @Override
            public void onRequest(Parcel out) {
                // Field order is secType, mode, then the key bytes.
                out.writeInt(secType);
                out.writeInt(mode);

                out.writeByteArray(pass);
            }
        }.execute(4363);
    }

    /**
     * 写数据到IC卡。
     *
     * @param data 要写的数据。
     * @return <p>
     * {@linkplain FelicaReader#ERROR_SUCCESS} 成功,
     * </p>
     * {@linkplain FelicaReader#ERROR_FAIL} 失败
     */
    public int write(final int addr, final byte[] data) {
        return new CommandInvoker() {

            @Override
            public void onRequest(Parcel out) {
                // Block address, then the data bytes.
                out.writeInt(addr);
                out.writeByteArray(data);
            }
        }.execute(4365);
    }

    /**
     * 读卡。逐块读取卡内容。
     *
     * @param outData 读出的数据。
     * @return <p>
     * {@linkplain FelicaReader#ERROR_SUCCESS} 成功,
     * </p>
     * {@linkplain FelicaReader#ERROR_FAIL} 失败
     */
    public int read(final int addr, final BytesBuffer outData) {
        return new CommandInvoker() {
            @Override
            public void onRequest(Parcel out) {
                out.writeInt(addr);
            }

            @Override
            public void onResponse(Parcel in) {
                // The block contents come back as a byte array after the status.
                outData.setData(in.createByteArray());
            }
        }.execute(4364);
    }

    /**
     * 增值
     *
     * @param addr  块地址
     * @param value 增值
     * @return <p>
     * {@linkplain FelicaReader#ERROR_SUCCESS} 成功,
     * </p>
     * {@linkplain FelicaReader#ERROR_FAIL} 失败
     */
    public int increment(final int addr, final long value) {
        return new CommandInvoker() {

            @Override
            public void onRequest(Parcel out) {
                // Block address, then the amount as a long; decrement uses the same layout with
                // command 4366.
                out.writeInt(addr);
                out.writeLong(value);
            }
        }.execute(4367);
    }

    /**
     * 减值
     *
     * @param addr  块地址
     * @param value 减值
     * @return <p>
     * {@linkplain FelicaReader#ERROR_SUCCESS} 成功,
     * </p>
     * {@linkplain FelicaReader#ERROR_FAIL} 失败
     */
    public int decrement(final int addr, final long value) {
        return new CommandInvoker() {

            @Override
            public void onRequest(Parcel out) {
                out.writeInt(addr);
                out.writeLong(value);
            }
        }.execute(4366);
    }

    /**
     * 恢复
     *
     * @param addr 块地址
     * @return <p>
     * {@linkplain FelicaReader#ERROR_SUCCESS} 成功,
     * </p>
     * {@linkplain FelicaReader#ERROR_FAIL} 失败
     */
    public int restore(final int addr) {
        return new CommandInvoker() {

            @Override
            public void onRequest(Parcel out) {
                // Only the block address follows the device name.
                out.writeInt(addr);
            }
        }.execute(4368);
    }

    /**
     * 传送
     *
     * @param addr 块地址
     * @return <p>
     * {@linkplain FelicaReader#ERROR_SUCCESS} 成功,
     * </p>
     * {@linkplain FelicaReader#ERROR_FAIL} 失败
     */
    public int transfer(final int addr) {
        return new CommandInvoker() {

            @Override
            public void onRequest(Parcel out) {
                out.writeInt(addr);
            }
        }.execute(4369);
    }

    /**
     * 执行指令。
     *
     * @param timeOutInMs 超时时间。
     * @param sendData    发送的数据。
     * @param respData    指令返回的数据。
     * @return <p>
     * {@linkplain FelicaReader#ERROR_SUCCESS} 成功,
     * </p>
     * {@linkplain FelicaReader#ERROR_FAIL} 失败
     */
    public int command(final int timeOutInMs, final byte[] sendData, final BytesBuffer respData) {
        return new CommandInvoker() {
            @Override
            public void onRequest(Parcel out) {
                // Timeout and data follow the device name; respData gets the byte array after the
                // status.
                out.writeInt(timeOutInMs);
                out.writeByteArray(sendData);
            }

            @Override
            public void onResponse(Parcel in) {
                respData.setData(in.createByteArray());
            }
        }.execute(4370);
    }

    /**
     * 异步执行指令{@linkplain #command(int, byte[], BytesBuffer)}。
     *
     * @param timeOutInMs 超时时间。
     * @param sendData    发送的数据。
     * @param listener    命令执行结果监听器。
     */
    public void command(int timeOutInMs, byte[] sendData,
                        final OnCommandListener listener) {
        // Only one asynchronous command per reader: if the previously saved listener id is still
        // registered, this call logs and returns without notifying the new listener.
        RemoteListener listenerExist = ServiceVariable
                .getListener(mCommandListenerID);
        if (listenerExist != null) {
            logger.error("command | listener has been started!");
            return;
        }
        // A started listener bound to another reader is refused with an exception; reusing it on
        // this same reader is allowed.
        synchronized (listener) {
            if (listener.isStarted() && listener.getReader() != FelicaReader.this) {
                throw new IllegalArgumentException(
                        "one listener cannot be used to listen two devices!");
            }
            listener.setReader(FelicaReader.this);
            listener.setStarted(true);
            listener.setPackageName(packageName);
        }
        // The id is kept so stopCommandLocal and the next command call can find this listener.
        mCommandListenerID = ServiceVariable.saveListener(listener);
        Parcel out = Parcel.obtain();
        // Same payload layout as the synchronous command: device name, timeout, data.
        out.writeByteArray(StringUtil.getGBK(deviceName));
        out.writeInt(timeOutInMs);
        out.writeByteArray(sendData);
        try {
            // The listener is installed before the request is sent; the result comes back through
            // onListened, not as a return value.
            mMCtl.installListener(packageName, listener);
            mMCtl.request(packageName, 4371, out, listener);
        } finally {
            // Only the outgoing Parcel exists here; there is no reply Parcel to recycle.
            out.recycle();
        }
    }

    /**
     * 停止 tag
     *
     * @return <p>
     * {@linkplain FelicaReader#ERROR_SUCCESS} 成功,
     * </p>
     * {@linkplain FelicaReader#ERROR_FAIL} 失败
     */
    public int halt() {
        // Sends only the device name as command 4361; deactivate uses 4362.
        return new CommandInvoker() {

        }.execute(4361);
    }

    /**
     * 断开 tag
     *
     * @return <p>
     * {@linkplain FelicaReader#ERROR_SUCCESS} 成功,
     * </p>
     * {@linkplain FelicaReader#ERROR_FAIL} 失败
     */
    public int deactivate() {
        return new CommandInvoker() {

        }.execute(4362);
    }

    /**
     * 发送 APDU 指令
     *
     * @return <p>
     * {@linkplain FelicaReader#ERROR_SUCCESS} 成功,
     * </p>
     * {@linkplain FelicaReader#ERROR_FAIL} 失败
     */
    public int exchangeApdu(final byte[] apduPackage, final BytesBuffer response) {
        return new CommandInvoker() {
            @Override
            public void onRequest(Parcel out) {
                // The APDU bytes follow the device name; response gets the byte array after the
                // status.
                out.writeByteArray(apduPackage);
            }

            @Override
            public void onResponse(Parcel in) {
                response.setData(in.createByteArray());
            }
        }.execute(4360);
    }
}
