/*
 * Integer ids for data-binding variable names: _all is 0, and the others run 1 to 6 in
 * alphabetical order.
 */
package cn.calmebex.yoyouicore;

public class BR {
    public static final int _all = 0;
    public static final int itemBean = 1;
    public static final int model = 2;
    public static final int reqPayInfoBean = 3;
    public static final int statusModel = 4;
    public static final int uiHandler = 5;
    public static final int viewHolder = 6;
}
