/*
 * Connects an Android app to a USB device driven through an AIDeviceInterface. A shared helper,
 * created on first use, watches attach and detach broadcasts, asks for USB permission, opens the
 * connection and hands its file descriptor to the device. It then sends JSON commands for
 * recognition, device info, images, backup and restore. The fields context, device, appKey and
 * errorCodes are public and set from outside, and connectDevice must succeed before any command
 * method is useful. Permission handling crosses threads: a single-thread executor registers a
 * receiver and requests permission, while connectDevice blocks in wait() on the helper until the
 * receiver records the answer and calls notifyAll().
 */
package usb.sync;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.text.TextUtils;

import com.aidevice.AIDeviceInterface;

import dispatch.Dispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.info.ArrayHolder;
import app.info.BackUpInfo;
import app.info.DeviceInfo2;
import app.info.ImageInfo;
import app.info.OperationStatus;
import app.info.ResultData;
import app.info.ResultInfo;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 平板USB接口类
 */
public final class UsbDeviceSyncHelper {
	/**
	 * Volatile so the double-checked creation in getInstance publishes a fully built helper to
	 * other threads.
	 */
	public static volatile UsbDeviceSyncHelper instance;
	public AIDeviceInterface device;
	public Context context;
	/**
	 * Shared by the broadcast receiver and connectDevice; each overwrites it with the device it
	 * last handled, and openUsbConnection opens whichever one is stored.
	 */
	public UsbDevice usbDevice = null;
	public UsbManager usbManager;
	/**
	 * Non-null means the device is already open, so openUsbConnection skips opening it again;
	 * detach or a failed SetFD closes and clears it.
	 */
	public UsbDeviceConnection usbConnection = null;		        // usb连接
	public String appKey;								        // 客户的AppKey
	/**
	 * One worker thread, so permission requests run one at a time and never on the thread that
	 * waits in connectDevice.
	 */
	public final ExecutorService executor = Executors.newSingleThreadExecutor();

	public Dispatcher errorCodes;
	/**
	 * Replaced with the device's text only when getRecognizedResult succeeds; a failed call keeps
	 * the previous value.
	 */
	public String recognizedText = "";

	// 单例模式
	public synchronized static UsbDeviceSyncHelper getInstance() {
		// The helper is created on the first call, and every later call returns that same object.
		if(instance == null) {
			synchronized (UsbDeviceSyncHelper.class) {
				if (instance == null) {
					instance = new UsbDeviceSyncHelper();
				}
			}
		}
		return instance;
	}

	// USB插入接入判断处理
	public final BroadcastReceiver detachReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Handles both detach and attach; a device counts as the target only when device is
			// set and both its product and vendor ids match the ones device reports.
			String action = intent.getAction();
			if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
				usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
				if (usbDevice != null) {
					int vendor_id = usbDevice.getVendorId();
					int product_id = usbDevice.getProductId();
					boolean is_target_device = false;
					if (device != null) {
						is_target_device = (product_id == device.AIDevice_Api_Pid() && vendor_id == device.AIDevice_Api_Vid());
					}
					// 断开的设备是检测设备
					if (is_target_device) {
						// Closing and nulling the connection lets the next openUsbConnection open
						// a fresh one.
						if (usbConnection != null) {
							usbConnection.close();
							usbConnection = null;
						}
					}
				}
			} else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
				usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
				if (usbDevice != null) {
					int vendor_id = usbDevice.getVendorId();
					int product_id = usbDevice.getProductId();
					boolean is_target_device = false;
					if (device != null) {
						is_target_device = (product_id == device.AIDevice_Api_Pid() && vendor_id == device.AIDevice_Api_Vid());
					}
					// 插入的是目标检测设备
					if (is_target_device) {
						System.out.println("AiDeviceSyncHelperACTION_USB_DEVICE_ATTACHED");
						// Connecting runs away from the receiver's thread because connectDevice
						// may block while it waits for the permission answer.
						new Thread(new Runnable() {
							@Override
							public void run() {
								try {
									// This waits five seconds on a worker thread before connecting.
									Thread.sleep(5000);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								connectDevice();
							}
						}).start();
						// Once the target attaches, the receiver unregisters itself through the
						// helper's context, so later attach and detach events no longer reach it.
						UsbDeviceSyncHelper.this.context.unregisterReceiver(detachReceiver);
					}
				}
			}
		}
	};

	// 连接设备
	public boolean connectDevice() {
			// Scans the attached devices for the first one whose product and vendor ids match
			// device; with no match, or when device is null, false is returned. On a match it
			// connects, with or without a permission round trip, and returns true only when
			// AIDevice_Api_Init returns 0.
			boolean result = false;
			usbManager = (UsbManager) context.getApplicationContext().getSystemService(Context.USB_SERVICE);
			// Step1: 获取设备列表
			HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();        // 获取设备列表
			Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
			while (deviceIterator.hasNext()) {
				UsbDevice device = deviceIterator.next();
				boolean is_target_device = false;
				if (this.device != null) {
					is_target_device = (device.getProductId() == this.device.AIDevice_Api_Pid() && device.getVendorId() == this.device.AIDevice_Api_Vid());
				}
				// Step2: 判断设备是否匹配，以及初始化设备、设备授权等操作
				if (is_target_device) {
					usbDevice = device;
					if (!usbManager.hasPermission(usbDevice)) { // 判断当前USB是否具有访问权限
						result = false;
						// The broadcast action here must equal the one the receiver below filters
						// on, or the permission answer never arrives.
						final PendingIntent pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 0, new Intent(
								"com.android.example.USB_PERMISSION"), 0);
						// One-element arrays let the anonymous receiver write results that this
						// method reads after it wakes.
						final boolean[] grantResult = {false};
						final boolean[] permissionDone = {false};
						// 新建子线程 保证异步执行
						executor.submit(new Runnable() {
							@Override
							public void run() {
								IntentFilter filter = new IntentFilter();
								filter.addAction("com.android.example.USB_PERMISSION");
								context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
									@Override
									public void onReceive(Context context, Intent intent) {
										System.out.println("接收到广播");
										if ("com.android.example.USB_PERMISSION".equals(intent.getAction())) {
											// Locks the helper itself, the same monitor
											// connectDevice waits on, so notifyAll wakes that
											// wait.
											synchronized (UsbDeviceSyncHelper.this) {
												System.out.println("获取到授权结果");
												grantResult[0] = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
												permissionDone[0] = true;
												// Each request registers a new receiver, and the
												// receiver removes itself after the first answer.
												UsbDeviceSyncHelper.this.context.getApplicationContext().unregisterReceiver(this);
												System.out.println("AiDeviceSyncHelper 释放");
												UsbDeviceSyncHelper.this.notifyAll();
											}
										}
									}
										}, filter);
								// 注册监听广播
								System.out.println("注册USB广播");
								usbManager.requestPermission(usbDevice, pendingIntent);
							}
						});
						// 等待授权结果
						try {
							synchronized(this){
								System.out.println("AiDeviceSyncHelper 锁住");
								// Looping on permissionDone keeps waiting if the thread wakes
								// before the receiver has run.
								while (!permissionDone[0]) {
									wait();
								}
							}
						} catch (InterruptedException e) {
							// After an interrupt, grantResult is still false unless the answer
							// already came, so the method usually falls through to return false.
							System.out.println("AiDeviceSyncHelper 释放");
							synchronized (this) {
								notifyAll();
							}
						}
						System.out.println("判断用户是否授权");
						if (grantResult[0]) { // 用户同意授权
							// A nonzero code from openUsbConnection ends the scan with false; 0
							// continues to initialization.
							if (openUsbConnection() != 0) {			// USB连接失败
								return false;
							}
							// 传递信息 初始化
							int init_result = this.device.AIDevice_Api_Init("BLS", "BalanceR", appKey);
							if (init_result == 0) {
								result = true;
							}
						}
					} else { // 当前已有访问权限，直接连接，然后初始化
						if (openUsbConnection() != 0) {
							return false;
						}
						int init_result = this.device.AIDevice_Api_Init("BLS", "BalanceR", appKey);
						if (init_result == 0) {
							result = true;
						}
					}
					// Only the first matching device is tried.
					break;
				}
			}
			return result;
	};

/*
	 获取USB 连接
 */

	public synchronized int openUsbConnection() {
		// Returns the code from AIDevice_Api_SetFD. It returns 0 when a connection already exists
		// or when openDevice gives null, and connectDevice treats both of those as success.
		int address = 0;

		if (usbConnection == null) {
			usbConnection = usbManager.openDevice(usbDevice);
			String dev_path = usbDevice.getDeviceName();
			if (usbConnection != null) {
				// The device name is split into two numbers and a prefix path for SetFD; see
				// parseDeviceAddress.
				ArrayHolder arrayHolder = parseDeviceAddress(dev_path);

				address = device.AIDevice_Api_SetFD(usbDevice.getVendorId(), usbDevice.getProductId(), usbConnection.getFileDescriptor(), arrayHolder.size, arrayHolder.index, (String) arrayHolder.data);
			} else {
				return address;
			}
		}
		// A nonzero SetFD result closes and clears the connection so that a retry starts from
		// scratch.
		if (address != 0) {
				if (usbConnection != null) {
					usbConnection.close();
					usbConnection = null;
				}
			}
			return address;
	}


	public app.info.CommandResult execCommand(String action) {
		// The reply buffer starts at 200 K characters, and the device call gets a timeout argument
		// of 5000.
		StringBuffer result_buf = new StringBuffer(1024 * 200);
		app.info.CommandResult cmdResult = new app.info.CommandResult();
		try {
			int resultCode = device.AIDevice_Api_Exec(action, result_buf, 5000);
			cmdResult.b = resultCode;
			cmdResult.c = result_buf.toString();
			if (resultCode != 0) {
				cmdResult.d = errorCodes.getErrorMessage(resultCode);
			}
		} catch (Exception e) {
			// Exceptions are printed and swallowed; the result then holds whatever fields were set
			// before the throw.
			e.printStackTrace();
		}
		return cmdResult;
	}

	/**
	 * Splits a device path on '/' into its last two numeric segments and the prefix before them.
	 * Example: /dev/bus/usb/001/002 splits into '', dev, bus, usb, 001 and 002, giving size 1,
	 * index 2 and data /dev/bus/usb. A null or empty path returns the holder as constructed.
	 */
	public static ArrayHolder parseDeviceAddress(String dev_path){
		ArrayHolder arrayHolder = new ArrayHolder(0);
		String []paths = null;
		if(!TextUtils.isEmpty(dev_path))
			paths = dev_path.split("/");
		if(paths != null){
			// If either of the last two segments is not numeric, parseInt throws
			// NumberFormatException.
			arrayHolder.size = Integer.parseInt(paths[paths.length-2]);
			arrayHolder.index = Integer.parseInt(paths[paths.length-1]);
		}
		if(paths != null && paths.length > 2){
			StringBuilder bd = new StringBuilder(paths[0]);
			// Stops before the last two segments and rebuilds the prefix with its separators.
			for (int i=1;i<paths.length-2;i++){
				bd.append("/");
				bd.append(paths[i]);
			}
			arrayHolder.data = bd.toString();
		}
		return arrayHolder;
	}



	/**
	 *  获取识别结果
     */
	public ResultInfo getRecognizedResult() {
		StringBuffer text = new StringBuffer();
		StringBuffer result = new StringBuffer(1024 * 2);
		ResultInfo resultInfo = new ResultInfo();
		ArrayList<ResultData> resultDataList = resultInfo.resultDataList;
		resultDataList.clear();
		// On success, text receives the recognized text and result receives a JSON array of
		// candidates.
		int resultCode = device.AIDevice_Api_GetRecognizedResult(text, result);
		resultInfo.b = resultCode;
		if (resultCode == 0) {
			this.recognizedText = text.toString();
			try {
				JSONArray resultArray = new JSONArray(result.toString());
				// Iteration begins at 1, so element 0 is never read; each later element is a
				// [name, confidence] pair, and pairs with an empty name are dropped. A parse error
				// stops the loop but keeps the pairs already added.
				for (int i = 1; i < resultArray.length(); i++) {
					JSONArray candidateArray = resultArray.getJSONArray(i);
					String itemName = candidateArray.getString(0);
					String itemConfidence = candidateArray.getString(1);
					if(!itemName.equals("")){
						ResultData resultData = new ResultData();
						resultData.resultId = itemName;
						resultData.confidence = itemConfidence;
						resultDataList.add(resultData);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// errorCodes maps the nonzero code to a message.
			resultInfo.d = errorCodes.getErrorMessage(resultCode);
		}
		return resultInfo;
	}

	/**
	 *  获取机器状态
     */

	public DeviceInfo2 getDeviceInfo() throws JSONException {
		DeviceInfo2 deviceInfo = new DeviceInfo2();
		StringBuffer resultBuf = new StringBuffer(1024);
		JSONObject procJson = new JSONObject();
		procJson.put("method", "get_device_info");
		// Only keys present in the reply are copied, and absent ones keep the DeviceInfo2
		// defaults; the code itself is not stored, only its message on failure.
		int resultCode = device.AIDevice_Api_Exec(procJson.toString(), resultBuf, 2000);
		if (resultCode == 0) {
			// A malformed reply throws JSONException to the caller instead of being caught here.
			JSONObject deviceObj = new JSONObject(resultBuf.toString());
			if (deviceObj.has("sn"))
				deviceInfo.sn = deviceObj.getString("sn");
			if(deviceObj.has("clientID"))
				deviceInfo.clientId = deviceObj.getString("clientID");
			if(deviceObj.has("clientName"))
				deviceInfo.clientName = deviceObj.getString("clientName");
			if(deviceObj.has("clientCheck"))
				deviceInfo.clientCheck = deviceObj.getString("clientCheck");
			if(deviceObj.has("firmware_version"))
				deviceInfo.firmwareVersion = deviceObj.getString("firmware_version");
			if ( deviceObj.has("sdk_version"))
				deviceInfo.sdkVersion = deviceObj.getString("sdk_version");
			if (deviceObj.has("model_version"))
				deviceInfo.modelVersion = deviceObj.getString("model_version");
			if (deviceObj.has("online_version"))
				deviceInfo.onlineVersion = deviceObj.getString("online_version");
		} else {
			deviceInfo.d = errorCodes.getErrorMessage(resultCode);
		}
		return deviceInfo;
	}

	/**
	 *  获取最新识别图片
	 */

	public ImageInfo getImage() {
		ImageInfo imageInfo = new ImageInfo();
		JSONObject procJson = new JSONObject();
		try {
			procJson.put("method", "GetImage");
			// The reply carries the image as a string, hence the buffer of 1024*1000 characters.
			StringBuffer resultBuf = new StringBuffer(1024 * 1000);
			int resultCode = device.AIDevice_Api_Exec(procJson.toString(), resultBuf, 5000);
			imageInfo.b = resultCode;
			// The reply is parsed only when the code is 0.
			if (resultCode == 0) {
				JSONObject imageObj = new JSONObject(resultBuf.toString());
				if(imageObj.has("ImageMD5"))
					imageInfo.imageMd5 = imageObj.getString("ImageMD5");
				if (imageObj.has("Image"))
					imageInfo.bitmapString = imageObj.getString("Image");
			}else{
				imageInfo.d = errorCodes.getErrorMessage(resultCode);
			}
		} catch (JSONException exception) {
			// After a JSON error the object is returned with its code set but its image fields
			// unset.
			exception.printStackTrace();
		}
		return imageInfo;
	}

	/**
	 *  开始备份
     */

	public BackUpInfo startBackup(String path) throws JSONException {
		BackUpInfo backupInfo = new BackUpInfo();
		// An empty path returns null without contacting the device, and a null path throws
		// NullPointerException here.
		if(path.length() > 0) {

			StringBuffer resultBuf = new StringBuffer(1024);
			JSONObject procJson = new JSONObject();          // 开始备份
			procJson.put("method", "Backup");
			JSONObject obj = new JSONObject();
			obj.put("path", path); // 备份的文件路径
			// The module is always set to sync.
			obj.put("module", "sync");

			procJson.put("parameters", obj);
			int resultCode = device.AIDevice_Api_Exec(procJson.toString(), resultBuf, 5000);
			backupInfo.b = resultCode;
			if (resultCode == 0) {
				JSONObject respObj = new JSONObject(resultBuf.toString());
				if (respObj.has("filepath"))
					backupInfo.filePath = respObj.getString("filepath");
			} else {
				backupInfo.d = errorCodes.getErrorMessage(resultCode);
			}
			return backupInfo;
		}
		return null;
	}

	/**
	 * 启动恢复
     */

	public app.info.CommandResult startRestore(String path) throws JSONException {
		app.info.CommandResult cmdResult = new app.info.CommandResult();
		StringBuffer resultBuf = new StringBuffer(1024);
		JSONObject procJson = new JSONObject();          // 恢复
		procJson.put("method", "Restore");
		JSONObject obj = new JSONObject();
		obj.put("filepath", path); // 恢复的文件路径
		procJson.put("parameters", obj);
		// Only the code and, on failure, its message are returned; the reply body is not read.
		int resultCode = device.AIDevice_Api_Exec(procJson.toString(), resultBuf, 2000);
		cmdResult.b = resultCode;
		if (resultCode != 0) {
			cmdResult.d = errorCodes.getErrorMessage(resultCode);
		}
		return cmdResult;
	}

	/**
	 * 获取备份状态
     */


	public OperationStatus getBackupStatus() throws JSONException {
		// Constructed with 0 for backup status; getRestoreStatus below passes 1 and differs
		// otherwise only in the method name it sends.
		OperationStatus status = new OperationStatus(0);
		StringBuffer resultBuf = new StringBuffer(1024);
		JSONObject procJson = new JSONObject();          // 备份状态
		procJson.put("method", "GetBackupStatus");
		int resultCode = device.AIDevice_Api_Exec(procJson.toString(), resultBuf, 2000);
		status.b = resultCode;

		if (resultCode == 0) {
			JSONObject statusObj = new JSONObject(resultBuf.toString());
			int type = status.type;
			if (statusObj.has("Status")) {
				int statusCode = statusObj.getInt("Status");
				// Both arms assign the same field, so the stored value does not depend on type.
				switch (type) {
					case 0:
						status.status = statusCode;
						break;
					default:
						status.status = statusCode;
						break;
				}
			}
			if (statusObj.has("filepath")) {
				String path = statusObj.getString("filepath");
				switch (type) {
					case 0:
						status.filePath = path;
						break;
					default:
						status.filePath = path;
						break;
				}
			}
			if (statusObj.has("msg")) {
				String message = statusObj.getString("msg");
				switch (type) {
					case 0:
						status.msg = message;
						break;
					default:
						status.msg = message;
						break;
				}
			}
		} else {
			status.d = errorCodes.getErrorMessage(resultCode);
		}
		return status;
	}

	/**
	 * 获取恢复状态
     */


	public OperationStatus getRestoreStatus() throws JSONException {
		// Reads the same Status, filepath and msg keys as getBackupStatus, copying each one only
		// when it is present.
		OperationStatus status = new OperationStatus(1);
		StringBuffer resultBuf = new StringBuffer(1024);
		JSONObject procJson = new JSONObject();          // 恢复状态
		procJson.put("method", "GetRestoreStatus");
		int resultCode = device.AIDevice_Api_Exec(procJson.toString(), resultBuf, 2000);
		status.b = resultCode;

		if (resultCode == 0) {
			JSONObject statusObj = new JSONObject(resultBuf.toString());
			int type = status.type;
			if (statusObj.has("Status")) {
				int statusCode = statusObj.getInt("Status");
				switch (type) {
					case 0:
						status.status = statusCode;
						break;
					default:
						status.status = statusCode;
						break;
				}
			}
			if (statusObj.has("filepath")) {
				String path = statusObj.getString("filepath");
				switch (type) {
					case 0:
						status.filePath = path;
						break;
					default:
						status.filePath = path;
						break;
				}
			}
			if (statusObj.has("msg")) {
				String message = statusObj.getString("msg");
				switch (type) {
					case 0:
						status.msg = message;
						break;
					default:
						status.msg = message;
						break;
				}
			}
		} else {
			status.d = errorCodes.getErrorMessage(resultCode);
		}
		return status;
	}


}
