/*
 * Gives callers one shared handle to the system service registered as "kap_access" and decides
 * whether a uid may use a given KAP. The constructor finds the service's binder through reflection
 * on android.os.ServiceManager and wraps it in an IKapAccessController proxy. getInstance caches
 * the first instance it creates. checkKapAccess settles some requests locally and sends the rest
 * to the service. getAccessiblePrivateKapIds passes straight through to the service.
 */
package com.landicorp.pinpad;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class KapAccessManager {
	static final boolean DEBUG = true;
	
	private static final String TAG = "KapAccessManager";
	
	public static final String SERVICE_NAME = "kap_access";
	
	// to indicate that the applications can access the EGSK 
	private static final int PERM_GRANT = 0;
	// to indicate that the applications can not access the EGSK 
	private static final int PERM_DENY = 1;
	
	private static KapAccessManager sSelf = null;
	
	/**
	 * Stays null if the lookup fails, so each public method tests it before use.
	 */
	private IKapAccessController mService = null;
	
	private static void logDebug(String msg) {
		if(DEBUG) {
			Log.d(TAG, msg);
		}
	}
	
	private static void logError(String msg) {
		Log.e(TAG, msg);
	}
	
	public KapAccessManager() {
		try {
			Class ServiceManager = 
				Class.forName("android.os.ServiceManager");
			Method getService = 
				ServiceManager.getMethod("getService", new Class[]{String.class});
			// getService is static, so the Object passed as the receiver to invoke is ignored.
			IBinder kapAccessControllerBinder = (IBinder)getService.invoke(new Object(), 
					new Object[]{new String(SERVICE_NAME)});
			if(null == kapAccessControllerBinder) {
				logError("fail to get proxy of 'KapAccessController'. ");
				return;
			}
			mService = IKapAccessController.Stub.asInterface(kapAccessControllerBinder);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The instance is created on the first call only. If that first lookup found no service, the
	 * cached instance keeps a null proxy for the life of the process.
	 */
	public static KapAccessManager getInstance() {
		if(null == sSelf){
			sSelf = new KapAccessManager();
		}
		return sSelf;
	}

	public int checkKapAccess(int egskId,
			int compartmentId, int caller_uid) throws RemoteException {
		// This test comes before the uid test, so even root or system get PERM_DENY when the proxy
		// is missing.
		if(null == mService) {
			logError("checkKapAccess() : haven't got proxy of 'KapAccessController'.");
			return PERM_DENY;
		}

		if((0 == caller_uid) || (1000 == caller_uid)) {
			// Root or system is the caller
			return 0;
		}
		
	    if((0 == egskId) && (0 == compartmentId)) {
	    	logDebug("target KAP is GSK, allow the access.");
	    	return PERM_GRANT;
	    }

	    // Example: egskId 0 with compartmentId 7 is granted here. compartmentId 16, or any nonzero
	    // egskId, goes to the service.
	    if((0 == egskId) && 
        (compartmentId > 0) && 
        (compartmentId <= 15)) {
        // A private KAP(EGSK) belongs to all of the application
	    	logDebug("target KAP is an EGSK, allow the access.");
	    	return PERM_GRANT;
	    }	    	    

		return mService.checkKapAccess(egskId, 
				compartmentId, caller_uid);
	}
	
	public KapId[] getAccessiblePrivateKapIds() throws RemoteException {
		if(null == mService) {
			logError("getAccessiblePrivateKapIds() : haven't got proxy of 'KapAccessController'.");
			return null;
		}
		
		return mService.getAccessiblePrivateKapIds();
	}
}
