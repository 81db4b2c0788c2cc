package app.util2;

import messaging.MessageBus;

public final class PackagePrefix {
   public static final String PACKAGE_PREFIX;

   static {
      String name = MessageBus.class.getName();
      // Char 46 is '.', so the prefix keeps the trailing dot, e.g. "messaging.".
      PACKAGE_PREFIX = name.substring(0, name.lastIndexOf(46) + 1);
   }
}
