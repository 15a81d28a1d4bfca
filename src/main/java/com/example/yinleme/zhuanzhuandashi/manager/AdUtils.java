/*
 * Reads the one-time trial state kept in SharedPreferences.
 */
package com.example.yinleme.zhuanzhuandashi.manager;

import com.blankj.utilcode.util.SPUtils;

public class AdUtils {
    /**
     * True only while a one-time trial is open for the title: "shiYongTitle" names it and "shiYongTime" is still 0.
     * A screen stores "shiYongTime" 1 once the trial is used.
     */
    public static boolean isShiYong(String title) {
        SPUtils sp = SPUtils.getInstance();
        // A null title returns false before any stored value is read; a missing shiYongTime reads
        // as 0, so the trial stays open until a screen stores 1.
        return title != null && title.equals(sp.getString("shiYongTitle")) && sp.getInt("shiYongTime", 0) == 0;
    }
}
