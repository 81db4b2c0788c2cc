package sdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.lorviria.cataandroid.CataAndroid;

import java.security.MessageDigest;

/**
 * Starts the ChangShi recognition SDK off the main thread: hands it the application context, then
 * initialises it with this package's name and the SHA-256 hash of its signing certificate. The SDK
 * then serves its HTTP API locally; ChangShiAiRecognition polls CataAndroid.isStarted().
 */
public final class SdkStartThread extends Thread {
    public final Activity activity;

    public SdkStartThread(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Context context = activity.getApplicationContext();
        CataAndroid.initContext(context);
        int result = CataAndroid.init(context.getPackageName(), signCertHash(context));
        Log.d("ChangShiAiRecognition", "CataAndroid.init:" + result);
    }

    public static String signCertHash(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(info.signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
