/*
 * Keeps the application Context in a static field; getApplicationContext returns null until
 * setApplication runs.
 */
package com.alrilor.readcard.provider;

import android.content.Context;

public class ContextCommon {
  private static Context applicationContext;

  public static Context getApplicationContext() {
    return applicationContext;
  }

  public static void setApplication(Context application) {
    applicationContext = application.getApplicationContext();
  }
}
