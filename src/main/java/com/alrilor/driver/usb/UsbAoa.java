/*
 * Opens an Android USB accessory and serves it as a pair of blocking byte streams. Open stores the
 * context and the system USB service and sets the state to 2. It then starts a thread that polls
 * the accessory list every 500 ms until an accessory appears, Close clears isGetUsbAccessories, or
 * 300 seconds pass. The thread hands the first accessory, or null, to the handler, which registers
 * the receiver and either opens the streams at once or asks for permission and finishes in the
 * receiver. Each outcome sets isOpenPort to 1 or 0 and reports through the listener; Read and
 * Write then use the streams until Close releases them.
 */
package com.alrilor.driver.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.util.Log;

import com.alrilor.readcard.AuthOnClickListener;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class UsbAoa {

	private UsbManager usbManager;
	private UsbAccessory usbAccessory;
	private ParcelFileDescriptor parcelFileDescriptor;
	private FileInputStream fileInputStream;
	private FileOutputStream fileOutputStream;
	/**
	 * Open sets this true and Close sets it false, which lets the polling thread stop before its
	 * time limit.
	 */
	private volatile boolean isGetUsbAccessories;
	private Context context;
	private AuthOnClickListener authOnClickListener;
	/**
	 * The handler registers the receiver for this action and also sends it in the PendingIntent,
	 * so both uses must keep the same string.
	 */
	private static final String ACTION_USB_PERMISSION = "com.alrilor.ccline.action.USB_PERMISSION";
	// 接收USB连接广播
	private BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, android.content.Intent intent) {
			// On detach or power loss only the listener is told; isOpenPort and the streams stay
			// as they are until Close.
			String action = intent.getAction();
			if (UsbManager.ACTION_USB_ACCESSORY_DETACHED.equals(action) || "android.intent.action.ACTION_POWER_DISCONNECTED".equals(action)) {
				Log.i("UsbAoa",action);
				authOnClickListener.PullOutUsbAccessory();
            }
            else if (ACTION_USB_PERMISSION.equals(action)) {
            	// Reached after the user answers the permission request made in handleMessage. The
            	// port is marked open once the streams are opened.
            	if(!intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false) || OpenFileStream() != 0){
            		// A missing grant extra counts as a denial because the default is false. A
            		// failed open also lands here, and its error code is dropped.
            		isOpenPort = 0;
            		authOnClickListener.Error();
            		return;
            	}
            	isOpenPort = 1;
				authOnClickListener.OpenUsbAccessory();
            }
		}

	};

	/**
	 * With no Looper given, this Handler uses the looper of the thread that builds UsbAoa, so
	 * handleMessage runs there and not on the polling thread.
	 */
	private Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			// A null obj means the poll ended with no accessory, either by timeout or by Close.
			usbAccessory = (UsbAccessory) msg.obj;
			if(usbAccessory == null){
				isOpenPort = 0;
				authOnClickListener.Error();
				return;
			}

			// 注册广播权限
			IntentFilter usbFilter = new IntentFilter(ACTION_USB_PERMISSION);
			usbFilter.addAction(UsbManager.ACTION_USB_ACCESSORY_DETACHED);
			usbFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
			// Registration happens only after an accessory is found, which matches Close
			// unregistering only while usbAccessory is non-null.
			context.registerReceiver(mUsbReceiver, usbFilter);

			// setPackage keeps the broadcast inside this app. From API 31 (VERSION_CODES.S) a
			// mutability flag is required, and FLAG_MUTABLE lets the system add the grant extra to
			// the intent.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(UsbAoa.this.context, 0, new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName()), android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);

			// If permission is already held, the streams open at once and no broadcast follows;
			// otherwise the result arrives later in mUsbReceiver.
			if(!usbManager.hasPermission(usbAccessory)){
				usbManager.requestPermission(usbAccessory, pendingIntent);
			}else if(OpenFileStream() != 0){
				isOpenPort = 0;
				authOnClickListener.Error();
			}else{
				isOpenPort = 1;
				authOnClickListener.OpenUsbAccessory();
			}
		}
	};
	
	/**
	 * Returns 0 on success, -1 with no USB service, -2 with no accessory, and -3 when
	 * openAccessory returns null. Both streams wrap the one descriptor held by
	 * parcelFileDescriptor.
	 */
	private int OpenFileStream(){
		if(usbManager == null){
			return -1;
		}
		if(usbAccessory == null){
			return -2;
		}
		parcelFileDescriptor = usbManager.openAccessory(usbAccessory);
		if(parcelFileDescriptor == null){
			return -3;
		}

		FileDescriptor fd = parcelFileDescriptor.getFileDescriptor();
		fileInputStream = new FileInputStream(fd);
		fileOutputStream = new FileOutputStream(fd);
		
		return 0;
	}
	
	/**
	 * The polling handoff, the handler, the receiver and Close write this from different threads,
	 * hence volatile.
	 */
	private volatile int isOpenPort = 0;//0-表示未打开，1-表示打开成功，2-获取端口中
	/**
	 * Returns 0 once polling starts, -1 with no USB service, -2 if already open, and -3 while a
	 * search runs. A 0 does not mean the accessory is open; success comes later through
	 * OpenUsbAccessory.
	 */
	public int Open(Context context){
		Log.i("UsbAoa", "Open ---> isOpenPort = " + isOpenPort);
		if(isOpenPort==1){
			return -2;//已经打开了
		}else if(isOpenPort==2){
			return -3;//已经在尝试用usb要连接
		}
		isGetUsbAccessories = true;
		this.context = context;
		usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
		if(usbManager == null){
			return -1;
		}
		// Set before the thread starts, so an Open call made right after sees 2.
		isOpenPort = 2;
		new Thread(){
			public void run() {
				super.run();
				
				// Example: with no accessory present, the loop calls getAccessoryList about every
				// 500 ms, so roughly 600 tries fit in the 300000 ms limit before it gives up with
				// null.
				long oldTime = SystemClock.elapsedRealtime();
				UsbAccessory[] usbAccessories = null;
				while(true){
					usbAccessories = usbManager.getAccessoryList();
					if(usbAccessories == null){
						SystemClock.sleep(500);
						Log.i("UsbAoa", "usbAccessories == null");
					}
					long now = SystemClock.elapsedRealtime() - oldTime;
					if(usbAccessories == null && isGetUsbAccessories && now <= 300000){
						continue;
					}
					
					break;
				}
				// Stays 2 through the handoff. The handler sets 1 only once it opens the
				// accessory, or 0 when it fails.
				Message msg = handler.obtainMessage();
				// Only the first listed accessory is used.
				msg.obj = usbAccessories == null ? null : usbAccessories[0];
				handler.sendMessage(msg);
			};
		}.start();
		return 0;
	}
	
	/**
	 * Returns 0, or -1 on an IOException; in both cases every handle is nulled and the state goes
	 * to 0. Clearing isGetUsbAccessories first ends a running poll, which then posts null, so the
	 * handler calls Error.
	 */
	public int Close(){
		isGetUsbAccessories = false;
		isOpenPort = 0;
		try {
			if(fileOutputStream != null){
				Log.i("UsbAoa", "ileOutputStream.close() ---> IN");
				fileOutputStream.close();
				Log.i("UsbAoa", "ileOutputStream.close() ---> OUT");
			}
			if(fileInputStream != null){
				Log.i("UsbAoa", "fileInputStream.close() ---> IN");
				fileInputStream.close();
				Log.i("UsbAoa", "fileInputStream.close() ---> OUT");
			}
			if(parcelFileDescriptor != null){
				Log.i("UsbAoa", "parcelFileDescriptor.close() ---> IN");
				parcelFileDescriptor.close();
				Log.i("UsbAoa", "parcelFileDescriptor.close() ---> OUT");
			}
			if(context != null && usbAccessory!=null){
				context.unregisterReceiver(mUsbReceiver);
			}
		} catch (IOException e) {
			e.printStackTrace();
			Log.i("UsbAoa", "Close e = " + e.toString());
			// Reached when a close throws. The closes after it are skipped, but the receiver is
			// still unregistered and every field is nulled.
			if(context != null && usbAccessory!=null){
				context.unregisterReceiver(mUsbReceiver);
			}
			usbAccessory = null;
			fileOutputStream = null;
			fileInputStream = null;
			parcelFileDescriptor = null;
			return -1;
		}
		usbAccessory = null;
		fileOutputStream = null;
		fileInputStream = null;
		parcelFileDescriptor = null;
		return 0;
	}
	
	/**
	 * Writes the whole buffer in one blocking call. Returns -1 when not open, -2 on IOException,
	 * and 0 otherwise.
	 */
	public int Write(byte[] buffer){
		if(fileOutputStream == null){
			return -1;
		}
		
		try {
			fileOutputStream.write(buffer);
		} catch (IOException e) {
			e.printStackTrace();
			return -2;
		}
		
		return 0;
	}

	/**
	 * Blocks until data arrives and returns the byte count. A -1 means either that the port is not
	 * open or that read reached end of stream.
	 */
	public int Read(byte[] buffer){
        if(fileInputStream == null){
            return -1;
        }
        int result=0;
        try {
            Log.i("UsbAoa", "Read ---> IN");
            result = fileInputStream.read(buffer);
            Log.i("UsbAoa", "Read ---> result = " + result);
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("UsbAoa", "Read ---> e = " + e.toString());
            String ex = e.toString();
            // Errors are told apart by their exact toString text: the EIO and "Stream Closed"
            // messages give -2, and anything else gives -3.
            if(ex.equals("java.io.IOException: read failed: EIO (I/O error)")){
				//USB已拨出
                return -2;
            }else if(ex.equals("java.io.IOException: Stream Closed")){
				//USB已拨出
				return -2;
			}else{
				//USB数据服务异常，重新插拔
				return -3;
			}
        }
        return result;
    }

	/**
	 * Returns -1 when not open, -2 on IOException, and otherwise the byte count. An off equal to
	 * buffer.length reads nothing and returns 0, and an off past the end throws
	 * IndexOutOfBoundsException.
	 */
	public int Read(byte[] buffer,int off,int Timeout){
		if(fileInputStream == null){
			return -1;
		}
		int result=0;
		try {
			Log.i("UsbAoa", "Read ---> IN");
			// Reads up to the rest of buffer from off. The accessory stream has no timeout, so
			// Timeout is not applied here.
			result = fileInputStream.read(buffer,off,buffer.length-off);
			Log.i("UsbAoa", "Read ---> result = " + result);
		} catch (IOException e) {
			e.printStackTrace();
			Log.i("UsbAoa", "Read ---> e = " + e.toString());
			return -2;
		}
		return result;
	}

	/**
	 * return      [0]-未打开端口，[1]-已打开，[2]-获取端口中
	 * */
	public int getIsOpenPort(){
		Log.i("UsbAoa", "isOpenPort = " + isOpenPort);
		return isOpenPort;
	}
	
	/**
	 * Set the listener before Open, because the receiver and the handler call it without a null
	 * check.
	 */
	public void setAuthOnClickListener(AuthOnClickListener listener) {
		this.authOnClickListener = listener;
		
	}
}
