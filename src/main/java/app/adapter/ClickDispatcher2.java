/*
 * Routes one click to one of several screens by a fixed type code, casting the stored object to
 * the class that code expects. The type given at construction decides the branch, so object and
 * type must be paired; a mismatched pair fails with a ClassCastException on the first click. Some
 * branches call a listener or close a window directly. Two start requests that report back through
 * callback objects holding the screen. The fallback branch drives a plugin install dialog through
 * the dialog's shared atomic state and download flag.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.ai.changshi.CsScaleMarkActivity;
import com.garsavel.kpos.ai.lxx.LxxScaleMarkActivity;
import com.garsavel.kpos.fragment.UnionPaySettingFragment;
import com.garsavel.kpos.ui.ScaleMarkActivity;
import com.garsavel.kpos.view.CropRectView;
import com.zenbevan.ai.lib.SanQNSDK;

import app.dialog.PluginInstallDialog;
import app.dialog.PluginInstallTask;
import app.scale3.CalibrationCallback;
import app.ui.popup.MultiSelectPopup;
import app.ui.popup.OperateMenuPopup;
import net.ApiClient;
import net.CameraImagesCallback;
import update.plugin.PluginUpdater;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class ClickDispatcher2 implements View.OnClickListener {

    /**
     * Target of the click; its runtime class must match what the branch chosen by type casts it
     * to.
     */
    public final Object adapter;

    /**
     * Selects the branch in onClick: values 0 to 6 and 8 have their own cases, and every other
     * value falls to the plugin dialog branch.
     */
    public final int type;

    public ClickDispatcher2(Object adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }


    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                KnotSettlementAdapter5 settlementAdapter5 = (KnotSettlementAdapter5) adapter;
                // With no page listener set the click is dropped.
                if (settlementAdapter5.pageChangeListener != null) {
                    settlementAdapter5.pageChangeListener.previousPage();
                }
                break;
            case 1:
                TakeoutOrderAdapter takeoutOrderAdapter = (TakeoutOrderAdapter) adapter;
                takeoutOrderAdapter.clearShadowFlag();
                break;
            case 2:
                CsScaleMarkActivity csScaleMarkActivity = (CsScaleMarkActivity) adapter;
                // Asynchronous: the camera images arrive later in CameraImagesCallback, which
                // holds the activity.
                ApiClient.getService().service.getCameraImages().enqueue(new CameraImagesCallback(csScaleMarkActivity));
                break;
            case 3:
                LxxScaleMarkActivity lxxScaleMarkActivity = (LxxScaleMarkActivity) adapter;
                CropRectView cropRectView = lxxScaleMarkActivity.cropRectView;
                // Image dimensions are the divisors that turn crop coordinates into fractions,
                // e.g. a left edge at 320 on an image 640 wide gives 0.5; this is float division,
                // so a zero dimension gives infinity or NaN rather than an exception.
                float width = lxxScaleMarkActivity.cameraShotImage.getWidth();
                float height = lxxScaleMarkActivity.cameraShotImage.getHeight();
                // 裁剪框四个角, 按图像宽高归一化
                RectF rect = cropRectView.cropRect;

                PointF[] pointFS = new PointF[]{
                        new PointF(rect.left / width, rect.top / height), // 左上
                        new PointF(rect.right / width, rect.top / height), // 右上
                        new PointF(rect.right / width, rect.bottom / height), // 右下
                        new PointF(rect.left / width, rect.bottom / height) // 左下
                };

                LogUtils2.logWithTag("LxxAiRecognition", "秤盘标定(图像剪裁):" + JsonUtils.toJson(pointFS));
                // Sends the four corners, clockwise from top-left, as the recognition area; the
                // result comes back through CalibrationCallback.
                SanQNSDK.camera().recogArea()
                        .leftTopX(pointFS[0].x)
                        .leftTopY(pointFS[0].y)
                        .rightTopX(pointFS[1].x)
                        .rightTopY(pointFS[1].y)
                        .rightBottomX(pointFS[2].x)
                        .rightBottomY(pointFS[2].y)
                        .leftBottomX(pointFS[3].x)
                        .leftBottomY(pointFS[3].y)
                        .enqueue(new CalibrationCallback(lxxScaleMarkActivity));
                break;
            case 4:
                UnionPaySettingFragment.showReturnOrderWarning((UnionPaySettingFragment) adapter);
                break;
            case 5:
                MultiSelectPopup multiSelectPopup = (MultiSelectPopup) adapter;
                if (multiSelectPopup.listener != null) {
                    multiSelectPopup.listener.onClearSelection();
                }
                break;
            case 6:
                PopupWindow operateMenuPopup = (OperateMenuPopup) adapter;
                operateMenuPopup.dismiss();
                break;
            case 8:
                Activity scaleMarkActivity = (ScaleMarkActivity) adapter;
                scaleMarkActivity.finish();
                break;
            default:
                PluginInstallDialog installDialog = (PluginInstallDialog) adapter;
                AtomicInteger state = installDialog.state;
                // Read once for the branch choice; the check before starting the thread reads the
                // state again.
                int currentState = state.get();
                AtomicBoolean running = installDialog.downloading;
                // States 1 and 3 start the install task. State 4 installs apkPath when it is set,
                // then dismisses unless a task is running. Any other state is ignored.
                if (currentState != 1 && currentState != 3) {
                    if (currentState != 2 && currentState == 4) {
                        if (!TextUtils.isEmpty(installDialog.apkPath)) {
                            PluginUpdater.getInstance().installPlugin(installDialog.context, installDialog.apkPath);
                        }
                        if (!running.get()) {
                            installDialog.dismiss();
                        }
                    }
                } else if (!running.get()) {
                    // Set before the thread starts so that further clicks while the task runs fail
                    // the running check and are ignored.
                    running.set(true);
                    // Re-reads the shared state; the task thread starts only if the state is not 2
                    // at this moment.
                    if (state.get() != 2) {
                        new Thread(new PluginInstallTask(installDialog)).start();
                    }
                }
                break;
        }
    }
}
