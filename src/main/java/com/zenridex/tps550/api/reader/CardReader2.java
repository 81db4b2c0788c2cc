/*
 * Drives a smart-card reader through one of three paths, chosen on each call from the device model
 * and reader_type: delegation to mICCardReader for the models listed in each method, the native
 * card_reader library when reader_type is 0, 1 or 2, or an amlib Reader over USB when reader_type
 * is 3. open() or open(int) must run first: it picks the path, powers the hardware and, for USB,
 * waits for a permission broadcast whose receiver builds reader. The power, presence, status, ATR
 * and mode methods then act through that same path, and close() tears it down and resets
 * reader_type to -1. mSlot is static, so every instance shares one selected slot.
 */
package com.zenridex.tps550.api.reader;

import amlib.ccid.Reader;
import amlib.ccid.Reader4428;
import amlib.ccid.Reader4442;
import amlib.hw.HWType;
import amlib.hw.HardwareInterface;
import amlib.hw.ReaderHwException;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.zenridex.tps550.api.ZenridexException;
import com.zenridex.tps550.api.fingerprint.FingerPrint;
import com.zenridex.tps550.api.psamcard.PsamCard;
import com.zenridex.tps550.api.usb.UsbUtil;
import com.zenridex.tps550.api.util.PowerUtil;
import com.zenridex.tps550.api.util.ShellUtils;
import com.zenridex.tps550.api.util.StringUtil;
import com.zenridex.tps550.api.util.SystemUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

/**
 * This class is used to access ICC card.
 */
public class CardReader2 {
	/**
	 * Passed as the second argument to UsbUtil.getUsbDevicehub when getUsbDevice finds a reader on
	 * hub port "03".
	 */
	public static final int CARDREADER_HUB = 1;
	private static final String TAG = "ZENRIDEX_SDK";
	/**
	 * The PendingIntent built in toRegisterReceiver broadcasts this action and mReceiver filters
	 * on it, so both must use the same string.
	 */
	private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";

	/** SLOT_STATUS_ICC_ACTIVE */
	public static final int SLOT_STATUS_ICC_ACTIVE = 0;
	/** SLOT_STATUS_ICC_INACTIVE */
	public static final int SLOT_STATUS_ICC_INACTIVE = 1;
	/** SLOT_STATUS_ICC_ABSENT */
	public static final int SLOT_STATUS_ICC_ABSENT = 2;
	
	/**
	 * cardType takes one of these values: the receiver uses it to pick Reader4442, Reader4428 or
	 * plain Reader, and the native path passes it to open_device and icc_power_on. getCardType
	 * returns only SLE4442, SLE4428 or UNKNOWN.
	 */
	public static final int CARD_TYPE_MSC = 0;
	public static final int CARD_TYPE_ISO7816 = 1;
	public static final int CARD_TYPE_SLE4442 = 2;
	public static final int CARD_TYPE_SLE4428 = 3;
	public static final int CARD_TYPE_AT88SC153 = 4;
	public static final int CARD_TYPE_UNKNOWN = -1;
	
	protected int cardType = CARD_TYPE_ISO7816;
	/**
	 * Static, so a slot chosen through one instance is the slot every other instance opens, powers
	 * and queries.
	 */
	protected static int mSlot = 0;	
	protected Context context;
	/**
	 * Set back to false by every successful iccPowerOff.
	 */
	protected boolean correct_psc_verification = false;
	/**
	 * Used in place of mSlot by open() only when the internal model passes the TPS530 test there.
	 */
	protected int calSlot = 0;

	/**
	 * Target of all calls on the models that bypass both the native and the USB paths.
	 */
	protected ICCardReader mICCardReader;
	PsamCard psamCard;
	private PendingIntent permissionIntent;
	private HandlerThread handlerThread;
	private Handler handler;
	/**
	 * Used by switchPsam on T20B to route slots 1 to 4 to psam1slot or psam2slot.
	 */
	protected PsamCard mPsamCard;

	/**
	 * Stays null until mReceiver creates and opens it after USB permission is granted; it is set
	 * back to null if reader.open() fails.
	 */
	protected Reader reader = null;
	/**
	 * Filled by icc_power_on on the native path only and cleared on power off; getATRString
	 * hex-encodes it for reader_type 0, 1 or 2.
	 */
	protected byte[] mATR = null;
	/**
	 * 0, 1 or 2 selects the native library, 3 selects the USB Reader, and -1 means closed; open
	 * sets it on success and close resets it.
	 */
	protected int reader_type = -1;
	/**
	 * On T20 this value, not mSlot, picks the USB device name and the slot handed to T20psamReset.
	 */
	protected int psamSlotOver4 = -1;
	protected UsbManager usbManager;
	protected UsbDevice usbDev;
	protected HardwareInterface myDev;
	Reader4442 m4442 = null;
	
	/**
	 * Monitor shared by open, which waits on it, and mReceiver, which notifies it once the reader
	 * is built or permission is refused.
	 */
	private Object lock = new Object();

	static {
		// The native library is loaded only on models outside this list; on the listed models the
		// native methods below stay unlinked and a call to them would throw UnsatisfiedLinkError,
		// so those models go through mICCardReader.
		int deviceType = SystemUtil.getDeviceType();
		if(deviceType != StringUtil.DeviceModelEnum.TPS900.ordinal()
		&& deviceType != StringUtil.DeviceModelEnum.TPS390P.ordinal()
		&& deviceType != StringUtil.DeviceModelEnum.TPS390L.ordinal()
		&& deviceType != StringUtil.DeviceModelEnum.TPS900MB.ordinal()
		&& deviceType != StringUtil.DeviceModelEnum.TPS320.ordinal()
		&& deviceType != StringUtil.DeviceModelEnum.TPS450CIC.ordinal()
		&& !"TPS580P".equals(SystemUtil.getInternalModel())) {
			System.loadLibrary("card_reader");
		}
	}

	/**
	 * Native entry points into card_reader; they are used only when reader_type is 0, 1 or 2,
	 * apart from zenridex_switch_psam, which switchPsam calls.
	 */
	public native static int switch_mode(int mode);
	public native static int zenridex_switch_psam(int slotNum);
	public native static byte[] icc_power_on(int cardType/* unsigned int */);
	public native static int send_apdu(byte[] apdu/* char */, byte[] output/* char */);
	public native static int get_card_status();
	public native static int icc_power_off();
	public native static int open_device(int reader_type/* unsigned int */, int slot/* unsigned int */);
	public native static int close_device();
	public native static int set_pps(int pps/* unsigned int */);
	public native static byte[] read_main_mem(int slotNum, int len, int addr);
	public native static int update_main_mem(int slotNum, int pdata, byte[] pBuf);
	public native static int psc_verify(int slotNum,byte[]psc);
	public native static int psc_modify(int cardType , byte[]psc);

	/**
	 * The context is required by the USB path, which gets UsbManager from it and registers
	 * mReceiver on it.
	 */
	public CardReader2(Context mContext) {
		this.context = mContext;
	}

	/**
	 * Leaves context null, so any USB path that calls context.getSystemService cannot run with an
	 * instance built this way.
	 */
	public CardReader2() {
	}

	/**
	 * Connect to the card in specified slot. After the connection is
	 * successful, you may get the ATR (answer to reset) information from the
	 * card through {@link getATRString() getATRString} method.
	 * @return {@code true} if success, {@code false} if fail.
	 */
	public boolean open(){
		Log.d("tagg", "open >>>>>>>");
		int deviceType = SystemUtil.getDeviceType();
		// Because && binds tighter than ||, the mSlot != 2 test applies only to TPS388; on TPS388
		// slot 2 falls through to the native or USB paths below.
		if (deviceType == StringUtil.DeviceModelEnum.TPS900.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS390P.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS390L.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS900MB.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS320.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS450CIC.ordinal()
				|| "TPS580P".equals(SystemUtil.getInternalModel())
				|| "TPS388".equals(SystemUtil.getInternalModel()) && mSlot != 2) {
			try {
				// The test is true when the internal model is a substring of "TPS530", such as
				// "TPS530" itself. "S5" is also a substring of "TPS530", so the second test is
				// what keeps S5 on mSlot.
				if("TPS530".contains(SystemUtil.getInternalModel())
						&& !"S5".equals(SystemUtil.getInternalModel())){
					mICCardReader.open(calSlot);
				}else{
					mICCardReader.open(mSlot);
				}
				return true;
			} catch (ZenridexException e) {
				e.printStackTrace();
				Log.e("tagg", "CardReader open() >> Exception");
			}
			return false;
		}
		int reader_hw_type = SystemUtil.getICCReaderType();
		Log.d("tagg", "CardReader type is:" + reader_hw_type +" mSlot is:" + mSlot);
		String PsamTpye = SystemUtil.getInternalModel();
		// Chooses the native library: slot 0 when the configured reader type is 0, 1 or 2, slot 1
		// on the listed models (TPS360C only when getICCardType is not 1), or slot 2 on TPS573 and
		// TPS365.
		if ((mSlot == 0 && (reader_hw_type == 2 || reader_hw_type == 1 || reader_hw_type == 0))
				|| (mSlot == 1 && (deviceType == StringUtil.DeviceModelEnum.TPS350_4G.ordinal()
						|| deviceType == StringUtil.DeviceModelEnum.TPS350L.ordinal()
						|| deviceType == StringUtil.DeviceModelEnum.TPS573.ordinal()
						|| deviceType == StringUtil.DeviceModelEnum.TPS450.ordinal()
						|| deviceType == StringUtil.DeviceModelEnum.TPS450C.ordinal()
						|| deviceType == StringUtil.DeviceModelEnum.TPS365.ordinal()
						|| (deviceType == StringUtil.DeviceModelEnum.TPS360C.ordinal()
								&& SystemUtil.getICCardType() != 1)
						|| deviceType == StringUtil.DeviceModelEnum.TPS360IC.ordinal()
						|| deviceType == StringUtil.DeviceModelEnum.TPS360A.ordinal()
						||deviceType == StringUtil.DeviceModelEnum.TPS470.ordinal()
						|| "D2".equals(PsamTpye)))
				|| (mSlot == 2 && deviceType == StringUtil.DeviceModelEnum.TPS573.ordinal())
				|| (mSlot == 2 && deviceType == StringUtil.DeviceModelEnum.TPS365.ordinal())) {
			Log.e("tagg","open_device-------");
			if (open_device(cardType, mSlot) < 0) {
				Log.d("tagg","open_device(cardType, mSlot) < 0");
				return false;
			}
		} else {
			// Every other case uses the USB reader, so its power is switched on first in a
			// model-specific way before any device scan.
			if (deviceType == StringUtil.DeviceModelEnum.TPS390U.ordinal()||"TPS388".equals(SystemUtil.getInternalModel())) {
				device_power(1);
			} else if (deviceType == StringUtil.DeviceModelEnum.TPS360U.ordinal()||deviceType == StringUtil.DeviceModelEnum.TPS360C.ordinal()) {
				FingerPrint.iccardPower(1);
				usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
				usbDev = getUsbDevice();
				// Polls getUsbDevice every 200 ms for about 3000 ms. Each call already scans up to
				// three times with 100 ms pauses, so the worst case runs a little longer than 3 s.
				long t2 = System.currentTimeMillis();
				while (usbDev == null) {
					if(System.currentTimeMillis() - t2 < 3000) {
						usbDev = getUsbDevice();
						sleepThread(200);
					} else {
						break;
					}
				}
			} else if ("C10P".equals(PsamTpye) || "C10Y".equals(PsamTpye) || "C10T".equals(PsamTpye)) {
				PowerUtil.c10ioctl(2, 1); //open usb power
			} else if ("S1".equals(PsamTpye)) {
				S1_AU9563_POWER(1);
			} else if ("T20".equals(PsamTpye) && "1".equals(SystemUtil.getProperty("persist.zenridex.t20psamreset", "1"))) {
				T20psamReset(psamSlotOver4);
			}
			// Only these models were just powered up here, so the code waits up to about 5000 ms,
			// polling every 50 ms, for a matching reader to enumerate. The open goes on even when
			// none appears.
			if ("C10P".equals(PsamTpye) || "C10Y".equals(PsamTpye) || "C10T".equals(PsamTpye)
					|| "S1".equals(PsamTpye)
					|| "T20".equals(PsamTpye) && "1".equals(SystemUtil.getProperty("persist.zenridex.t20psamreset", "1"))) {
				boolean hasReader = false;
				long t1 = System.currentTimeMillis();
				while (!hasReader) {
					hasReader = checkReader(context);
					sleepThread(50);
					if ((System.currentTimeMillis() - t1) > 5000) {
						break;
					}
				}
				Log.d("tagg", "hasReader[" + hasReader + "] time[" + (System.currentTimeMillis() - t1) + "]");
			}
			// On TPS980P and TPS716, slot 2 fails here, after the power-up steps above have
			// already run.
			if((deviceType == StringUtil.DeviceModelEnum.TPS980P.ordinal()||deviceType == StringUtil.DeviceModelEnum.TPS716.ordinal()) && mSlot == 2){
				return false;
			}
			usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
			usbDev = getUsbDevice();
			// With no device found, C10 models turn USB power back off and wait 200 ms so that a
			// later open starts from a powered-down state.
			if (usbDev == null) {
				Log.e(TAG,"get usb manager failed");
				if ("C10P".equals(PsamTpye) || "C10Y".equals(PsamTpye) || "C10T".equals(PsamTpye)) {
					PowerUtil.c10ioctl(2, 0); //close usb power
					sleepThread(200);
				}
				return false;
			}
			// Cleared before the receiver is registered, so that the null check under the lock
			// tells whether the receiver has already finished.
			reader = null;
			myDev = new HardwareInterface(HWType.eUSB, context);
			handlerThread = new HandlerThread("card reader");
			handlerThread.start();
			handler = new Handler(handlerThread.getLooper());
			// Register receivers for USB detach and permission.
			toRegisterReceiver();
			usbManager.requestPermission(usbDev, permissionIntent);
			// Wait until the permission receiver has created the reader.
			synchronized (lock) {
				if (reader == null) {
					try {
						lock.wait(30000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			// Both receivers are dropped once the wait ends, so a detach after open returns is no
			// longer seen by mReceiver.
			context.unregisterReceiver(mReceiver);
			handlerThread.quit();
			handlerThread = null;
			// A null reader here means permission was refused, Init or reader.open failed, or the
			// wait timed out; the USB handles are then released and C10 power is cut.
			if(reader == null) {
				Log.e(TAG,"reader is null");
				myDev.Close();
				myDev = null;
				usbManager = null;
				usbDev = null;
				if ("C10P".equals(PsamTpye) || "C10Y".equals(PsamTpye) || "C10T".equals(PsamTpye)) {
					PowerUtil.c10ioctl(2, 0); //close usb power
					sleepThread(200);
				}
				return false;
			}
			// Marks the USB path, so later calls go through reader rather than the native library.
			reader_hw_type = 3;
		}
		reader_type = reader_hw_type;
		return true;
	}
	
	/**
	 * Connect to the card in specified slot. After the connection is
	 * successful, you may get the ATR (answer to reset) information from the
	 * card through {@link getATRString(int) getATRString} method.
	 * @param isIC  {@code 0} to use the configured reader type, otherwise the
	 *              USB reader is used.
	 * @return {@code true} if success, {@code false} if fail.
	 */
	public boolean open(int isIC){
		// Same flow as open() with no model-specific power steps except TPS390U, no C10, S1 or T20
		// handling, and a different list of delegated models (TPS360IC in, TPS450CIC and TPS580P
		// out).
		int deviceType = SystemUtil.getDeviceType();
		if(deviceType == StringUtil.DeviceModelEnum.TPS900.ordinal()
						|| deviceType == StringUtil.DeviceModelEnum.TPS390P.ordinal()
						|| deviceType == StringUtil.DeviceModelEnum.TPS390L.ordinal()
						|| deviceType == StringUtil.DeviceModelEnum.TPS900MB.ordinal() 
						|| deviceType == StringUtil.DeviceModelEnum.TPS320.ordinal()
						|| deviceType == StringUtil.DeviceModelEnum.TPS360IC.ordinal()
						||"TPS388".equals(SystemUtil.getInternalModel()) && mSlot != 2) {
		try {
				mICCardReader.open(mSlot);
				return true;
			} catch (ZenridexException e) {
				Log.e("tagg","CardReader open(int isIC) >> Exception");
			}
			return false;
		}
		// isIC other than 0 forces type 3, so slot 0 always takes the USB path; slot 1 on the
		// listed models still opens natively.
		int reader_hw_type = isIC == 0 ? SystemUtil.getICCReaderType() : 3;
		// Stays 3 unless the native branch copies reader_hw_type into it.
		int new_reader_type = 3;
		Log.d("tagg", "CardReader type is:" + reader_hw_type);
		if ((mSlot == 0 && (reader_hw_type == 2 || reader_hw_type == 1 || reader_hw_type == 0))
				|| (mSlot == 1 && (deviceType == StringUtil.DeviceModelEnum.TPS350_4G.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS350L.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS450.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS365.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS360C.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS360A.ordinal()
				||deviceType == StringUtil.DeviceModelEnum.TPS470.ordinal()))) {
			Log.e("TAG", "AU9560_GCS-------");
			if (open_device(cardType, mSlot) < 0) {
				Log.d("TAG", "open_device(cardType, mSlot) < 0");
				return false;
			}
			new_reader_type = reader_hw_type;
		} else {
			if (deviceType == StringUtil.DeviceModelEnum.TPS390U.ordinal()) {
				device_power(1);
			}
			usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
			usbDev = getUsbDevice();
			if (usbDev == null) {
				Log.e(TAG, "get usb manager failed");
				return false;
			}
			reader = null;
			myDev = new HardwareInterface(HWType.eUSB, context);
			handlerThread = new HandlerThread("card reader");
			handlerThread.start();
			handler = new Handler(handlerThread.getLooper());
			toRegisterReceiver();
			usbManager.requestPermission(usbDev, permissionIntent);
			synchronized (lock) {
				if (reader == null) {
					try {
						lock.wait(30000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			context.unregisterReceiver(mReceiver);
			handlerThread.quit();
			handlerThread = null;
			if (reader == null) {
				Log.e(TAG, "reader is null");
				myDev.Close();
				myDev = null;
				usbManager = null;
				usbDev = null;
				return false;
			}
		}
		reader_type = new_reader_type;
		return true;
	}

	/**
	 * Undoes open(): it uses the same delegated-model test, then closes either the native device
	 * or the USB reader and hardware interface, and cuts the power that open switched on.
	 */
	public boolean close(){
		int deviceType = SystemUtil.getDeviceType();
		if(deviceType == StringUtil.DeviceModelEnum.TPS900.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS390P.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS390L.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS900MB.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS320.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS450CIC.ordinal()
				||"TPS580P".equals(SystemUtil.getInternalModel())
				||"TPS388".equals(SystemUtil.getInternalModel())
				&& mSlot != 2){
			try {
				mICCardReader.close(mSlot);
				return true;
			} catch (ZenridexException e) {
				Log.e("tagg", "CardReader close() >> Exception");
			}
			return false;
		}
		// reader_type tells which path open used, so close needs no model test for the native
		// case. A negative close_device result returns false and leaves reader_type unchanged.
		if(reader_type == 2 || reader_type == 1 || reader_type == 0)
		{
			Log.d("tagg", "CardReader > close() > serial reader");
			int ret = close_device();
			if (ret < 0)
				return false;
		} else {
			if (reader != null) {
				// retry while the reader reports busy
				while (reader.close() == 3) {
				}
			}
			if(myDev != null) {
				myDev.Close();
			}
			// Mirrors the power-up steps in open(): TPS390U and TPS388 through device_power,
			// TPS360U and TPS360C through FingerPrint, C10 through the ioctl with a 200 ms wait,
			// and S1 through sysfs.
			String PsamTpye = SystemUtil.getInternalModel();
			if(deviceType == StringUtil.DeviceModelEnum.TPS390U.ordinal()||"TPS388".equals(PsamTpye)){
				device_power(0);
			} else if (deviceType == StringUtil.DeviceModelEnum.TPS360U.ordinal()||deviceType == StringUtil.DeviceModelEnum.TPS360C.ordinal()) {
				FingerPrint.iccardPower(0);
			} else if ("C10P".equals(PsamTpye) || "C10Y".equals(PsamTpye) || "C10T".equals(PsamTpye)) {
				PowerUtil.c10ioctl(2, 0); //close usb power
				sleepThread(200);
			} else if ("S1".equals(PsamTpye)) {
				S1_AU9563_POWER(0);
			}
		}
		reader_type = -1;
		return true;
	}

	/**
	 * Counterpart of open(int): the same delegated-model list, and only the TPS390U power step on
	 * the USB path.
	 */
	public boolean close(int isIC){
		int deviceType = SystemUtil.getDeviceType();
		if(deviceType == StringUtil.DeviceModelEnum.TPS900.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS390P.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS390L.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS900MB.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS320.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS360IC.ordinal()
				||"TPS388".equals(SystemUtil.getInternalModel())
				&& mSlot != 2){
			try {
				mICCardReader.close(mSlot);
				return true;
			} catch (ZenridexException e) {
				Log.e("tagg", "CardReader close(int ic360) >> Exception");
			}
			return false;
		}

		if(reader_type == 2 || reader_type == 1 || reader_type == 0)
		{
			int ret = close_device();
			if (ret < 0)
				return false;
		} else {
			if (reader != null) {
				// retry while the reader reports busy
				while (reader.close() == 3) {
				}
			}
			if(myDev != null) {
				myDev.Close();
			}
			if(deviceType == StringUtil.DeviceModelEnum.TPS390U.ordinal()){
				device_power(0);
			}
		}
		reader_type = -1;
		return true;
	}

	/**
	 * Power on ICC.
	 * @return {@code true} if success, {@code false} if fail.
	 */
	public boolean iccPowerOn(){
		int deviceType = SystemUtil.getDeviceType();
		Log.d("tagg", "iccPowerOn > reader_type:" + reader_type);
		if(deviceType == StringUtil.DeviceModelEnum.TPS900.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS390P.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS390L.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS900MB.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS320.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS450CIC.ordinal()
				||"TPS580P".equals(SystemUtil.getInternalModel())
				||"TPS388".equals(SystemUtil.getInternalModel())
				&& mSlot != 2){
			try {
				Log.d("tagg","iccPowerOn detect/power_on >> mSlot["+mSlot+"]");
				// detect is given 500 (passed as its second argument), and the card is powered
				// only when it returns 0; any other status gives false without a power-on.
				int status = mICCardReader.detect(mSlot, 500);
				if(status == 0){
					mICCardReader.power_on(mSlot);
					return true;
				}else{
					return false;
				}
			} catch (ZenridexException e) {
				e.printStackTrace();
				Log.e("tagg", "CardReader iccPowerOn() >> Exception");
				return false;
			}
		}
		if(reader_type == 2 || reader_type == 1 || reader_type == 0)
		{
			// The ATR returned by power-on is cached in mATR for getATRString; null means no card
			// answered.
			mATR = icc_power_on(cardType);
			if (mATR == null) {
				Log.d("tagg", "mATR == null");
				return false;
			}
		} else {
			// A failed USB power-on gets one model-specific recovery: C10 closes and reopens with
			// 200 ms gaps, T20 also pulses the PSAM reset, and TPS537 resets through PowerUtil
			// and, on a second failure, sends escape4057 before a final try.
			if (!usbReaderIccPowerOn()) {
				Log.d("tagg","usbReaderIccPowerOn =============== flase");
				String internalModel = SystemUtil.getInternalModel();
				if ("C10P".equals(internalModel) || "C10Y".equals(internalModel) || "C10T".equals(internalModel)) {
					close();
					sleepThread(200);
					open();
					sleepThread(200);
					if (!usbReaderIccPowerOn())  {
						return false;
					}
				} else if("T20".equals(internalModel)) {
					// The recursive close and open re-run the full model setup; open() itself also
					// resets T20 again when the reset property is "1".
					Log.d("tagg", "T20 first iccPowerOn fail psamSlotOver4[" + psamSlotOver4 + "]");
					close();
					sleepThread(100);
					T20psamReset(psamSlotOver4);
					Log.d("tagg", "iccPowerOn() > T20psamReset >> psamSlotOver4[" + psamSlotOver4 + "] complete");
					open();
					sleepThread(100);
					return usbReaderIccPowerOn();
				} else if ("TPS537".equals(internalModel)) {
					Log.d("tagg", "TPS537 first iccPowerOn fail slot[" + mSlot + "]");
					close();
					sleepThread(200);
					PowerUtil.TPS537psamReset(mSlot);
					Log.d("tagg", "iccPowerOn() > TPS537psamReset >> slot[" + mSlot + "] complete");
					open();
					sleepThread(200);
					if (!usbReaderIccPowerOn()) {
						escape4057();
						Log.d("tagg", "iccPowerOn() > TPS537 escape4057 slot[" + mSlot + "]");
						sleepThread(200);
						if (!usbReaderIccPowerOn()) {
							Log.d("tagg", "iccPowerOn() > TPS537 setPower failed again , return false");
							return false;
						}
					}
				}else{
					// Models without a recovery sequence fail on the first USB power-on failure.
					return false;
				}
			}else{
				Log.d("tagg","usbReaderIccPowerOn =============== true");
			}
		}
		return true;
	}

	/**
	 * Power on ICC.
	 * @return {@code true} if success, {@code false} if fail.
	 */
	public boolean iccPowerOn(int isIC){
		int deviceType = SystemUtil.getDeviceType();
		if(deviceType == StringUtil.DeviceModelEnum.TPS900.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS390P.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS390L.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS900MB.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS320.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS360IC.ordinal()
				||"TPS388".equals(SystemUtil.getInternalModel())
				&& mSlot != 2){
			try {
				int status = mICCardReader.detect(mSlot, 500);
				if(status == 0){
					mICCardReader.power_on(mSlot);
					return true;
				}else{
					return false;
				}
			} catch (ZenridexException e) {
				Log.e("tagg", "CardReader iccPowerOn(int ic360) >> Exception");
				return false;
			}
		}
		// Single attempt with no recovery. The USB branch checks card status first, so that a
		// status byte of 2 fails before setPower is called.
		if(reader_type == 2 || reader_type == 1 || reader_type == 0)
		{
			mATR = icc_power_on(cardType);
			return mATR != null;
		}
		byte[] status = new byte[1];
		if (reader != null && reader.getCardStatus(status) == 0) {
			if (status[0] == 2) { // card absent
				return false;
			}
			int ret = reader.setPower(1);
			if (ret == 0) {
				return true;
			}
			Log.e("ZENRIDEX_SDK", "setPower failed: " + ret);
		}
		return false;
	}

	/**
	 * Power off IC.
	 * @return {@code true} if success, {@code false} if fail.
	 */
	public boolean iccPowerOff(){
		int deviceType = SystemUtil.getDeviceType();
		if(deviceType == StringUtil.DeviceModelEnum.TPS900.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS390P.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS390L.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS900MB.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS320.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS450CIC.ordinal()
				||"TPS580P".equals(SystemUtil.getInternalModel())
				||"TPS388".equals(SystemUtil.getInternalModel())
				&& mSlot != 2){
			try {
				mICCardReader.power_off(mSlot);
				return true;
			} catch (ZenridexException e) {
				Log.e("tagg", "CardReader iccPowerOff() >> Exception");
				return false;
			}
		}
		// Power-off clears mATR and correct_psc_verification only when the hardware call succeeds;
		// every failure returns false and leaves them set.
		if(reader_type == 2 || reader_type == 1 || reader_type == 0)
		{
			int ret = icc_power_off();
			if (ret < 0)
				return false;
		} else {
			byte[] status = new byte[1];
			if (reader == null)
				return false;
			if (reader.getCardStatus(status) != 0) {
				return false;
			}
			if (status[0] == 2) { // card absent
				return false;
			}
			// setPower(-1) is the power-off request, the counterpart of setPower(1) in the
			// power-on paths.
			if (reader.setPower(-1) != 0)
				return false;
		}
		mATR = null;
		correct_psc_verification = false;
		return true;
	}

	/**
	 * Power off IC.
	 * @return {@code true} if success, {@code false} if fail.
	 */
	public boolean iccPowerOff(int isIC){
		// Identical to iccPowerOff() except that the delegated-model list includes TPS360IC and
		// excludes TPS450CIC and TPS580P.
		int deviceType = SystemUtil.getDeviceType();
		if(deviceType == StringUtil.DeviceModelEnum.TPS900.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS390P.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS390L.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS900MB.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS320.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS360IC.ordinal()
				||"TPS388".equals(SystemUtil.getInternalModel())
				&& mSlot != 2){
			try {
				mICCardReader.power_off(mSlot);
				return true;
			} catch (ZenridexException e) {
				Log.e("tagg", "CardReader iccPowerOff(int ic360) >> Exception");
				return false;
			}
		}
		if(reader_type == 2 || reader_type == 1 || reader_type == 0)
		{
			int ret = icc_power_off();
			if (ret < 0)
				return false;
		} else {
			byte[] status = new byte[1];
			if (reader == null)
				return false;
			if (reader.getCardStatus(status) != 0) {
				return false;
			}
			if (status[0] == 2) { // card absent
				return false;
			}
			if (reader.setPower(-1) != 0)
				return false;
		}
		mATR = null;
		correct_psc_verification = false;
		return true;
	}

	/**
	 * To check the ICC card is present or absent.
	 * @return {@code true} if card is present, {@code false} otherwise.
	 */
	public boolean isICCPresent(){
		int deviceType = SystemUtil.getDeviceType();
		if(deviceType == StringUtil.DeviceModelEnum.TPS900.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS390P.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS390L.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS900MB.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS320.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS450CIC.ordinal()
				||"TPS580P".equals(SystemUtil.getInternalModel())
				|| "TPS388".equals(SystemUtil.getInternalModel())
				&& mSlot != 2 ) {
			try {
				int ret = mICCardReader.detect(mSlot, 500);
				return (ret == 0) ? true : false;
			} catch (ZenridexException e) {
				Log.e("tagg", "CardReader isICCPresent() >> Exception");
				return false;
			}
		}
		int result = -1;
		// The native status counts as present when it is ACTIVE (0) or INACTIVE (1); ABSENT (2) or
		// a negative error gives false.
		if(reader_type == 2 || reader_type == 1 || reader_type == 0) {
			result = get_card_status();
			return (result == SLOT_STATUS_ICC_ACTIVE || result == SLOT_STATUS_ICC_INACTIVE) ? true : false;
		} else {
			// The USB path needs a successful getCardStatus and a status byte other than ABSENT;
			// reader must be non-null here, since it is used without a check.
			byte[] status = new byte[1];
			result = reader.getCardStatus(status);
			return (result == 0 &&
					status[0] != SLOT_STATUS_ICC_ABSENT) ? true : false;
		}
	}
	
	/**
	 * To check the ICC card is present or absent.
	 * @return {@code true} if card is present, {@code false} otherwise.
	 */
	public boolean isICCPresent(int isIC){
		int deviceType = SystemUtil.getDeviceType();
		if(deviceType == StringUtil.DeviceModelEnum.TPS900.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS390P.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS390L.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS900MB.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS320.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS360IC.ordinal()
				||"TPS388".equals(SystemUtil.getInternalModel())
				&& mSlot != 2){
			try {
				int ret = mICCardReader.detect(mSlot, 500);
				return (ret == 0) ? true : false;
			} catch (ZenridexException e) {
				Log.e("tagg", "CardReader isICCPresent(int ic360) >> Exception");
				return false;
			}
		}
		int result = -1;
		// Same checks as isICCPresent(), with the delegated-model list of the int overloads.
		if(reader_type == 2 || reader_type == 1 || reader_type == 0) {
			result = get_card_status();
			return (result == SLOT_STATUS_ICC_ACTIVE || result == SLOT_STATUS_ICC_INACTIVE) ? true : false;
		} else {
			byte[] status = new byte[1];
			result = reader.getCardStatus(status);
			return (result == 0 &&
					status[0] != SLOT_STATUS_ICC_ABSENT) ? true : false;
		}
	}

	/**
	 * To get the status of the ICC card.
	 * @return SLOT_STATUS_ICC_ACTIVE, SLOT_STATUS_ICC_INACTIVE or
	 *         SLOT_STATUS_ICC_ABSENT.
	 */
	public int getICCStatus(){
		// Starts at ABSENT, so any failure or unknown USB status byte reports ABSENT. This method
		// has no delegated-model branch and works only on the native and USB paths.
		int status = SLOT_STATUS_ICC_ABSENT;
		if(reader_type == 2 || reader_type == 1 || reader_type == 0)
		{
			status = get_card_status();
			if (status < 0)
				return SLOT_STATUS_ICC_ABSENT;
		} else {
			byte[] s = new byte[1];
			int ret = reader.getCardStatus(s);
			// For example, a status byte of 1 maps to INACTIVE, while a byte of 2 or any other
			// value leaves ABSENT.
			if (ret == 0) {
				if (s[0] == 0)
					status = SLOT_STATUS_ICC_ACTIVE;
				else if (s[0] == 1)
					status = SLOT_STATUS_ICC_INACTIVE;
			}
		}
		return status;
	}

	/**
	 * Get ATR information from ICC.
	 * @return ATR of ICC.
	 */
	public String getATRString(){
		int deviceType = SystemUtil.getDeviceType();
		if(deviceType == StringUtil.DeviceModelEnum.TPS900.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS390P.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS390L.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS900MB.ordinal() 
				|| deviceType == StringUtil.DeviceModelEnum.TPS320.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS450CIC.ordinal()
				||"TPS580P".equals(SystemUtil.getInternalModel())
				||"TPS388".equals(SystemUtil.getInternalModel())
				&& mSlot != 2){
			try {
				return mICCardReader.getAtr(mSlot);
			} catch (ZenridexException e) {
				Log.e("tagg", "CardReader getATRString() >> Exception");
			}
			return null;
		}
		if(reader_type == 2 || reader_type == 1 || reader_type == 0)
		{
			// Null before power-on or after power-off, because only icc_power_on fills mATR and
			// only iccPowerOff clears it.
			if (mATR == null)
				return null;
			else
				return  StringUtil.toHexString(mATR);
		} else {
			return reader.getAtrString();
		}
	}

	/**
	 * Get ATR information from ICC.
	 * @return ATR of ICC.
	 */
	public String getATRString(int isIC){
		int deviceType = SystemUtil.getDeviceType();
		if(deviceType == StringUtil.DeviceModelEnum.TPS900.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS390P.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS390L.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS900MB.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS320.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS360IC.ordinal()
				||"TPS388".equals(SystemUtil.getInternalModel())
				&&  mSlot != 2){
			try {
				return mICCardReader.getAtr(mSlot);
			} catch (ZenridexException e) {
				Log.e("tagg", "CardReader getATRString(int isic360) >> Exception");
			}
			return null;
		}
		// Same as getATRString(), with the delegated-model list of the int overloads.
		if(reader_type == 2 || reader_type == 1 || reader_type == 0)
		{
			if (mATR == null)
				return null;
			else
				return  StringUtil.toHexString(mATR);
		} else {
			return reader.getAtrString();
		}
	}

	/**
	 * Switch the hardware to the slot selected by mSlot.
	 * @return result of the switch, {@code -1} if fail.
	 */
	private int switchPsam(){
		// Returns -1 on T20 without switching, because T20 picks its device by psamSlotOver4 in
		// getUsbDevice instead.
		if ("T20".equals(SystemUtil.getInternalModel())) {
			return -1;
		}
		int deviceType = SystemUtil.getDeviceType();
		// On these models only slots 2 and 3 need a native switch; other slots return 0 without
		// one.
		if (deviceType == StringUtil.DeviceModelEnum.TPS510A.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS510A_NHW.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS510D.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS450C.ordinal()) {
			if (mSlot == 2) {
				return zenridex_switch_psam(2);
			}
			if (mSlot == 3) {
				return zenridex_switch_psam(3);
			}
			return 0;
		}
		// TPS613 switches natively for slots 1 and 2 only.
		if (deviceType == StringUtil.DeviceModelEnum.TPS613.ordinal()) {
			if (mSlot == 1) {
				return zenridex_switch_psam(1);
			}
			if (mSlot == 2) {
				return zenridex_switch_psam(2);
			}
			return 0;
		}
		// These models need no switch, and 0 reports success.
		if (deviceType == StringUtil.DeviceModelEnum.TPS390U.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS980P.ordinal()
				|| deviceType == StringUtil.DeviceModelEnum.TPS716.ordinal()
				|| "TPS980".equals(SystemUtil.getInternalModel())
				|| "TPS388".equals(SystemUtil.getInternalModel())
				|| "S1".equals(SystemUtil.getInternalModel())) {
			return 0;
		}
		if ("T20B".equals(SystemUtil.getInternalModel())) {
			// Slots 1 and 2 map to psam1slot 0 and 1, and slots 3 and 4 to psam2slot 0 and 1. A
			// ZenridexException is logged and reported as 0.
			try {
				if (mSlot == 1) {
					return mPsamCard.psam1slot(0);
				}
				if (mSlot == 2) {
					return mPsamCard.psam1slot(1);
				}
				if (mSlot == 3) {
					return mPsamCard.psam2slot(0);
				}
				if (mSlot == 4) {
					return mPsamCard.psam2slot(1);
				}
				return 0;
			} catch (ZenridexException e) {
				Log.e("tagg", "CardReader switchPsam() >> Exception");
				return 0;
			}
		}
		// Fallback for all other models: one ASCII digit is written to the sysfs selector. For
		// example, mSlot 2 writes '2' on FFP2 and '1' elsewhere, mSlot 3 writes '3', and any other
		// slot writes '1'.
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream("/sys/class/hdxio/psam_select");
			if (mSlot == 2) {
				if (deviceType == StringUtil.DeviceModelEnum.FFP2.ordinal()) {
					fos.write('2');
				} else {
					fos.write('1');
				}
			} else if (mSlot == 3) {
				fos.write('3');
			} else {
				fos.write('1');
			}
			fos.flush();
			fos.close();
		} catch (Exception e) {
			// Any open or write failure closes the stream if it was opened and reports -1.
			Log.e("ZENRIDEX_SDK", "switchPsam() > switch slot[" + mSlot + "] -1");
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException ignored) {
				}
			}
			return -1;
		}
		return 0;
	}

	public boolean switchMode(int mode){
		// The native path passes mode through unchanged, and 0 from switch_mode means success.
		if(reader_type == 2 || reader_type == 1 || reader_type == 0) {
			return switch_mode(mode) == 0;
		}
		// The USB path maps mode 1 to byte 1, 2 to byte 4 and 3 to byte 3; any other mode returns
		// false without calling the reader.
		if (mode == 1) {
			return reader.switchMode((byte) 1) == 0;
		} else if (mode == 2) {
			return reader.switchMode((byte) 4) == 0;
		} else if (mode == 3) {
			return reader.switchMode((byte) 3) == 0;
		}
		return false;
	}

	public UsbDevice getAT88SC153Device(){
		// Creates the UsbManager lazily, because getUsbDevice reads the usbManager field.
		if (usbManager == null) {
			usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
		}
		UsbDevice dev = getUsbDevice();
		Log.d("TAG", "getAT88SC153Device:pid:"+dev.getProductId()+"device name:"+dev.getDeviceName());
		return dev;
	}
	
	public int AT24CXX_read(int size, int page, int offset, byte[] data, int[] dataLen){
		int deviceType = SystemUtil.getDeviceType();
		// Only TPS900, and TPS388 outside slot 2, take this path. Every other model, and any
		// ZenridexException, gives -1.
		if(deviceType == StringUtil.DeviceModelEnum.TPS900.ordinal()
				|| "TPS388".equals(SystemUtil.getInternalModel())
				&& mSlot != 2){
			try {
				return mICCardReader.AT24CXX_read(size, page, offset, data, dataLen);
			} catch (ZenridexException e) {
				Log.e("tagg", "CardReader AT24CXX_read >> Exception");
			}
		}
		return -1;
	}
	
	public int AT24CXX_write(int size, int page, byte[] data, int dataLen){
		int deviceType = SystemUtil.getDeviceType();
		// Gated the same way as AT24CXX_read: the same models and slot rule, with -1 on any other
		// model or on exception.
		if(deviceType == StringUtil.DeviceModelEnum.TPS900.ordinal()
				|| "TPS388".equals(SystemUtil.getInternalModel())
				&& mSlot != 2){
			try {
				return mICCardReader.AT24CXX_write(size, page, data, dataLen);
			} catch (ZenridexException e) {
				Log.e("tagg", "CardReader AT24CXX_write >> Exception");
			}
		}
		return -1;
	}
	
	/**
	 * Native power switch used for TPS390U and TPS388: open passes 1 and close passes 0.
	 */
	private native int device_power(int power);
	
	public int getCardType(){
		// Reads the ATR through getATRString, so it follows the same routing and needs the card
		// powered on; a null ATR gives UNKNOWN.
		String atr = getATRString();
		if (atr == null) {
			return CARD_TYPE_UNKNOWN;
		}
		// Spaces are stripped first, so a spaced ATR such as "A2 13 10 91 ..." still matches the
		// packed substring "A2131091".
		atr = atr.replace(" ","");
		Log.i(TAG, "ATR: "+atr);
		if(atr.contains("A2131091"))
			return CARD_TYPE_SLE4442;
		if(atr.contains("92231091"))
			return CARD_TYPE_SLE4428;
		return CARD_TYPE_UNKNOWN;
	}

	/**
	 * Registered with the card reader handler, so onReceive runs on handlerThread while open()
	 * blocks on lock in the caller's thread.
	 */
	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.d(TAG, "Broadcast Receiver");
			String action = intent.getAction();
			if (ACTION_USB_PERMISSION.equals(action)) {
				synchronized (lock) {
					UsbDevice device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
					 // Only a grant for usbDev itself builds the reader; a grant for another
					 // device sends no notify, and open then waits out its full 30000 ms.
					 if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
					        if(device != null && device.equals(usbDev)){
								try {
									if (myDev.Init(usbManager, usbDev)) {
										try {
											// cardType chooses the Reader subclass; the plain
											// Reader is also switched to mode byte 1 before it is
											// opened.
											if (cardType == CARD_TYPE_SLE4442) {
												reader = new Reader4442(myDev);
												Log.d("TAG", "reader = new Reader4442(myDev);\ndevice name:"+usbDev.getDeviceName());
											} else if(cardType == CARD_TYPE_SLE4428){
												reader = new Reader4428(myDev);
											} else {
												reader = new Reader(myDev);
												reader.switchMode((byte) 1);
											}
											// A non-zero open result drops the reader, so open()
											// sees null and fails; on success slot 0 is selected
											// on the reader.
											int result = reader.open();
											Log.d("TAG", "reader.open:"+result);
											if (result != 0) {
												reader = null;
											} else {
												reader.setSlot((byte) 0);
											}
										} catch (Exception e) {
											Log.e(TAG, "Get Exception : " + e.getMessage());
											e.printStackTrace();
											reader = null;
										}
									}
								} catch (ReaderHwException e) {
									e.printStackTrace();
								}
								// Sent even when Init returns false or throws, so open() wakes up
								// at once and sees reader still null.
								lock.notify();
					        }
					     }
					 else {
						// A refusal also wakes open(), which then fails because reader is null.
						Log.d(TAG, "Permission denied for device " + device.getDeviceName());
						lock.notify();
			        }
		        }
		            
		        }else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
		            // Only a detach of usbDev closes the reader and the hardware interface;
		            // reader_type is left as it is.
		            Log.d(TAG, "Device Detached");
		            UsbDevice device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
		            if (device != null) {
		                if (device.equals(usbDev)) {
		                    if (reader != null)
		                    	reader.close();
		                    if (myDev != null)
		                    	myDev.Close();
		                }
		            }
		        }	
		    }
		   
		};
		
		
	/**
	 * Resolves the USB device name for the current slot through UsbUtil, finds the matching
	 * UsbDevice in usbManager's list, and switches the PSAM selection on a match. usbManager must
	 * be set before the call.
	 */
	private UsbDevice getUsbDevice() {
		int deviceType = SystemUtil.getDeviceType();
		String deviceName = null;
		String PsamTpye = SystemUtil.getInternalModel();
		if(deviceType == StringUtil.DeviceModelEnum.TPS510A_NHW.ordinal()
                || deviceType == StringUtil.DeviceModelEnum.TPS510D.ordinal()
                || deviceType == StringUtil.DeviceModelEnum.TPS510P.ordinal()) {
			// On these TPS510 variants the kernel USB device list is parsed into portNum and
			// productNum, and checkPort copies into readerNum the ports whose product line
			// matches.
			String getInfo = ShellUtils.execCommand("cat /sys/kernel/debug/usb/devices", false).successMsg;
			searchAllIndex(getInfo, "Port=", 1);
			searchAllIndex(getInfo, "Vendor=", 2);
			checkPort(portNum, productNum);
			// A matching reader on port "03" in any of the first four readerNum entries selects
			// the hub-based lookup. These arrays are fields filled by index and are not cleared
			// between calls.
			if (readerNum[0] != null && readerNum[0].equals("03")||readerNum[1] != null && readerNum[1].equals("03")||readerNum[2] != null && readerNum[2].equals("03")||readerNum[3] != null && readerNum[3].equals("03")) {
				Log.d("TAG", "new usb_utils");
				deviceName = UsbUtil.getUsbDevicehub(mSlot, CARDREADER_HUB);
			} else {
				Log.d("TAG", "old usb_utils");
				deviceName = UsbUtil.getUsbDevice(mSlot);
			}
		} else if ("T20".equals(PsamTpye)) {
			// T20 looks up by psamSlotOver4 rather than by mSlot.
			deviceName = UsbUtil.getUsbDevice(psamSlotOver4);
		} else {
			deviceName = UsbUtil.getUsbDevice(mSlot);
		}
		Log.d("tagg", "getUsbDevice() >> deviceName[" + deviceName + "]");
		if (deviceName != null) {
			// Up to three passes over the device list with 100 ms pauses give a freshly powered
			// reader time to appear; after that the method returns null.
			for (int i = 0; i < 3; ++i) {
				HashMap<String, UsbDevice> usbDeviceList = usbManager.getDeviceList();
				Iterator<UsbDevice> deviceIterator = usbDeviceList.values().iterator();
				while (deviceIterator.hasNext()) {
					UsbDevice device = deviceIterator.next();
					Log.d("tagg", "count[" + i + "] target[" + deviceName + "] check[" + device.getDeviceName() + "]");
					if (deviceName.equals(device.getDeviceName())) {
						// Its return value is not checked, so a failed switch still returns the
						// device.
						switchPsam();
						return device;
					}
				}
				sleepThread(100);
			}
			return null;
		} else {
			return null;
		}
	}
	
	
	/**
	 * Must run after handler is created, since registerReceiver is passed handler; both the
	 * permission and detach actions go to mReceiver.
	 */
	private void toRegisterReceiver(){
		 permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION), 0);
		 IntentFilter filter = new IntentFilter();
		 filter.addAction(ACTION_USB_PERMISSION);
		 filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
		 context.registerReceiver(mReceiver, filter, null, handler);	
	}
	
	/**
	 * Shared by the USB power-on paths of iccPowerOn(): it fails on a null reader, a status read
	 * error or status byte 2, and otherwise returns whether setPower(1) gave 0.
	 */
	private boolean usbReaderIccPowerOn() {
		byte[] status = new byte[1];
		if (reader == null || reader.getCardStatus(status) != 0) {
			Log.d("tagg", "getCardStatus(status) != READER_SUCCESSFUL");
			return false;
		}

		if (status[0] == 2) {
			Log.d("tagg", "card absent");
			return false;
		}
		int ret = reader.setPower(1);
		if (ret != 0) {
			Log.e("ZENRIDEX_SDK", "setPower failed: " + ret);
			return false;
		}
		return true;
	}

	/**
	 * An interrupt cuts the sleep short and is only printed; the interrupt flag is not restored.
	 */
	private void  sleepThread(int sleepTime) {
        try {
        	Thread.sleep(sleepTime);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Writes "on" for status 1 and "off" for any other value to the S1 power control file; returns
	 * 0 or -1, which the callers here do not check.
	 */
	private static int S1_AU9563_POWER(int status) {

		int ret = 0;
		FileOutputStream fileOutputStream = null;
		try {
			File file = new File("/sys/class/gpio-ctrl/psam_pwr/ctrl");
			fileOutputStream = new FileOutputStream(file);
			fileOutputStream.write(status==1?"on".getBytes():"off".getBytes());
			fileOutputStream.flush();
		} catch (Exception e) {
			e.printStackTrace();
			ret = -1;
		}finally {
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return ret;
	}

	/**
	 * Pulses the reset line: state 0, 200 ms, state 1, then 500 ms for the card to settle before
	 * any open or power-on.
	 */
	private void T20psamReset(int psamSlot) {
		T20psamReset(psamSlot, 0);
		sleepThread(200);
		T20psamReset(psamSlot, 1);
		sleepThread(500);
		Log.d("tagg", "T20psamReset complete");
	}

	/**
	 * Writes "0" to each of the four GPIO pin files in order and stops at the first failure, so
	 * later pins stay unchanged; then waits 100 ms.
	 */
	private void readerPoweroff() {
		String[] GPIO={"30","31","142","145"};
		for(int i=0;i<GPIO.length;i++){
			try {
				FileOutputStream fos = new FileOutputStream("/sys/devices/platform/battery/GPIO"+GPIO[i]+"_PIN");
		        String cmd = "0"; //close
		        fos.write(cmd.getBytes());
		        fos.flush();

		        fos.close();

			} catch (Exception e) {
				
				e.printStackTrace();
				break;
			}
			
		}
		sleepThread(100);
	}
	/**
	 * Same sequence as readerPoweroff, writing "1" to each pin file.
	 */
	private void readerPoweron() {
		String[] GPIO={"30","31","142","145"};
		for(int i=0;i<GPIO.length;i++){
			try {
				FileOutputStream fos = new FileOutputStream("/sys/devices/platform/battery/GPIO"+GPIO[i]+"_PIN");
		        String cmd = "1"; //open
		        fos.write(cmd.getBytes());
		        fos.flush();
		        
		        fos.close();

			} catch (Exception e) {
				
				e.printStackTrace();
				break;
			}
			
		}
		sleepThread(100);
	}
	/**
	 * Filled by searchAllIndex and checkPort: up to 20 ports and product lines, and up to four
	 * matched reader ports.
	 */
	String portNum[] = new String[20];
	String productNum[] = new String[20];
	String readerNum[] = new String[4];
	/**
	 * Scans str for every occurrence of tag and stores the k-th match in slot k-1 of portNum (mode
	 * 1) or productNum (mode 2); n++ moves past each match so that the next indexOf finds the
	 * following one.
	 */
	private void searchAllIndex(String str,String tag,int mode){
		int n = 0;
		int count = 0;
		while((n = str.indexOf(tag,n)) != -1){
			count++;
			if(mode == 1) {
				// Takes the two characters after the five-character tag, so "Port=01 " yields
				// "01".
				portNum[count-1] = str.substring(n+5,n+7);
			} else if (mode == 2) {
				// Takes the text from "Vendor=" to one character before the next "Rev=", which
				// drops the separating space; for example "Vendor=058f ProdID=9540 Rev=..." yields
				// "Vendor=058f ProdID=9540".
				productNum[count-1] = str.substring(n,str.indexOf("Rev=",n)-1);
			}
			n++;
		}
	}

	/**
	 * Assumes the i-th product line belongs to the i-th port. Each match is appended to readerNum
	 * in order, so the first matching reader lands in readerNum[0].
	 */
	private void checkPort(String[] portNum2, String[] productNum2) {
		int count = -1;
		for(int i=0;i<20;i++) {
			if (productNum2[i] != null && productNum2[i].equals("Vendor=058f ProdID=9540")){
				count++;
				readerNum[count] = portNum2[i];
				Log.d("tagg", "readnum[]:"+readerNum[count]);
			}
		}
	}

	/**
	 * Native PSAM controls for T20 and TPS580K; only T20psamReset is called in this class.
	 */
	public native int T20psamSwitch(int psamSlotOver4);
	public native int T20psamReset(int psamSlotOver4, int resetState);
	public native int TPS580KpsamSwitch(int psamSlotOver4);

	/**
	 * Returns true as soon as any attached device has one of the two vendor and product pairs; an
	 * exception from the USB service gives false.
	 */
	private boolean checkReader(Context context) {
		try {
			UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
			HashMap<String, UsbDevice> devices =manager.getDeviceList();

			Iterator<UsbDevice> iterator = devices.values().iterator();

			while (iterator.hasNext()) {
				UsbDevice usbDevice = iterator.next();
				// vendor:product 058f:9540 or 2ce3:9563
				if (usbDevice.getProductId() == 38208 && usbDevice.getVendorId()==1423 ||
						usbDevice.getProductId() == 38243 && usbDevice.getVendorId()==11491) {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Sends two fixed escape commands to the USB reader with a 512-byte response buffer and 200 ms
	 * between them; the results are only logged. It is used by iccPowerOn() as the last recovery
	 * step on TPS537.
	 */
	public void escape4057() {
		byte[] resp;
		int[] len;

		resp = new byte[512];
		len = new int[1];
        int result;
		String cmd = "4057020013000000";
        byte[] escapeCmd = StringUtil.toBytes(cmd);
		// With no reader open, neither command is sent.
		if(reader == null){
			return;
		}
            int ret = reader.escape(escapeCmd, escapeCmd.length, resp, len);
            Log.d("tagg", "resultSend 4057[" + ret + "]");
        sleepThread(200);

        // Fresh buffers are created for the second command, so its response does not mix with the
        // first.
        resp = new byte[512];
            len = new int [1];
            cmd = "4066ffffffff0000";
            escapeCmd = StringUtil.toBytes(cmd);
            result = reader.escape(escapeCmd, escapeCmd.length, resp, len);

            Log.d("tagg", "resultSend 4066[" + result + "]");
    }
}
