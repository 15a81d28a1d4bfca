/*
 * Holds the state that every screen reads and writes: static fields for the profile, the
 * free-conversion counts and the order being paid, plus instance fields for the login token and
 * user id. The platform runs onCreate before any screen. It stores the instance for getApp,
 * initialises the utility library, builds the download and cache folders under the SD card, and
 * creates and registers the WeChat API object with the app id from resources. Until then getApp
 * and getMsgApi return null.
 */
package com.example.yinleme.zhuanzhuandashi;

import android.app.Application;

import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;

/**
 * The application: the user's state that the screens share (login, VIP, the order being paid) and the app's folders.
 */
public class App extends Application {
    /** Free conversions for guests, and for logged-in users without VIP. */
    public static int youkecishu = 2;
    public static int usercishu = 3;
    public static int mianfeiwenjian = 1;

    /** Folders under the SD card, each ending in "/"; set in onCreate. */
    public static String APP_DOWN_PATH = "";
    public static String APP_CACHE_PATH = "";

    // Profile of the logged-in user, filled from the server.
    public static String isVip = "0";
    public static String vip_type = "";
    public static String vip_times = "";
    public static String free_times = "";
    public static String name = "";
    public static String head = "";
    public static String buySingPack = "";
    public static String mobile = "";
    public static int Viplimit;
    public static int VipDayCiShu;
    public static int VipShuiYin;
    public static int VipHeBing;
    public static int VipPiLiang;
    public static String vipTime = "";
    public static String vipTimeText = "";

    // The order being paid.
    public static BigDecimal payMoney = BigDecimal.ZERO;
    public static String goodsId = "";
    public static String goodsName = "";
    public static String goodsNumber = "";

    /**
     * Set once in onCreate, so helpers can reach a context without an activity.
     */
    private static App app;

    /** Empty until a login sets it. */
    public String token = "";
    public String userId = "";

    private IWXAPI msgApi;

    public static App getApp() {
        return app;
    }

    public IWXAPI getMsgApi() {
        return msgApi;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        Utils.init(this);
        // An SD card path of /storage/emulated/0 gives /storage/emulated/0/spzh/download/;
        // MyUtils.saveData appends names straight onto APP_DOWN_PATH, so the trailing slash
        // matters.
        String root = SDCardUtils.getSDCardPathByEnvironment() + "/spzh/";
        APP_DOWN_PATH = root + "download/";
        APP_CACHE_PATH = root + "cache/";

        String wxAppId = getString(R.string.wx_app_id);
        msgApi = WXAPIFactory.createWXAPI(this, wxAppId, true);
        msgApi.registerApp(wxAppId);
    }
}
