package com.welrarex.middleware;

import com.welrarex.middleware.core.Engine;

@SuppressWarnings("SpellCheckingInspection")
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.welrarex.middleware";
  public static final String BUILD_TYPE = "debug";
  public static final int VersionCode = 3630;
  public static final String VersionName = "3.6.3";
  public static final String assetsModelMd5 = "A97532DA2F34ACCAD5FAD04005086E17";
  public static final String preLearnMd5 = "3E23BF2242833B43ED4EBF916CAC9B01";
  public static final Engine engine = Engine.MNN;
  public static final String pid = "03";
}
