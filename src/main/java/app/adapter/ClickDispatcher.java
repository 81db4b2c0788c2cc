/*
 * Routes one View.OnClickListener class to many screens: the action code given at construction
 * picks a branch in onClick, and target is cast to the type that branch expects. Most branches
 * make a single call on the target, such as paging an adapter, dismissing a popup or dialog, or
 * finishing an activity. Longer branches send normalized crop corners to the server, show a Base64
 * image taken from the USB sync helper, and move an upgrade dialog through its query and download
 * states using the dialog's atomic fields.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.ai.changshi.CsScaleMarkActivity;
import com.garsavel.kpos.bean.ReqCsSetImageCropConfig;
import com.garsavel.kpos.fragment.SecondarySelfSettingFragment;
import com.garsavel.kpos.ui.PresetClsSettingActivity;
import com.garsavel.kpos.ui.ScaleMarkActivity;
import com.garsavel.kpos.ui.TakeoutOrderListActivity;
import com.garsavel.kpos.ui.TestActivity;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.view.QuadCropView;

import net.ApiClient;
import net.ImageCropConfigCallback;
import app.dialog.PluginInstallDialog;
import app.dialog.UpgradeDialog;
import app.dialog.UpgradeTask;
import app.info.ImageInfo;
import app.ui.popup.ShiftDayKnotPopup;
import update.plugin.PluginUpdater;
import usb.sync.UsbDeviceSyncHelper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Branch selector read on every click. Values 0–3 and 5–10 have their own branches, and every
     * other value, 4 included, goes to the upgrade-dialog branch.
     */
    public final int action;
    /**
     * Object the chosen branch acts on. It is cast on each click, so its class must match the
     * action or the cast throws ClassCastException.
     */
    public final Object target;

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                KnotSettlementAdapter3.PageListener pageListener = ((KnotSettlementAdapter3) target).pageListener;
                if (pageListener != null) {
                    pageListener.nextPage();
                }
                break;
            case 1:
                CsScaleMarkActivity activity = ((CsScaleMarkActivity) target);
                QuadCropView crpView = activity.cropRectView;
                // Corners are divided by the captured image's size, so the request carries
                // fractions instead of pixels. For example, a corner at (320, 240) on a 640×480
                // image becomes (0.5, 0.5).
                float width = activity.cameraShotImage.getWidth();
                float height = activity.cameraShotImage.getHeight();
                PointF[] points = new PointF[4];
                for (int i = 0; i < crpView.corners.length; i++) {
                    points[i] = new PointF(crpView.corners[i].x / width, crpView.corners[i].y / height);
                }
                LogUtils2.logWithTag("ChangShiAiRecognition", "秤盘标定(图像剪裁):" + JsonUtils.toJson(points));
                ReqCsSetImageCropConfig req = new ReqCsSetImageCropConfig();
                req.points = points;
                ApiClient.getService().service.setImageCropConfig(req).enqueue(new ImageCropConfigCallback(activity));
                break;
            case 2:
                SecondarySelfSettingFragment.startUnattendedBind((SecondarySelfSettingFragment) target);
                break;
            case 3:
                ((ShiftDayKnotPopup) target).dismiss();
                break;
            case 5:
                PresetClsSettingActivity.selectPreset((PresetClsSettingActivity) target);
                break;
            case 6:
                // A decode failure is caught below and leaves bm null. A null ImageInfo also
                // throws inside the try. In both cases setImageBitmap(null) clears the view.
                ImageView iv = ((ScaleMarkActivity) target).cameraShotView;
                ImageInfo imgData = UsbDeviceSyncHelper.getInstance().getImage();
                Bitmap bm = null;
                try {
                    byte[] bytes = Base64.decode(imgData.bitmapString, Base64.DEFAULT);
                    bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                iv.setImageBitmap(bm);
                break;
            case 7:
                TakeoutOrderListActivity.refreshOrders((TakeoutOrderListActivity) target);
                break;
            case 8:
                ((TestActivity) target).finish();
                break;
            case 9:
                ((HoverKeyboardView) target).switchPanel(3);
                break;
            case 10:
                ((PluginInstallDialog) target).dismiss();
                break;
            default:
                UpgradeDialog dialog = (UpgradeDialog) target;
                int loadState = dialog.loadState.get();
                Context context = dialog.context;
                switch (loadState) {
                    // Load states 0 and 1 mean the query is still pending, so the tap only shows a
                    // wait toast, and only when the dialog has a context.
                    case 0:
                    case 1:
                        if (context != null) {
                            Toast.makeText(context, "正在查询升级信息，请稍后", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    case 3:
                        return;
                }
                AtomicInteger state = dialog.state;
                switch (state.get()) {
                    // Download states 1 and 3 start a download. The downloading flag keeps
                    // repeated taps from starting a second UpgradeTask thread.
                    case 1:
                    case 3:
                        AtomicBoolean downloading = dialog.downloading;
                        if (downloading.get()) {
                            return;
                        }
                        downloading.set(true);
                        // State is read again after the flag is set, so if another thread has
                        // changed it to 2 in between, no thread is started.
                        if (state.get() == 2) {
                            return;
                        }
                        new Thread(new UpgradeTask(dialog)).start();
                        return;
                    case 2:
                        return;
                    // State 4 installs the downloaded APK when a path is set, then closes the
                    // dialog unless a download is still marked as running.
                    case 4:
                        String apkPath = dialog.apkPath;
                        if (!TextUtils.isEmpty(apkPath)) {
                            PluginUpdater.getInstance().installPlugin(context, apkPath);
                        }
                        if (!dialog.downloading.get()) {
                            dialog.dismiss();
                            return;
                        }
                }
                break;
        }
    }

    /**
     * Arguments come in (target, action) order, the reverse of the field order.
     */
    public ClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
