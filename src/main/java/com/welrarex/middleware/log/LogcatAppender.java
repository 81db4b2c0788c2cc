/*
 * Sends log4j-style logging events to Android's logcat. Each event's level picks the
 * android.util.Log method to call. The formatter layout renders the logcat tag and the main layout
 * renders the message. A throwable attached to the event is passed along, so logcat prints its
 * stack trace.
 */
package com.welrarex.middleware.log;

import app.log.layout.LogAppender;
import app.log.layout.Layout2;
import org.apache.log4j.Level;
import app.log.layout.PatternLayout;

import android.util.Log;

import logging.LoggingEvent;
import logging.ThrowableInfo;

public class LogcatAppender extends LogAppender {
  protected Layout2 formatter;

  /**
   * Uses a pattern layout of "%c" as the tag formatter, so only the message layout has to be
   * supplied.
   */
  public LogcatAppender(Layout2 f) {
    this(f, new PatternLayout("%c"));
  }

  /**
   * f becomes the message layout through setLayout, while formatter renders the tag.
   */
  public LogcatAppender(Layout2 f, Layout2 formatter) {
    this.formatter = formatter;
    setLayout(f);
  }

  @Override
  public boolean requiresLayout() {
    return true;
  }

  // Maps the event's level value to the matching android.util.Log priority.
  @Override
  public void append(LoggingEvent event) {
    int i = ((Level) event.level).toInt();
    ThrowableInfo info = event.throwableInfo;
    // The values are log4j's level integers: 5000 (trace) goes to verbose, 10000 to debug, 20000
    // to info, 30000 to warn, 40000 to error and 50000 (fatal) to wtf. Any other value matches no
    // case, and the event is not written.
    switch (i) {
      case 5000:
        if (info != null) {
          Log.v(getFormatter().format(event), getLayout().format(event),
            info.throwable);
        } else {
          Log.v(getFormatter().format(event), getLayout().format(event));
        }
        break;
      case 10000:
        if (info != null) {
          Log.d(getFormatter().format(event), getLayout().format(event),
                info.throwable);
        } else {
          Log.d(getFormatter().format(event), getLayout().format(event));
        }
        break;
      case 20000:
        if (info != null) {
          Log.i(getFormatter().format(event), getLayout().format(event),
                info.throwable);
        } else {
          Log.i(getFormatter().format(event), getLayout().format(event));
        }
        break;
      case 30000:
        if (info != null) {
          Log.w(getFormatter().format(event), getLayout().format(event),
                info.throwable);
        } else {
          Log.w(getFormatter().format(event), getLayout().format(event));
        }
        break;
      case 40000:
        if (info != null) {
          Log.e(getFormatter().format(event), getLayout().format(event),
                info.throwable);
        } else {
          Log.e(getFormatter().format(event), getLayout().format(event));
        }
        break;
      case 50000:
        if (info != null) {
          Log.wtf(getFormatter().format(event), getLayout().format(event),
                  info.throwable);
        } else {
          Log.wtf(getFormatter().format(event), getLayout().format(event));
        }
        break;
    }
  }

  public void close() {}

  public Layout2 getFormatter() {
    return formatter;
  }
}
