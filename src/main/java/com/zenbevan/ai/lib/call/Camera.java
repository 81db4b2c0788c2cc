/*
 * Sends camera requests to ControllerFactory.CameraController through fluent call objects handed
 * out by Camera.instance. These cover reading the camera list, their parameters and a frame,
 * switching camera, updating camera info or parameters, and setting the recognition area. Each
 * factory method returns a new object whose setters only store values until BaseCall runs call().
 * RecogAreaCall differs from the rest by reshaping its input: it packs eight corner coordinates
 * into one RecogAreaInfo, or sends null when any corner is left unset.
 */
package com.zenbevan.ai.lib.call;

import android.os.RemoteException;

import com.zenbevan.ai.core.bean.RecogAreaInfo;
import com.zenbevan.ai.core.controller.ControllerFactory;
import com.zenbevan.ai.lib.bean.CameraFrame;
import com.zenbevan.ai.lib.bean.CameraInfo;
import com.zenbevan.ai.lib.bean.CameraParamater;

import java.util.List;

/**
 * 摄像头调用
 */
public class Camera {
    /**
     * Camera has no fields; every factory method returns a fresh call object, so settings never
     * carry over between requests.
     */
    public static Camera instance = new Camera();

    public CameraListCall cameraList() {
        return new CameraListCall();
    }

    public CameraParamsCall cameraParams() {
        return new CameraParamsCall();
    }

    public GetFrameCall getFrame() {
        return new GetFrameCall();
    }

    public UpdateCameraInfoCall setCameraInfo() {
        return new UpdateCameraInfoCall();
    }

    public UpdateCameraParamCall setCameraParam() {
        return new UpdateCameraParamCall();
    }

    public SwitchCameraCall switchCamera() {
        return new SwitchCameraCall();
    }

    public RecogAreaCall recogArea() {
        return new RecogAreaCall();
    }


    public static class UpdateCameraInfoCall extends BaseCall<Boolean> {
        private CameraInfo cameraInfo;

        @Override
        public Boolean call() throws RemoteException {
            // cameraInfo is null if cameraInfo() was skipped, and it is passed as is.
            return ControllerFactory.CameraController.setCameraInfo(cameraInfo);
        }

        public UpdateCameraInfoCall cameraInfo(CameraInfo cameraInfo) {
            this.cameraInfo = cameraInfo;
            return this;
        }
    }

    public static class UpdateCameraParamCall extends BaseCall<Boolean> {
        private CameraParamater cameraParamater;

        @Override
        public Boolean call() throws RemoteException {
            // The parameter object is forwarded unchanged; it is null when the setter was skipped.
            return ControllerFactory.CameraController.setCameraParamaters(cameraParamater);
        }

        public UpdateCameraParamCall cameraParamater(CameraParamater cameraParamater) {
            this.cameraParamater = cameraParamater;
            return this;
        }
    }

    /**
     * 识别区域设置
     */
    public static class RecogAreaCall extends BaseCall<RecogAreaInfo> {
        /**
         * 左上角
         */
        private float leftTopX = -1, leftTopY = -1;
        /**
         * 右上角
         */
        private float rightTopX = -1, rightTopY = -1;
        /**
         * 右下角
         */
        private float rightBottomX = -1, rightBottomY = -1;
        /**
         * 左下角
         */
        private float leftBottomX = -1, leftBottomY = -1;

        @Override
        public RecogAreaInfo call() throws RemoteException {
            // areaInfo stays null unless all eight corner coordinates have been moved off their -1
            // default.
            RecogAreaInfo areaInfo = null;
            // -1 marks an unset coordinate. Example: setting only leftTopX=0.1 and leftTopY=0.2
            // leaves six values at -1, so the condition fails and setRecogArea receives null, not
            // a partial area. Passing -1 to any setter has the same effect.
            if (!(leftTopX == -1F ||
                    leftTopY == -1F ||
                    rightTopX == -1F ||
                    rightTopY == -1F ||
                    rightBottomX == -1F ||
                    rightBottomY == -1F ||
                    leftBottomX == -1F ||
                    leftBottomY == -1F)) {
                // Corners are copied as given, with no range check or reordering, so the
                // controller sees exactly the values the setters stored.
                areaInfo = new RecogAreaInfo();
                areaInfo.setLeftTopX(leftTopX);
                areaInfo.setLeftTopY(leftTopY);
                areaInfo.setRightTopX(rightTopX);
                areaInfo.setRightTopY(rightTopY);
                areaInfo.setRightBottomX(rightBottomX);
                areaInfo.setRightBottomY(rightBottomY);
                areaInfo.setLeftBottomX(leftBottomX);
                areaInfo.setLeftBottomY(leftBottomY);
            }
            // setRecogArea gets either the full area or null, and its RecogAreaInfo result is
            // returned to the caller unchanged.
            return ControllerFactory.CameraController.setRecogArea(areaInfo);
        }

        /**
         * Each setter overwrites one coordinate and can be called in any order; the check happens
         * only in call().
         */
        public RecogAreaCall leftBottomX(float value) {
            this.leftBottomX = value;
            return this;
        }

        public RecogAreaCall leftBottomY(float value) {
            this.leftBottomY = value;
            return this;
        }

        public RecogAreaCall leftTopX(float value) {
            this.leftTopX = value;
            return this;
        }

        public RecogAreaCall leftTopY(float value) {
            this.leftTopY = value;
            return this;
        }

        public RecogAreaCall rightBottomX(float value) {
            this.rightBottomX = value;
            return this;
        }

        public RecogAreaCall rightBottomY(float value) {
            this.rightBottomY = value;
            return this;
        }

        public RecogAreaCall rightTopX(float value) {
            this.rightTopX = value;
            return this;
        }

        public RecogAreaCall rightTopY(float value) {
            this.rightTopY = value;
            return this;
        }

        @Override
        public String toString() {
            // Unset coordinates print as -1.0, which shows why call() would send null.
            return "RecogAreaCall{" +
                    "leftTopX=" + leftTopX +
                    ", leftTopY=" + leftTopY +
                    ", rightTopX=" + rightTopX +
                    ", rightTopY=" + rightTopY +
                    ", rightBottomX=" + rightBottomX +
                    ", rightBottomY=" + rightBottomY +
                    ", leftBottomX=" + leftBottomX +
                    ", leftBottomY=" + leftBottomY +
                    '}';
        }
    }

    public static class CameraParamsCall extends BaseCall<List<CameraParamater>> {
        @Override
        public List<CameraParamater> call() throws RemoteException {
            // Returns the controller's list directly; no arguments are needed.
            return ControllerFactory.CameraController.getCameraParamaters();
        }
    }

    public static class CameraListCall extends BaseCall<List<CameraInfo>> {
        @Override
        public List<CameraInfo> call() throws RemoteException {
            return ControllerFactory.CameraController.getCameraList();
        }
    }

    public static class GetFrameCall extends BaseCall<CameraFrame> {
        @Override
        public CameraFrame call() throws RemoteException {
            // Fetches one frame per call(); the call object has no fields, so it stores nothing
            // between runs.
            return ControllerFactory.CameraController.getFrame();
        }
    }

    public static class SwitchCameraCall extends BaseCall<Boolean> {
        /**
         * cameraType defaults to 0, so switchCamera() without cameraType() sends 0; call()
         * declares no checked exception.
         */
        private int cameraType = 0;

        @Override
        public Boolean call() {
            return ControllerFactory.CameraController.switchCamera(cameraType);
        }

        public SwitchCameraCall cameraType(int cameraType) {
            this.cameraType = cameraType;
            return this;
        }
    }
}
