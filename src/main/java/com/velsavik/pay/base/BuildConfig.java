package com.velsavik.pay.base;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.velsavik.pay.base";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.1-Shop";
  public static final String HOST = "http://172.31.1.1:10006";
  public static final String WalletHOST = "http://172.31.1.2:9082";
  public static final boolean LOG_DEBUG = false;
}
