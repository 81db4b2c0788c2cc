package app.util2;

import org.greenrobot.eventbus.EventBus;

public final class PackagePrefix {
   public static final String PACKAGE_PREFIX;

   static {
      String name = EventBus.class.getName();
      // Char 46 is '.', so the prefix keeps the trailing dot, e.g. "org.greenrobot.eventbus.".
      PACKAGE_PREFIX = name.substring(0, name.lastIndexOf(46) + 1);
   }
}
