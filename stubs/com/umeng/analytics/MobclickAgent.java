// Stand-in for the Umeng analytics SDK (not served): an analytics service is not rebuilt, events are only logged.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        // The context is ignored here.
        Log.i("MobclickAgent", eventId + " " + map);
    }
}
