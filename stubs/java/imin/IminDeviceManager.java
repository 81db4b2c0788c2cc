/*
 * Stand-in for IminDeviceManager of the iMin terminal SDK: the shared instance the app creates before it
 * drives the iMin cash drawer; the app reads only its log tag.
 */
package imin;

public class IminDeviceManager {

    public static volatile IminDeviceManager instance;

    public final String tag = "IminDeviceManager";
}
