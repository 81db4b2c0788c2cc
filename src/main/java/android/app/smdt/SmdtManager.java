/*
 * Client-side access to a system service reached over binder, used as a singleton built through
 * create. Each public method first calls getService, which looks the proxy up again when it is
 * missing or its binder has died. Most methods then make one service call, turning arguments into
 * the service's form (an int 1 into true, a fixed index that picks a panel, cashbox or list) and
 * turning an unavailable service or a RemoteException into a fallback value. Private partition
 * reads and writes, and most control-status reads, also require that the constructor found the
 * system uid. A few parts run locally: readSmdt decodes partition bytes into text, static JNI
 * functions come from a library loaded at class init, and onPreview turns a camera frame into a
 * Bitmap.
 */
package android.app.smdt;

import static android.app.smdt.util.ErrorCode.RET_API_ERR_EXCEPTION;
import static android.app.smdt.util.ErrorCode.RET_API_ERR_NG;
import static android.app.smdt.util.ErrorCode.RET_API_OK;
import static android.app.smdt.util.MethodUtil.DEBUG_LEVEL2;
import static android.app.smdt.util.MethodUtil.DEBUG_LEVEL3;

import app.log.layout.TextViewUtils;

import android.app.smdt.old.LogcatFileManager;
import android.app.smdt.old.SystemLogcat;
import android.app.smdt.old.WifiUtils;
import android.app.smdt.util.MethodUtil;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Binder;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.List;

public class SmdtManager {
	/**
	 * Set by getService when it is null or its binder has died; volatile so a proxy stored on one
	 * thread is seen by others that read it without a lock.
	 */
	private volatile ISmdtManagerNew mService;
	/**
	 * Volatile so the double-checked lock in create never hands out a partly built manager.
	 */
	private static volatile SmdtManager instance;
	private Context mContext;
	/**
	 * Set once in the constructor; gates the private partition calls and every control id except 5
	 * in smdtGetControlStatus.
	 */
	private boolean isSystemApp = false;

	/**
	 * Unlinks from the dead binder. The cached proxy stays set, and the next getService sees its
	 * dead binder and looks the service up again instead of calling it.
	 */
	private IBinder.DeathRecipient mDeathRecipient = new IBinder.DeathRecipient() {
		@Override
		public void binderDied() {
			// Reads the field once so the null check and the unlink act on the same proxy even if
			// getService replaces it meanwhile.
			ISmdtManagerNew service = mService;
			if (service != null) {
				Log.e("SMDTAPI", "Binder Died!");
				service.asBinder().unlinkToDeath(mDeathRecipient, 0);
			}
		}
	};

	private SmdtManager(Context content) {
		// Keeping only the application context means the singleton holds no Activity alive.
		mContext = content.getApplicationContext();
		// Connects eagerly; a failure here does no harm because every call retries the lookup.
		getService();
		// Outside a binder transaction getCallingUid returns this process's own uid, so this tests
		// whether the app itself runs as the system uid. The result stays fixed for the life of
		// the singleton.
		if (Binder.getCallingUid() == Process.SYSTEM_UID) {
			isSystemApp = true;
		}
	}

	private void DEBUG(int level, String msg) {
		// Debug text goes to the service's own logger, so with no service it is dropped. Because
		// this calls getService, using it in a catch block also retries the connection.
		if (!getService())
			return;
		try {
			mService.sys_printApiDebug(level, msg);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public static SmdtManager create(Context content) {
		// The unlocked check keeps later calls cheap; the second check inside the lock stops two
		// threads that both saw null from building two managers. The context given to any call
		// after the first is ignored.
		if (instance == null) {
			synchronized (SmdtManager.class) {
				if (instance == null)
					instance = new SmdtManager(content);
			}
		}
		return instance;
	}

	private boolean getService() {
		// A lookup runs only when no proxy is cached or its binder is dead, which covers the state
		// binderDied leaves behind.
		if (mService == null || !mService.asBinder().isBinderAlive()) {
			// With nothing registered under the name the binder is null, asInterface yields null,
			// and the cached proxy is left as it was.
			IBinder binder = ServiceManager.getService(MethodUtil.SERVICENAME);
			ISmdtManagerNew service = ISmdtManagerNew.Stub.asInterface(binder);
			Log.d("SMDTAPI", "get service binder :" + service);
			try {
				// asInterface yields null for a null binder, so a non-null service means binder
				// is non-null here.
				if (service != null) {
					mService = service;
					// Linking each new binder lets binderDied log and detach once that binder
					// dies.
					binder.linkToDeath(mDeathRecipient, 0);
				}
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		// True only with a live binder, so a failed lookup after a death still returns false while
		// the dead proxy stays cached. Every public call checks this first and returns its
		// fallback value when it is false.
		return mService != null && mService.asBinder().isBinderAlive();
	}

	/**
	 * Reads len bytes starting at addr from the private partition and turns them into text. A null
	 * reply gives an empty string; that also covers a caller that is not the system uid and an
	 * unavailable service. A block of all zero bytes, such as a field never written, also gives an
	 * empty string.
	 */
	private String readSmdt(int len, int addr) {
		try {
			// smdtPrivateReadInfo takes position first, so addr and len are passed in that order.
			byte[] info = smdtPrivateReadInfo(addr, len);
			if (info == null) {
				return "";
			}

			int total = 0;
			for (int i = 0; i < len; i++) {
				if (info[i] == 0) {
					total++;
				}
			}
			if (total == len) {
				return "";
			}
			String result = new String(info, "UTF-8");
			// The character class removes whitespace and also every literal plus sign, so the
			// bytes of "A1 +B" followed by a newline become "A1B".
			result = result.replaceAll("[\\s+\r\n\t]", "");
			return result;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Reached only if UTF-8 is unsupported, and every Java platform must provide it.
		return null;
	}

	/**
	 * Both plain GPIO helpers delegate to the Extrnal variants, so they share the same return
	 * codes.
	 */
	public int smdtReadGpioValue(int number) {
		return smdtReadExtrnalGpioValue(number);
	}

	public int smdtSetGpioValue(int number, boolean enable) {
		return smdtSetExtrnalGpioValue(number, enable);
	}

	/**
	 * Sends number, direction and value unchanged; smdtSetExtrnalGpioValue writes a level through
	 * this same service call with direction 1.
	 */
	public int smdtSetGpioDirection(int number, int direction, int value) {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			return mService.sys_setGpioDirection(number, direction, value);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	public int smdtGetGpioDirection(int number) {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			return mService.sys_getGpioDirection(number);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	// xrm function
	// xrm begin
	public int smdtSetXrm117xGpioDirection(int index, int io, int value) {
		// Forwards to the expander call by pin index; smdtSetXrm117xGpioValue reuses it with io
		// fixed at 1.
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			return mService.sys_setExGpioDirection(index, io, value);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	public int smdtGetXrm117xGpioDirection(int index) {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			return mService.sys_getExGpioDirection(index);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	public int smdtSetXrm117xGpioValue(int index, int value) {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			// A value is written through the direction call with io 1, so this is the same request
			// as smdtSetXrm117xGpioDirection(index, 1, value).
			return mService.sys_setExGpioDirection(index, 1, value);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	public int smdtGetXrm117xGpioValue(int index) {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			return mService.sys_getExGpioValue(index);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	// xrm end

	public static final String LED_WHITE = "LED_WHITE";
	/**
	 * These three names are the only colors setLedLighted accepts; it compares with equals, so any
	 * equal string works, not just these constants.
	 */
	public static final String LED_RED = "LED_RED";
	public static final String LED_GREEN = "LED_GREEN";

	public int setLedLighted(String ledColor, boolean state) {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		DEBUG(DEBUG_LEVEL2, "ledColor:" + ledColor + ",lighted:" + state);
		try {
			int ret = 0;
			// Each name maps to a fixed control id for sys_setControl. Calling equals on the
			// constant sends a null ledColor to the last branch, which returns -1 without a
			// service call.
			if (LED_WHITE.equals(ledColor)) {
				ret = mService.sys_setControl(25, state);
			} else if (LED_RED.equals(ledColor)) {
				ret = mService.sys_setControl(24, state);
			} else if (LED_GREEN.equals(ledColor)) {
				ret = mService.sys_setControl(23, state);
			} else {
				DEBUG(DEBUG_LEVEL2, "failed, error, unsupport led Color.");
				ret = -1;
			}
			return ret;
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	public int smdtSetControl(int id, int state) {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			// Only state 1 turns the control on; 0, 2 or -1 all send false.
			return mService.sys_setControl(id, state == 1);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	public int smdtReadExtrnalGpioValue(int number) {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			return mService.sys_getGpioValue(number);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	public int smdtSetExtrnalGpioValue(int number, boolean value) {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			// The same request as smdtSetGpioDirection(number, 1, value ? 1 : 0).
			return mService.sys_setGpioDirection(number, 1, value ? 1 : 0);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	// Control whether the EDP panel is lit. cmd=1 0:off 1:on
	public int smdtSetEDPBackLight(int value) {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			// Panel index 1 here and 0 in smdtSetLcdBackLight; smdtGetEDPBackLight and
			// smdtGetLcdLightStatus read back with the same indices. Any value other than 1
			// switches the panel off.
			return mService.disp_setLcdBackLightEnable(1, value == 1);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	// control panel is lit
	public int smdtSetLcdBackLight(int value) {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			return mService.disp_setLcdBackLightEnable(0, value == 1);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	public String getUSBpath(int index) {
		if (!getService())
			return "";
		try {
			List<String> ret = mService.dev_getUdiskPath();
			// An index past the end and a null list both fall through to the empty string.
			if (ret != null && ret.size() > index)
				return ret.get(index);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return "";
	}

	public String smdtGetUSBPath(Context context, int index) {
		if (!getService())
			return "";
		try {
			List<String> list = mService.dev_getUdiskPath();
			// Unlike getUSBpath, an index past the end gives the four-letter text "null", and a
			// RemoteException gives an actual null.
			if (index >= list.size())
				return "null";
			return list.get(index).toString();
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return null;
	}

	public String getSDpath() {
		if (!getService())
			return "";
		try {
			// Same service call as smdtGetSDcardPath, but here a RemoteException yields an empty
			// string instead of null.
			return mService.dev_getSDcardPath();
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return "";
	}

	public String smdtGetSDcardPath(Context context) {
		if (!getService())
			return "";
		try {
			return mService.dev_getSDcardPath();
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return null;
	}

	public double getSystemCpuUsed() {
		if (getService()) {
			try {
				// The service replies with text. Only RemoteException is caught, so a reply that
				// is not a number, or null, makes parseDouble throw out of this method. The int
				// error code is returned widened to a double.
				return Double.parseDouble(mService.info_getCpuUsage());
			} catch (RemoteException e) {
				DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
			}
		}
		return RET_API_ERR_EXCEPTION;
	}

	public double getAppMemory(int pid) {
		if (getService()) {
			try {
				// Same parsing as getSystemCpuUsed, for the process with the given pid.
				return Double.parseDouble(mService.info_getAppUsedMemory(pid));
			} catch (RemoteException e) {
				DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
			}
		}
		return RET_API_ERR_EXCEPTION;
	}

	public String getCpuFreq() {
		// Most string getters below follow this pattern: an empty string when the service is
		// unavailable and null after a RemoteException, so callers must handle both.
		if (!getService())
			return "";
		try {
			return mService.info_getCpuFrequency();
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return null;
	}

	public String getFirmwareVersion() {
		if (!getService())
			return "";
		try {
			return mService.info_getHardwareVersion();
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return null;
	}

	public String getMCUVersion() {
		if (!getService())
			return "";
		try {
			return mService.info_getMCUVersion();
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return null;
	}

	public String getAndroidModel() {
		if (!getService())
			return "";
		try {
			return mService.info_getModel();
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return null;
	}

	public String getAndroidVersion() {
		if (!getService())
			return "";
		try {
			return mService.info_getAndroidVersion();
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return null;
	}

	public String getAndroidDisplay() {
		if (!getService())
			return "";
		try {
			return mService.info_getSoftwareVersion();
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return null;
	}

	public String getAndroidBoardType() {
		// Unlike its neighbours, this returns an empty string on both failure paths.
		if (!getService())
			return "";
		try {
			return mService.info_getBoardType();
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return "";
	}

	public String getFormattedKernelVersion() {
		if (!getService())
			return "";
		try {
			return mService.info_getKernelVersion();
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return null;
	}

	public String getSystemAvailableMemory() {
		// Returns null on both failure paths.
		if (!getService())
			return null;
		try {
			return mService.info_getAvailMemory();
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return null;
	}

	public String getRunningMemory() {
		if (!getService())
			return "";
		try {
			return mService.info_getTotalMemory();
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return null;
	}

	public String getInternalStorageMemory() {
		if (!getService())
			return "";
		try {
			return mService.info_getTotalStorage();
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return null;
	}

	public String getCurrentNetType() {
		if (!getService())
			return "";
		try {
			return mService.net_getCurrentNetType();
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return null;
	}

	public String getUartPath(String number) {
		if (!getService())
			return "";
		try {
			return mService.dev_getUartPath(number);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return null;
	}

	public String[] smdtGetSerialPorts() {
		// Returns null on both failure paths.
		if (!getService())
			return null;
		try {
			return mService.dev_getSerialPorts();
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return null;
	}

	public void setPowerOffOnAlarm(String onTime, String offTime) {
		// A fixed repeat value of "1" goes to the timing call.
		smdtSetTimingSwitchMachine(onTime, offTime, "1");
	}

	public void smdtSetTimingSwitchMachine(String onTime, String offTime,
			String repeat) {
		if (!getService())
			return;
		try {
			// The three strings reach the service unchanged, with no parsing here.
			mService.sys_setPowerOffOnAlarm(onTime, offTime, repeat);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
	}

	public void shutDown() {
		if (!getService())
			return;
		try {
			mService.sys_setPowerOff();
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
	}

	/*
	 * apkPath file path
	 */
	public void installApp(String apkPath, InstallCallback ob) {
		if (!getService())
			return;
		try {
			// The callback is a binder stub, so the service can call it from its own process.
			mService.sys_doSilentInstallApp(apkPath, ob);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
	}

	public void smdtSilentInstall(String apkPath, Context context) {
		if (!getService())
			return;
		try {
			// The same install with a null callback, so the caller gets no result back.
			mService.sys_doSilentInstallApp(apkPath, null);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
	}

	/*
	 * packageName the package name of apk
	 */
	public void uninstallApp(String packageName, DeleteCallback ob) {
		if (!getService())
			return;
		try {
			mService.sys_doSilentUninstallApp(packageName, ob);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
	}

	public void addInstallWhiteList(String packageName) {
		if (!getService())
			return;
		try {
			// The pair 1, 1 selects the list, and removal and lookup pass the same pair, so all
			// three methods work on one list.
			mService.sys_addBlackWhiteList(packageName, 1, 1);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
	}

	public void removeInstallWhiteList(String packageName) {
		if (!getService())
			return;
		try {
			mService.sys_delBlackWhiteList(packageName, 1, 1);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
	}

	public List<String> getInstallWhiteList() {
		if (!getService())
			return null;
		try {
			return mService.sys_getBlackWhiteList(1, 1);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return null;
	}

	public void walletOpen() {
		if (!getService())
			return;
		try {
			// Cashbox index 1, which isWalletOpen reads back; the ext variants use index 2.
			mService.dev_setCashboxOpen(1);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
	}

	public boolean isWalletOpen() {
		if (!getService())
			return false;
		try {
			// Only a state of 1 counts as open, so an error code reads as closed.
			return mService.dev_getCashboxState(1) == 1;
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return false;
	}

	public void extwalletOpen() {
		if (!getService())
			return;
		try {
			mService.dev_setCashboxOpen(2);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
	}

	public boolean isExtWalletOpen() {
		if (!getService())
			return false;
		try {
			return mService.dev_getCashboxState(2) == 1;
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return false;
	}

	public void setNtpServer(String ntpServer) {
		if (!getService())
			return;
		try {
			mService.sys_setNtpServer(ntpServer);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
	}

	public String getNtpServer() {
		if (!getService())
			return "";
		try {
			return mService.sys_getNtpServer();
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return null;
	}

	public boolean getGestureBar() {
		if (!getService())
			return false;
		try {
			// A reply of 1 means shown; any other reply, an error code included, gives false.
			return mService.disp_getGestureBar() == 1;
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return false;
	}

	public void setGestureBar(boolean enabled) {
		if (!getService())
			return;
		try {
			mService.disp_setGestureBar(enabled);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
	}

	public LogcatFileManager getLogcatInterface() {
		// Returns the logcat manager's shared instance, while getWifiInterface builds a new helper
		// on each call.
		return LogcatFileManager.getInstance();
	}

	public WifiUtils getWifiInterface(Context context) {
		return new WifiUtils(context);
	}

	public void smdtGetSystemLogcat(String path) {
		DEBUG(DEBUG_LEVEL2, "smdtGetSystemLogcat, path:" + path);
		// Each call builds a new SystemLogcat and calls setupTimer on it with the path.
		new SystemLogcat().setupTimer(path);
	}

	public void execSuCmd(String cmd) {
		if (!getService())
			return;
		try {
			// The command string goes to the service unchanged, and no result is returned to the
			// caller.
			mService.sys_doSuCmd(cmd);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
	}

	public int setHeadsetMicOnOff(int onOff) {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			// Input channel 0, where onOff 1 sends true and any other value false.
			return mService.sys_setInVolume(0, (onOff == 1));
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	public void setRotation(String rotation) {
		if (!getService())
			return;
		try {
			// The rotation is parsed as a decimal int, so "90" gives 90, and a non-number throws
			// NumberFormatException before any display changes. Displays 0 and 1 get the same
			// value in that order, and a RemoteException on the first skips the second.
			mService.disp_setDisplayRotation(0, Integer.parseInt(rotation));
			mService.disp_setDisplayRotation(1, Integer.parseInt(rotation));
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
	}

	public void hideSoftKeyboard(boolean hidden) {
		if (!getService())
			return;
		try {
			// The service flag means shown, so hidden true sends false.
			mService.sys_setSoftKeyboard(!hidden);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
	}

	public void setVolumeStates(int volume) {
		if (!getService())
			return;
		try {
			mService.sys_setVolumeStates(volume);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
	}

	public int smdtGetVolume(Context context) {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			return mService.sys_getVolume();
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	public boolean smdtSetVolume(Context context, int volume) {
		if (!getService())
			return false;
		try {
			// True only when the service reply equals RET_API_OK.
			if (mService.sys_setVolume(volume) == RET_API_OK)
				return true;
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return false;
	}

	public void setKeyReject(boolean isReject) {
		if (!getService())
			return;
		try {
			// The service flag means report, so rejecting sends false; setTouchReject does the
			// same for touch.
			mService.sys_setKeyReport(!isReject);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
	}

	public void setTouchReject(boolean isReject) {
		if (!getService())
			return;
		try {
			mService.sys_setTouchReport(!isReject);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
	}

	public int getEncryptionResult(int fileType) {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			return mService.custom_getEncryptionResult(fileType);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	public void setOnKeyListener(OnClickListener listener) {
		if (!getService())
			return;
		try {
			// The listener is a binder stub, so the service can call back into this process.
			mService.sys_setOnKeyListener(listener);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
	}

	public byte[] smdtCustomerReadInfo(int pos, int size) {
		if (!getService())
			return null;
		try {
			// The Java arguments are (pos, size), but the service takes size before pos. The
			// leading 0, 0, 0 differ from smdtReadExtROM, which passes 1 and the caller's block
			// and sector to this same call.
			return mService.dev_readPublicPartition(0, 0, 0, size, pos);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return null;
	}

	public int smdtCustomerWriteInfo(byte[] data, int pos, int size) {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			return mService.dev_writePublicPartition(0, 0, 0, size, pos, data);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		// -1 here instead of RET_API_ERR_EXCEPTION after a RemoteException.
		return -1;
	}

	public byte[] smdtPrivateReadInfo(int pos, int size) {
		if (!getService())
			return null;
		// Private reads need the system uid found in the constructor; other callers get null after
		// a debug message. readSmdt depends on this, so GetWeType and GetWeVersion return empty
		// text for them.
		if (!isSystemApp) {
			DEBUG(DEBUG_LEVEL2,
					"Prohibited use method (dev_readPrivatePartition) , only support system app!");
			return null;
		}
		try {
			return mService.dev_readPrivatePartition(0, 0, 0, size, pos);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return null;
	}

	public int smdtPrivateWriteInfo(byte[] data, int pos, int size) {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		// Non-system callers get RET_API_ERR_NG, which differs from the exception code returned
		// when the service is missing.
		if (!isSystemApp) {
			DEBUG(DEBUG_LEVEL2,
					"Prohibited use method (dev_writePrivatePartition) , only support system app!");
			return RET_API_ERR_NG;
		}
		try {
			return mService
					.dev_writePrivatePartition(0, 0, 0, size, pos, data);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return -1;
	}

	public byte[] smdtPublicReadInfo(int pos, int size) {
		if (!getService())
			return null;
		try {
			// This goes to the Mips partition call, not the one smdtCustomerReadInfo uses, again
			// with size before pos.
			return mService.dev_readMipsPartition(0, 0, 0, size, pos);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return null;
	}

	public int smdtPublicWriteInfo(byte[] data, int pos, int size) {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			return mService.dev_writeMipsPartition(0, 0, 0, size, pos, data);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return -1;
	}

	public byte[] smdtReadExtROM(final int block, final int sector,
			final int size, final int pos) {
		if (!getService())
			return null;
		try {
			// Index 1 with the caller's block and sector; here size and pos keep the order of this
			// method's parameters.
			return mService
					.dev_readPublicPartition(1, block, sector, size, pos);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return null;
	}

	public int smdtWriteExtROM(final int block, final int sector,
			final int size, final int pos, final byte[] data) {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			return mService.dev_writePublicPartition(1, block, sector, size,
					pos, data);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	public void setBrightness(ContentResolver localContentResolver,
			int brightness) {
		if (!getService())
			return;
		try {
			// Brightness goes to channel 0 with 0 in the third slot, where smdtSetPwmReg passes a
			// frequency; getScreenBrightness reads channel 0 back.
			mService.disp_setLcdBackLight(0, brightness, 0, true);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
	}

	public int getScreenBrightness(Context context) {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			return mService.disp_getLcdBackLight(0);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	public int getScreenNumber() {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			return mService.disp_getScreenModel();
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	public int getPreviewDegree(Context context) {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			return mService.sys_getPreviewDegree();
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	public int setTime(Context paramContext, int year, int month, int day,
			int hour, int minute) {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		// February 30 is turned away with -1. Other impossible dates go to Calendar, which is
		// lenient by default, so February 31 rolls into March.
		if (month == 2 && day == 30) {
			return -1;
		}
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, year);
		// The month parameter is one-based and Calendar months are zero-based, so month 3 is
		// stored as 2. Seconds and milliseconds are not set and keep the current time's values
		// from getInstance.
		cal.set(Calendar.MONTH, month - 1);
		cal.set(Calendar.DATE, day);
		cal.set(Calendar.HOUR_OF_DAY, hour);
		cal.set(Calendar.MINUTE, minute);
		try {
			// Sent as epoch milliseconds, worked out in the device's default time zone.
			return mService.sys_setTime(cal.getTimeInMillis());
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	public int smdtGetLcdLightStatus() {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			return mService.disp_getLcdBackLightEnable(0);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	public int smdtGetEDPBackLight() {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			return mService.disp_getLcdBackLightEnable(1);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	public int smdtSetStatusBar(Context content, boolean visible) {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			// The status and navigation bars are set together. The && stops at the first reply
			// that is not OK, so if the status bar call fails the navigation bar is left as it was
			// and RET_API_ERR_NG is returned.
			if (mService.disp_setStatusBar(visible) == RET_API_OK
					&& mService.disp_setNavigationBar(visible) == RET_API_OK) {
				return RET_API_OK;
			}
			return RET_API_ERR_NG;
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	public int smdtGetStatusBar(Context context) {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			// Returns 1 only when both bars report 1; if the status bar is not 1, the navigation
			// bar is not queried.
			if (mService.disp_getStatusBar() == 1
					&& mService.disp_getNavigationBar() == 1)
				return 1;
			return 0;
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	public String smdtGetAPIVersion() {
		if (!getService())
			return "";
		try {
			return mService.info_getApiVersion();
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return null;
	}

	public boolean setHdmiInAudioEnable(Context context, boolean enable) {
		if (!getService())
			return false;
		try {
			// Success here is a reply of 1, not RET_API_OK as in smdtSetVolume.
			return mService.disp_setHdmiInAudio(enable) == 1;
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return false;
	}

	public int getHdmiinStatus() {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			return mService.disp_getHdmiInStatus();
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	public void setAllowinstall(boolean isAllow) {
		if (!getService())
			return;
		try {
			// Index 0 selects install and 1 uninstall, both when setting and when reading through
			// getAllowInstallOrUnInstall.
			mService.setAllowInstallOrUnInstall(0, isAllow);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
	}

	public void setAllowUninstall(boolean isAllow) {
		if (!getService())
			return;
		try {
			mService.setAllowInstallOrUnInstall(1, isAllow);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
	}

	public boolean isAllowinstall() {
		if (!getService())
			return false;
		try {
			return mService.getAllowInstallOrUnInstall(0) == 1;
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return false;
	}

	public boolean isAllowUninstall() {
		if (!getService())
			return false;
		try {
			return mService.getAllowInstallOrUnInstall(1) == 1;
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return false;
	}

	public boolean setTimeFromNetwork(boolean enable, Context context) {
		if (!getService())
			return false;
		try {
			return mService.sys_setNetworkTimeSync(enable) == RET_API_OK;
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return false;
	}

	public String smdtGetDispParams(String outPut) {
		// Both display-parameter methods return fixed values without a service call.
		return "";
	}

	public int smdtSetDispParams(byte[] config, byte[] reserve) {
		return RET_API_ERR_NG;
	}

	public int smdtSetUSBEnable(int state) {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			// Only state 1 enables USB.
			return mService.dev_setUSBEnable(state == 1);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	public int setUsbMode(int pin, int mode) {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			return mService.sys_setOTGMode(mode);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	public int smdtSetUsbPower(int pin, int number, int switchNum) {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			// pin and number pass through unchanged; a switchNum of 1 means on.
			return mService.dev_setUsbPower(pin, number, (switchNum == 1));
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	public void setNetworkDebug(boolean isOpen) {
		if (!getService())
			return;
		try {
			// Index 0 targets network debugging and index 1 USB debugging in the same service
			// call.
			mService.sys_setAdbDebug(0, isOpen);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
	}

	public void setUSBDebug(boolean isOpen) {
		if (!getService())
			return;
		try {
			mService.sys_setAdbDebug(1, isOpen);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
	}

	/**
	 * Abstract subclasses of the observer stubs: callers implement the callback methods, and
	 * because a stub is a Binder the service can call them from its own process.
	 */
	public static abstract class DeleteCallback extends
			IAppDeleteObserver.Stub {
	}

	public static abstract class InstallCallback extends IAppInstallObserver.Stub{}

	public abstract static class OnClickListener extends IOnclickListener.Stub {
	}

	public void smdtInstallPackage(Context context, File apkFile)
			throws IOException {
		if (!getService())
			return;
		try {
			// getCanonicalPath resolves relative parts and links; it may throw IOException, which
			// reaches the caller before any service call.
			mService.sys_doUpdatePackage(0, apkFile.getCanonicalPath());
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
	}

	public void smdtReboot() {
		if (!getService())
			return;
		try {
			mService.sys_setReboot();
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
	}

	public void smdtReboot(String mode) {
		if (!getService())
			return;
		try {
			// Makes the same service call as the no-argument overload.
			mService.sys_setReboot();
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
	}

	public void smdtRebootRecovery() {
		if (!getService())
			return;
		try {
			mService.sys_rebootRecovery();
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
	}

	public int smdtWatchDogEnable(char enable) {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			// The char is compared with code 1, so a caller must pass (char) 1; the digit '1' has
			// code 49 and disables. The second argument is always 0.
			return mService.sys_setWatchDog(enable == 1, 0);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	public int smdtWatchDogFeed() {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			return mService.sys_setWatchDogFeed();
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	public void unmountVolume(String path, boolean force,
			boolean removeEncryption) {
		if (!getService())
			return;
		try {
			mService.dev_unmountExternalStorage(path, force, removeEncryption);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
	}

	public boolean smdtSetMobileDataEnabled(Context context, boolean enabled) {
		if (!getService())
			return false;
		try {
			// The same call as smdtSetEthernetState with the interface name "mobile"; true only on
			// RET_API_OK.
			return mService.net_setNetWork("mobile", enabled) == RET_API_OK;
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return false;
	}

	public String smdtGetEthIPAddress() {
		if (!getService())
			return "";
		try {
			NetworkInfoData data = mService.net_getNetWorkInf("eth0");
			// A null info record gives an empty string, as do the unavailable and exception paths.
			if (data != null)
				return data.getIp();
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return "";
	}

	public String smdtGetEthMacAddress() {
		if (!getService())
			return "";
		try {
			return mService.net_getMacAddress("eth0");
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return "";
	}

	public boolean smdtGetEthernetState() {
		if (!getService())
			return false;
		try {
			// Only a state of 1 counts as on.
			return mService.net_getNetWork("eth0") == 1;
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return false;
	}

	public void smdtSetEthIPAddress(String ipAddress, String mask,
			String gateway, String dns) {
		if (!getService())
			return;
		try {
			// Mode 1 with the caller's values, but the service takes the gateway before the mask,
			// so those two swap places relative to this method's parameters; the last argument is
			// empty.
			mService.net_setNetWorkModel("eth0", 1, ipAddress, gateway, mask,
					dns, "");
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
	}

	public void smdtSetEthernetState(boolean enable) {
		if (!getService())
			return;
		try {
			mService.net_setNetWork("eth0", enable);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
	}

	public int smdtSetPwmReg(int frequency, char duty) {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			// duty is a char widened to its numeric code, so (char) 50 sends 50; smdtGetPwmRatio
			// and smdtGetPwmRate read channel 1 back.
			return mService.disp_setLcdBackLight(1, duty, frequency, true);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	public int smdtGetPwmRatio() {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			return mService.disp_getLcdBackLight(1);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	public int smdtGetPwmRate() {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			return mService.disp_getLcdPwmFrequency(1);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	public int smdtSetPowerOnOff(char controlByte, char startHour,
			char startMins, char endHour, char endMins) {
		// Returns RET_API_ERR_NG when the service is unavailable, unlike most methods here, and
		// passes each char as it is.
		if (!getService())
			return RET_API_ERR_NG;
		try {
			return mService.sys_setAutoPowerOnOffOld(controlByte, startHour,
					startMins, endHour, endMins);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_NG;
	}

	public int smdtGetControlStatus(int value1) {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		// Control 5 is readable by any app; every other id needs the system uid, and other callers
		// get RET_API_ERR_NG.
		if (value1 != 5 && !isSystemApp) {
			DEBUG(DEBUG_LEVEL2,
					"Prohibited use method (sys_getControl) , only support system app!");
			return RET_API_ERR_NG;
		}
		try {
			return mService.sys_getControl(value1);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	public int smdtGetScreenWidth(Context context) {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			// Screen 0 here; getExtendScreenWidth and getExtendScreenHeight ask for screen 1.
			return mService.disp_getScreenWidth(0);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	public int smdtGetScreenHeight(Context context) {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			return mService.disp_getScreenHeight(0);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	// extern screen
	public int getExtendScreenWidth() {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			return mService.disp_getScreenWidth(1);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	public int getExtendScreenHeight() {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			return mService.disp_getScreenHeight(1);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return RET_API_ERR_EXCEPTION;
	}

	public String getApiplatformVersion() {
		if (!getService())
			return "";
		try {
			// Same service call as smdtGetAPIVersion.
			return mService.info_getApiVersion();
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return null;
	}

	public void smdtTakeScreenshot(String fileName, String filePath,
			Context context) {
		if (!getService())
			return;
		// TextViewUtils.joinPath builds the path from the two names in the order given; only the
		// joined path is sent to the service.
		String realPath = TextViewUtils.joinPath(fileName, filePath);
		DEBUG(DEBUG_LEVEL2, "smdtTakeScreenshot realPath" + realPath);
		try {
			mService.disp_getScreenShot(realPath);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
	}

	public Bitmap smdtScreenShot(Context paramContext) {
		if (!getService())
			return null;
		try {
			// The Bitmap arrives as a parcel from the service.
			return mService.disp_getScreenShotBitmap();
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return null;
	}

	public int smdtSendCard(String cardid, int cardtype) {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			// Both overloads return -1 after a RemoteException and RET_API_ERR_EXCEPTION when the
			// service is unavailable.
			return mService.custom_sendWiegandCard(cardid, cardtype);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return -1;
	}

	public int smdtSendCard(String Facility_Code, String ID_Code, int mode) {
		if (!getService())
			return RET_API_ERR_EXCEPTION;
		try {
			return mService.custom_sendWiegandCardHIDPID(Facility_Code,
					ID_Code, mode);
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return -1;
	}

	public String smdtReadWiegandData() {
		if (!getService())
			return null;
		try {
			return mService.custom_readWiegandDataStr();
		} catch (RemoteException e) {
			DEBUG(DEBUG_LEVEL3, "Remote Exception e:" + e);
		}
		return null;
	}

	static {
		// Loaded when the class is first initialized, before create can run. If the library is
		// missing, System.loadLibrary throws UnsatisfiedLinkError and the class cannot be
		// initialized, binder methods included.
		System.loadLibrary("smdtmanager_old-lib");
	}

	/**
	 * These static JNI functions come from that library and can be called without create or the
	 * service.
	 */
	public native static int setLedState(int idx, int led_state);

	public native static int getLedState(int idx);

	public native static int setRelayIoValue(int io_value);

	public native static int getRelayIoValue();

	public native static int setRelayIoMode(int io_num, int out_mode);

	public String GetWeType() {
		// Each field is 32 bytes long; 28704 minus 28672 is 32, so this field sits right after the
		// one GetWeVersion reads.
		return readSmdt(32, 28704);
	}

	public String GetWeVersion() {
		return readSmdt(32, 28672);
	}

	/**
	 * 图形转换
	 */
	public Bitmap onPreview(byte[] data, Camera camera) {
		// data must be an NV21 frame at the camera's current preview size, so a 640 by 480 preview
		// gives 640 * 480 * 3 / 2 = 460800 bytes.
		Camera.Size size = camera.getParameters().getPreviewSize();
		int w = size.width;
		int h = size.height;
		YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21, w, h, null);
		// The frame length is only the starting capacity; the stream grows if the JPEG is larger.
		ByteArrayOutputStream baos = new ByteArrayOutputStream(data.length);
		// The whole frame is compressed at quality 100 and then decoded into a Bitmap. A failed
		// compression returns null, and decodeByteArray can also return null for data it cannot
		// decode.
		if (!yuvImage.compressToJpeg(new Rect(0, 0, w, h), 100, baos)) {
			return null;
		}
		byte[] rawImage = baos.toByteArray();
		Bitmap bitmap = BitmapFactory.decodeByteArray(rawImage, 0,
				rawImage.length);
		return bitmap;
	}
}
