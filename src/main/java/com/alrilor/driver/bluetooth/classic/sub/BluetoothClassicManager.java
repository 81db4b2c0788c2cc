/*
 * Drives a classic Bluetooth link through one shared instance. openChannel pairs with a device by
 * address, connects through a BluetoothConnectionServer, and polls until the server's listener
 * reports state 2 or the shared timeout runs out. The listener stores each connection state in
 * currentConnectState and puts each received chunk into a BoundedBuffer built with 4096, which
 * available, clear and receiveData(maxBytes, timeout) then read. A broadcast receiver registered
 * by init runs on its own HandlerThread. It logs discovery and bond events and answers pairing
 * requests with the default pin, but only for the address openChannel is working on.
 */
package com.alrilor.driver.bluetooth.classic.sub;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import com.alrilor.driver.utils.BoundedBuffer;
import com.alrilor.driver.utils.ClsUtils;
import com.alrilor.driver.utils.ErrorCode;
import com.alrilor.utils.LogUtil;

import java.util.concurrent.TimeUnit;

public class BluetoothClassicManager extends ErrorCode {
    /**
     * Tag for Log
     */
    private static final String TAG = "BluetoothClassicManager";
    
   
    /**
     * Replaced on each registerBluetoothReceiver call and null before the first one, so
     * unregistering must tolerate a receiver that was never registered.
     */
    private BluetoothReceiver mDCBluetoothReceiver = null;
    private Context context = null;

    private final int ERROR = -1;

    /**
     * Created on the first getInstance call and then reused, so all callers share one server,
     * buffer and receiver.
     */
    private static BluetoothClassicManager instance;
    private static BluetoothAdapter mBluetoothAdapter;
    private BluetoothConnectionServer server = null;
    /**
     * Last state reported by the server listener, named by its log labels: -1 none, 0
     * disconnected, 1 connecting, 2 connected. openChannel resets it to -1 before each attempt.
     */
    private int currentConnectState;
    /**
     * Cleared by sendData and returned as it stands by receiveData(int timeWait).
     */
    private byte[] resultData = null;

    // Bluetooth Pair Request
    private final String ACTION_PAIRING_REQUEST = "android.bluetooth.device.action.PAIRING_REQUEST";
    // check data receiver delay time
    private final long SELEEP_TIME = 10;
    // Default pin for pairing bluetooth
    private String pairPin = "0000";
    // Address of the device currently being paired through openChannel
    private volatile String pairAddress = null;
    
    /**
     * Reset to DATA_NONE by sendData; receiveData(int) stops waiting early once it equals
     * DATA_SUCCESS.
     */
    private DataFlag mDataFlag;
    private BoundedBuffer mBoundedBuffer = null;  

    /**
     * The application context is stored instead of the caller's, so the static instance does not
     * hold an Activity. The argument has no effect after the first call.
     */
    public static BluetoothClassicManager getInstance(Context context) {
        if (instance == null)
            instance = new BluetoothClassicManager(context.getApplicationContext());

        return instance;
    }

    private BluetoothClassicManager(Context context) {
        super();
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mDataFlag = DataFlag.DATA_NONE;

        this.context = context;
        if (mBoundedBuffer == null)
            mBoundedBuffer = new BoundedBuffer(4096);
    }

    private void registerBluetoothReceiver() {
        // Unregistering first keeps repeated init calls from stacking receivers. If the current
        // receiver is not registered, the IllegalArgumentException is caught and logged.
        unregisterBluetoothReceiver();
        mDCBluetoothReceiver = new BluetoothReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(ACTION_PAIRING_REQUEST);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        // Broadcasts are delivered on this new thread's looper, not the main thread, so onReceive
        // can run while openChannel is polling.
        HandlerThread handlerThread = new HandlerThread("thread");
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        Handler handler = new Handler(looper);
        context.registerReceiver(mDCBluetoothReceiver, filter, null, handler);

    }

    private void unregisterBluetoothReceiver() {
        try {
            context.unregisterReceiver(mDCBluetoothReceiver);
        } catch (IllegalArgumentException e) {
            LogUtil.i("unregisterBluetoothReceiver", e.getMessage());
        }
    }

    public class BluetoothReceiver extends BroadcastReceiver {
       
        private static final String TAG = "BluetoothReceiver";
       
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            int BOND_STATE = -1;

            if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_STARTED)) {
                LogUtil.i(TAG, "DISCOVERY_STARTED");
            } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
                LogUtil.i(TAG, "DISCOVERY_FINISHED");
            } else if (action.equals(BluetoothDevice.ACTION_FOUND)) {
                LogUtil.i(TAG, "DEVICE_FOUND");

                BluetoothDevice btd = intent
                        .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                LogUtil.i(Thread.currentThread().getName(),
                        btd.getName() == null ? "no_name" : btd.getName());

            } else if (action.equals(ACTION_PAIRING_REQUEST)) {
                BluetoothDevice btd = intent
                        .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                
                LogUtil.i(TAG, "PAIRING_REQUEST");
                // pairAddress is volatile and written by openChannel on another thread. Reading it
                // once into a local keeps the null check and the comparison on the same value.
                String expected = pairAddress;
                // Pairing requests for any device other than openChannel's target are ignored;
                // addresses are compared without regard to case.
                if (btd == null || expected == null
                        || !expected.equalsIgnoreCase(btd.getAddress())) {
                    LogUtil.i(TAG, "PAIRING_REQUEST ignored for unexpected device");
                    return;
                }
                try {
                	// Sets the default pin, requests the bond and cancels the pairing prompt
                	// through ClsUtils helpers given the device's class; a failure is only
                	// printed.
                	ClsUtils.setPin(btd.getClass(), btd, pairPin);
                	ClsUtils.createBond(btd.getClass(), btd);
                	
                	ClsUtils.cancelPairingUserInput(btd.getClass(), btd);
				} catch (Exception e) {
					e.printStackTrace();
				}
                
            } else if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                // Bond states are only logged; openChannel finds out about bonding by polling
                // getBondState instead.
                BOND_STATE = intent
                        .getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
                switch (BOND_STATE) {
                case BluetoothDevice.BOND_BONDED:
                    LogUtil.i(TAG, "BOND_BONDED");
                    break;
                case BluetoothDevice.BOND_BONDING:
                    LogUtil.i(TAG, "BOND_BONDING");
                    break;
                case BluetoothDevice.BOND_NONE:
                    LogUtil.i(TAG, "BOND_NONE");
                    break;
                default:
                    break;

                }

            }

        }
    }

    private BluetoothConnectionServer.IBluetoothServerListener listener = new BluetoothConnectionServer.IBluetoothServerListener() {

        @Override
        public void connectionStateChange(int connectionState) {
            // Stored before logging so that openChannel and isConnected see every reported state.
            // Codes outside -1..2 are stored but not logged.
            currentConnectState = connectionState;
            switch (connectionState) {
            case -1:
                LogUtil.i("connectionStateChange", "CONN_STATE_NONE");
                break;
            case 0:
                LogUtil.i("connectionStateChange", "CONN_STATE_DISCONNECTED");
                break;
            case 1:
                LogUtil.i("connectionStateChange", "CONN_STATE_CONNECTING");
                break;
            case 2:
                LogUtil.i("connectionStateChange", "CONN_STATE_CONNECTED");
                break;
            }

        }

        @Override
        public void dataReceive(byte[] data) {
            if (data != null) {
                try {
                	// put waits up to 1000 ms for room in the buffer. On interruption only a stack
                	// trace is printed, and the chunk is not retried.
                	mBoundedBuffer.put(data,1000,TimeUnit.MILLISECONDS);
                	LogUtil.w("mBoundedBuffer size :" + mBoundedBuffer.available());
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
            }
        }
    };

    private boolean writeData(byte[] data) {
        if (server == null) {
            LogUtil.i(TAG, "BluetoothConnectionServer not initialized");
            return false;
        }

        // A null payload returns false without reaching the server; otherwise the server's write
        // result is returned.
        if (data != null)
            return server.write(data);
        else
            return false;
    }

    public int available() {
        if (mBoundedBuffer == null) {
            LogUtil.w(TAG,"available error : mBoundedBuffer==null");
                    return 0;           
        } else {
            return mBoundedBuffer.available();         
        }    	
	}
    
    public void clear(){
        if (mBoundedBuffer == null) {
            LogUtil.w(TAG,"available error : mBoundedBuffer==null");
        }else{
        	mBoundedBuffer.clear();
        }
    }
    
    /**
     * Cancel current Bluetooth discovery
     * 
     * @return true -> currently Bluetooth has canceled discover , false -> not
     */
    public boolean cancelDiscovery() {
        if (mBluetoothAdapter == null) {
            LogUtil.i(TAG, "mBluetoothAdapter not initialized");
            return false;
        }

        return mBluetoothAdapter.cancelDiscovery();
    }

    /**
     * Stops the server connection first, then unregisters the receiver; it returns true in every
     * case.
     */
    public boolean closeChannel() {
        disconnectDevice();
        unInit();

        return true;
    }

    /**
     * connect the bluetooth device
     * 
     * @param device
     *            that connect
     */
    public void connectDevice(BluetoothDevice device) {
        // A fresh server is built for each attempt and given the shared listener before connect,
        // so its state and data callbacks reach this instance.
        server = new BluetoothConnectionServer();
        server.setBluetoothServerListener(listener);

        if (server == null || device == null) {
            LogUtil.i("connectDevice",
                    "BluetoothConnectionServer or BluetoothDevice not initialized");
            return;
        }

        // An ongoing scan is cancelled before connecting, because discovery slows down connection
        // setup.
        if (isDiscovering())
            cancelDiscovery();

        server.connect(device);
    }

    public void connectDevice(String address) {
        BluetoothDevice btd = mBluetoothAdapter.getRemoteDevice(address);
        connectDevice(btd);
    }

    public void disconnectDevice() {
        if (server == null) {
            LogUtil.i(TAG, "BluetoothConnectionServer not initialized");
            return;
        }

        server.stop();
    }

    public boolean enable() {
        if (mBluetoothAdapter == null) {
            LogUtil.i(TAG, "Unable to obtain a BluetoothAdapter.");
            return false;
        }
        return mBluetoothAdapter.enable();
    }

    public int getState() {
        if (mBluetoothAdapter == null) {
            LogUtil.i(TAG, "mBluetoothAdapter not initialized");
            return ERROR;
        }
        return mBluetoothAdapter.getState();
    }

    public boolean init() {
        if (isSupportBluetooth()) {
            registerBluetoothReceiver();
            return true;
        } else
            return false;
    }

    public boolean isConnected() {
        return currentConnectState == 2;
    }

    public boolean isDiscovering() {
        if (mBluetoothAdapter == null) {
            LogUtil.i(TAG, "mBluetoothAdapter not initialized");
            return false;
        }
        return mBluetoothAdapter.isDiscovering();
    }

    public boolean isEnabled() {
        if (mBluetoothAdapter == null) {
            LogUtil.i(TAG, "mBluetoothAdapter not initialized");
            return false;
        }
        return mBluetoothAdapter.isEnabled();
    }

    public boolean isSupportBluetooth() {
        return mBluetoothAdapter == null ? false : true;
    }

    /**
     * Returns 0 when connected, -5 without Bluetooth support, -3 for a null or malformed address,
     * -6 with no device object, and -2 when pairing or connecting runs out of time. timeout is in
     * milliseconds and is one budget for both phases: with 5000, pairing that takes 1200 ms leaves
     * about 3800 ms to connect.
     */
    public int openChannel(String address, long timeout) {
        if (isDiscovering())
            cancelDiscovery();
        if (currentConnectState == 2) // 根据连接解锁状态判断关闭可能连接过的蓝牙中的任务
        {
            disconnectDevice();
        }
        currentConnectState = -1;// 连接状态赋初值为-1

        // init re-registers the receiver, which must be listening before pairing starts so that
        // PAIRING_REQUEST can be answered.
        if (!init()) {
            return -5;
        }
        if ((address == null) || (!BluetoothAdapter.checkBluetoothAddress(address))) { // 判断指定的蓝牙地址的正确性
            LogUtil.i("checkBluetoothAddress", "address is invalid");
            return -3; // 指定的蓝牙地址不合法，返回设置地址错误
        }
        BluetoothDevice btd = mBluetoothAdapter.getRemoteDevice(address);
        if (btd == null) {
            return -6; // btd为空，返回设置参数错误
        }
        // Set before pairing begins so the receiver answers only this device's pairing request.
        pairAddress = btd.getAddress();

        boolean isPaired = false;
        // The return value is ignored. Success is judged only by the bond-state poll below, which
        // also covers a device that is already bonded.
        pairdDevice(btd, pairPin); // pair device（配对）
        while (true) { // 确定设备是否已经配对或超时退出
            if (btd.getBondState() == BluetoothDevice.BOND_BONDED) { // 配对成功
                isPaired = true;
                break;
            }
            long sleepStart = SystemClock.elapsedRealtime(); // 系统休眠开始时间
            try {
                Thread.sleep(SELEEP_TIME);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Subtracts the measured elapsed time, not SELEEP_TIME, so a thread that oversleeps
            // has its full delay counted against the budget.
            timeout = timeout - (SystemClock.elapsedRealtime() - sleepStart);
            if (timeout <= 0) { // 超时，配对失败
                break;
            }
        }
        if (!isPaired) {
            LogUtil.i(TAG, "pair time out");
            return -2; // 配对失败，返回配对超时错误
        }
        // Reached only once bonded; whatever timeout remains carries over into the connection
        // wait.
        connectDevice(btd); // 配对成功，连接此蓝牙设备
        while (true) { // 确定设备是否已经连接或超时退出
            // The listener updates this field from the server's callbacks; this loop only checks
            // it about every 10 ms.
            if (currentConnectState == 2) {
                return 0; // 连接成功，返回连接成功
            }
            long sleepStart = SystemClock.elapsedRealtime(); // 系统休眠开始时间
            try {
                Thread.sleep(SELEEP_TIME);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            timeout = timeout - (SystemClock.elapsedRealtime() - sleepStart);
            if (timeout <= 0) {
                break;
            }

        }
        LogUtil.i(TAG, "connect time out"); // 连接超时

        return -2; // 连接超时，返回连接超时错误
    }

    public boolean pairdDevice(BluetoothDevice btd, String pin) {

        if (isDiscovering())
            cancelDiscovery();


        // An already bonded device is left alone and returns false, so false means either nothing
        // was started or a helper call threw.
        if (btd.getBondState() != BluetoothDevice.BOND_BONDED) {
            try {
                LogUtil.i("paird", "NOT BOND_BONDED");
                ClsUtils.setPin(btd.getClass(), btd, pin);
                ClsUtils.createBond(btd.getClass(), btd);
                return true;
            } catch (Exception e) {
                LogUtil.i("paird", "setPiN failed!");
                e.printStackTrace();
            }
        } else
            LogUtil.i("paird", "HAS BOND_BONDED");

        return false;
    }

    /*
     * Busy-waits up to timeWait seconds for resultData to be flagged as received
     */
    public byte[] receiveData(int timeWait) {
        long sleepStart = SystemClock.elapsedRealtime();

        // timeWait is in seconds. The loop spins without sleeping, and after a timeout it returns
        // whatever resultData holds, which is null after sendData.
        while (SystemClock.elapsedRealtime() - sleepStart < timeWait * 1000) {
            if (mDataFlag == DataFlag.DATA_SUCCESS) {
                break;
            }
        }

        return resultData;
    }
    
    public byte[] receiveData(int maxBytes, int timeout) {
    	try {			
    		byte[] result = new byte[maxBytes];
    		// get's return value is not used, so the caller cannot tell how many of the maxBytes
    		// bytes were filled. null comes back only when the wait is interrupted.
    		mBoundedBuffer.get(maxBytes, result, timeout, TimeUnit.MILLISECONDS);
    		return result;
		} catch (InterruptedException e) {
			e.printStackTrace();
			return null;
		}    	
    }

    public void release() {
    }

    public boolean sendData(byte[] data) {
        // The flag and resultData are reset before writing, so a following receiveData(int) cannot
        // return an earlier reply.
        mDataFlag = DataFlag.DATA_NONE;
        resultData = null;
        return writeData(data);
    }

    public boolean startDiscovery() {
        if (mBluetoothAdapter == null) {
            LogUtil.i(TAG, "mBluetoothAdapter not initialized");
            return false;
        }

        if (mBluetoothAdapter.isDiscovering())
            mBluetoothAdapter.cancelDiscovery();

        return mBluetoothAdapter.startDiscovery();
    }

    public void unInit() {
        // Only the receiver is removed; the server, the buffer and the connection state stay as
        // they are.
        unregisterBluetoothReceiver();
    }
}
