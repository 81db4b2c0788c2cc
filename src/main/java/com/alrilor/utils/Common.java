/*
 * Derives an xlog folder path and the debuggable flag from ContextCommon's Context. Both methods
 * need that Context to be set first.
 */
package com.alrilor.utils;

import android.content.pm.ApplicationInfo;

import com.alrilor.readcard.provider.ContextCommon;

public class Common {
  public static String getCacheDir() {
    return ContextCommon.getApplicationContext().getFilesDir() + "/xlog";
  }

  public static boolean isDebug() {
    boolean isDebug =
        (ContextCommon.getApplicationContext().getApplicationInfo().flags
                & ApplicationInfo.FLAG_DEBUGGABLE)
            != 0;
    return isDebug;
  }
}
