/*
 * Stand-in for FacePosManager of the face-pay terminal's SDK (brand "facepos"): init binds the terminal's
 * system service and keeps it in service (null until it is bound). On any other device, as here, init
 * binds nothing and service stays null.
 */
package facepos;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import app.base.AppContextHolder;
import faceservice.FacePosService;

public class FacePosManager {

    private static FacePosManager instance;

    public volatile FacePosService service;

    public static synchronized FacePosManager getInstance() {
        if (instance == null) {
            instance = new FacePosManager();
        }
        return instance;
    }

    public void init() {
        if (!"facepos".equals(Build.BRAND) || service != null) {
            return;
        }
        Intent intent = new Intent("faceservice.FacePosService").setPackage("com.facepos.service");
        AppContextHolder.context.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = FacePosService.Stub.asInterface(binder);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
            }
        }, Context.BIND_AUTO_CREATE);
    }
}
