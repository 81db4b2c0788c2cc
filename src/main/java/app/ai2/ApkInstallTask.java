/*
 * A notification callback whose second button installs the file at the stored path, but only when
 * that path ends in ".apk" and the stored context is an Activity; otherwise the click does
 * nothing.
 */
package app.ai2;

import android.app.Activity;
import android.content.Context;

import com.garsavel.kpos.utils.FileUtils;

import callback.NotifyCallback;

import java.io.File;

public final class ApkInstallTask extends NotifyCallback {

    public final String path;
    public final Context context;

    public ApkInstallTask(Context context, String filePath) {
        super(9);
        this.path = filePath;
        this.context = context;
    }

    @Override
    public void onSecondButtonClick() {
        if (path.endsWith(".apk")) {
            if(context instanceof Activity){
                FileUtils.installApk((Activity) context, new File(path));
            }
        }
    }
}
