/*
 * String helpers: null-safe emptiness and equality checks, dotted version comparison, and text
 * rendering of maps, collections and arrays. compareVersion uses isEmpty both to reject input and
 * to treat blank segments as zero. The rendering helpers share one pattern: skip null elements,
 * append a separator after each item, then cut the last separator off. map2String reuses
 * collection2String on the map's entry set.
 */
package com.alipay.iot.bpaas.api.utils;

import com.alipay.iot.bpaas.api.log.Log;

import java.util.Collection;
import java.util.Map;

/**
 * String 工具类
 */
public final class StringUtil {

    private StringUtil() {

    }

    /**
     * 检查CharSequence是否为空或长度为0
     */
    public static boolean isEmpty(CharSequence cs) {
        return (cs == null) || (cs.length() == 0);
    }

    public static boolean equals(CharSequence cs1, CharSequence cs2) {
        // The same reference, including two nulls, counts as equal; if exactly one side is null
        // the result is false.
        if (cs1 == cs2) {
            return true;
        }
        if ((cs1 == null) || (cs2 == null)) {
            return false;
        }
        int length = cs1.length();
        if (length != cs2.length()) {
            return false;
        }
        // Two Strings are compared with String.equals. Any other mix is compared char by char, so
        // a StringBuilder and a String holding the same characters are equal.
        if (cs1 instanceof String && cs2 instanceof String) {
            return cs1.equals(cs2);
        }
        for (int i = 0; i < length; ++i) {
            if (cs1.charAt(i) != cs2.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 字符串版本号比较
     *
     * @param version1 版本号字符串1
     * @param version2 版本号字符串2
     * @return -2 - 非法输入
     * 0  - 相等
     * 1  - version1 > version2
     * -1 - version1 < version2
     */
    public static int compareVersion(String version1, String version2) {
        if (StringUtil.isEmpty(version1) || StringUtil.isEmpty(version2)) {
            return -2;
        }

        // split drops trailing empty pieces, so "1.2." splits like "1.2". An inner gap such as
        // "1..2" gives an empty segment, which becomes 0 below.
        String[] vals2 = version2.split("\\.");
        String[] vals1 = version1.split("\\.");

        // 先对齐，如"1.0.0.0"和"1"对齐，变成"1.0.0.0"和"1.0.0.0"
        if (vals2.length < vals1.length) {
            String[] vals3 = new String[vals1.length];
            System.arraycopy(vals2, 0, vals3, 0, vals2.length);
            for (int i = vals2.length; i < vals1.length; i++) {
                vals3[i] = "0";
            }

            vals2 = vals3;
        } else if (vals2.length > vals1.length) {
            String[] vals3 = new String[vals2.length];
            System.arraycopy(vals1, 0, vals3, 0, vals1.length);
            for (int i = vals1.length; i < vals2.length; i++) {
                vals3[i] = "0";
            }

            vals1 = vals3;
        }

        try {
            // Segments are compared as longs from left to right, and the first difference decides.
            // For "1.2" against "1.10", 2 is compared with 10 and the result is -1, whereas a
            // plain text comparison would order them the other way.
            for (int i = 0; i < vals1.length; i++) {
                if (StringUtil.isEmpty(vals1[i])) {
                    vals1[i] = "0";
                }
                if (StringUtil.isEmpty(vals2[i])) {
                    vals2[i] = "0";
                }
                // A non-numeric segment such as "1.a" throws NumberFormatException, which is
                // logged and reported as -2, the same as empty input.
                long lVal1 = Long.parseLong(vals1[i]);
                long lVal2 = Long.parseLong(vals2[i]);

                if (lVal2 < lVal1) {
                    return 1;
                }

                if (lVal2 > lVal1) {
                    return -1;
                }
            }
        } catch (Throwable t) {
            Log.e(t);
            return -2;
        }

        return 0;
    }

    /**
     * Map输出为字符串
     *
     * @param map 需要输出为字符串的对象
     * @return 用逗号分隔的字符串
     */
    public static <K, V> String map2String(final Map<K, V> map) {
        // Each entry prints through its own toString, which for the standard JDK maps is
        // key=value, giving for example "[size=2: a=1,b=2]".
        return (null == map || map.isEmpty()) ? "" : collection2String(map.entrySet());
    }

    /**
     * 序列输出为字符串
     *
     * @param col 要输出为字符串的字符串数组
     * @return 用逗号分隔的字符串
     */
    public static <T> String collection2String(final Collection<T> col) {
        if (null == col || col.isEmpty()) {
            return "";
        }
        // The printed size counts null elements even though they are not printed: ["x", null]
        // gives "[size=2: x]".
        StringBuilder strBuilder = new StringBuilder("[size=").append(col.size()).append(": ");
        for (T t : col) {
            if (null != t) {
                strBuilder.append(t.toString()).append(",");
            }
        }
        // The last comma is always the one appended after the final item, so commas inside item
        // text are left alone. If every element is null there is no comma and nothing is removed.
        int idx = strBuilder.lastIndexOf(",");
        if (-1 != idx) {
            strBuilder.deleteCharAt(idx);
        }
        return strBuilder.append("]").toString();
    }

    /**
     * 字符串拼接(使用分隔符)
     *
     * @param array 字符串数组
     * @param sep   分隔符
     * @return 返回拼接后的字符串
     */
    public static <T> String join(final T[] array, final String sep) {
        if (null == array || array.length <= 0) {
            return "";
        }
        StringBuilder strBuilder = new StringBuilder();
        for (T t : array) {
            if (null == t) {
                continue;
            }
            strBuilder.append(t.toString()).append(sep);
        }
        // Deletes from the last separator to the end, which drops only the trailing separator. For
        // example, {"a", null, "b"} with "-" gives "a-b". An empty separator matches at the end
        // and removes nothing.
        int idx = strBuilder.lastIndexOf(sep);
        if (-1 != idx) {
            strBuilder.delete(idx, strBuilder.length());
        }
        return strBuilder.toString();
    }

    /**
     * 序列输出为字符串(使用逗号分隔)
     *
     * @param array 要输出为字符串的字符串数组
     * @return 用逗号分隔的字符串
     */
    public static <T> String array2String(T[] array) {
        if (null == array || array.length <= 0) {
            return "";
        }
        // Same layout as collection2String, with the size taken from the array length, nulls
        // included.
        StringBuilder strBuilder = new StringBuilder("[size=").append(array.length).append(": ");
        for (T t : array) {
            if (null != t) {
                strBuilder.append(t.toString()).append(",");
            }
        }
        int idx = strBuilder.lastIndexOf(",");
        if (-1 != idx) {
            strBuilder.deleteCharAt(idx);
        }
        return strBuilder.append("]").toString();
    }

    /**
     * 字符串连接
     *
     * @param col    集合对象
     * @param sperat 分隔符字符串
     * @return 按照指定分隔符串拼接后的结果
     */
    public static <T> String join(final Collection<T> col, final String sperat) {
        if (null == col || col.isEmpty()) {
            return "";
        }

        StringBuilder strBuilder = new StringBuilder();
        for (T t : col) {
            if (null == t) {
                continue;
            }
            strBuilder.append(t.toString()).append(sperat);
        }

        // Same trimming as the array join: only the final separator is cut, because it is the last
        // occurrence in the builder.
        int idx = strBuilder.lastIndexOf(sperat);
        if (-1 != idx) {
            strBuilder.delete(idx, strBuilder.length());
        }
        return strBuilder.toString();
    }

}
