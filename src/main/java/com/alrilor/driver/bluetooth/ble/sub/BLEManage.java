/*
 * Drives one BLE link to a device through Android's GATT API. openChannel checks the adapter and
 * address, connects, then waits until GattCallback reports the connected state and has chosen a
 * write and a read characteristic. sendData splits a request into 20-byte characteristic writes.
 * Replies arrive as notifications in onCharacteristicChanged, which builds a length-framed reply
 * into resultData and also queues every byte in QueueBuffer. Callers read the framed reply with
 * receiveData(timeout) or raw bytes with receiveData(length, timeout). The connection state, reply
 * flag and battery result are shared between the callback thread and callers that spin or sleep on
 * them.
 */
package com.alrilor.driver.bluetooth.ble.sub;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.SystemClock;

import com.alrilor.driver.utils.DataTypeHelper;
import com.alrilor.driver.utils.ErrorCode;
import com.alrilor.driver.utils.HexDump;
import com.alrilor.driver.utils.LocalUUID;
import com.alrilor.utils.LogUtil;

import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * One shared instance is kept in a static field, and every GATT handle and buffer is an instance
 * field, so the class serves a single device link at a time.
 */
@SuppressLint({"NewApi"})
public class BLEManage
        extends ErrorCode {
    private static final String TAG = "BLEManager";
    private static BLEManage mBLEManage = null;
    private BluetoothManager mBluetoothManager = null;
    private BluetoothAdapter mBluetoothAdapter = null;
    private BluetoothGatt mBluetoothGatt = null;
    private String mBluetoothDeviceAddress = null;
    private Context mContext = null;
    private BluetoothGattCharacteristic mReadGattCharacteristic = null;
    private BluetoothGattCharacteristic mWriteGattCharacteristic = null;
    // sendData sets this to DATA_NONE and handleResult sets it to DATA_SUCCESS once a full frame
    // is buffered. It is volatile so that the spinning receiveData(int) sees the update made on
    // the callback thread.
    private volatile ErrorCode.DataFlag mDataFlag;
    private BluetoothGattCharacteristic mBatteryGattCharacteristic = null;
    private final long SELEEP_TIME = 10L;
    private ByteBuffer mByteBuffer = null;
    // Backing array of the completed frame, returned by receiveData(int); sendData resets it to
    // null.
    private byte[] resultData = null;
    // Payload length read from the first reply packet; 0 means no frame has started yet, so the
    // next packet is parsed as the header.
    private int tmpReponseDataLength = 0;
    private String batteryData = null;
    // Set by onCharacteristicRead when a battery read finishes, ending the busy wait in
    // getBatteryLevel.
    private volatile boolean ibattery = false;
    // -1 until a callback arrives, then 0, 1 or 2, the BluetoothProfile disconnected, connecting
    // and connected values written by onConnectionStateChange.
    private volatile int currentConnectState = -1;
    // Holds up to 4096 boxed notification bytes; receiveData(int, int), available and clear drain,
    // count or empty it.
    private BlockingQueue QueueBuffer = null;
    private final BluetoothGattCallback mGattCallback = new GattCallback();

    // Keeps the given context for system services and connectGatt; the byte queue is created here
    // once and lives as long as the instance.
    private BLEManage(Context paramContext) {
        this.mContext = paramContext;
        if (QueueBuffer == null) {
            QueueBuffer = new ArrayBlockingQueue(4096);
        }
    }

    private void close()
    {
        // Releases the GATT client and nulls the handle, so the next connect builds a fresh
        // connection instead of reusing the old one.
        if (mBluetoothGatt == null) {
            return;
        }
        mBluetoothGatt.close();
        mBluetoothGatt = null;
    }

    private boolean connect(String address)
    {
        // Same address and a live handle: reconnects the existing client, which keeps the callback
        // and any discovered services.
        if ((mBluetoothDeviceAddress != null) && (address.equals(mBluetoothDeviceAddress)) && (mBluetoothGatt != null))
        {
            LogUtil.d("BLEManager", "Trying to use an existing mBluetoothGatt for connection.");
            if (mBluetoothGatt.connect())
            {
                return true;
            }
            return false;
        }
        BluetoothDevice localBluetoothDevice = this.mBluetoothAdapter.getRemoteDevice(address);
        if (localBluetoothDevice == null)
        {
            LogUtil.w("BLEManager", "Device not found.  Unable to connect.");
            return false;
        }
        // autoConnect is false, so the stack attempts a direct connection. Returning true only
        // means the request was made; the outcome arrives later in onConnectionStateChange.
        this.mBluetoothGatt = localBluetoothDevice.connectGatt(this.mContext, false, this.mGattCallback);
        LogUtil.d("BLEManager", "Trying to create a new connection.");
        this.mBluetoothDeviceAddress = address;
        return true;
    }

    private boolean disable()
    {
        if (this.mBluetoothManager == null)
        {
            LogUtil.e("BLEManager", "Unable to initialize BluetoothManager.");
            return false;
        }
        if (this.mBluetoothAdapter == null)
        {
            LogUtil.e("BLEManager", "Unable to obtain a BluetoothAdapter.");
            return false;
        }
        return this.mBluetoothAdapter.disable();
    }

    private void disconnect()
    {
        // Only asks the stack to disconnect; the client is closed later, when the disconnected
        // state reaches onConnectionStateChange.
        if (this.mBluetoothAdapter == null || this.mBluetoothGatt == null)
        {
            LogUtil.w("disconnect", "BluetoothAdapter || mBluetoothGatt not initialized");
            return;
        }
        this.mBluetoothGatt.disconnect();
    }

    private boolean discoverServices()
    {
        // Discovery is started only in state 2 (connected); its result lands in
        // onServicesDiscovered.
        if ((this.mBluetoothGatt != null) && (this.currentConnectState == 2)) {
            return this.mBluetoothGatt.discoverServices();
        }
        return false;
    }

    // Like disable and isEnabled, this works only after initBLE has filled mBluetoothManager and
    // mBluetoothAdapter; otherwise it logs and returns false.
    private boolean enable()
    {
        if (this.mBluetoothManager == null)
        {
            LogUtil.e("BLEManager", "Unable to initialize BluetoothManager.");
            return false;
        }
        if (this.mBluetoothAdapter == null)
        {
            LogUtil.e("BLEManager", "Unable to obtain a BluetoothAdapter.");
            return false;
        }
        return this.mBluetoothAdapter.enable();
    }

    // The context from the first call is kept; contexts passed on later calls are ignored.
    public static BLEManage getInstance(Context paramContext)
    {
        LogUtil.w("BLEManager", "getInstance");
        if (mBLEManage == null) {
            mBLEManage = new BLEManage(paramContext);
        }
        return mBLEManage;
    }

    private synchronized int getState()
    {
        return this.currentConnectState;
    }

    private void handleResult(byte[] message)
    {
        // Once a frame is complete, further packets are ignored until sendData resets the flag for
        // the next request.
        if ((this.mDataFlag != ErrorCode.DataFlag.DATA_SUCCESS) && (message != null)) {
            try
            {
                // Bytes 1..4 of the first packet carry the payload length; 7 bytes of framing surround it
                if (this.tmpReponseDataLength == 0)
                {
                    // Example: bytes 1..4 = 00 00 00 0D give a length of 13 and a 20-byte buffer,
                    // so one full 20-byte notification completes the frame.
                    this.tmpReponseDataLength = DataTypeHelper.BigEndian.bytesToInt(new byte[] { message[1], message[2], message[3], message[4] }, 0);
                    this.mByteBuffer = ByteBuffer.allocate(this.tmpReponseDataLength + 7);
                }
                this.mByteBuffer.put(message);
                // Completion needs the exact size. A packet that runs past the capacity makes put
                // throw BufferOverflowException, which the catch only logs, so the flag stays
                // unset and receiveData times out.
                if (this.mByteBuffer.position() == this.tmpReponseDataLength + 7)
                {
                    this.resultData = this.mByteBuffer.array();
                    this.mDataFlag = ErrorCode.DataFlag.DATA_SUCCESS;
                    LogUtil.d("handleResult", "mDataFlag = DataFlag.DATA_SUCCESS");
                }
            }
            catch (Exception localException)
            {
                LogUtil.e("handleResult", "error:" + localException.getMessage());
            }
        }
    }

    // Fills the manager and adapter lazily, so later openChannel calls reuse them; false if the
    // device has no BLE feature or either service is unavailable.
    private boolean initBLE()
    {
        if (!this.mContext.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le"))
        {
            LogUtil.e("BLEManager", "NO FEATURE_BLUETOOTH_LE");
            return false;
        }
        if (this.mBluetoothManager == null) {
            this.mBluetoothManager = ((BluetoothManager)this.mContext.getSystemService("bluetooth"));
        }
        if (this.mBluetoothManager == null)
        {
            LogUtil.e("BLEManager", "Unable to initialize BluetoothManager.");
            return false;
        }
        if (this.mBluetoothAdapter == null) {
            this.mBluetoothAdapter = this.mBluetoothManager.getAdapter();
        }
        if (this.mBluetoothAdapter == null)
        {
            LogUtil.e("BLEManager", "Unable to obtain a BluetoothAdapter.");
            return false;
        }
        return true;
    }

    private boolean isEnabled()
    {
        if (this.mBluetoothManager == null)
        {
            LogUtil.e("BLEManager", "Unable to initialize BluetoothManager.");
            return false;
        }
        if (this.mBluetoothAdapter == null)
        {
            LogUtil.e("BLEManager", "Unable to obtain a BluetoothAdapter.");
            return false;
        }
        return this.mBluetoothAdapter.isEnabled();
    }

    // Only starts an asynchronous read; the value is delivered to onCharacteristicRead.
    private boolean readCharacteristic(BluetoothGattCharacteristic characteristic)
    {
        if ((this.mBluetoothAdapter == null) || (this.mBluetoothGatt == null))
        {
            LogUtil.w("readCharacteristic", "BluetoothAdapter or mBluetoothGatt not initialized");
            return false;
        }
        return this.mBluetoothGatt.readCharacteristic(characteristic);
    }

    private boolean setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled)
    {
        if ((this.mBluetoothAdapter == null) || (this.mBluetoothGatt == null))
        {
            LogUtil.w("BLEManager", "BluetoothAdapter or mBluetoothGatt not initialized");
            return false;
        }
        // The client characteristic configuration descriptor is written so the peer starts or
        // stops pushing values.
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(LocalUUID.UUID_ISSC_CLIENT_CHARACTERISTIC_CONFIG);
        if (descriptor != null) {
            if (enabled)
            {
                int chartManager = characteristic.getProperties();
                LogUtil.w("BLEManager", "read characteristic.getProperties() = " + chartManager);
                // Bit 32 is PROPERTY_INDICATE and bit 16 is PROPERTY_NOTIFY; indication wins when
                // both are set. With neither bit set, the descriptor is written back with its
                // current value.
                if ((chartManager & 32) != 0) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                } else if ((chartManager & 16) != 0) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                }
            }
            else
            {
                descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            }
            this.mBluetoothGatt.writeDescriptor(descriptor);
        }
        // Local delivery to onCharacteristicChanged is turned on even when the characteristic has
        // no descriptor, and true is returned whatever the descriptor write did.
        this.mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);
        return true;
    }

    private synchronized void setState(int connectState)
    {
        this.currentConnectState = connectState;
    }

    private boolean writeCharacteristic(BluetoothGattCharacteristic characteristic)
    {
        if ((this.mBluetoothAdapter == null) || (this.mBluetoothGatt == null))
        {
            LogUtil.w("BLEManager", "BluetoothAdapter or mBluetoothGatt not initialized");
            return false;
        }
        return this.mBluetoothGatt.writeCharacteristic(characteristic);
    }

    // Write type 1 is WRITE_TYPE_NO_RESPONSE, so the peer sends no acknowledgement for each
    // packet. Returns false for null data or when setValue rejects the bytes.
    private boolean writeData(byte[] data)
    {
        if (this.mWriteGattCharacteristic == null)
        {
            LogUtil.w("BLEManager", "mWriteGattCharacteristic not initialized");
            return false;
        }
        if ((data != null) && (this.mWriteGattCharacteristic.setValue(data)))
        {
            this.mWriteGattCharacteristic.setWriteType(1);
            return writeCharacteristic(this.mWriteGattCharacteristic);
        }
        return false;
    }

    // Number of notification bytes queued and not yet taken by receiveData(int, int).
    public int available()
    {
        if (this.QueueBuffer == null)
        {
            LogUtil.w("BLEManager", "available error : QueueBuffer==null");
            return 0;
        }
        return this.QueueBuffer.size();
    }

    public void clear()
    {
        if (this.QueueBuffer == null)
        {
            LogUtil.w("BLEManager", "available error : QueueBuffer==null");
            return;
        }
        this.QueueBuffer.clear();
    }

    public boolean closeChannel()
    {
        disconnect();
        return true;
    }

    // Enables notifications on the battery characteristic, reads it, then busy-waits up to
    // paramLong milliseconds for onCharacteristicRead. Returns null when there is no battery
    // characteristic, the read could not start, or the wait ran out.
    public String getBatteryLevel(long paramLong)
    {
        this.batteryData = null;
        this.ibattery = false;
        if (this.mBatteryGattCharacteristic != null)
        {
            setCharacteristicNotification(this.mBatteryGattCharacteristic, true);
            if (readCharacteristic(this.mBatteryGattCharacteristic))
            {
                long l = SystemClock.elapsedRealtime();
                while ((SystemClock.elapsedRealtime() - l < paramLong) && (!this.ibattery)) {}
            }
        }
        return this.batteryData;
    }

    // True only after onConnectionStateChange has reported state 2 and no later disconnect.
    public boolean isConnected()
    {
        return getState() == 2;
    }

    public int openChannel(String address, long timeout)
    {
        // A connected link is dropped and closed first. The characteristics are nulled so that the
        // discovery wait below depends only on this session's callback.
        if (this.currentConnectState == 2) {
            disconnect();
            close();
        }
        this.currentConnectState = -1;
        this.mWriteGattCharacteristic = null;
        this.mReadGattCharacteristic = null;
        // Returns -4 without BLE or system services, -5 with the adapter off, -3 for a malformed
        // address, -6 with no remote device, and -1 when the connect or discovery request fails.
        if (!initBLE()) {
            return -4;
        }
        if (!isEnabled()) {
            return -5;
        }
        if (!BluetoothAdapter.checkBluetoothAddress(address))
        {
            String error13 = "address is invalid";
            LogUtil.d("checkBluetoothAddress", error13);
            return -3;
        }
        if (this.mBluetoothAdapter.getRemoteDevice(address) == null) {
            return -6;
        }
        if (!connect(address)) {
            LogUtil.d("connect", "attempt connect  failed");
            return -1;
        }
        // Polls every 10 ms, subtracting the measured elapsed time from timeout. Example: with
        // timeout 5000 and a connection after 1200 ms, 3800 ms remain for service discovery.
        while (this.currentConnectState != 2)
        {
            long currentTime = SystemClock.elapsedRealtime();
            try
            {
                Thread.sleep(10L);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            timeout -= SystemClock.elapsedRealtime() - currentTime;
            if (timeout <= 0L)
            {
                String error2 = "connect time out";
                LogUtil.w("BLEManager", error2);
                return -2;
            }
        }
        // Discovery uses the same shrinking timeout budget, so a slow connect leaves less time for
        // this phase; either wait running out returns -2.
        if (!discoverServices())
        {
            LogUtil.d("discoverServices", "attempt discoverServices failed");
            return -1;
        }
        // Wait until onServicesDiscovered has picked the read and write characteristics
        while ((this.mWriteGattCharacteristic == null) || (this.mReadGattCharacteristic == null))
        {
            long currentTime = SystemClock.elapsedRealtime();
            try
            {
                Thread.sleep(10L);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            timeout -= SystemClock.elapsedRealtime() - currentTime;
            if (timeout <= 0L)
            {
                String error2 = "discoverServices time out";
                LogUtil.w("BLEManager", error2);
                return -2;
            }
        }
        return 0;
    }

    public byte[] receiveData(int timeout)
    {
        long paramLong = SystemClock.elapsedRealtime();
        // The timeout is in seconds and is busy-waited. Returns the last completed frame, or null
        // if none arrived in time.
        while ((SystemClock.elapsedRealtime() - paramLong < timeout * 1000) && (this.mDataFlag != ErrorCode.DataFlag.DATA_SUCCESS)) {}
        return this.resultData;
    }

    // Collects exactly expectedDataLength raw bytes from the queue. If any single byte does not
    // arrive within timeout milliseconds, returns null and the bytes already taken are lost from
    // the queue.
    public byte[] receiveData(int expectedDataLength, int timeout)
    {
        if (this.QueueBuffer == null)
        {
            LogUtil.w("BLEManager", "receiveData error : QueueBuffer==null");
            return null;
        }
        try
        {
            byte[] dataBuffer = new byte[expectedDataLength];
            int i = 0;
            while (i < expectedDataLength)
            {
                Object element = this.QueueBuffer.poll(timeout, TimeUnit.MILLISECONDS);
                if (element == null) {
                    return null;
                }
                dataBuffer[i] = ((Byte)element);
                i += 1;
            }
            LogUtil.w("BLEManager", "QueueBuffer left  :  " + this.QueueBuffer.size());
            return dataBuffer;
        }
        catch (InterruptedException localInterruptedException)
        {
            localInterruptedException.printStackTrace();
        }
        return null;
    }

    public void release() {}

    // Requires an established link. Clears the previous reply state before writing, so
    // receiveData(int) cannot return a reply to an earlier request.
    public boolean sendData(byte[] data)
    {
        LogUtil.d("BlEManage sendData : ", HexDump.toHexString(data));
        if (!isConnected())
        {
            String err = "BlEManage sendData error : ble has disconnect";
            LogUtil.e(err);
            return false;
        }
        this.mDataFlag = ErrorCode.DataFlag.DATA_NONE;
        this.resultData = null;
        this.tmpReponseDataLength = 0;
        if (this.mByteBuffer != null)
        {
            this.mByteBuffer.clear();
            this.mByteBuffer = null;
        }
        if (data == null) {
            return false;
        }
        // Data is written in 20-byte packets, followed by the remaining tail
        int timesSize = data.length;
        // Example: 45 bytes give times = 2, two 20-byte writes, then a 5-byte tail. Exactly 40
        // bytes send no tail. Fewer than 20 bytes, including an empty array, go out in one
        // writeData call.
        int times = data.length / 20;
        if (times < 1)
        {
            return writeData(data);
        }
        int i = 0;
        while (i < times)
        {
            byte[] willSendData = new byte[20];
            System.arraycopy(data, i * 20, willSendData, 0, 20);
            if (writeData(willSendData))
            {
                // Pauses 10 ms between packets, since each write only queues an asynchronous GATT
                // operation. A failed packet stops the send and returns false.
                SystemClock.sleep(10L);
                i += 1;
            } else {
                LogUtil.e("\u4e2d\u95f4\u5305\u53d1\u9001\u5931\u8d25\uff0c\u4e0d\u518d\u53d1\u9001");
                return false;
            }
        }
        if (times * 20 < timesSize)
        {
            byte[] willSendData = new byte[data.length % 20];
            System.arraycopy(data, times * 20, willSendData, 0, data.length % 20);
            if (!writeData(willSendData))
            {
                LogUtil.e("\u5c3e\u5305\u53d1\u9001\u5931\u8d25\uff0c\u4e0d\u518d\u53d1\u9001");
                return false;
            }
        }
        return true;
    }


    // Receives the stack's GATT events on a binder thread and updates the shared fields that
    // openChannel, sendData and the receive methods read.
    public class GattCallback
            extends BluetoothGattCallback
    {

        private GattCallback()
        {
        }

        /**
         * Each notification feeds both receive paths: the framed reply used by receiveData(int)
         * and the byte queue used by receiveData(int, int).
         */
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic)
        {
            LogUtil.e("onCharChanged " + gatt.getDevice().getName() + " changed " + characteristic.getUuid().toString() + " -> " + HexDump.toHexString(characteristic.getValue()));
            byte[] responseData = characteristic.getValue();
            handleResult(responseData);
            try
            {
                for (byte element : responseData)
                {
                    // put blocks this callback thread while the queue holds 4096 unread bytes,
                    // until a reader takes some.
                    QueueBuffer.put(element);
                }
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }

        /**
         * Status 0 is GATT_SUCCESS; only successful battery reads update batteryData.
         */
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status)
        {
            if (status == 0)
            {
                LogUtil.e("BLEManager", "onCharRead " + gatt.getDevice().getName() + " read " + characteristic.getUuid().toString() + " -> " + HexDump.toHexString(characteristic.getValue()));
                if (characteristic.getUuid().equals(LocalUUID.UUID_ISSC_CHARACTERISTIC_BATTERY))
                {
                    byte[] responseData = characteristic.getValue();
                    try
                    {
                        int batteryValue = DataTypeHelper.BigEndian.bytesToInt(responseData, 0);
                        // Values of 300 or more have 300 subtracted, so a read of 385 becomes
                        // "85".
                        if (batteryValue >= 300) {
                            batteryValue -= 300;
                        }
                        batteryData = ("" + batteryValue);
                        LogUtil.d("BLEManager", "成功读取电池电量 : " + batteryValue);
                    }
                    catch (Exception localException)
                    {
                        LogUtil.e("BLEManager", "电池电量格式错误 : " + localException.getMessage());
                    }
                    // Set even when parsing fails, so getBatteryLevel stops waiting and returns
                    // the null it started with.
                    ibattery = true;
                }
            }
        }

        /**
         * Only logs successful writes; sendData does not wait for this callback.
         */
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status)
        {
            if (status == 0) {
                LogUtil.e("BLEManager", "onCharWrite " + gatt.getDevice().getName() + " write " + characteristic.getUuid().toString() + " -> " + HexDump.toHexString(characteristic.getValue()));
            }
        }

        /**
         * A disconnect closes the client at once, so the next openChannel goes through connectGatt
         * again instead of reusing the handle.
         */
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState)
        {
            switch (newState)
            {
                default:
                    break;
                case 0:
                    setState(0);
                    LogUtil.d("BLEManager", "onConnectionStateChange newState = CONN_STATE_DISCONNECTED");
                    close();
                    break;
                case 1:
                    setState(1);
                    LogUtil.d("BLEManager", "onConnectionStateChange newState = CONN_STATE_CONNECTING");
                    break;
                case 2:
                    setState(2);
                    LogUtil.d("BLEManager", "onConnectionStateChange newState = CONN_STATE_CONNECTED");
            }
        }

        /**
         * Picks the write/read characteristic pair in this order: the primary services with their
         * _1 fallbacks, then UUID_ISSC_SERVICE_2, then UUID_ISSC_SERVICE_3 if either
         * characteristic is still null. Notifications are enabled on the read characteristic only
         * once both are found.
         */
        public void onServicesDiscovered(BluetoothGatt gatt, int status)
        {
            if (status == 0)
            {
                BluetoothGattService iscWriteService = gatt.getService(LocalUUID.UUID_ISSC_SERVICE_WRITE);
                BluetoothGattService iscReadService = gatt.getService(LocalUUID.UUID_ISSC_SERVICE_READ);

                BluetoothGattService iscBatteryService = gatt.getService(LocalUUID.UUID_ISSC_SERVICE_BATTERY);
                if (iscBatteryService != null) {
                    mBatteryGattCharacteristic = iscBatteryService.getCharacteristic(LocalUUID.UUID_ISSC_CHARACTERISTIC_BATTERY);
                }
                // Each of the two services falls back to its _1 variant independently, so the
                // write and read services may come from different variants.
                if (iscWriteService == null) {
                    iscWriteService = gatt.getService(LocalUUID.UUID_ISSC_SERVICE_WRITE_1);
                }
                if (iscReadService == null) {
                    iscReadService = gatt.getService(LocalUUID.UUID_ISSC_SERVICE_READ_1);
                }
                if (iscBatteryService != null) {
                    mBatteryGattCharacteristic = iscBatteryService.getCharacteristic(LocalUUID.UUID_ISSC_CHARACTERISTIC_BATTERY);
                }
                // Inside the found services, each characteristic also falls back to its _1 UUID on
                // its own.
                if ((iscWriteService != null) && (iscReadService != null))
                {
                    mWriteGattCharacteristic = iscWriteService.getCharacteristic(LocalUUID.UUID_ISSC_CHARACTERISTIC_WRITE);
                    mReadGattCharacteristic = iscReadService.getCharacteristic(LocalUUID.UUID_ISSC_CHARACTERISTIC_READ);
                    if (mWriteGattCharacteristic == null) {
                        mWriteGattCharacteristic = iscWriteService.getCharacteristic(LocalUUID.UUID_ISSC_CHARACTERISTIC_WRITE_1);
                    }
                    if (mReadGattCharacteristic == null) {
                        mReadGattCharacteristic = iscReadService.getCharacteristic(LocalUUID.UUID_ISSC_CHARACTERISTIC_READ_1);
                    }
                    if ((mWriteGattCharacteristic != null) && (mReadGattCharacteristic != null))
                    {
                        setCharacteristicNotification(mReadGattCharacteristic, true);
                        LogUtil.d("BLEManager", "mWriteGattCharacteristic & mReadGattCharacteristic is ready!");
                    }
                }
                else
                {
                    // Tried only when a write or read service is missing; here both
                    // characteristics must come from the single UUID_ISSC_SERVICE_2 service.
                    iscWriteService = gatt.getService(LocalUUID.UUID_ISSC_SERVICE_2);
                    if (iscWriteService != null)
                    {
                        mWriteGattCharacteristic = iscWriteService.getCharacteristic(LocalUUID.UUID_ISSC_CHARACTERISTIC_WRITE_2);
                        mReadGattCharacteristic = iscWriteService.getCharacteristic(LocalUUID.UUID_ISSC_CHARACTERISTIC_READ_2);
                        if ((mWriteGattCharacteristic != null) && (mReadGattCharacteristic != null))
                        {
                            setCharacteristicNotification(mReadGattCharacteristic, true);
                            LogUtil.d("BLEManager", "mWriteGattCharacteristic & mReadGattCharacteristic is ready!");
                        }
                    }
                }
                // Even after a pair was chosen above, this runs whenever one of the two
                // characteristics is still null and replaces both.
                iscWriteService = gatt.getService(LocalUUID.UUID_ISSC_SERVICE_3);
                if ((iscWriteService != null) && ((mWriteGattCharacteristic == null) || (mReadGattCharacteristic == null)))
                {
                    mWriteGattCharacteristic = iscWriteService.getCharacteristic(LocalUUID.UUID_ISSC_CHARACTERISTIC_WRITE_3);
                    mReadGattCharacteristic = iscWriteService.getCharacteristic(LocalUUID.UUID_ISSC_CHARACTERISTIC_READ_3);
                    if ((mWriteGattCharacteristic != null) && (mReadGattCharacteristic != null))
                    {
                        setCharacteristicNotification(mReadGattCharacteristic, true);
                        LogUtil.d("BLEManager", "mWriteGattCharacteristic & mReadGattCharacteristic is ready!");
                    }
                }
            }
            else
            {
                // On failure the characteristics stay null, so the discovery wait in openChannel
                // ends with -2.
                LogUtil.w("BLEManager", "onServicesDiscovered received: " + status);
            }
        }
    }
}
