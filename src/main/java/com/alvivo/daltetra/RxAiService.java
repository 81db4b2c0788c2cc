package com.alvivo.daltetra;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import aiservice.AiServiceConnection;
import aiservice.ImageAvailableListener;
import aiservice.ServiceSdk;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.core.content.ContextCompat;

/**
 * Foreground service that opens the first camera, captures 640x480 YUV frames on a background
 * thread and can turn them into cropped JPEGs.
 */
public class RxAiService extends Service {


    public ServiceSdk resultListener;

    public AiServiceConnection serviceConnection;
    public byte[] frameData;
    public final Object frameLock = new Object();
    // 相机相关变量
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    public ImageReader imageReader;
    public Handler backgroundHandler;
    public HandlerThread backgroundThread;
    // Binder实现
    public final LocalBinder binder = new LocalBinder();
    /**
     * Only a non-null crop_rect replaces cropRect, and the last rectangle stays in force for every
     * later frame.
     */
    public final BroadcastReceiver cropReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.alvivo.daltetra.ACTION_CROP_RESULT".equals(intent.getAction())) {
                RectF rect = intent.getParcelableExtra("crop_rect");
                if (rect != null) {
                    cropRect = rect;
                }
            }
        }
    };
    public final class LocalBinder extends Binder {
        public RxAiService getService() {
            return RxAiService.this;
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // 注册广播接收器
        IntentFilter filter = new IntentFilter("com.alvivo.daltetra.ACTION_CROP_RESULT"); // 使用自定义Action
        // Android 13+ requires an export flag; RECEIVER_NOT_EXPORTED limits the receiver to
        // broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(cropReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(cropReceiver, filter);
        }

        // 配置前台服务通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8+ the channel must exist before startForeground uses it.
            NotificationChannel channel = new NotificationChannel(
                    "frame_capture_channel",
                    "Rxwy Service", // 服务名称
                    NotificationManager.IMPORTANCE_LOW
            );
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }
        androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(this, "frame_capture_channel");

        // 确保标题不超过5120字符
        CharSequence safeTitle = "Rxwy Service".length() > 5120
                ? "Rxwy Service".subSequence(0, 5120)
                : "Rxwy Service";

        builder.setContentTitle(safeTitle); // 设置安全长度的标题
        builder.setPriority(-1);


        // 启动前台服务
        int notificationId = 1001;
        startForeground(notificationId, builder.build());

        // 启动相机线程
        backgroundThread = new HandlerThread("CameraBackground");
        // The handler thread must run before openCamera, because camera, session and image
        // callbacks are all posted to backgroundHandler.
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
        openCamera();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // 注销广播接收器
        unregisterReceiver(cropReceiver);

        // 停止循环捕获
        if (captureSession != null) {
            // Closing the session before the device stops repeating requests. Clearing the handler
            // queue drops the self-reposting capture runnable.
            captureSession.close();
            captureSession = null;
        }

        // 清除所有待处理的回调
        if (backgroundHandler != null) {
            backgroundHandler.removeCallbacksAndMessages(null);
        }

        // 重置状态标志
        captureActive.set(false);
        cameraOpened.set(false);

        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }

        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }


        // 清除所有待处理的回调
        if (backgroundHandler != null) {
            backgroundHandler.removeCallbacksAndMessages(null);
        }

        // 重置状态标志
        captureActive.set(false);
        // Last step: joins the background thread after everything that posts to it is closed.
        stopBackgroundThread();
    }

    public RectF cropRect; // 存储裁剪区域
    public final AtomicBoolean captureActive = new AtomicBoolean(false);
    public final AtomicBoolean cameraOpened = new AtomicBoolean(false);


    /**
     * Returns null when the camera has no stream configuration map, has no SurfaceTexture sizes,
     * or cannot be queried.
     */
    public static List<Size> getSupportedSizes(Context context, String cameraId) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (map == null) {
                return null;
            }
            Size[] sizes = map.getOutputSizes(SurfaceTexture.class);
            return sizes == null ? null : Arrays.asList(sizes);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
    // 将Image转换为JPEG的方法
    public final byte[] imageToJpeg(android.media.Image image) {
        // Only YUV_420_888 is accepted; any other format throws.
        if (image.getFormat() != ImageFormat.YUV_420_888) {
            throw new IllegalArgumentException("Only ImageFormat.YUV_420_888 is supported");
        }

        Image.Plane[] planes = image.getPlanes();

// 1. 获取YUV420数据
        ByteBuffer yBuffer = planes[0].getBuffer();
        ByteBuffer uBuffer = planes[1].getBuffer();
        ByteBuffer vBuffer = planes[2].getBuffer();

        int width = image.getWidth();
        int height = image.getHeight();
        // Y is copied as one block of width*height bytes, so the plane's rows are taken to be
        // width bytes long.
        int yStride = width;

// 2. 生成NV21数据：Y + VU交错
        byte[] nv21 = new byte[width * height / 4 * 2 + width * height];
        // NV21 size is width*height luma plus one V and one U byte per 2x2 block. For example,
        // 640x480 gives 307200 + 153600 = 460800 bytes.
        int pos = 0;

// 复制Y部分
        yBuffer.get(nv21, pos, yStride * height);
        pos += yStride * height;

// 从U和V平面交替提取数据
        int uPixelStride = planes[1].getPixelStride(); // 可能为2（交错）或1（无交错）
        int vPixelStride = planes[2].getPixelStride();
        int uRowStride = planes[1].getRowStride();
        int vRowStride = planes[2].getRowStride();

// 检查是否为标准NV21格式（U/V交错）
        if (uPixelStride != 2 || vPixelStride != 2) {
            // 不是标准交错格式时记录错误
            Log.e("RxwyService", "U/V平面像素步长不是2，当前U: " + uPixelStride + ", V: " + vPixelStride);
        }

        // A pixel stride other than 2 is only logged; the loop below still reads with the actual
        // row and pixel strides.
        byte[] u = new byte[uBuffer.remaining()];
        byte[] v = new byte[vBuffer.remaining()];
        uBuffer.get(u);
        vBuffer.get(v);

        // One V,U pair per 2x2 block, in NV21 order V then U. Indexes past either buffer are
        // skipped instead of throwing.
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                int uIndex = row * uRowStride + col * uPixelStride;
                int vIndex = row * vRowStride + col * vPixelStride;

                // NV21顺序为：V U V U ...
                if (pos < nv21.length && vIndex < v.length) {
                    nv21[pos++] = v[vIndex]; // V
                }
                if (pos < nv21.length && uIndex < u.length) {
                    nv21[pos++] = u[uIndex]; // U
                }
            }
        }

// 3. 转换为JPEG
        YuvImage yuvImage = new YuvImage(
                nv21,
                ImageFormat.NV21,
                image.getWidth(),
                image.getHeight(),
                null
        );
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // 有裁剪区域时限制在图像范围内，无效时使用整幅图像
        Rect rect;
        // Crop is rounded to whole pixels and clamped to the frame; an empty or inverted result
        // falls back to the full image.
        if (cropRect != null) {
            rect = new Rect();
            cropRect.round(rect);
            rect.left = Math.max(0, rect.left);
            rect.top = Math.max(0, rect.top);
            rect.right = Math.min(image.getWidth(), rect.right);
            rect.bottom = Math.min(image.getHeight(), rect.bottom);
            if (rect.right <= rect.left || rect.bottom <= rect.top) {
                rect = new Rect(0, 0, image.getWidth(), image.getHeight());
            }
        } else {
            rect = new Rect(0, 0, image.getWidth(), image.getHeight());
        }
        // JPEG quality 90 out of 100.
        yuvImage.compressToJpeg(rect, 90, out);
        return out.toByteArray();
    }



    public static final int NO_FLAGS = 0;
    public final void createCaptureSession() {
        try {
        // 1. 初始化 ImageReader
            imageReader = ImageReader.newInstance(640, 480, ImageFormat.YUV_420_888, 2);
            // Frame callbacks run on backgroundHandler, and maxImages 2 allows two images to be
            // held at once.
            imageReader.setOnImageAvailableListener(new ImageAvailableListener(RxAiService.this), backgroundHandler);

        // 2. 构建预览请求（必须添加 Surface）
            final CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(imageReader.getSurface());

        // 3. 创建会话（单 Surface 配置）
            List<Surface> surfaces = Arrays.asList(imageReader.getSurface());
            CameraCaptureSession.StateCallback sessionCallback = new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    // captureSession must be set first, since startRepeatingCapture does nothing
                    // while it is null.
                    captureSession = session;

                    // 6. 开始重复捕获
                    startRepeatingCapture();
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    // Failure is only logged, and no frames will be delivered.
                    Log.e("RxwyService", "Camera session configuration failed");
                }
            };

            cameraDevice.createCaptureSession(surfaces, sessionCallback, backgroundHandler);
        } catch (CameraAccessException e) {
            Log.e("RxwyService", "Error creating camera preview", e);
        }
    }
    public final void openCamera() {
        // 检查相机权限
        CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            // Always opens the first listed camera; an empty list throws before the permission
            // check.
            String cameraId = manager.getCameraIdList()[0];

            // Without CAMERA permission the camera is never opened and no frames arrive.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                Log.e("RxwyService", "Camera permission not granted");
                return;
            }
            String[] cameraIdList = manager.getCameraIdList();
            // This loop only logs each camera's facing and supported sizes; it does not affect
            // which camera is opened.
            for (String id : cameraIdList) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                String facingStr;
                if (facing != null) {
                    facingStr = facing == CameraCharacteristics.LENS_FACING_BACK ? "Back" :
                            facing == CameraCharacteristics.LENS_FACING_FRONT ? "Front" :
                                    facing == CameraCharacteristics.LENS_FACING_EXTERNAL ? "External" : "Unknown";
                }else facingStr = "Unknown";
                System.out.println("Camera ID: " + id + " (" + facingStr + ")");

                // 获取支持的分辨率
                List<Size> supportedSizes = getSupportedSizes(this, id);
                if (supportedSizes != null) {
                    for (Size size : supportedSizes) {
                        Log.e("RxwyService", "支持的分辨率:" + size.getWidth() + " x " + size.getHeight());
                    }
                }
                System.out.println("-----------------------------");
            }


            // 打开相机
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    cameraDevice = camera;
                    cameraOpened.set(true);
                    // 4. 启动捕获
                    createCaptureSession();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    // On disconnect or error the device is closed and the background thread
                    // stopped, so capture cannot restart on that thread.
                    camera.close();
                    cameraDevice = null;
                    stopBackgroundThread();
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    camera.close();
                    cameraDevice = null;
                    stopBackgroundThread();
                }
            }, backgroundHandler);
        } catch (CameraAccessException e) {
            Log.e("RxwyService", "Error opening camera", e);
        }
    }

    /**
     * Does nothing unless both device and session are set. Besides the repeating request, an extra
     * single capture is issued every 100 ms.
     */
    public final void startRepeatingCapture() {
        // 5. 循环捕获（每100毫秒一次）
        if (cameraDevice != null && captureSession != null) {
            try {
                CaptureRequest.Builder builder =
                        cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                builder.addTarget(imageReader.getSurface());
                builder.set(CaptureRequest.CONTROL_AF_MODE,
                        CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);

                captureSession.setRepeatingRequest(builder.build(), null, backgroundHandler);
                // 安排捕获任务
                backgroundHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The chain stops once captureSession is null or a capture throws, because
                        // only the success path re-posts.
                        if (captureSession != null) {
                            try {
                                // 捕获一帧
                                captureSession.capture(builder.build(), null, backgroundHandler);
                                // 继续安排下一次捕获
                                backgroundHandler.postDelayed(this, 100);
                            } catch (CameraAccessException e) {
                                Log.e("RxwyService", "Error capturing frame", e);
                            }
                        }
                    }
                }, 100);

            } catch (CameraAccessException e) {
                Log.e("RxwyService", "Error starting continuous capture", e);
            }
        }
    }

    public final void stopBackgroundThread() {
        if (backgroundThread != null) {
            // quitSafely still runs messages already due, then join waits for the thread to end.
            backgroundThread.quitSafely();
            try {
                backgroundThread.join();
                // Fields are cleared only when join completes; after an interrupt they keep
                // pointing at the quitting thread.
                backgroundThread = null;
                backgroundHandler = null;
            } catch (InterruptedException e) {
                Log.e("RxwyService", "Error stopping background thread", e);
            }
        }
    }
}
