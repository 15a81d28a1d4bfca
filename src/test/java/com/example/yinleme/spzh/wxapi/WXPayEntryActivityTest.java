/*
 * Drives the WeChat pay result screen the way WeChat's reply reaches it, then checks its toast,
 * App.isVip and the events it posts on the default EventBus. fromWeChat builds each reply intent
 * and start launches the screen on it with cleared events, toasts and VIP flag. The tests cover
 * success, cancel, other errors, non-pay replies and a plain launch.
 */
package com.example.yinleme.spzh.wxapi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.example.yinleme.spzh.R;
import com.example.yinleme.zhuanzhuandashi.App;
import com.example.yinleme.zhuanzhuandashi.event.*;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.math.BigDecimal;
import java.util.*;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> events = new ArrayList<>();

    /**
     * EventBus hands a subscriber events of subtypes too by default, so a parameter of type Object
     * receives every post made while this test is registered.
     */
    @Subscribe public void on(Object event) { events.add(event); }
    @Before public void register() { EventBus.getDefault().register(this); }
    @After public void unregister() { EventBus.getDefault().unregister(this); }

    /** WeChat's reply through the SDK's channel. */
    private Intent fromWeChat(BaseResp resp) {
        var bundle = new Bundle();
        // The response writes its fields into the bundle, so the screen reads back whatever
        // errCode the caller set.
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        var args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = app.getString(R.string.wx_app_id);
        // The context reports WeChat's package name, so the sender looks like WeChat; the intent
        // it starts is not run but recorded by Robolectric and returned below.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override public String getPackageName() { return "com.tencent.mm"; }
        }, args);
        return shadowOf(app).getNextStartedActivity();
    }

    private ActivityController<WXPayEntryActivity> start(Intent intent) {
        events.clear();
        ShadowToast.reset();
        // Reset to "0" before each launch, so a "1" afterwards can only come from this launch.
        App.isVip = "0";
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
    }

    private <T> T posted(Class<T> type) {
        // findFirst().get() throws when no event of the type was posted, which fails the test.
        return type.cast(events.stream().filter(type::isInstance).findFirst().get());
    }

    @Test
    public void successAndCancel() {
        // The screen reads these static fields into its MainEvent. BigDecimal keeps the scale of
        // "9.90", so it prints as "9.90" and not "9.9".
        App.payMoney = new BigDecimal("9.90");
        App.goodsId = "g1"; App.goodsName = "VIP"; App.goodsNumber = "2";
        // errCode of a new PayResp is the int default 0, which the screen treats as success.
        var resp = new PayResp();
        assertTrue(start(fromWeChat(resp)).get().isFinishing());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", App.isVip);
        // One event of each type asserted below and nothing more.
        assertEquals(4, events.size());
        assertEquals("exit", posted(OpenVipEvent.class).type);
        assertEquals("pay", posted(OrderRecordEvent.class).type);
        var main = posted(MainEvent.class);
        assertEquals("updata 9.90 wx g1 VIP 2", String.join(" ",
                main.type, main.money, main.payType, main.goodsId, main.goodsName, main.goodsNumber));
        assertEquals("pay VIP", posted(MyEvent.class).type + " " + posted(MyEvent.class).msg);

        // The same response is reused; only the code changes to -2, the cancel code, which posts
        // nothing.
        resp.errCode = -2;
        assertTrue(start(fromWeChat(resp)).get().isFinishing());
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals("0", App.isVip);
        assertTrue(events.isEmpty());
    }

    @Test
    public void otherErrorNotPayBackAndDestroy() {
        var resp = new PayResp();
        resp.errCode = -1;
        assertTrue(start(fromWeChat(resp)).get().isFinishing());
        assertEquals("支付失败!", ShadowToast.getTextOfLatestToast());
        assertEquals("0", App.isVip);

        // A reply that is not a payment and a launch with no WeChat data must both leave the
        // screen open and silent.
        for (Intent other : new Intent[] {fromWeChat(new SendMessageToWX.Resp()), new Intent(app, WXPayEntryActivity.class)}) {
            // Set to a nonzero value so the zero checked after destroy shows that destroying the
            // screen reset it.
            App.payMoney = BigDecimal.TEN;
            var screen = start(other);
            var activity = screen.get();
            assertNull(ShadowToast.getTextOfLatestToast());
            assertEquals("0", App.isVip);
            assertTrue(events.isEmpty());
            // A full down/up back press must not close the screen; only the back view does.
            for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                activity.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
            }
            assertFalse(activity.isFinishing());
            activity.findViewById(R.id.pay_result_back).performClick();
            assertTrue(activity.isFinishing());
            screen.pause().stop().destroy();
            assertEquals(0, App.payMoney.signum());
        }
    }
}
