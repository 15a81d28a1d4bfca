/*
 * Writes debug-level messages under the tag testLog; release builds skip them.
 */
package com.example.yinleme.zhuanzhuandashi.utils;

import android.util.Log;

import com.example.yinleme.zhuanzhuandashi.BuildConfig;

public class MyLogUtils {
    /** Logs only in debug builds. */
    public static void testLog(String msg) {
        if (BuildConfig.DEBUG) {
            Log.d("testLog", msg);
        }
    }
}
