/*
 * Dialog that shows a version label and release notes and tracks a download in the same public
 * state fields as PluginInstallDialog. Version info is taken from the DalteTraClient singleton
 * when the views are set up. If it is present, the text is shown at once and loadState becomes 2.
 * Otherwise a background thread runs a TaskRunnable instead.
 */
package app.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.TaskRunnable;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import daltetra.DalteTraClient;

import update.plugin.AiRecognizer;

import app.adapter.ClickDispatcher;

import display.ClickHandler;

public final class UpgradeDialog extends BaseDialog {
    public static final int STATE_IDLE = 0;

    public AiRecognizer versionInfo;
    public final AtomicInteger state = new AtomicInteger(1);
    public final AtomicBoolean downloading = new AtomicBoolean(false);
    /**
     * Stays 0 until version info is known; set to 2 when the info was already available at view
     * setup.
     */
    public final AtomicInteger loadState = new AtomicInteger(0);
    public TextView confirmView;
    public TextView contentView;

    public String apkPath;

    public UpgradeDialog(Activity context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_plugin_upgrade;
    }

    @Override
    public final void initViews() {
        final View cancelView = findViewById(R.id.tvCancel);
        confirmView = (TextView) findViewById(R.id.tvConfirm);
        contentView = (TextView) findViewById(R.id.tv_content);
        cancelView.setOnClickListener(new ClickHandler(this, 14));
        confirmView.setOnClickListener(new ClickDispatcher(this, 11));
        this.versionInfo = DalteTraClient.getInstance().recognizer;
        if (this.versionInfo == null) {
            new Thread(new TaskRunnable(this, 3)).start();
        }  else {
            loadState.set(2);
            showVersionInfo();
        }
    }

    /**
     * Builds the content text from versionInfo and writes it to contentView. It returns silently
     * if no info is loaded yet and prints any exception instead of throwing it.
     */
    public final void showVersionInfo() {
        AiRecognizer info = this.versionInfo;
        if (info == null) {
            return;
        }
        try {
            String version = info.version;
            String content = info.notes;
            if (!TextUtils.isEmpty(version)) {
                version = version.toLowerCase();
                // Normalizes the label, e.g. "1.2.0" becomes "v1.2.0" and "V2.1" becomes "v2.1".
                if (!version.startsWith("v")) version = "v" + version;
            }
            // the notes use <br> as line separator
            if (!TextUtils.isEmpty(content) && content.contains("<br>")) {
                // Each piece is followed by a newline, so "a<br>b" becomes "a\nb\n"; split drops
                // trailing empty pieces.
                String[] contents = content.split("<br>");
                StringBuilder sb = new StringBuilder();
                for (String c : contents) {
                    sb.append(c).append("\n");
                }
                content = sb.toString();
            }
            if (contentView != null) contentView.setText(version + "\n\n" + content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
