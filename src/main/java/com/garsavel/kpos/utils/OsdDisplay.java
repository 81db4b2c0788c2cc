/*
 * Drives a video text-overlay controller held in a singleton. init records the address and text,
 * drops the old controller when the address changes, and creates a new one only for the single
 * supported address. It then starts the controller's SDK with the text as channel id and a fixed
 * port, and marks the controller ready when that call returns 1. sendText works only on a ready
 * controller and sends content in pieces of at most 40 GBK bytes, 50 ms apart.
 */
package com.garsavel.kpos.utils;

import android.text.TextUtils;

import app.renlatra.VideoOsdController;
import com.welterex.common.commonutils.LogUtils2;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class OsdDisplay {
   /**
    * Starts empty, so the first init with a non-empty address counts as a change.
    */
   public String lastAddress = "";
   public String osdText = "";
   public int port = 0;
   public static OsdDisplay instance;
   public VideoOsdController device;

   public OsdDisplay() {
   }

   public static OsdDisplay getInstance() {
      if (instance == null) {
         synchronized (OsdDisplay.class) {
            if (instance == null) {
               instance = new OsdDisplay();
            }
         }
      }
      return instance;
   }

   public final void init(String address, String osdText) {
      this.osdText = osdText;
      // The port is set to 6605 on every call.
      port = 6605;

      // The old controller is shut down and dropped only when the address changes.
      if (!TextUtils.equals(lastAddress, address)) {
         lastAddress = address;
         if (device != null) {
            device.exitSdk();
            device = null;
         }
         if (TextUtils.isEmpty(address)) {
            device = null;
         }
      }

      VideoOsdController controller = null;
      if (device == null) {
         // Only the literal "wuxidijie" yields a controller; any other address leaves device null,
         // and init returns below.
         switch (address) {
            case "wuxidijie":
               controller = new VideoOsdController();
               device = controller;
               break;
            default:
               controller = null;
               device = null;
               break;
         }
      }

      controller = device;
      if (controller == null) {
         return;
      }

      // The overlay text serves as the SDK channel id; an empty one stops init after the
      // controller is created but before the SDK call.
      String chid = osdText;
      int port = this.port;
      if (TextUtils.isEmpty(chid)) {
         return;
      }
      if (port == 0) {
         return;
      }
      controller.channelId = chid;
      controller.channelIndex = port;
      int result = controller.videoStacker.initWfSDK(chid, port);
      // Only a result of 1 marks the controller ready; any other value leaves sendText doing
      // nothing.
      if (result == 1) {
         controller.initialized = true;
      }
      LogUtils2.logWithTag("迪杰-初始化：", result + " " + chid + ":" + port);
      if (controller.isInitialized()) {
         // The display line count is set only after a successful init.
         int lineResult = controller.videoStacker.WFOSD_setOsdDisplayLineNum(16);
         LogUtils2.logWithTag("迪杰:-设置行数：", String.valueOf(lineResult));
      }
   }

    public final void sendText(String content) {
      final String MIXED_CHARSET = "gbk";
      final int t_chunk_max = 40;
      VideoOsdController controller = device;
      if (controller == null) {
         return;
      }
      if (!controller.isInitialized()) {
         return;
      }
      String remaining = content;
      // Example: 30 double-byte GBK characters (60 bytes) exceed 40, so j shrinks from 30 to 20
      // characters (40 bytes) and those are sent; the remaining 10 characters (20 bytes) go in one
      // more chunk.
      while (!remaining.isEmpty()) {
         String chunk;
         // 截取不超过 40 字节（gbk）的一段
         if (remaining.isEmpty()) {
            chunk = "";
         } else {
            chunk = remaining;
            try {
               byte[] gbk = chunk.getBytes(MIXED_CHARSET);
               if (gbk.length > t_chunk_max) {
                  int j = Math.min(chunk.length(), t_chunk_max);
                  while (j > 0) {
                     String sub = chunk.substring(0, j);
                     byte[] subGbk = sub.getBytes(MIXED_CHARSET);
                     if (subGbk.length <= t_chunk_max) {
                        chunk = sub;
                        break;
                     }
                     j--;
                  }
                  // When no prefix fits, a single character is sent, so each pass removes at least
                  // one character.
                  if (j == 0) {
                     chunk = chunk.substring(0, 1);
                  }
               }
            } catch (UnsupportedEncodingException e) {
               LogUtils2.logWithTag("迪杰-编码异常，使用默认编码：", e.getMessage());
               // 回落到默认字符集
               if (chunk.getBytes().length > t_chunk_max) {
                  chunk = chunk.substring(0, Math.min(chunk.length(), t_chunk_max));
               }
            }
         }
         // The length passed to the SDK is the chunk's GBK byte count.
         int byteLength = chunk.getBytes(Charset.forName(MIXED_CHARSET)).length;
         // 发送 OSD 文本（迪杰）
         int result = controller.videoStacker.WFOSD_set(controller.channelId, controller.channelIndex, chunk, byteLength, 0, 0, (short) 0xFFFF, "");
         LogUtils2.logWithTag("迪杰-发送数据：", result + " 字符串长度：" + byteLength + " 内容：" + chunk);

         // Text is removed by character count, matching how the chunk was cut.
         remaining = remaining.substring(chunk.length());
         if (!remaining.isEmpty()) {
            try {
               Thread.sleep(50);
            } catch (InterruptedException e) {
               // An interrupt stops sending the rest of the text and restores the interrupt flag
               // for the caller.
               Thread.currentThread().interrupt();
               return;
            }
         }
      }
   }
}
