/*
 * Shows the latest camera image from UsbDeviceSyncHelper in full-screen mode, with the calibrated
 * label rectangle drawn over it. initData3 decodes the image, sends a "GetCalib" command to read
 * the rectangle, scales the rectangle by 0.75 and hands it to MarkRectView. A decode failure
 * leaves a null bitmap, and a failed or partial calibration leaves zeros, instead of throwing.
 * Each of the three buttons only closes the screen.
 */
package com.garsavel.kpos.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.info.ImageInfo;
import cardui.BaseNfcActivity;
import org.json.JSONObject;
import usb.sync.UsbDeviceSyncHelper;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.MarkRectView;

public class ScaleMarkActivity extends BaseNfcActivity {
    @Override
    public final int getLayoutId() {
        return R.layout.activity_scale_mark;
    }

    @Override
    public final void initViews() {

    }
    public ImageView cameraShotView;
    public MarkRectView rectView;
    public TextView sureButton;
    public TextView takePhotoButton;
    public TextView cancelButton;
    @Override
    public final void initData3() {
        // Hides the navigation and status bars. With IMMERSIVE_STICKY, bars revealed by a swipe
        // hide again on their own.
        getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        cameraShotView = (ImageView) findViewById(R.id.iv_camera_shot);
        rectView = (MarkRectView) findViewById(R.id.rect_view);
        sureButton = (TextView) findViewById(R.id.btn_sure);
        takePhotoButton = (TextView) findViewById(R.id.btn_take_photo);
        cancelButton = (TextView) findViewById(R.id.btn_cancel);

        // The camera shot arrives as a Base64 encoded image
        ImageInfo image = UsbDeviceSyncHelper.getInstance().getImage();
        Bitmap bitmap;
        try {
            // If image or its string is missing or invalid, the exception is caught and a null
            // bitmap is set, which leaves the ImageView empty.
            byte[] bytes = Base64.decode(image.bitmapString, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        cameraShotView.setImageBitmap(bitmap);

        // Query the calibrated label area; missing values stay 0
        UsbDeviceSyncHelper helper = UsbDeviceSyncHelper.getInstance();
        int left = 0;
        int top = 0;
        int width = 0;
        int height = 0;
        try {
            JSONObject request = new JSONObject();
            request.put("method", "GetCalib");
            // The request body is {"method":"GetCalib"}. The response's b field is read as a
            // status code and its c field as a JSON string.
            app.info.CommandResult response = helper.execCommand(request.toString());
            int code = response.b;
            // body is parsed only when code is 0. A malformed body or a non-integer value falls
            // into the catch below, keeping whatever values were read before the failure.
            String body = (String) response.c;
            // A non-zero code is logged with its message and leaves the rectangle at 0,0,0,0.
            if (code != 0) {
                android.util.Log.e("ScaleMarkActivity", helper.errorCodes.getErrorMessage(code));
            } else {
                JSONObject calibration = new JSONObject(body);
                left = calibration.has("left") ? calibration.getInt("left") : 0;
                top = calibration.has("top") ? calibration.getInt("top") : 0;
                width = calibration.has("width") ? calibration.getInt("width") : 0;
                height = calibration.has("height") ? calibration.getInt("height") : 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each edge is scaled by 0.75 and truncated. For example, left 400 and width 200 give
        // markLeft 300 and markRight 450.
        int markLeft = (int) (left * 0.75);
        int markTop = (int) (top * 0.75);
        int markRight = (int) ((left + width) * 0.75);
        int markBottom = (int) ((top + height) * 0.75);
        rectView.left = markLeft;
        rectView.top = markTop;
        rectView.right = markRight;
        rectView.bottom = markBottom;
        // rect is set along with the four fields, and invalidate() is needed so the new
        // rectangle is drawn.
        rectView.rect.set(markLeft, markTop, markRight, markBottom);
        rectView.invalidate();


        // Sure, Take photo and Cancel all do the same thing here: close the screen.
        sureButton.setOnClickListener(v -> finishSafely());
        takePhotoButton.setOnClickListener(v -> finishSafely());
        cancelButton.setOnClickListener(v -> finishSafely());

    }
}
