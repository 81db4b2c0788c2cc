/*
 * Dialog with cancel and confirm buttons whose public state counter, downloading flag and apkPath
 * are written by PluginInstallTask's download callbacks, so the task and the dialog share progress
 * through these fields.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.garsavel.kpos.R;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.adapter.ClickDispatcher;
import app.adapter.ClickDispatcher2;

public final class PluginInstallDialog extends BaseDialog {
    public static final int STATE_IDLE = 0;

    public String apkPath;

    /**
     * Starts at 1; the download callbacks set it to 2 while in progress, 3 on failure and 4 once
     * the file is ready.
     */
    public final AtomicInteger state = new AtomicInteger(1);
    public TextView confirmView;
    public final AtomicBoolean downloading = new AtomicBoolean(false);

    public PluginInstallDialog(Activity context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_plugin_install;
    }

    @Override
    public final void initViews() {
        final View cancelView = findViewById(R.id.tvCancel);
        confirmView = (TextView) findViewById(R.id.tvConfirm);
        cancelView.setOnClickListener(new ClickDispatcher(this, 10));
        confirmView.setOnClickListener(new ClickDispatcher2(this, 10));
    }
}
