/*
 * Describes the device's active network connection from ConnectivityManager and NetworkInterface
 * data. getNetworkConfig drives the rest: it labels the requested network type, finds the active
 * interface's first non-loopback IPv4 address, derives that interface's MAC, converts the first
 * IPv4 prefix length into a dotted mask, and packs everything into a NetworkConfig. Lookup
 * failures are printed and leave the matching fields null rather than failing the call.
 */
package com.welrarex.middleware.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;

public class NetworkUtils2 {

    public static String prefixLengthToMask(int prefixLength) {
        int mask = 0xFFFFFFFF << (32 - prefixLength);
        int[] maskBytes = new int[]{(mask >> 24) & 0xFF, (mask >> 16) & 0xFF, (mask >> 8) & 0xFF, mask & 0xFF};
        String netmask = "" + maskBytes[0];
        for (int i = 1; i < 4; i++)
            netmask = netmask + "." + maskBytes[i];
        return netmask;
    }

    public static NetworkConfigSource getNetworkConfig(Context context) {
        // With no active network the type is -1, which the overload rejects internally, so the
        // result carries only nulls and that type.
        return getNetworkConfig(context, getActiveNetworkType(context));
    }

    public static NetworkConfigSource getNetworkConfig(Context context, int networkType) {
        //mask
        String mask = null;
        //MAC地址
        String mac = null;
        //IP地址
        String ip = null;
        String type = null;
        try {
            switch (networkType) {
                case ConnectivityManager.TYPE_MOBILE:
                    type = "MOBILE";
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    type = "WIFI";
                    break;
                case ConnectivityManager.TYPE_ETHERNET:
                    type = "ETH";
                    break;
                default:
                    // The throw is caught below, so an unsupported type leaves type, ip, mac and
                    // mask all null in the returned config.
                    throw new IllegalArgumentException("不支持获取网络类型为" + networkType);
            }
            // Address and mask always come from the active network; networkType only selects the
            // label and the stored type.
            ConnectivityManager mCm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            InetAddress address = getActiveIpv4Address(mCm);
            if (address != null) {
                ip = address.getHostAddress();
                mac = getMacByAddress(address);
            }
            mask = getNetworkMask(mCm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkConfig result = new NetworkConfig();
        result.setContent(type);
        // Gateway is never looked up and is always stored as null.
        result.setGateway(null);
        result.setIp(ip);
        result.setMac(mac);
        result.setMask(mask);
        result.setNetworkType(networkType);
        return result;
    }

    public static String getMacByAddress(InetAddress address) {
        String macSerial = null;
        try {
            NetworkInterface network = NetworkInterface.getByInetAddress(address);
            byte[] buf = network.getHardwareAddress();
            if (buf == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < buf.length; i++) {
                if (i != 0) {
                    sb.append(':');
                }
                String s = Integer.toHexString(buf[i] & 0xFF);
                // Prepending 0 pads single hex digits, so byte 0x0A gives "a", then "0a", and "0A"
                // after upper-casing.
                sb.append(s.length() == 1 ? 0 + s : s);
            }
            macSerial = sb.toString().toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return macSerial;
    }

    @SuppressLint("MissingPermission")
    public static InetAddress getActiveIpv4Address(ConnectivityManager cm) {
        try {
            Enumeration<NetworkInterface> enNetI = NetworkInterface.getNetworkInterfaces();
            // The active link's interface name selects which NetworkInterface to search.
            String name = cm.getLinkProperties(cm.getActiveNetwork()).getInterfaceName();
            while (enNetI.hasMoreElements()) {
                NetworkInterface netI = enNetI.nextElement();
                //匹配接口
                if (netI.getDisplayName().equals(name)) {
                    Enumeration<InetAddress> enumIpAddr = netI.getInetAddresses();
                    while (enumIpAddr.hasMoreElements()) {
                        InetAddress ia = enumIpAddr.nextElement();
                        if (!ia.isLoopbackAddress() && ia instanceof Inet4Address) {
                            return ia;
                        }
                    }
                    // Once the named interface is found, the search ends there even if it holds no
                    // IPv4 address.
                    return null;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int getActiveNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        final int TYPE_NONE = -1;
        // A null NetworkInfo means no active network; getNetworkConfig then falls into its
        // unsupported-type branch.
        if (networkInfo == null)
            return TYPE_NONE;

        // Logs the type at error level on every call.
        Log.e("NetworkUtil", "networkInfo.type = " + networkInfo.getType());
        return networkInfo.getType();
    }


    @SuppressLint("MissingPermission")
    public static String getNetworkMask(ConnectivityManager mConMgr) {
        //获取当前活动网络
        Network network = mConMgr.getActiveNetwork();
        // Null when there is no active network or no IPv4 link address.
        if (network != null) {
            //链接路由得到一个链接属性
            LinkProperties linkProperties = mConMgr.getLinkProperties(network);
            //从链接属性里面得到所有路由地址
            List<LinkAddress> list = linkProperties.getLinkAddresses();
            // Only the prefix of the first IPv4 link address is used.
            for (LinkAddress linkAddress : list) {
                if (!(linkAddress.getAddress() instanceof Inet4Address)) {
                    continue;
                }
                int mask = linkAddress.getPrefixLength();
                return prefixLengthToMask(mask);
            }
        }
        return null;
    }


    /**
     * Declares no methods, so reading values from getNetworkConfig's result needs the concrete
     * NetworkConfig type.
     */
    public static interface NetworkConfigSource {
    }
}
