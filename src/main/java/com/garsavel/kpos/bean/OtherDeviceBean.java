/*
 * Response holder for other-device settings: a code and message plus a data block with a camera
 * scan-payment switch, an NFC switch, and a video device's address, number, name and port.
 */
package com.garsavel.kpos.bean;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;

public class OtherDeviceBean {

    public String code;
    public String message;
    public DataDTO data;


    public static class DataDTO {
        /**
         * 摄像头扫码枪扫码,摄像头支付方式 0 关闭 1 开启
         */
        public String camera_scan_code_payment = "0";

        public AlipayNfcDTO alipay_nfc;
        public VideoDeviceDTO video_device;

        public static class AlipayNfcDTO {
            /**
             * 是否开启 ,1开启;0关闭
             */
            public String is_open;
        }

        public static class VideoDeviceDTO {

            public String video_device_ip;
            /**
             * 设备编号
             */
            public String video_device_no;
            /**
             * 设备名称
             * 默认无
             */
            public String video_device_name = AppUtils.getStringRes(R.string.label_none);
            /**
             * 设备端口
             */
            public String video_device_port = "";
        }
    }
}
