/*
 * One shared instance that sends Umeng analytics events.
 */
package com.example.yinleme.zhuanzhuandashi.manager;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/** Analytics events. */
public class YouMengManager {
    private static final YouMengManager INSTANCE = new YouMengManager();

    public static YouMengManager getInstance() {
        return INSTANCE;
    }

    /** The VIP hint was shown on the screen of that type. */
    public void sendVipHint(Context context, String type) {
        // The event id is fixed and the screen's type goes as the single attribute "type", so
        // reports can count hints per screen.
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        MobclickAgent.onEvent(context, "vip_hint", map);
    }
}
