/*
 * Subclasses App so that App's startup runs between one step done before it and one done after it.
 */
package com.example.yinleme.zhuanzhuandashi;

import android.os.Environment;

import com.blankj.utilcode.util.SPUtils;

import org.robolectric.shadows.ShadowEnvironment;

/**
 * App in the Robolectric host: the SD card is mounted before App starts, as on a device, and each test starts with
 * empty stored settings, as a new install does (SPUtils keeps its instance, and so the last test's values, from test
 * to test).
 */
public class HostApp extends App {
    @Override
    public void onCreate() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        super.onCreate();
        // Passing true commits at once, so values App stored during its own startup are gone
        // before the test body runs.
        SPUtils.getInstance().clear(true);
    }
}
