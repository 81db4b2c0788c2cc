/*
 * Gathers device identity and network facts on Android. getDeviceId joins the ANDROID_ID, the
 * build serial and a UUID built from Build field lengths, with each step guarded on its own so
 * that one failure only drops that part. It then hashes the joined text with SHA-1 into uppercase
 * hex, and falls back to a dashless random UUID. The other methods are independent lookups:
 * whether a package is installed, the first non-loopback IPv4 address, and the hardware addresses
 * of the eth0 and wlan0 interfaces. No state is kept between calls.
 */
package com.garsavel.kpos.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/***************************************************************************
 * 类介绍：设备信息相关工具类
 *
 **************************************************************************/
public final class DeviceInfoUtils {

    /**
     * 通过系统API获取设备唯一标识：AndroidID、设备序列号SerialNumber、设备硬件信息的哈希计算HardWare
     * 拼接后做 SHA1 处理，输出大写十六进制字符串；无法生成时返回去掉中横线的随机 UUID
     * */
    public static String getDeviceId(Context context) {
        // Collects the parts in a fixed order: ANDROID_ID, then serial, then hardware UUID. The
        // first two are each followed by a '|' separator, so a missing part changes the hashed
        // text rather than leaving an empty slot.
        StringBuilder deviceId = new StringBuilder();

        try {

            // AndroidID（安卓系统唯一标识）
            String andoridId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // A null or empty ANDROID_ID is skipped entirely, together with its separator.
            if (andoridId != null && andoridId.length() > 0) {
                deviceId.append(andoridId);
                deviceId.append("|");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // 设备序列号
            String sn = Build.SERIAL;
            if (sn != null && sn.length() > 0) {
                deviceId.append(sn);
                deviceId.append("|");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Starts empty so that, if reading any Build field below throws, this step contributes
        // nothing.
        String devIDShort = "";
        // Each Build field contributes only its length mod 10, one digit each, after a fixed
        // prefix. For example, lengths 5, 7 and 12 append the digits 5, 7 and 2.
        try {
            // 硬件信息计算哈希UUID
            devIDShort = "3883756" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +
                    Build.DEVICE.length() % 10 + Build.HARDWARE.length() % 10 + Build.ID.length() % 10 +
                    Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 +
                    Build.SERIAL.length() % 10;
            // The digit string's hashCode becomes the high 64 bits and the serial's hashCode the
            // low 64 bits; both ints are sign-extended to long, so the UUID depends only on those
            // two hashes.
            devIDShort = new UUID(devIDShort.hashCode(),
                    Build.SERIAL.hashCode()).toString();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // 去除所有中横线
        devIDShort = devIDShort.replace("-", "");

        // Appended last without a separator; an empty string from a failed step adds nothing.
        if (devIDShort != null && devIDShort.length() > 0) {
            deviceId.append(devIDShort);
        }

        // 使用SHA-1将拼凑出来的唯一标识号哈希处理返回哈希处理后的结果
        if (deviceId.length() > 0) {
            try {
                byte[] hash = new byte[0];
                try {
                    String deviceId_ = deviceId.toString();
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                    messageDigest.reset();
                    messageDigest.update(deviceId_.getBytes("UTF-8"));
                    hash = messageDigest.digest();
                } catch (Exception e) {
                    // An empty hash yields an empty hex string, which the length check below
                    // routes to the random-UUID fallback.
                    hash = "".getBytes();
                }

                StringBuilder sb = new StringBuilder();

                for (int i = 0; i < hash.length; ++i) {
                    // Masking with 255 maps the signed byte to 0..255. For example, byte -1 gives
                    // "ff" and byte 10 gives "a", padded to "0a" below, so each byte is two
                    // characters and the 20-byte SHA-1 digest becomes 40 characters.
                    String hex = Integer.toHexString(255 & hash[i]);
                    if (hex.length() == 1) {
                        sb.append('0');
                    }
                    sb.append(hex);
                }
                // Uppercasing only changes the letters a to f here.
                String deviceIdNew = sb.toString().toUpperCase(Locale.CHINA);
                if (deviceIdNew != null && deviceIdNew.length() > 0) {
                    return deviceIdNew;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached when nothing was collected or hashing produced nothing; the value differs on
        // every call, so no stable id comes from this path.
        String uniqueId = UUID.randomUUID().toString();
        uniqueId = uniqueId.replace("-", "");
        return uniqueId;
    }

    /**
     * 判断是否安装了某个包
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            // With flags 0 no extra package details are requested; an absent package throws
            // NameNotFoundException, leaving packageInfo null and the result false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;

    }

    /**
     * 获取手机当前连接的网络IP（第一个非回环的 IPv4 地址）
     */
    public static InetAddress getLocalIpAddress() {
        try {
            // Walks interfaces and their addresses in the order the platform enumerates them and
            // returns the first match; null means nothing matched or enumeration failed.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // Rejecting addresses whose text contains ':' drops IPv6 ones, leaving IPv4.
                    if (!inetAddress.isLoopbackAddress() && !inetAddress.getHostAddress().contains(":")) {
                        return inetAddress;
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * 获取 eth0 与 wlan0 网卡的 Mac 地址
     *
     * @return 某个网卡没有硬件地址时返回 null，返回一个size=0的空list 表示没有Mac地址
     */
    public static ArrayList getMacAddresses() {

        // Raw list of MAC strings; eth0 entries come before wlan0 entries because of the two
        // separate passes below.
        ArrayList adds = new ArrayList();

        try {
            // Copied into a list once so it can be iterated twice.
            List all = Collections.list(NetworkInterface.getNetworkInterfaces());
            Iterator iterator = all.iterator();

            NetworkInterface intf;
            while (iterator.hasNext()) {

                intf = (NetworkInterface) iterator.next();
                // The name match ignores case.
                if (intf.getName().equalsIgnoreCase("eth0")) {

                    byte[] mac = intf.getHardwareAddress();
                    if (mac == null) {
                        // A matching interface without a hardware address ends the whole call with
                        // null, discarding any address already collected.
                        return null;
                    }

                    StringBuilder buffer = new StringBuilder();
                    int length = mac.length;

                    for (int i = 0; i < length; ++i) {
                        byte aMac = mac[i];
                        // Each byte becomes two uppercase hex digits plus a colon. For example,
                        // bytes 0x0A and 0xFF give "0A:FF:"; the trailing colon is removed next.
                        String hex = String.format("%02X:", aMac);
                        buffer.append(hex);
                    }

                    // An empty address array leaves the buffer empty; the check avoids deleting
                    // from it, and an empty string is added.
                    if (buffer.length() > 0) {
                        buffer.deleteCharAt(buffer.length() - 1);
                    }

                    adds.add(buffer.toString());
                }
            }

            // The second pass restarts iteration so that wlan0 addresses follow the eth0 ones.
            iterator = all.iterator();

            while (iterator.hasNext()) {

                intf = (NetworkInterface) iterator.next();
                if (intf.getName().equalsIgnoreCase("wlan0")) {

                    byte[] mac = intf.getHardwareAddress();
                    if (mac == null) {
                        return null;
                    }

                    StringBuilder buffer = new StringBuilder();
                    int length = mac.length;

                    for (int i = 0; i < length; ++i) {
                        byte aMac = mac[i];
                        String hex = String.format("%02X:", aMac);
                        buffer.append(hex);
                    }

                    if (buffer.length() > 0) {
                        buffer.deleteCharAt(buffer.length() - 1);
                    }

                    adds.add(buffer.toString());
                }
            }
        } catch (Exception e) {
            // Any failure ends the scan, and the addresses collected so far are returned.
            e.printStackTrace();
        }

        return adds;

    }

}
