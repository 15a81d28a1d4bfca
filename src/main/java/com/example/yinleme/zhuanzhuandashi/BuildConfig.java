package com.example.yinleme.zhuanzhuandashi;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.yinleme.spzh";
  public static final String BUILD_TYPE = "release";
  public static final Integer ABOUT = R.mipmap.logo;
  public static final Integer LAUNCH = R.drawable.startpage6;
  public static final Integer LOGO2 = R.drawable.logo;
  public static final String FLAVOR = "other_yingyongbao_video";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "1.2.3";
}
