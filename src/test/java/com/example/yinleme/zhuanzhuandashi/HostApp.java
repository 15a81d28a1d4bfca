package com.example.yinleme.zhuanzhuandashi;

import android.os.Environment;

import org.robolectric.shadows.ShadowEnvironment;

/** App in the Robolectric host: the SD card is mounted before App starts, as on a device. */
public class HostApp extends App {
    @Override
    public void onCreate() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        super.onCreate();
    }
}
